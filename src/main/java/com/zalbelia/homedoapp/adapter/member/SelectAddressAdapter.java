/*
 * RecyclerView adapter that lists saved addresses, each row showing name, formatted phone, the
 * concatenated region and street, and a selected or unselected icon. setData moves the first
 * default address to the front before replacing the adapter's own list. Tapping a row clears every
 * item's selected flag, marks the tapped one and hands a rebuilt copy of it to the listener.
 * Tapping delete sends a DeleteAddressRequest and removes the item only once the server reports
 * success. The Context for that request is the one captured when a row view is created, so
 * deletion relies on at least one row having been inflated.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.net.request.member.DeleteAddressRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.PhoneUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址
 * 
 */
@SuppressWarnings("rawtypes")
public class SelectAddressAdapter extends
		RecyclerView.Adapter<SelectAddressAdapter.SeleAddressViewHolder> {

	/**
	 * Adapter-owned list: setData copies references into it rather than keeping the caller's list,
	 * and selection and deletion change it in place.
	 */
	private List<SelectAddressItemData> mDataList = new ArrayList<SelectAddressItemData>();
    private ISelectAddressListener mListener;
	private Context context;

	public SelectAddressAdapter() {

	}

	private void bindDataToView(final SelectAddressItemData data,
			final SeleAddressViewHolder holder , final int position) {

		holder.nameTv.setText(data.getUserName());
		holder.phoneTv.setText(PhoneUtil.formatSpacePhone(data.getUserPhone()));
		// 选中地址
		if (data.isSelected()) {
			holder.ivSelect
					.setImageResource(R.drawable.icon_more_choose_select);
		} else {
			holder.ivSelect.setImageResource(R.drawable.icon_more_choose);
		}
		// Parts are joined with no separators, so a province, city, area and detail of "A", "B",
		// "C", "D" display as "ABCD".
		holder.addressTv.setText(data.getProvinceName()+data.getCityName()+data.getAreaName()+data.getDetailAdress());
		
	}

	/**
	 * 删除地址
	 * @param selectAddressItemData
	 * @param position
	 */
    private void deleteAddress(final SelectAddressItemData selectAddressItemData, final int position) {
        DeleteAddressRequest request = new DeleteAddressRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onFailed(String msg, int RspCode) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(Object obj) {
                // Removes by the item passed in, not by the position captured when the row was
                // bound, since the list may have shifted before the response arrives.
                SelectAddressItemData addressItemData = selectAddressItemData;
                // removeAll removes every element equal to the deleted item, not only the first,
                // before the whole list is redrawn.
                List<SelectAddressItemData> selectAddressItemDataList = new ArrayList<SelectAddressItemData>();
                selectAddressItemDataList.add(addressItemData);
                mDataList.removeAll(selectAddressItemDataList);
                notifyDataSetChanged();
            }
        });
        // The id is turned into a String by concatenating it with an empty string.
        request.deleteAddr(selectAddressItemData.getId()+"");// 删除地址
    }

	/**
	 * 设置更改默认地址
	 * 
	 * @param isDefaultiv
	 * @param data
	 */
	private void setDefaultAddress(final ImageView isDefaultiv,
			final SelectAddressItemData data, int position) {

		// Builds a fresh item copied field by field from the tapped one and marked selected, so
		// the listener receives an object detached from the adapter's list; no request is sent
		// here.
		SelectAddressItemData itemData = new SelectAddressItemData();
		itemData.setEmail(data.getEmail());
		itemData.setAccoutId(data.getAccoutId());
		itemData.setDetailAdress(data.getDetailAdress());
		itemData.setAddressTag(data.getAddressTag());
		itemData.setUserCompany(data.getUserCompany());
		itemData.setAddressId(data.getId());
		itemData.setDistructId(data.getDistructId());
		itemData.setSelected(true);
		itemData.setUserPhone(data.getUserPhone());
		itemData.setUserName(data.getUserName());
		itemData.setFixPhone(data.getFixPhone());
		itemData.setAddress(data.getAddress());
		itemData.setProvinceId(data.getProvinceId());
		itemData.setProvinceName(data.getProvinceName());
		itemData.setCityId(data.getCityId());
		itemData.setCityName(data.getCityName());
		notifyDataSetChanged();
		if (mListener != null) mListener.onItemClickListener(itemData);
	}

	public List<SelectAddressItemData> getDataList() {
		return mDataList;
	}

	public SelectAddressItemData getItem(int postion) {
		return mDataList.get(postion);
	}

	@Override
	public int getItemCount() {
		// Guards against a null list, so a missing list shows zero rows instead of throwing.
		return mDataList == null ? 0 : mDataList.size();
	}

	/**
	 * 获取默认地址item数据（有多个时取最后一个）
	 * 
	 * @return
	 */
	public SelectAddressItemData getSelectItemData() {
		if (mDataList.size() == 0)
			return null;
		// Stays null when no item is flagged as default, so callers can get null even from a
		// non-empty list.
		SelectAddressItemData data = null;
		for (int i = 0; i < mDataList.size(); i++) {
			if (mDataList.get(i).isDefuateAddress()) {
				data = mDataList.get(i);
			}
		}
		return data;
	}

	public void removeItem(int postion) {
		// Removes without notifying the RecyclerView, so the caller must trigger a refresh.
		mDataList.remove(postion);
	}

	public void setData(List<SelectAddressItemData> data) {
		// A null or empty argument falls through to the else branch, which empties the adapter.
		if (data != null && data.size() > 0) {
            for (SelectAddressItemData addressItemData : data) {
                if (addressItemData.isDefuateAddress()) {
                    // Moves the first default item to index 0 of the caller's own list, e.g. [A,
                    // B(default), C] becomes [B, A, C]; the break stops the for-each before its
                    // iterator would see the list that was just modified and throw
                    // ConcurrentModificationException.
                    data.remove(addressItemData);
                    data.add(0, addressItemData);
                    break;
                }
            }
            mDataList.clear();
			mDataList.addAll(data);
			notifyDataSetChanged();
		} else {
			if (mDataList != null) {
				mDataList.clear();
			}
			notifyDataSetChanged();
		}

	}

	public void setISelectAddressListener(ISelectAddressListener listener) {
		this.mListener = listener;
	}

	/**
	 * 选中地址回调
	 */
	 public interface ISelectAddressListener {
		 /**选中地址*/
		 public void onItemClickListener( SelectAddressItemData data);
	 }

	@SuppressLint("RecyclerView") @Override public void onBindViewHolder(final SeleAddressViewHolder holder, final int i) {

		// Listeners below capture the position and item as they were at bind time, so they rely on
		// the list not shifting before the next rebind.
		holder.itemView.setTag(i);
		final SelectAddressItemData item = mDataList.get(i);
		if (item != null) {
			bindDataToView(item,holder,i);
		}

		holder.locationPicLayout.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {
			{//点击地址事件
				// Selection only changes when a listener is registered; without one a tap has no
				// effect.
				if (mListener != null){
					// Clearing all flags first keeps at most one row marked selected after the
					// redraw.
					for (SelectAddressItemData selectAddressItemData : mDataList) {
						selectAddressItemData.setSelected(false);
					}
					// 切换地址操作
					mDataList.get(i).setSelected(true);
					notifyDataSetChanged();
					setDefaultAddress(holder.ivSelect, item, i);
				}
			}
			
		}});

		holder.deleteAddressLL.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {
			{//删除地址
				// Looks up the item again at click time by the bind-time index and passes it to
				// deleteAddress, which removes by identity once the request succeeds.
				deleteAddress(mDataList.get(i),i);
			}

		}});
	}

	@Override
	public SeleAddressViewHolder onCreateViewHolder(ViewGroup parent, int position) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_adress, parent, false);
		// Stored for deleteAddress, which builds its request from this Context.
		context = parent.getContext();
		SeleAddressViewHolder seleAddressViewHolder = new SeleAddressViewHolder(view);

		return seleAddressViewHolder;
	}

	public static class SeleAddressViewHolder extends RecyclerView.ViewHolder {

		private ImageView ivSelect;

		private TextView nameTv;

		private TextView addressTv;

		private TextView phoneTv;

		private RelativeLayout locationPicLayout;

		private LinearLayout editAddressLL;
		private LinearLayout deleteAddressLL;

		public SeleAddressViewHolder(View itemView) {
			super(itemView);

			initItemView(itemView);

		}

		/**
		 * Looks up each row widget by id in the inflated item layout once, so binding only sets
		 * values.
		 */
		private void initItemView(View view) {
			ivSelect = (ImageView) view.findViewById(R.id.iv_select);
			nameTv = (TextView) view.findViewById(R.id.user_name);
			phoneTv = (TextView) view.findViewById(R.id.user_phone);
			addressTv = (TextView) view.findViewById(R.id.user_address);
			locationPicLayout = (RelativeLayout) view.findViewById(R.id.rl_change_addr);
			editAddressLL = (LinearLayout) view.findViewById(R.id.edit_address_ll);
			deleteAddressLL = (LinearLayout) view.findViewById(R.id.del_address_ll);
		}
	}
}
