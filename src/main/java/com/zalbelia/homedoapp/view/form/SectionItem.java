/*
 * Section header row with a title, an optional grey extra text and a value that fills the rest of
 * the width; tapping the row runs the click listener taken from the base item.
 */
package com.zalbelia.homedoapp.view.form;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 分组标题行：标题、附加文字（如“(共3件)”）和右侧的值
 */
public class SectionItem extends FormItem {

    private final String title;
    private final String value;
    private String extraText;

    public SectionItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    @Override
    public View getView(Context context, boolean isLastItem, View convertView, ViewGroup parent) {
        LinearLayout row = createRow(context);
        row.addView(createText(context, title, Color.parseColor("#333333"), 15));
        // The extra text is added only when it has been set; otherwise the value follows the title
        // directly.
        if (extraText != null) {
            row.addView(createText(context, extraText, Color.parseColor("#999999"), 13));
        }
        // Zero width with weight 1 lets the value take all the space left after the title and
        // extra text.
        row.addView(createText(context, value, Color.parseColor("#666666"), 14),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.setOnClickListener(getItemClickListener());
        return row;
    }
}
