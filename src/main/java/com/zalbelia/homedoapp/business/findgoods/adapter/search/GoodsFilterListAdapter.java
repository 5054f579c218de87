/*
 * A list adapter whose form child items each build their own row. getView hands the context, a
 * false flag, the recycled view and a null parent to the item's getView, so row layout and view
 * reuse are left entirely to the items.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsFormChildItem;

import java.util.List;

public class GoodsFilterListAdapter extends BaseAdapter {

    private List<AbsFormChildItem> mItemView;
    private Context context;

    public GoodsFilterListAdapter(Context context, List<AbsFormChildItem> itemViews) {
        this.context = context;
        mItemView = itemViews;
    }

    @Override
    public int getCount() {
        // The list is held by reference, so a null list gives zero rows and changes made by the
        // caller appear after notifyDataSetChanged.
        return mItemView == null ? 0 : mItemView.size();
    }

    @Override
    public AbsFormChildItem getItem(int position) {
        return mItemView.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return mItemView.get(position).getView(context, false, convertView, null);
    }
}
