/*
 * Grid adapter for job-type labels: setData copies the given strings while dropping blank ones,
 * and getView shows each as a centered TextView.
 */
package com.zalbelia.homedoapp.cps.home_page.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 工种标签的网格，每格显示一个工种
 */
public class JobTagAdapter extends BaseAdapter {

    private List<String> tags = new ArrayList<>();

    public void setData(List<String> list) {
        tags.clear();
        if (list != null) {
            for (String tag : list) {
                // 空标签不显示
                if (tag != null && tag.trim().length() > 0) {
                    tags.add(tag.trim());
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public String getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        // Styling is applied only to newly created views; recycled views keep it and only get new
        // text.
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
