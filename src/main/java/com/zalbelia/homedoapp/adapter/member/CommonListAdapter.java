/*
 * A ListView adapter over a list of AbsChildItem, where each item builds its own row view through
 * getView. setListItem fills the list without refreshing, for use before the adapter is shown.
 * updateListView does the same and then asks the view to redraw.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsChildItem;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonListAdapter extends BaseAdapter {
    /**
     * The adapter's own list. Both setters copy elements into it rather than keeping the caller's
     * list.
     */
    private List<AbsChildItem> mItemView = new ArrayList<>();

    private Context context;

    public CommonListAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return mItemView == null ? 0 : mItemView.size();
    }

    @Override
    public AbsChildItem getItem(int position) {
        return mItemView.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Row creation is left to the item, which is given the stored context and the recycled
        // convertView.
        return mItemView.get(position).getView(this.context, false, convertView, null);
    }

    /**
     * Replaces the contents without notifying. ComplainApplyAdapter calls this from its
     * constructor, before any view exists.
     */
    public void setListItem(List<? extends AbsChildItem> listItem) {
        this.mItemView.clear();
        this.mItemView.addAll(listItem);
    }

    public void updateListView(List<? extends AbsChildItem> listItem) {
        this.mItemView.clear();
        this.mItemView.addAll(listItem);
        this.notifyDataSetChanged();
    }

}
