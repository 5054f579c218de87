/*
 * Opens every group of an ExpandableListView and keeps them open.
 */
package com.zalbelia.homedoapp.utils;

import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * ExpandableListView 展开全部分组，且点击分组不收起
 */
public class ExpandListUtil {

    public static void expandAndNotClose(ExpandableListView listView, BaseExpandableListAdapter adapter) {
        // Uses the adapter's group count at call time, so groups added later stay collapsed until
        // this is called again.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true marks the click as handled, so the default collapse never runs.
                return true;
            }
        });
    }
}
