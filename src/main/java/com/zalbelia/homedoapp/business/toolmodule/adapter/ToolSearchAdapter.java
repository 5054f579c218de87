/*
 * Supplies rows of plain strings to an Android list widget through BaseAdapter. Each row is
 * inflated from tool_search_words_item and shows one string above a divider line. Rows are
 * recycled through a ViewHolder kept in the view's tag. The list passed to the constructor is held
 * by reference, so changes made to it appear the next time the widget asks the adapter again.
 */
package com.zalbelia.homedoapp.business.toolmodule.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

import java.util.List;

/**
 * 工具搜索联想词列表
 */
public class ToolSearchAdapter extends BaseAdapter {

    private List<String> datas;
    private Context context;

    public ToolSearchAdapter(List<String> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Has no null check, unlike getCount; when datas is null, getCount reports 0 rows, so no
        // position exists to ask for.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates a row and finds its child views only when no recycled row is offered; a
        // recycled row already carries its ViewHolder in its tag, so the lookup is skipped.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.tool_search_words_item, null);
            holder = new ViewHolder();
            holder.nameTv = (TextView) convertView.findViewById(R.id.tool_search_word_tv);
            holder.divider = convertView.findViewById(R.id.tool_search_word_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameTv.setText(datas.get(position));
        // 最后一条不显示分割线
        holder.divider.setVisibility(position == datas.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }

    private static class ViewHolder {
        TextView nameTv;
        View divider;
    }
}
