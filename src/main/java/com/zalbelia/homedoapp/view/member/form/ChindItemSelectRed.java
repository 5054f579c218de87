/*
 * Renders a red-packet selection row: a tappable area that forwards taps to a StartSelectRed
 * callback, a count of selected packets, and a ListView filled by RedAdapter. The row layout is
 * inflated once and cached in holder. setUsedCount and setData act on that cached holder and do
 * nothing until getView has created it, so they must be called after the first getView.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.MyRed;
import com.zalbelia.homedoapp.business.findgoods.adapter.AbsViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsChildItem;

import java.util.List;

/**
 * 选择红包
 * 
 *
 */
public class ChindItemSelectRed extends AbsChildItem {

	private ViewHolder holder;
	private StartSelectRed startSelectRed;

	private String isAccounts;

	@Override
	public Object getChildItem() {
		return null;
	}

	@Override
	public View getView(Context context, boolean isLastChild,
			View convertView, ViewGroup parent) {
		if (null == holder) {
			View view = View.inflate(context, R.layout.view_item_form_child_red, null);
			holder = new ViewHolder(view);
		}
		// startSelectRed is read at tap time, so setStartSelectRed may come before or after
		// getView, as long as it comes before a tap.
		holder.llayoutSelectRed.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startSelectRed.jumpRed();
			}
		});
		return holder.continer;
	}

	/**
	 * 设置已选择的可用的红包个数
	 * 
	 * @param usedCount
	 */
	public void setUsedCount(String usedCount) {
		// usedCount must be a decimal integer string, because it is parsed before the holder
		// check. Zero hides the count layout; any other value shows the string as given.
		int count = Integer.parseInt(usedCount);
		if (holder != null) {
			if (count == 0) {
				holder.llusedRedCount.setVisibility(View.GONE);
			} else {
				holder.llusedRedCount.setVisibility(View.VISIBLE);
				holder.redUsedCount.setText(usedCount);
			}
		}
	}

	/**
	 * 设置红包列表数据
	 * 
	 * @param context
	 * @param myreds
	 */
	public void setData(Context context, List<MyRed> myreds) {
		if (holder != null) {
			if (holder.redList != null) {
				// A new adapter is created on every call and replaces the list's previous one.
				holder.redList.setAdapter(new RedAdapter(context, myreds));
			}
		}
	}

	class RedAdapter extends BaseAdapter {
		private Context context;
		private List<MyRed> redData;
		
		public RedAdapter(){
			
		}
		
		public RedAdapter(Context context, List<MyRed> redData) {
			this.context = context;
			this.redData = redData;
		}

		@Override
		public int getCount() {
			return redData.size() == 0 ? 0 : 1;
		}

		@Override
		public Object getItem(int position) {
			return redData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			MyViewHolder holder = null;
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.item_red_gift_ok,
						null);
				holder = new MyViewHolder();

				holder.redBgLayout = (RelativeLayout) convertView
						.findViewById(R.id.rl_red_bg);
				holder.hebiCount = (TextView) convertView
						.findViewById(R.id.red_hebi_count);
				holder.hebiDate = (TextView) convertView
						.findViewById(R.id.red_hebi_date);

				holder.hebiSource = (TextView) convertView
						.findViewById(R.id.red_hebi_source);
				holder.hebiArea = (TextView) convertView
						.findViewById(R.id.red_hebi_area);

				holder.selectBox = (CheckBox) convertView.findViewById(R.id.red_hebi_select);

				convertView.setTag(holder);
			} else {
				holder = (MyViewHolder) convertView.getTag();
			}
			// The checkbox in each list row is always hidden here.
			holder.selectBox.setVisibility(View.GONE);
			if (redData != null) {
				MyRed redGet = redData.get(position);
				// Quotas of 100000 or more are shown in units of 10000 with one truncated decimal.
				// For example, 123456 gives fir 12 and 123456 % 10000 / 1000 = 3, so the text is
				// 12.3W; 120000 gives a digit of 0 and prints 12W. Smaller quotas print the raw
				// string. The quota must parse as an int.
				if (Integer.parseInt(redGet.getRiverQuota()) >= 100000) {
					int fir = Integer.parseInt(redGet.getRiverQuota()) / 10000;
					String temp = String.valueOf(Integer.parseInt(redGet
							.getRiverQuota()) % 10000 / 1000);

					String sec = temp.charAt(0) + "";
					if ("0".equals(sec) || sec == "0") {
						holder.hebiCount.setText(fir + "W");
					} else {
						holder.hebiCount.setText(fir + "." + sec + "W");
					}

				} else {
					holder.hebiCount.setText(redGet.getRiverQuota());
				}

				// The start and end dates must each be at least ten characters long; only their
				// first ten are shown, joined by a tilde.
				holder.hebiDate.setText(redGet.getStartDate().substring(0, 10)
						+ "~" + redGet.getEndDate().substring(0, 10));
				holder.hebiArea.setText(redGet.getUsePlatformName());
				// A null source name falls back to a fixed label.
				holder.hebiSource
						.setText(redGet.getPName() == null ? "【官方赠送】" : redGet
								.getPName());
			}
			return convertView;
		}

	}

	/**
	 * Row views are cached in each convertView's tag so that recycled rows skip findViewById.
	 */
	class MyViewHolder {
		RelativeLayout redBgLayout;
		TextView hebiCount;
		TextView hebiDate;
		TextView hebiArea;
		TextView spareText1;
		TextView spareText2;
		TextView hebiSource;

		CheckBox selectBox;
	}

	@Override
	public void setChildItem(Object childItem) {
	}
	/**
	 * The host implements this to open red-packet selection when the row area is tapped.
	 */
	public interface StartSelectRed {
		void jumpRed();
	}

	public void setStartSelectRed(StartSelectRed listener) {
		startSelectRed = listener;
	}

	protected class ViewHolder extends AbsViewHolder {
		public ListView redList;
		public ImageView selectRed;
		public LinearLayout llayoutSelectRed;

		public LinearLayout llusedRedCount;

		public TextView redUsedCount;

		public ViewHolder(View v) {
			super(v);
			selectRed = (ImageView) v.findViewById(R.id.switch_red);
			llayoutSelectRed = (LinearLayout) v.findViewById(R.id.llayout_select_red);
			redList = (ListView) v.findViewById(R.id.settlement_red_lv);
			redUsedCount = (TextView) v.findViewById(R.id.used_red_count);
			llusedRedCount = (LinearLayout) v.findViewById(R.id.used_red_layout);
		}
	}


}
