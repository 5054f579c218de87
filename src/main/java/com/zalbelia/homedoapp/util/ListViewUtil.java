/*
 * Static pass-throughs to ExpandListUtil.expandAndNotClose. expandAll and expandAllGroups make the
 * same call with the list view and the adapter whose groups it expands.
 */
package com.zalbelia.homedoapp.util;

import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.zalbelia.homedoapp.utils.ExpandListUtil;

/**
 * 展开 ExpandableListView 的全部分组(分组不可收起)
 */
public class ListViewUtil {

    public static void expandAll(ExpandableListView listView, BaseExpandableListAdapter adapter) {
        ExpandListUtil.expandAndNotClose(listView, adapter);
    }

    public static void expandAllGroups(ExpandableListView listView, BaseExpandableListAdapter adapter) {
        ExpandListUtil.expandAndNotClose(listView, adapter);
    }
}
