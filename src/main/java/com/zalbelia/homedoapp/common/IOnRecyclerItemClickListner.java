/*
 * Callback for a RecyclerView item tap, passing the item position and tapped view.
 */
package com.zalbelia.homedoapp.common;

import android.view.View;

/**
 * RecyclerView, 点击事件，需要position
 *
 */

public interface IOnRecyclerItemClickListner {
    void onItemClick(int position, View view);
}
