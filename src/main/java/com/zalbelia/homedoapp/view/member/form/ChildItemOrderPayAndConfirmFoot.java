/*
 * Builds the bottom action bar of an order detail, revealing pay-all, cancel, confirm, pay-deposit
 * and pay-final buttons according to substrings found in the button list string. Click handlers
 * and optional replacement labels for the two staged-payment buttons are supplied through setters.
 * They are read only inside getView, so they must be set before the view is built or rebuilt.
 * getView inflates the layout once into a cached holder, applies visibility and styling, then
 * calls bindButtons to attach listeners and labels. A non-empty status description is shown above
 * the buttons and disables pay-all.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.adapter.AbsViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsChildItem;
import com.zalbelia.homedoapp.utils.LogUtil;

/**
 * 群组列表的child，用于订单详情页面的底部按钮。
 *
 */
public class ChildItemOrderPayAndConfirmFoot extends AbsChildItem {

	private ViewHolder holder;

	/**
	 * Each listener may be null; setOnClickListener(null) leaves that button with no handler.
	 */
	private View.OnClickListener confirmListener;

	private View.OnClickListener payListener;

	private View.OnClickListener payFinalListener;

	private View.OnClickListener payDepositListener;

	private View.OnClickListener cancelListener;

	private String buttonList;
	private String orderStatusDesc;
	
	/**
	 * Replaces the final-payment button's label only when non-null; otherwise the layout's own
	 * text stays.
	 */
	private SpannableString payFinalStr;

	private SpannableString payDepositStr;

	/**
	 * buttonList must be non-null, because getView calls contains on it. orderStatusDesc may be
	 * null or empty.
	 */
	public ChildItemOrderPayAndConfirmFoot(String buttonList, String orderStatusDesc) {
		this.buttonList = buttonList;
		this.orderStatusDesc = orderStatusDesc;
	}

	/**
	 * Called at the end of getView, after visibility has been decided. Listeners and labels given
	 * through the setters therefore take effect on the next getView.
	 */
	protected void bindButtons(Context context, ViewHolder holder,
                               boolean isLastChild) {
		holder.confirmButton.setOnClickListener(confirmListener);
		holder.payAllButton.setOnClickListener(payListener);
		holder.payFinalButton.setOnClickListener(payFinalListener);
		holder.payDepositButton.setOnClickListener(payDepositListener);
		holder.cancelButton.setOnClickListener(cancelListener);
		if (payFinalStr != null) {
			holder.payFinalButton.setText(payFinalStr);
		}
		if (payDepositStr != null) {
			holder.payDepositButton.setText(payDepositStr);

		}
	}

	public SpannableString getPayDepositStr() {
		return payDepositStr;
	}

	public SpannableString getPayFinalStr() {
		return payFinalStr;
	}

	@Override
	public View getView(Context context, boolean isLastChild, View convertView,
			ViewGroup parent) {
		if (holder == null) {
			View v = View.inflate(context,
					R.layout.view_item_order_detail_pay_and_confirm_foot, null);
			holder = new ViewHolder(v);
		}

		// True when orderStatusDesc has text. It controls both the description's visibility and
		// the pay-all lock below.
		boolean isEmpty = !TextUtils.isEmpty(orderStatusDesc);
		holder.orderStateDesc.setVisibility(isEmpty ? View.VISIBLE : View.GONE);

		// For example, with "payall" and a description present, the description text is shown and
		// pay-all is grayed out and disabled. With no description, pay-all stays enabled.
		if (buttonList.contains("payall")){
			holder.payAllButton.setVisibility(View.VISIBLE);
			if (isEmpty) {
				holder.orderStateDesc.setText(orderStatusDesc);
				holder.payAllButton.setBackground(ContextCompat.getDrawable(context, R.drawable.item_order_btn_gray_enable));
				holder.payAllButton.setTextColor(ContextCompat.getColor(context, R.color.color_user_summary));
				holder.payAllButton.setEnabled(false);
			} else {
				holder.payAllButton.setEnabled(true);
			}
		}
		// Matching is by substring, so a token counts wherever it appears in the list string. A
		// button whose token is absent keeps its current visibility.
		if (buttonList.contains("cancel")){
			holder.cancelButton.setVisibility(View.VISIBLE);
		}
		if (buttonList.contains("confirm")){
			holder.confirmButton.setVisibility(View.VISIBLE);
			// For example, with "payall,confirm" both buttons show, and confirm gets a black_light
			// background and black text.
			if (buttonList.contains("payall")){
				LogUtil.e("aaaa","true");
				holder.confirmButton.setBackgroundColor(context.getResources().getColor(R.color.black_light));
				holder.confirmButton.setTextColor(context.getResources().getColor(R.color.black));
			}
		}
		if (buttonList.contains("paydeposit")){
			holder.payDepositButton.setVisibility(View.VISIBLE);
		}
		if (buttonList.contains("payfinally")){
			holder.payFinalButton.setVisibility(View.VISIBLE);
		}
		bindButtons(context, holder, isLastChild);
		return holder.continer;
	}

	public void setCancelListener(View.OnClickListener cancelListener) {
		this.cancelListener = cancelListener;
	}

	public void setConfirmListener(View.OnClickListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	public void setPayDepositListener(View.OnClickListener payDepositListener) {
		this.payDepositListener = payDepositListener;
	}

	public void setPayDepositStr(SpannableString payDepositStr) {
		this.payDepositStr = payDepositStr;
	}

	public void setPayFinalListener(View.OnClickListener payFinalListener) {
		this.payFinalListener = payFinalListener;
	}

	public void setPayFinalStr(SpannableString payFinalStr) {
		this.payFinalStr = payFinalStr;
	}

	public void setPayListener(View.OnClickListener payListener) {
		this.payListener = payListener;
	}

	@Override
	public String getChildItem() {
		return null;
	}

	@Override
	public void setChildItem(Object o) {

	}

	/**
	 * Holds the bar's views, each looked up once by id when the layout is inflated.
	 */
	protected class ViewHolder extends AbsViewHolder {

		public TextView confirmButton;

		public TextView payAllButton;

		public TextView cancelButton;

		public TextView payFinalButton;

		public TextView payDepositButton;

		public TextView orderStateDesc;

		public ViewHolder(View v) {
			super(v);
			orderStateDesc = (TextView) v.findViewById(R.id.order_tv_desc);
			confirmButton = (TextView) v.findViewById(R.id.order_detail_confirm);
			payAllButton = (TextView) v.findViewById(R.id.order_detail_pay);
			cancelButton = (TextView) v.findViewById(R.id.order_detail_cancel);
			payFinalButton = (TextView) v
					.findViewById(R.id.order_detail_pay_final);
			payDepositButton = (TextView) v
					.findViewById(R.id.order_detail_pay_deposit);
		}
	}
}
