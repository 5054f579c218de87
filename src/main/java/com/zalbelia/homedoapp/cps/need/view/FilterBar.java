/*
 * Builds a row of text options in the given layout, one per addOption call in call order, and
 * keeps a single one highlighted. A click resets every option to the default colour, colours the
 * clicked one and then runs its action. clearSelection only resets the colours and runs nothing.
 */
package com.zalbelia.homedoapp.cps.need.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 需求列表顶部的筛选条：每个选项一个文字按钮，点中的选项高亮
 */
public class FilterBar {

    private Context context;
    private LinearLayout container;
    private List<TextView> options = new ArrayList<>();

    public FilterBar(Context context, LinearLayout container) {
        this.context = context;
        this.container = container;
    }

    /**
     * 添加一个选项，点击时执行 action
     */
    public void addOption(String text, final Runnable action) {
        final TextView option = new TextView(context);
        option.setText(text);
        // Padding is in pixels and text size in scaled pixels, as these TextView methods take
        // them.
        option.setPadding(24, 20, 24, 20);
        option.setTextSize(14);
        option.setTextColor(0xFF333333);
        option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (TextView other : options) {
                    other.setTextColor(0xFF333333);
                }
                option.setTextColor(0xFF4A90E2);
                action.run();
            }
        });
        options.add(option);
        container.addView(option);
    }

    /**
     * 清除高亮，如下拉刷新清空筛选条件后
     */
    public void clearSelection() {
        for (TextView option : options) {
            option.setTextColor(0xFF333333);
        }
    }
}
