/*
 * Shows the header of an order detail: the order number, type, owner and time, plus a button that
 * copies the order number to the system clipboard. The constructor fixes all the values. getView
 * inflates the layout once into a cached holder and calls bindHead on every call to write the
 * texts and attach the copy handler. The delivery-method row is hidden on each bind.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.adapter.AbsViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsChildItem;
import com.zalbelia.homedoapp.utils.ToastUtils;

public class ChildItemOrderDetailHead extends AbsChildItem {

	// 商铺名称
	private String name;

	// 配送方式
	private String tvWay;

	private String no;
	private String type;
	private String who;
	private String time;
	private ViewHolder holder;

	public ChildItemOrderDetailHead(String no, String type, String who,
			String time, String name, String tvWay) {
		this.no = no;
		this.type = type;
		this.who = who;
		this.time = time;
		this.name = name;
		this.tvWay = tvWay;
	}

	/**
	 * context is final because the click handler below captures it and uses it to reach the
	 * clipboard service when tapped, after this method has returned.
	 */
	protected void bindHead(final Context context, ViewHolder holder,
			boolean isLastChild) {
		holder.tvNo.setText(no);
		holder.tvType.setText(type);
		holder.tvWho.setText(who);
		holder.tvTime.setText(time);
		holder.llWay.setVisibility(View.GONE);
		holder.btnCopy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 将文本内容放到系统剪贴板里。
				ClipboardManager cm = (ClipboardManager) context
						.getSystemService(Context.CLIPBOARD_SERVICE);
				// The clip label is null. Only the order number from the constructor is copied,
				// and a confirmation toast follows.
				ClipData clip = ClipData.newPlainText(null, no);
				cm.setPrimaryClip(clip);
				ToastUtils.show("复制成功");
			}
		});
	}

	@Override
	public View getView(Context context, boolean isLastChild, View convertView,
			ViewGroup parent) {
		// convertView is not used; the holder field keeps the single inflated view for this item.
		if (holder == null) {
			View v = View.inflate(context,
					R.layout.view_item_child_order_detail_head, null);
			holder = new ViewHolder(v);
		}
		bindHead(context, holder, isLastChild);
		return holder.continer;
	}




	/**
	 * Looks up each row view once by id, so that binding only has to set text and listeners.
	 */
	protected class ViewHolder extends AbsViewHolder {

		public TextView tvNo;
		public TextView tvType;
		public TextView tvWho;
		public TextView tvTime;
		public Button btnCopy;
		private LinearLayout llShopName;
		private TextView tvShopName;
		private LinearLayout llWay;
		private TextView tvWay;

		public ViewHolder(View v) {
			super(v);
			tvNo = (TextView) v.findViewById(R.id.order_detail_order_num);
			tvType = (TextView) v.findViewById(R.id.order_detail_order_type);
			tvWho = (TextView) v.findViewById(R.id.order_detail_order_belong);
			tvTime = (TextView) v.findViewById(R.id.order_detail_order_time);
			btnCopy = (Button) v.findViewById(R.id.copy_order_num);
			llShopName = (LinearLayout) v.findViewById(R.id.ll_shops_name);
			tvShopName = (TextView) v.findViewById(R.id.order_detail_shops_name);

			llWay = (LinearLayout) v.findViewById(R.id.ll_way);
			tvWay = (TextView) v.findViewById(R.id.tv_way);
		}
	}

	@Override
	public String getChildItem() {
		return null;
	}

	@Override
	public void setChildItem(Object o) {

	}
}
