/*
 * Supplies an order-detail list row holding a single button, inflating its layout once and caching
 * it in a holder so that each later getView call returns that same view with the base item's click
 * listener attached again.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.adapter.AbsViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsChildItem;

/**
 * 群组列表的child，用于订单详情页面的查看物流按钮。
 *
 */
public class ChildItemOrderDetailCheckExpress extends AbsChildItem {

	private ViewHolder holder;

	@Override
	public View getView(Context context, boolean isLastChild, View convertView,
			ViewGroup parent) {
		// convertView is ignored; the holder field acts as the cache, so the layout is inflated
		// only on the first call for this item.
		if (holder == null) {
			View v = LayoutInflater.from(context).inflate(
					R.layout.view_item_order_detail_check_express, null);
			holder = new ViewHolder(v);
		}
		// Set again on every call, so the button always carries whatever listener the base item
		// holds at that moment.
		holder.checkExpressBtn.setOnClickListener(getClickListener());
		return holder.continer;
	}

	@Override
	public Object getChildItem() {
		return null;
	}

	@Override
	public void setChildItem(Object o) {
	}

	protected class ViewHolder extends AbsViewHolder {

		public Button checkExpressBtn;

		public ViewHolder(View v) {
			super(v);
			checkExpressBtn = (Button) v.findViewById(R.id.btn_check_express);
		}
	}

}
