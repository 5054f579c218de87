/*
 * Callback for a RecyclerView item tap, passing position and tapped view.
 */
package com.zalbelia.homedoapp.common;

import android.view.View;

/**
 * RecyclerView 条目点击事件
 */
public interface IOnRecyclerItemClickNewListner {
    void onItemClick(int position, View view);
}
