/*
 * Lists logistics search history entries, at most ten, and routes taps to an ItemListener set
 * through setmListener. Each entry is either an associated suggestion, opened by both row and
 * icon, or a history record whose icon deletes it and whose row searches by order number or by
 * keyword depending on isOrder.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.HistroyBean;

import java.util.List;

/**
 * 物流历史查询
 */
public class ExpressHistorySearchAdapter extends BaseAdapter {

	private Context mContext;
	private List<HistroyBean> datas;
	private ItemListener mListener;

	public ExpressHistorySearchAdapter(Context context, List<HistroyBean> datas) {
		super();
		mContext = context;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		// Caps the count at 10, so with 15 entries only positions 0 to 9 are shown.
		int num = 0;
		if (datas == null) {
			num = 0;
		} else if (datas.size() > 10) {
			num = 10;
		} else
			num = datas.size();
		return num;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call and convertView is not reused.
		View view = View.inflate(mContext, R.layout.item_express_history_search, null);
		TextView orderID = (TextView) view.findViewById(R.id.express_history_name);
		TextView orderTime = (TextView) view.findViewById(R.id.express_history_time);
		TextView expressCompany = (TextView) view.findViewById(R.id.express_company_name);
		ImageView orderDelete = (ImageView) view.findViewById(R.id.express_history_delete_iv);
		final HistroyBean bean = datas.get(position);
		orderID.setText(bean.getName());
		orderTime.setText("下单时间 " + bean.getTime());
		expressCompany.setText(bean.getExpressName());
		// Associated items show an arrow icon and others a delete icon, matching what a tap on
		// that icon does below.
		if (bean.isAssociateItem()) {
			orderDelete.setBackgroundResource(R.drawable.list_button_arrowright_nomal);
		} else {
			orderDelete.setBackgroundResource(R.drawable.delete_express_history);
		}
		orderDelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Taps are ignored while no listener is set.
				if (null != mListener) {
					if (bean.isAssociateItem()) {
						mListener.toSearchExpress(bean.getName());
					} else {
						mListener.removeHistory(bean);
					}
				}

			}
		});

		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListener != null) {
					if (!bean.isAssociateItem()) {
						if (bean.isOrder()) {
							mListener.toSearchExpress(bean.getName());
						} else {
							mListener.toSearchExpressKeyWord(bean.getName());
						}
					} else {
						mListener.toSearchExpress(bean.getName());
					}
				}

			}
		});
		// Non-order entries hide time and company with INVISIBLE, keeping their space in the row;
		// order entries hide only the company, and only when its name is empty.
		if (!bean.isOrder()) {
			orderTime.setVisibility(View.INVISIBLE);
			expressCompany.setVisibility(View.INVISIBLE);
		} else {
			orderTime.setVisibility(View.VISIBLE);
			if (TextUtils.isEmpty(bean.getExpressName())) {// 未找出数据,但是为订单是不显示
				expressCompany.setVisibility(View.INVISIBLE);
			} else {
				expressCompany.setVisibility(View.VISIBLE);
			}

		}
		return view;
	}

	public interface ItemListener {

		public void removeHistory(HistroyBean bean);

		public void toSearchExpress(String orderNo);

		public void toSearchExpressKeyWord(String orderNo);
	}

	public void setmListener(ItemListener mListener) {
		this.mListener = mListener;
	}

}
