/*
 * Lists red-package receive records (name, time, amount) through a BaseAdapter backed by an
 * internal list. Callers feed data through setDataChanged, which either replaces or appends and
 * then refreshes the list.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.ReceivePackageListData.PackageListDetailData;

import java.util.ArrayList;
import java.util.List;

public class GetPackageListAdapter extends BaseAdapter {
	private Context mContext ;
	/**
	 * Created here and never reassigned, so the null checks in getCount and getItem do not
	 * trigger.
	 */
	private List<PackageListDetailData> mDataList = new ArrayList<>();
	
	public GetPackageListAdapter(Context context) {
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return mDataList == null ? 0 : mDataList.size();
	}

	@Override
	public Object getItem(int position) {
		return mDataList == null ? null : mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder = null;
		// Inflates a row and caches its three TextViews in a ViewHolder tag only for a new row;
		// recycled rows fetch them back from the tag.
		if (convertView == null){
			convertView = View.inflate(mContext, R.layout.item_red_package_detail, null);
			holder = new ViewHolder();
			holder.receiveName = (TextView) convertView.findViewById(R.id.record_name);
			holder.receiveTime = (TextView) convertView.findViewById(R.id.record_time);
			holder.receiveMoney = (TextView) convertView.findViewById(R.id.record_money);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		bindData(holder, position);
		return convertView;
	}
	
	private void bindData(ViewHolder holder, int position){
		final PackageListDetailData detailData = (PackageListDetailData) getItem(position);
		holder.receiveMoney.setText(detailData.getReceiveRedMoney());
		holder.receiveName.setText(detailData.getReceiveRedName());
		holder.receiveTime.setText(detailData.getReceiveRedTime());
	}
	
	class ViewHolder {
		private TextView receiveName;
		private TextView receiveTime;
		private TextView receiveMoney;
	}
	
	/**
	 * With isLoad false the list is cleared first, so a first page of 20 gives 20 rows; with
	 * isLoad true items are appended, so a second page of 20 gives 40. notifyDataSetChanged then
	 * redraws.
	 */
	public void setDataChanged(List<PackageListDetailData> mData , boolean isLoad){
		if(!isLoad){
			mDataList.clear();
		}
		mDataList.addAll(mData);
		notifyDataSetChanged();
	}
}
