/*
 * Renders one step of a two-stage payment for an order, deposit first and final payment second,
 * chosen by the type passed in. DEPOSIT draws the first step from the deposit fields; any other
 * value draws the second step from the final-payment fields. getView stores the context's
 * resources in res and then calls bindData, which relies on res being set, so bindData must not
 * run before getView. Each status string selects a text color. Only a status equal to "待付款" can
 * make the row clickable: it shows a trailing drawable and attaches the base item's listener to
 * the whole row. The payment-info block is hidden when the amount actually paid is empty or not
 * above zero.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.UserOrderData;
import com.zalbelia.homedoapp.business.findgoods.adapter.AbsViewHolder;
import com.zalbelia.homedoapp.utils.NumberUtil;

public class ChildItemOrderDoubleDeposit extends AbsGroupItem {

	/**
	 * Step selector for the constructor's type. getChildItem returns the chosen value, so it can
	 * be read back from the item.
	 */
	public static final int DEPOSIT = 1;

	public static final int FINAL = 2;

	private int type;

	private ViewHolder holder;

	private UserOrderData orderData;

	private Resources res;

	private Drawable drawable;

	/**
	 * Only DEPOSIT is tested for, so every value other than DEPOSIT takes the final-payment
	 * branch.
	 */
	public ChildItemOrderDoubleDeposit(int type, UserOrderData orderData) {
		super();
		this.type = type;
		this.orderData = orderData;
	}

	private void bindData(Context context, ViewHolder holder,
                          boolean isLastChild) {
		// Loaded again on each bind and stored in the field that setCompoundDrawables uses below.
		// setCompoundDrawables draws with the bounds already set on the drawable.
		Drawable drawable = context.getResources().getDrawable(R.drawable.list_ic_wenhao);
		this.drawable = drawable;
		/// 这一步必须要做,否则不会显示.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		if (type == DEPOSIT) {
			holder.statusTv.setText(orderData.getDepositStatus());
			// getDepositStatus() must not be null, because equals is called on it directly. A
			// status matching none of the four literals keeps the text view's current color.
			if (orderData.getDepositStatus().equals("待付款")){//订金需要付款 且未付款时，则可以点击付款

				holder.statusTv.setTextColor(context.getResources().getColor(R.color.NC5));
				holder.statusTv.setCompoundDrawables(null,null,this.drawable,null);
				holder.continer.setOnClickListener(getClickListener());

			}  else if (orderData.getDepositStatus().equals("已付款")){
				holder.statusTv.setTextColor(context.getResources().getColor(R.color.NC5));
			}else if (orderData.getDepositStatus().equals("已关闭")){
				holder.statusTv.setTextColor(context.getResources().getColor(R.color.NC8));
			}else if (orderData.getDepositStatus().equals("已完成")){
				holder.statusTv.setTextColor(context.getResources().getColor(R.color.NC8));
			}
			// The step, label and amount strings come from res, which getView set just before this
			// call.
			holder.stepTv.setText(res
					.getString(R.string.double_deposit_step_one));
			holder.payType.setText(res.getString(R.string.double_deposit_pay_type_deposit));
			holder.payTypeName.setText(res.getString(R.string.double_deposit_pay_actual_deposit));
			holder.payAmount.setText(String.format(
					res.getString(R.string.double_deposit_pay_amount),
					orderData.getDeposit()));
			holder.actualPayAmount.setText(String.format(
					res.getString(R.string.double_deposit_pay_amount),
					orderData.getDepositPaymont()));
			// For example, a deposit payment of "0" or "" hides the actual-payment block, while
			// "50.00" keeps it visible. Text that is not a number makes parseDouble throw
			// NumberFormatException.
			if (TextUtils.isEmpty(orderData.getDepositPaymont()) || Double.parseDouble(orderData.getDepositPaymont())<=0){
				holder.payInfoLayout.setVisibility(View.GONE);
			}

		} else {
			holder.statusTv.setText(orderData.getFinalStatus());
			if (orderData.getFinalStatus().equals("待付款")){
				holder.statusTv.setTextColor(context.getResources().getColor(R.color.NC5));
				// The final payment becomes clickable only once the deposit is no longer awaiting
				// payment. A final status of "待付款" with a deposit status of "已付款" attaches the
				// drawable and the listener; when both are "待付款", the row stays plain.
				if (!orderData.getDepositStatus().equals("待付款")){//订金付款后，尾款才可以点击付款
					holder.statusTv.setCompoundDrawables(null,null,this.drawable,null);
					holder.continer.setOnClickListener(getClickListener());
				}
			} else if (orderData.getFinalStatus().equals("已完成")){
				holder.statusTv.setTextColor(context.getResources().getColor(R.color.NC8));
			}else if (orderData.getFinalStatus().equals("已关闭")){
				holder.statusTv.setTextColor(context.getResources().getColor(R.color.NC8));
			}else if (orderData.getFinalStatus().equals("未开始")){
				holder.statusTv.setTextColor(context.getResources().getColor(R.color.NC5));
			}
			holder.stepTv.setText(res.getString(R.string.double_deposit_step_two));
			holder.payType.setText(res.getString(R.string.double_deposit_pay_type_final));
			holder.payTypeName.setText(res.getString(R.string.double_deposit_pay_actual_final));
			holder.payAmount.setText(String.format(
					res.getString(R.string.double_deposit_pay_amount),
					orderData.getFinalAmount()));
			// Unlike the deposit branch, the final paid amount is passed through
			// NumberUtil.formatAfterPointTwo before it is formatted.
			holder.actualPayAmount
					.setText(String.format(
							res.getString(R.string.double_deposit_pay_amount),
							NumberUtil.formatAfterPointTwo(orderData.getFinalPaymont())));
			// Same hiding rule as the deposit branch, applied here to the final paid amount.
			if (TextUtils.isEmpty(orderData.getFinalPaymont()) || Double.parseDouble(orderData.getFinalPaymont())<=0){
				holder.payInfoLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public Object getChildItem() {
		return type;
	}

	@Override
	public View getView(Context context, boolean isLastChild, View convertView,
			ViewGroup parent) {
		// Read on every call before bindData, which uses res for every label.
		res = context.getResources();
		if (holder == null) {
			View v = View.inflate(context, R.layout.view_double_deposit, null);
			holder = new ViewHolder(v);
		}
		bindData(context, holder, isLastChild);
		return holder.continer;
	}

	@Override
	public void setChildItem(Object o) {

	}

	/**
	 * Caches the row's views; the holder is built once per item and reused on every getView.
	 */
	public class ViewHolder extends AbsViewHolder {

		public TextView stepTv;
		public TextView statusTv;

		public TextView payType;
		public TextView payAmount;
		/*
		 * 实际支付的金额
		 * */
		private RelativeLayout payInfoLayout;
		private TextView payTypeName;
		private TextView actualPayAmount;

		public ViewHolder(View v) {
			super(v);
			stepTv = (TextView) v.findViewById(R.id.step_tv);
			statusTv = (TextView) v.findViewById(R.id.status_tv);

			payType = (TextView) v.findViewById(R.id.pay_type);
			payAmount = (TextView) v.findViewById(R.id.pay_amount);
			payInfoLayout = (RelativeLayout) v.findViewById(R.id.pay_info);
			payTypeName = (TextView) v.findViewById(R.id.pay_type_name);
			actualPayAmount = (TextView) v.findViewById(R.id.pay_actual_amount);
		}
	}

	public class DepositData {

		private int status;

		private String amount;

		private int payType;

		private String receivedAmount;
	}

}
