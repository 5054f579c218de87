/*
 * Supplies a plain divider view between form cells. It inflates a fresh copy of the divider layout
 * on every getView call, ignores convertView and carries no data, so getChildItem returns null.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.homedoapp.R;

/**
 * 分隔每一个cell的横条
 * 
 *
 */
public class GroupFormItemDivider extends AbsGroupItem {

	@Override
	public Object getChildItem() {
		return null;
	}

	@Override
	public void setChildItem(Object childItem) {

	}

	@Override
	public View getView(Context context, boolean isLastChild,
			View convertView, ViewGroup parent) {
		View view = View.inflate(context, R.layout.view_item_form_child_divider, null);
		return view;
	}


}
