/*
 * Builds the rows of a repayment-detail list, drawing each PayData record with one of two layouts.
 * An offline transfer row shows remitter, bank, account, confirm time and remark. An online row
 * shows channel, an optional serial number, amount and time. getItemViewType and getViewTypeCount
 * tell the ListView which layout a row uses, so getView can reuse a recycled row and its tagged
 * holder of the same kind. The rows form a vertical timeline: the first row has a green point and
 * no line above it, and the last row has no line below it and no divider.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.PayData;
import com.zalbelia.homedoapp.utils.TextUtil;

import java.util.List;

/**
 * 还款详情适配器
 */
public class PaymentDetailAdapter extends BaseAdapter {

	private Context context;

	private LayoutInflater mInflater;
	private List<PayData> data;

	/**
	 * Format string read once from resources and filled with each record's money through
	 * String.format, for both row kinds.
	 */
	String priceFormat;

	public PaymentDetailAdapter(List<PayData> data, Context context) {
		this.data = data;
		this.context = context;
		priceFormat = context.getResources().getString(R.string.browse_history_price);
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Two view types, matching the 0 and 1 from getItemViewType. The list only hands back a
	 * recycled convertView that was inflated for the same type, which is what lets getView cast
	 * its tag to the holder class it picks from isOffLine.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return data.get(position).isOffLine() ? 1 : 0;
	}

	/**
	 * Cached child views of an online row, stored as the row view's tag so findViewById runs only
	 * when the row is first inflated.
	 */
	class ViewHolderOnLine {
		private TextView upLine;
		private ImageView point;
		private TextView downLine;
		private TextView channelTv;
		private TextView swiftNumTv;
		private TextView moneyTv;
		private TextView payTime;
		private TextView bottomDivider;
		private TextView swiftNumText;
	}

	/**
	 * Cached child views of an offline row; moneyCcountTv holds the formatted amount.
	 */
	class ViewHolderOffLine {
		private TextView upLine;
		private ImageView point;
		private TextView downLine;
		private TextView channelTv;
		private TextView remitterTv;
		private TextView remarkTv;
		private TextView bankNameTv;
		private TextView bankAccountTv;
		private TextView moneyCcountTv;
		private TextView confirmTimeTv;
		private TextView bottomDivider;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only the holder that matches this row's kind is filled in; the other stays null and is
		// not touched below.
		ViewHolderOnLine onlineViewHolder = null;
		ViewHolderOffLine offLineViewHolder = null;
		boolean isOffLine = data.get(position).isOffLine();
		if (convertView == null) {
			if (isOffLine) {
				// Inflated with a null parent, so the list does not supply layout params to the
				// row's root view.
				convertView = mInflater.inflate(R.layout.item_payment_detail_offline, null);
				offLineViewHolder = new ViewHolderOffLine();
				offLineViewHolder.upLine = (TextView) convertView.findViewById(R.id.up_line);
				offLineViewHolder.point = (ImageView) convertView.findViewById(R.id.point);
				offLineViewHolder.downLine = (TextView) convertView.findViewById(R.id.down_line);
				offLineViewHolder.channelTv = (TextView) convertView.findViewById(R.id.channel);
				offLineViewHolder.remitterTv = (TextView) convertView.findViewById(R.id.remitter_tv);
				offLineViewHolder.bankNameTv = (TextView) convertView.findViewById(R.id.bank_name_tv);
				offLineViewHolder.bankAccountTv = (TextView) convertView.findViewById(R.id.bank_account_tv);
				offLineViewHolder.moneyCcountTv = (TextView) convertView.findViewById(R.id.money_count_tv);
				offLineViewHolder.confirmTimeTv = (TextView) convertView.findViewById(R.id.confirm_time_tv);
				offLineViewHolder.remarkTv = (TextView) convertView.findViewById(R.id.remark_info_tv);
				offLineViewHolder.bottomDivider = (TextView) convertView.findViewById(R.id.bottom_divider);
				convertView.setTag(offLineViewHolder);
			} else {
				convertView = mInflater.inflate(R.layout.item_payment_detail_online, null);
				onlineViewHolder = new ViewHolderOnLine();
				onlineViewHolder.upLine = (TextView) convertView.findViewById(R.id.up_line);
				onlineViewHolder.point = (ImageView) convertView.findViewById(R.id.point);
				onlineViewHolder.downLine = (TextView) convertView.findViewById(R.id.down_line);
				onlineViewHolder.channelTv = (TextView) convertView.findViewById(R.id.channel);
				onlineViewHolder.swiftNumTv = (TextView) convertView.findViewById(R.id.swift_num_tv);
				onlineViewHolder.moneyTv = (TextView) convertView.findViewById(R.id.money_tv);
				onlineViewHolder.payTime = (TextView) convertView.findViewById(R.id.pay_time_tv);
				onlineViewHolder.bottomDivider = (TextView) convertView.findViewById(R.id.bottom_divider);
				onlineViewHolder.swiftNumText = (TextView) convertView.findViewById(R.id.swift_num_text);
				convertView.setTag(onlineViewHolder);
			}
		} else {
			// A reused row was inflated for the same view type, so its tag is a holder of the
			// matching class.
			if (isOffLine) {
				offLineViewHolder = (ViewHolderOffLine) convertView.getTag();
			} else {
				onlineViewHolder = (ViewHolderOnLine) convertView.getTag();
			}
		}

