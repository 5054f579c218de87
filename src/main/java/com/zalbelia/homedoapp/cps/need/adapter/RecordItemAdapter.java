/*
 * Base class for the CPS list adapters. It keeps its own list of items and inflates
 * item_cps_record rows, caching an ItemHolder in each view's tag. Each subclass maps an item onto
 * the five text views in bindItem. setItems replaces the rows and addItems appends a page, and
 * both redraw the list.
 */
package com.zalbelia.homedoapp.cps.need.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * CPS 列表通用的适配器：每一行显示标题、状态、内容、时间和金额，没有内容的项不显示
 */
public abstract class RecordItemAdapter<T> extends BaseAdapter {

    protected Context context;
    /**
     * Holds copies of the references passed in, so later changes to the caller's list do not
     * affect the rows until the next set or add.
     */
    protected List<T> items = new ArrayList<>();

    public RecordItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * 替换全部数据
     */
    public void setItems(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 追加一页数据
     */
    public void addItems(List<T> list) {
        // A null page leaves items unchanged but still triggers a redraw.
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so it does not stay with an item across setItems or
        // addItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        // A new row stores its holder as the tag, and a recycled row reuses it to avoid repeated
        // findViewById calls. The cast relies on every row having been created by this branch.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cps_record, parent, false);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        bindItem(holder, getItem(position));
        return convertView;
    }

    /**
     * 把一条数据填入一行
     */
    protected abstract void bindItem(ItemHolder holder, T item);

    public static class ItemHolder {
        public TextView title;
        public TextView status;
        public TextView content;
        public TextView time;
        public TextView amount;

        ItemHolder(View view) {
            title = (TextView) view.findViewById(R.id.cps_item_title);
            status = (TextView) view.findViewById(R.id.cps_item_status);
            content = (TextView) view.findViewById(R.id.cps_item_content);
            time = (TextView) view.findViewById(R.id.cps_item_time);
            amount = (TextView) view.findViewById(R.id.cps_item_amount);
        }

        /**
         * 设置文字，空文字时隐藏该项
         */
        public void set(TextView view, String text) {
            view.setText(text);
            // Visibility is set on every bind because rows are recycled: a view hidden for an
            // earlier item must be shown again for the next one.
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }
}
