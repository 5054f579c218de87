/*
 * Supplies a plain separator row for forms; it carries no data, so both getChildItem and
 * getContent return null.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsFormChildItem;

public class ChildFormItemDivider extends AbsFormChildItem{

    @Override
    public Object getChildItem() {
        return null;
    }

    @Override
    public void setChildItem(Object childItem) {

    }

    @Override
    public View getView(Context context, boolean isLastChild, View convertView, ViewGroup parent) {
        // A new view is inflated on every call; nothing is cached or reused.
        return View.inflate(context, R.layout.view_item_form_child_divider, null);
    }

    @Override
    public Object getContent() {
        return null;
    }

}
