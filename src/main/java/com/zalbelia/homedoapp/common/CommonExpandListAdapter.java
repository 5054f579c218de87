/*
 * Adapts a list of group items, each holding its own child list, to an expandable list view.
 * Drawing is left to the items: each group and child row is built by that item's own getView,
 * using the context stored here. Callers fill the list returned by getList. They must also call
 * setContext before the view asks for rows, because both view methods pass that context straight
 * on.
 */
package com.zalbelia.homedoapp.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsChildItem;
import com.zalbelia.homedoapp.view.member.form.AbsGroupItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于展示expandListView的通用adapter
 */
public class CommonExpandListAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * This is the live backing list, and getList hands out this same instance. Changes made
     * through it appear once the adapter is told its data changed.
     */
    private List<AbsGroupItem> list = new ArrayList<>();


    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).getChildItemList().size();
    }

    @Override
    public AbsGroupItem getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public AbsChildItem getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getChildItemList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is why hasStableIds reports false. A child id repeats
        // across groups: the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return getGroup(groupPosition).getView(context, isExpanded, convertView, parent);
    }

    /**
     * This is not part of the adapter contract; it lets a caller ask the group item whether it may
     * expand.
     */
    public boolean getGroupCanExpand(int groupPosition) {
        return getGroup(groupPosition).isCanExpand();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        AbsChildItem item = getChild(groupPosition, childPosition);
        // A null entry in a group's child list yields no row, so getView is never called on null.
        if (item == null) return null;
        return item.getView(context, isLastChild, convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public List<AbsGroupItem> getList() {
        return list;
    }

    protected Context getContext() {
        return context;
    }

    protected void setContext(Context context) {
        this.context = context;
    }
}
