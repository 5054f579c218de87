package com.zalbelia.homedoapp.view.form;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

/**
 * 表单中两组之间的灰色间隔
 */
public class DividerItem extends FormItem {

    @Override
    public View getView(Context context, boolean isLastItem, View convertView, ViewGroup parent) {
        View view = new View(context);
        view.setBackgroundColor(Color.parseColor("#F5F5F5"));
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(context, 10)));
        return view;
    }
}
