package com.zalbelia.homedoapp.view.form;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 标题和彩色值的一行（如合计）
 */
public class ColorTextItem extends FormItem {

    private final String label;
    private final String value;
    private int valueColorRes;

    public ColorTextItem(String label, String value) {
        this.label = label;
        this.value = value;
    }

    /**
     * @param colorRes 值的颜色资源
     */
    public void setValueColor(int colorRes) {
        this.valueColorRes = colorRes;
    }

    @Override
    public View getView(Context context, boolean isLastItem, View convertView, ViewGroup parent) {
        LinearLayout row = createRow(context);
        row.addView(createText(context, label, Color.parseColor("#333333"), 15));
        TextView valueView = createText(context, value,
                valueColorRes == 0 ? Color.parseColor("#333333") : ContextCompat.getColor(context, valueColorRes), 15);
        valueView.setGravity(Gravity.END);
        row.addView(valueView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return row;
    }
}
