/*
 * A CommonListAdapter whose items are set at construction; they can be replaced later through
 * updateListView.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsChildItem;

import java.util.List;

public class ComplainApplyAdapter extends CommonListAdapter {

    public ComplainApplyAdapter(Context context, List<AbsChildItem> mItemView) {
        super(context);
        this.setListItem(mItemView);
    }
}