		if (isOffLine) {
			// Visibility and the point image are set in both branches because a recycled row may
			// come from another position. With a single record, position 0 is also the last, so
			// both the up and down lines are hidden.
			if (position == 0) {
				offLineViewHolder.upLine.setVisibility(View.INVISIBLE);
				offLineViewHolder.point.setImageResource(R.drawable.express_point_green);
			} else {
				offLineViewHolder.upLine.setVisibility(View.VISIBLE);
				offLineViewHolder.point.setImageResource(R.drawable.express_point_grey);
			}
			// The last row hides its down line and sets its divider to GONE, so the timeline and
			// the separators stop at the final record.
			if (position == data.size() - 1) {
				offLineViewHolder.downLine.setVisibility(View.INVISIBLE);
				offLineViewHolder.bottomDivider.setVisibility(View.GONE);
			} else {
				offLineViewHolder.downLine.setVisibility(View.VISIBLE);
				offLineViewHolder.bottomDivider.setVisibility(View.VISIBLE);
			}
			offLineViewHolder.channelTv.setText(data.get(position).getPayMode());
			offLineViewHolder.remitterTv.setText(data.get(position).getRemitter());
			offLineViewHolder.bankNameTv.setText(data.get(position).getRemitBank());
			// The bank account goes through TextUtil.formatBankAccount before it is shown.
			offLineViewHolder.bankAccountTv.setText(TextUtil.formatBankAccount(data.get(position).getBankAccount()));
			offLineViewHolder.moneyCcountTv.setText(String.format(priceFormat, data.get(position).getMoney()));
			offLineViewHolder.confirmTimeTv.setText(data.get(position).getStatusTime());
			offLineViewHolder.remarkTv.setText(data.get(position).getRemark());
			// Spaces are stripped before the check, so a remark of "" or "   " shows 无 instead of
			// blank text. getRemark must return non-null here.
			if ("".equals(data.get(position).getRemark().replaceAll(" ", ""))) {
				offLineViewHolder.remarkTv.setText("无");
			}
		} else {
			if (position == 0) {
				onlineViewHolder.upLine.setVisibility(View.INVISIBLE);
				onlineViewHolder.point.setImageResource(R.drawable.express_point_green);
			} else {
				onlineViewHolder.upLine.setVisibility(View.VISIBLE);
				onlineViewHolder.point.setImageResource(R.drawable.express_point_grey);
			}
			if (position == data.size() - 1) {
				onlineViewHolder.downLine.setVisibility(View.INVISIBLE);
				onlineViewHolder.bottomDivider.setVisibility(View.GONE);
			} else {
				onlineViewHolder.downLine.setVisibility(View.VISIBLE);
				onlineViewHolder.bottomDivider.setVisibility(View.VISIBLE);
			}
			onlineViewHolder.channelTv.setText(data.get(position).getPayMode());
			// The serial number and its label are shown together only when the original number is
			// non-empty. Otherwise both are set to GONE and the row collapses.
			if (!TextUtils.isEmpty(data.get(position).getOriginalNumber())) {
				onlineViewHolder.swiftNumTv.setText(data.get(position).getOriginalNumber());
				onlineViewHolder.swiftNumTv.setVisibility(View.VISIBLE);
				onlineViewHolder.swiftNumText.setVisibility(View.VISIBLE);
			} else {
				onlineViewHolder.swiftNumTv.setVisibility(View.GONE);
				onlineViewHolder.swiftNumText.setVisibility(View.GONE);
			}
			onlineViewHolder.moneyTv.setText(String.format(priceFormat, data.get(position).getMoney()));
			onlineViewHolder.payTime.setText(data.get(position).getStatusTime());
		}

		return convertView;
	}

}
