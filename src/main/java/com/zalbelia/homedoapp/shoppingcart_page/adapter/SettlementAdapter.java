/*
 * Turns each FormItem into a row, telling it whether it is the last row and attaching its click
 * listener when it has one; setItems replaces the whole list and refreshes.
 */
package com.zalbelia.homedoapp.shoppingcart_page.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalbelia.homedoapp.view.form.FormItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算页的表单列表：每一行由对应的FormItem生成
 */
public class SettlementAdapter extends BaseAdapter {

    private Context context;
    private List<FormItem> items = new ArrayList<>();

    public SettlementAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<FormItem> items) {
        // A null list becomes an empty one, so getCount and getView never meet null.
        this.items = items == null ? new ArrayList<FormItem>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public FormItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // isLastItem is true only for the final index, for example position 6 of seven rows.
        FormItem item = items.get(position);
        // 同一个FormItem可以出现多次（如分割线），每次都重新生成视图
        View view = item.getView(context, position == items.size() - 1, null, parent);
        // Rows without a listener get none set, so this code does not make them clickable.
        if (item.getItemClickListener() != null) {
            view.setOnClickListener(item.getItemClickListener());
        }
        return view;
    }
}
