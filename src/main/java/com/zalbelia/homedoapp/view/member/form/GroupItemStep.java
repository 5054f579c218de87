/*
 * Draws a three-step progress strip from the list of progress entries passed to the constructor.
 * getView inflates the layout once per item and caches the holder. bindProgress then walks the
 * list and sends each entry, by its number, to step slot 1, 2 or 3, setting that slot's label,
 * colours and icon. Entries with any other number are skipped. A slot with no entry keeps whatever
 * the layout or an earlier bind left there.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.GetOrderDetailsResult;
import com.zalbelia.homedoapp.business.findgoods.adapter.AbsViewHolder;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.List;

public class GroupItemStep extends AbsGroupItem {
	private View.OnClickListener mListener;
	/**
	 * Held by reference, so changes to the caller's list show on the next getView.
	 */
	private List<GetOrderDetailsResult.DataBean.cancelOrderProgressBean.orderProgressInfo> progressInfoList;


	public GroupItemStep(List<GetOrderDetailsResult.DataBean.cancelOrderProgressBean.orderProgressInfo> cancelProgressList) {
		this.progressInfoList=cancelProgressList;
	}


	/**
	 * isCurrentStatus on each entry picks blue (#3583FF) or grey (#CACACA) for its label and, for
	 * steps 2 and 3, for the connector view before it. Example: with entries numbered 1, 2 and 3
	 * and only 2 current, step 1 gets a grey label, step 2 gets a blue connector and label, and
	 * step 3 is grey. When two entries share a number they are applied in list order, so the last
	 * one wins.
	 */
	protected void bindProgress(final Context context, final ViewHolder holder, boolean isLast) {
		int number;

		for (GetOrderDetailsResult.DataBean.cancelOrderProgressBean.orderProgressInfo info : progressInfoList) {
			number = info.getNumber();
			switch (number) {
				case 1:
					// An empty status description falls back to a fixed label; step 3 falls back
					// to an empty string instead.
					holder.tvSubmit.setText(TextUtils.isEmpty(info.getStatusDesc()) ? "提交订单" : info.getStatusDesc());
					if (info.isCurrentStatus()) {
						holder.tvSubmit.setTextColor(Color.parseColor("#3583FF"));
					} else {
						holder.tvSubmit.setTextColor(Color.parseColor("#CACACA"));
					}

					// Loads the entry's icon into the step image through GlideLoadUtils, passing a
					// local drawable for this step along with it.
					GlideLoadUtils.getInstance().glideLoad(context, info.getIcon(), holder.ivSubmit, R.mipmap.icon_state_submit);
					break;
				case 2:
					holder.tvAuditing.setText(TextUtils.isEmpty(info.getStatusDesc()) ? "商家审核" : info.getStatusDesc());
					if (info.isCurrentStatus()) {
						holder.vSubmit.setBackgroundColor(Color.parseColor("#3583FF"));
						holder.tvAuditing.setTextColor(Color.parseColor("#3583FF"));

					} else {
						holder.vSubmit.setBackgroundColor(Color.parseColor("#CACACA"));
						holder.tvAuditing.setTextColor(Color.parseColor("#CACACA"));
					}
					GlideLoadUtils.getInstance().glideLoad(context, info.getIcon(), holder.ivAuditing, R.mipmap.icon_state_auditing);
					break;
				case 3:
					holder.tvRejectAndComplete.setText(TextUtils.isEmpty(info.getStatusDesc()) ? "" : info.getStatusDesc());
					if (info.isCurrentStatus()) {
						holder.vRejectAndComplete.setBackgroundColor(Color.parseColor("#3583FF"));
						holder.tvRejectAndComplete.setTextColor(Color.parseColor("#3583FF"));

						// Step 3 is the only slot whose local drawable depends on the state: the
						// normal image when current, the disabled one otherwise.
						GlideLoadUtils.getInstance().glideLoad(context, info.getIcon(), holder.ivRejectAndComplete, R.mipmap.icon_state_reject_nomal);
					} else {
						holder.vRejectAndComplete.setBackgroundColor(Color.parseColor("#CACACA"));
						holder.tvRejectAndComplete.setTextColor(Color.parseColor("#CACACA"));
						GlideLoadUtils.getInstance().glideLoad(context, info.getIcon(), holder.ivRejectAndComplete, R.mipmap.icon_state_reject_disabled);

					}
					break;
			}


		}
		holder.tvRejectAndComplete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	};

	@Override
	public Object getChildItem() {
		// This item has no child value: getChildItem returns null and setChildItem ignores its
		// argument.
		return null;
	}


	private ViewHolder holder;

	@Override
	public View getView(Context context, boolean isLastOne, View convertView, ViewGroup parent) {
		// As in the other form items, the holder is built once per instance and convertView is not
		// used.
		if(holder==null) {
			View view = View.inflate(context, R.layout.view_item_group_step,
					null);
			holder = new ViewHolder(view);
		}
		bindProgress(context,holder,isLastOne);
		return holder.continer;
	}
	@Override
	public void setChildItem(Object item) {

	}
	public void setmListener(View.OnClickListener listener) {
		this.mListener = listener;
	}
	/**
	 * vSubmit and vRejectAndComplete are the connector views coloured for steps 2 and 3.
	 */
	protected class ViewHolder extends AbsViewHolder {
		public TextView tvRejectAndComplete;
		public TextView tvSubmit;
		public TextView tvAuditing;
		public ImageView ivRejectAndComplete;
		public ImageView ivSubmit;
		public ImageView ivAuditing;
		public View vRejectAndComplete;
		public View vSubmit;


		public ViewHolder(View v) {
			super(v);
			this.tvRejectAndComplete = (TextView) v.findViewById(R.id.tv_rejectAndComplete);
			this.tvSubmit = (TextView) v.findViewById(R.id.tv_submit);
			this.tvAuditing = (TextView) v.findViewById(R.id.tv_auditing);
			this.ivRejectAndComplete = (ImageView) v.findViewById(R.id.iv_rejectAndComplete);
			this.ivSubmit = (ImageView) v.findViewById(R.id.iv_submit);
			this.ivAuditing = (ImageView) v.findViewById(R.id.iv_auditing);
			this.vRejectAndComplete = v.findViewById(R.id.v_rejectAndComplete);
			this.vSubmit = v.findViewById(R.id.view_submit);
		}
	}
}
