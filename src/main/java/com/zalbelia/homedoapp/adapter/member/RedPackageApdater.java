/*
 * Lists red packets, showing each RedPackageData with its amount, validity time, title,
 * subheading, scope text, a status badge and a collapsible instructions panel. For type 0 the
 * amount is shown in 河币, with a W short form for large values; for type 1 it is shown in yuan.
 * Whether a row's instructions are expanded is stored on the data item (showOrHide), not on the
 * view. getView restores that state on recycled rows, and the click handler updates both the view
 * and the item. setData resets incoming items to collapsed.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.GetPackageItemListData;
import com.zalbelia.homedoapp.utils.SpannableStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 有可用红包适配器
 */
public class RedPackageApdater extends BaseAdapter {

	private List<GetPackageItemListData.RedPackageData> mData = new ArrayList<GetPackageItemListData.RedPackageData>();
	private boolean flag;
	private Context context;
	private boolean isMyRed;
	private int status;// 红包状态

	public RedPackageApdater(Context context, boolean isMyRed) {
		this.context = context;
		this.isMyRed = isMyRed;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_red_gift_can_use, null);
			viewHolder.moneyTv = (TextView) convertView.findViewById(R.id.red_money);
			viewHolder.packageImage = (ImageView) convertView.findViewById(R.id.red_package);
			viewHolder.useTimeTv = (TextView) convertView.findViewById(R.id.red_use_time);
			viewHolder.useTypeTv = (TextView) convertView.findViewById(R.id.red_use_type);
			viewHolder.nameTv = (TextView) convertView.findViewById(R.id.red_name);
			viewHolder.usedIcon = (ImageView) convertView.findViewById(R.id.red_package_has_used);
			viewHolder.passedIcon = (ImageView) convertView.findViewById(R.id.red_package_has_passed);
			viewHolder.upOrDownIcon = (ImageView) convertView.findViewById(R.id.up_or_down_icon);
			viewHolder.upOrDownLayout = (LinearLayout) convertView.findViewById(R.id.up_or_down_layout);
			viewHolder.instructionsLayout = (LinearLayout) convertView.findViewById(R.id.red_instructions_layout);
			viewHolder.packageScope = (TextView)convertView.findViewById(R.id.package_scope);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		if (mData != null) {
			final GetPackageItemListData.RedPackageData packageData = mData.get(position);

			if (packageData.getType() == 0) {
				String li = "";
				// From 100000 up, the quota is shown in units of 10000 with one truncated decimal.
				// For 123456, wan is 12 and 3456 / 1000 = 3, giving "12.3W河币". For 100000 the
				// remainder digit is 0, giving "10W河币". Smaller values such as 99999 are printed
				// in full.
				if (packageData.getRiverQuota() >= 100000) {
					int wan = packageData.getRiverQuota() / 10000;
					// 万以下的第一位小数
					String index = "" + String.valueOf(packageData.getRiverQuota() % 10000 / 1000).charAt(0);
					if (!"0".equals(index) && index != "0") {
						li = wan + "." + index + "W" + "河币";
					} else {
						li = wan + "W" + "河币";
					}
				} else {
					li = packageData.getRiverQuota() + "河币";
				}
				SpannableStringBuilder sp = new SpannableStringBuilder(li);
				// Both branches end in the two characters 河币, and this span draws them at 14sp.
				sp.setSpan(new AbsoluteSizeSpan((int) SpannableStringUtils.spToPixels(context, 14)), li.length() - 2,
						li.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				viewHolder.moneyTv.setText(sp);
			} else if (packageData.getType() == 1) {
				// The quota is divided by 100 with integer division, so 1999 shows as ¥19; the
				// span draws only the leading ¥ at 14sp.
				SpannableStringBuilder sp = new SpannableStringBuilder("¥" + packageData.getRiverQuota() / 100);
				sp.setSpan(new AbsoluteSizeSpan((int) SpannableStringUtils.spToPixels(context, 14)), 0, 1,
						Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				viewHolder.moneyTv.setText(sp);
			}
			// The width of the scope text's first two characters becomes the indent of every line
			// after the first, so wrapped lines line up after that prefix. The scope must be at
			// least two characters long, or substring throws.
			String widthText = packageData.getPackageScope().substring(0, 2);
			TextPaint textPaint = viewHolder.packageScope.getPaint();
			int width = (int)textPaint.measureText(widthText);
			LeadingMarginSpan.Standard leadingMargin = new LeadingMarginSpan.Standard(0,width);
			String removeTitle = packageData.getPackageScope();
			SpannableString span = new SpannableString(removeTitle);
			// The span stops one character before the end of the text.
			span.setSpan(leadingMargin, 0, removeTitle.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			viewHolder.packageScope.setText(span);
			viewHolder.useTimeTv.setText(packageData.getValidityTime());
			viewHolder.nameTv.setText(packageData.getTitle());
			// The recycled row's panel changes only when its visibility disagrees with the item's
			// showOrHide flag, so each row shows its own item's state.
			if (packageData.isShowOrHide() && viewHolder.instructionsLayout.getVisibility() == View.GONE) {
				viewHolder.instructionsLayout.setVisibility(View.VISIBLE);
				viewHolder.upOrDownIcon.setImageResource(R.drawable.up_icon);
			}
			if (!packageData.isShowOrHide() && viewHolder.instructionsLayout.getVisibility() == View.VISIBLE) {
				viewHolder.instructionsLayout.setVisibility(View.GONE);
				viewHolder.upOrDownIcon.setImageResource(R.drawable.down_icon);
			}
			viewHolder.useTypeTv.setText(packageData.getSubheading());
			// Status 0 is an active packet with a red amount. Status 1 shows the used badge, and
			// any other value shows the passed badge; both grey out the image and the amount.
			if (packageData.getStatus() == 0) {
				viewHolder.passedIcon.setVisibility(View.GONE);
				viewHolder.usedIcon.setVisibility(View.GONE);
				viewHolder.packageImage.setImageResource(R.drawable.red_bag);
				viewHolder.moneyTv.setTextColor(Color.parseColor("#e03d41"));
			} else if (packageData.getStatus() == 1) {
				viewHolder.usedIcon.setVisibility(View.VISIBLE);
				viewHolder.passedIcon.setVisibility(View.GONE);
				viewHolder.packageImage.setImageResource(R.drawable.unred_bag);
				viewHolder.moneyTv.setTextColor(Color.parseColor("#666666"));
			} else {
				viewHolder.usedIcon.setVisibility(View.GONE);
				viewHolder.passedIcon.setVisibility(View.VISIBLE);
				viewHolder.packageImage.setImageResource(R.drawable.unred_bag);
				viewHolder.moneyTv.setTextColor(Color.parseColor("#666666"));
			}
			// The handler captures this row's item and holder. Each toggle writes showOrHide back
			// to the item, so the state survives scrolling and row reuse.
			viewHolder.upOrDownLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!packageData.isShowOrHide()) {
						viewHolder.upOrDownIcon.setImageResource(R.drawable.up_icon);
						viewHolder.instructionsLayout.setVisibility(View.VISIBLE);
						packageData.setShowOrHide(true);
					} else {
						viewHolder.upOrDownIcon.setImageResource(R.drawable.down_icon);
						viewHolder.instructionsLayout.setVisibility(View.GONE);
						packageData.setShowOrHide(false);
					}
					flag = !flag;
				}
			});
		}
		return convertView;
	}

	/**
	 * @desc 设置适配器数据
	 */
	public void setData(List<GetPackageItemListData.RedPackageData> data, boolean isPull, int status) {
		// Without isPull the list is replaced, and with it the data is appended. Every incoming
		// item is set to collapsed before it is added, so any flag it arrived with is dropped.
		this.status = status;
		if (!isPull) {
			mData.clear();
		}
		for (GetPackageItemListData.RedPackageData rData : data) {
			rData.setShowOrHide(false);
		}
		mData.addAll(data);
		notifyDataSetChanged();
	}

	class ViewHolder {

		TextView moneyTv;

		ImageView packageImage;

		TextView useTimeTv;

		TextView useTypeTv;

		TextView nameTv;

		ImageView usedIcon;

		ImageView passedIcon;

		ImageView upOrDownIcon;

		LinearLayout upOrDownLayout;

		LinearLayout instructionsLayout;

		private TextView packageScope;

	}
}
