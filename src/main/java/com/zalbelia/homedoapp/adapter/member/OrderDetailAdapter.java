/*
 * Adapts order-detail group items to an expandable list. update replaces the base class's list
 * contents in place and refreshes the list.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;

import com.zalbelia.homedoapp.common.CommonExpandListAdapter;
import com.zalbelia.homedoapp.view.member.form.AbsGroupItem;

import java.util.List;

/**
 * 订单详情适配器
 *
 */
public class OrderDetailAdapter extends CommonExpandListAdapter {


    public OrderDetailAdapter(Context context) {
        setContext(context);
    }

    /**
     * The base list is cleared and refilled in place rather than replaced, so any references to it
     * held elsewhere see the new items.
     */
    public void update(List<AbsGroupItem> itemList) {
        getList().clear();
        getList().addAll(itemList);
        notifyDataSetChanged();
    }
}
