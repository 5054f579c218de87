/*
 * Builds an order-detail row with a contact button and two review buttons, and chooses which
 * review button to reveal from the order's button list. The view is inflated once and cached. Each
 * getView sets the base item's single listener on all three buttons and reads the list again. The
 * order data passed to the constructor must therefore have a non-null button list before the first
 * getView.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.UserOrderData;
import com.zalbelia.homedoapp.business.findgoods.adapter.AbsViewHolder;

/**
 * 群组列表的child，用于订单详情页面的联系客服及评价按钮。
 *
 */
public class ChildItemOrderDetailContactService extends AbsGroupItem {

	private ViewHolder viewHolder;
	private UserOrderData data;


	public ChildItemOrderDetailContactService(UserOrderData data) {
		super();
		this.data = data;
	}


	@Override
	public View getView(Context context, boolean isLastChild, View convertView,
			ViewGroup parent) {
		if (viewHolder == null) {
			View v = LayoutInflater.from(context).inflate(
					R.layout.view_item_order_detail_contact_service, null);
			viewHolder = new ViewHolder(v);
		}
		// All three buttons share one listener, so a handler has to tell them apart by the clicked
		// view.
		viewHolder.button.setOnClickListener(getClickListener());
		viewHolder.btnEvaluate.setOnClickListener(getClickListener());
		viewHolder.btnSeeEvaluate.setOnClickListener(getClickListener());
		// The order of these checks matters. contains is a substring test, and "commentview" also
		// contains "comment", so testing "comment" first would reveal the wrong button for a list
		// holding only "commentview". At most one review button is revealed per call.
		if (data.getButtonList().contains("commentview")){
			viewHolder.btnSeeEvaluate.setVisibility(View.VISIBLE);
		}  else if (data.getButtonList().contains("comment")) {
			viewHolder.btnEvaluate.setVisibility(View.VISIBLE);
		}
		return viewHolder.continer;
	}

	@Override
	public Object getChildItem() {
		return null;
	}

	@Override
	public void setChildItem(Object o) {

	}
	protected class ViewHolder extends AbsViewHolder {

		public TextView button;

		public TextView btnEvaluate;

		public TextView btnSeeEvaluate;

		public ViewHolder(View v) {
			super(v);
			button = (TextView) v.findViewById(R.id.contact_service);
			btnEvaluate = (TextView) v.findViewById(R.id.contact_evaluate);
			btnSeeEvaluate = (TextView) v.findViewById(R.id.contact_see_evaluate);

		}
	}
}
