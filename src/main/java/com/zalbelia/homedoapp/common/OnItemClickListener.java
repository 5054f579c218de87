/*
 * Click on a list row, or a button in it, by position.
 */
package com.zalbelia.homedoapp.common;

import android.view.View;

/**
 * 列表项(或项里的按钮)点击
 */
public interface OnItemClickListener {
    void onItemClick(int position, View view);
}
