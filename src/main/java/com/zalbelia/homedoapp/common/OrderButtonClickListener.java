/*
 * Click on an order row's action button, by position.
 */
package com.zalbelia.homedoapp.common;

import android.view.View;

/**
 * 订单列表项上的操作按钮点击
 */
public interface OrderButtonClickListener {
    void onClick(int position, View v);
}
