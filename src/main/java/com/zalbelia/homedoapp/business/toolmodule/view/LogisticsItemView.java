/*
 * A list row that inflates the logistics item layout into itself and exposes setters for its time
 * and description text.
 */
package com.zalbelia.homedoapp.business.toolmodule.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

/**
 * 物流信息布局
 */

public class LogisticsItemView extends LinearLayout {

    private TextView itemTime;
    private TextView itemInfo;

    public LogisticsItemView(Context context) {
        super(context);
        // attachToRoot is true, so the inflated views become children of this LinearLayout and the
        // findViewById calls in initView can reach them.
        LayoutInflater.from(context).inflate(R.layout.logistics_item_view, this, true);
        initView();
    }

    private void initView() {
        itemTime = findViewById(R.id.item_time);
        itemInfo = findViewById(R.id.item_info);
    }

    /**
     * 设置内容
     * @param info String
     */
    public void setItemInfo(String info) {
        // A null or empty string returns early and leaves the previous text in place instead of
        // clearing it.
        if (TextUtils.isEmpty(info) || null == itemInfo) {
            return;
        }

        itemInfo.setText(info);
    }

    /**
     * 设置时间
     * @param itemTimeInfo String
     */
    public void setItemTime(String itemTimeInfo) {
        if (TextUtils.isEmpty(itemTimeInfo) || null == itemTime) {
            return;
        }

        itemTime.setText(itemTimeInfo);
    }
}
