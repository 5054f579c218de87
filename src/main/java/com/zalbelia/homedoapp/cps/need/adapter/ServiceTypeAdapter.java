/*
 * Grid adapter for service type names. setData keeps only names with non-blank text, trimmed, and
 * getView draws each one as a centred TextView created in code. setItems does exactly what setData
 * does.
 */
package com.zalbelia.homedoapp.cps.need.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务类型的网格，每格显示一个服务类型名称
 */
public class ServiceTypeAdapter extends BaseAdapter {

    private List<String> types = new ArrayList<>();

    public void setData(List<String> list) {
        types.clear();
        if (list != null) {
            for (String type : list) {
                // 没有名称的类型不显示
                if (type != null && type.trim().length() > 0) {
                    // For example, [" 保洁 ", null, "  "] becomes ["保洁"].
                    types.add(type.trim());
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setItems(List<String> list) {
        setData(list);
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public String getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell already carries its styling, so gravity, padding, colour and size are
        // set only when the cell is new. The padding is in pixels, and the text size defaults to
        // sp units.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(parent.getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(8, 8, 8, 8);
            textView.setTextColor(0xFF4A90E2);
            textView.setTextSize(13);
        }
        textView.setText(getItem(position));
        return textView;
    }
}
