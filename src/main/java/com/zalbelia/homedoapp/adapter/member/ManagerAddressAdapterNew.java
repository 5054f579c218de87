/*
 * Shows a list of saved addresses in a RecyclerView, each row giving the name, the formatted phone
 * number, the full address and a default-address checkbox, and turns taps on a row into server
 * requests. Ticking the checkbox sends an update through AddAddressRequestNew. On success, that
 * address becomes the only default and moves to the top. The delete area sends
 * DeleteAddressRequest and drops the item on success, while the edit area hands the item to the
 * registered ISelectAddressListener. setData loads the rows with a default address first, and
 * binding, click handlers and request callbacks all read and change the one list mDataList.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.EditOrAddAdressActivityNew;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.net.request.member.AddAddressRequestNew;
import com.zalbelia.homedoapp.net.request.member.DeleteAddressRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.PhoneUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ManagerAddressAdapterNew extends RecyclerView.Adapter<ManagerAddressAdapterNew.SeleAddressViewHolder> {

    /**
     * Backing list, created here and never reassigned. setData clears and refills it in place, so
     * a reference obtained from getDataList stays the live list.
     */
    private List<SelectAddressItemData> mDataList = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first holder is
     * created. Both requests and the success toast use it.
     */
    private Context context;

    /**
     * Host callbacks. onItemClickListener receives the row's item when that row's edit area is
     * tapped.
     */
    public interface ISelectAddressListener {
        void onItemClickListener(SelectAddressItemData data);

        void setDefaultAddressSuccess();
    }

    private ISelectAddressListener mListener;

    public void setISelectAddressListener(ISelectAddressListener listener) {
        mListener = listener;
    }

    /**
     * Fills one row from its item. The location layout is always hidden, and the default row's
     * checkbox is shown checked and disabled, so the current default can't be unset from here.
     */
    private void bindDataToView(final SelectAddressItemData data, final SeleAddressViewHolder holder, int position) {
        holder.nameTv.setText(data.getUserName());
        holder.phoneTv.setText(PhoneUtil.formatSpacePhone(data.getUserPhone()));
        holder.locationPicLayout.setVisibility(View.GONE);

        if (data.isDefuateAddress()) {
            holder.isDefaultCb.setChecked(true);
            holder.isDefaultCb.setEnabled(false);
            holder.isDefaultTv.setText("默认地址");
        } else {
            holder.isDefaultCb.setChecked(false);
            holder.isDefaultCb.setEnabled(true);
            holder.isDefaultTv.setText("设为默认");
        }
        // The four parts are joined with no separator between them.
        holder.addressTv.setText(
                data.getProvinceName() + data.getCityName() + data.getAreaName() + data.getDetailAdress());

        // A CheckBox toggles before onClick runs, so isChecked() here is the new state. Only a
        // change from unchecked to checked starts the request, and a disabled default row never
        // reaches this handler.
        holder.isDefaultCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.isDefaultCb.isChecked()) {
                    setDefaultAddress(holder.isDefaultCb, data, position);
                }
            }
        });
    }

    /**
     * The item is captured when the listener is built, so the row removed is the one that was
     * deleted on the server even if rows shift before the request returns.
     */
    private void deleteAddress(final SelectAddressItemData data, final int postion) {
        DeleteAddressRequest deleteRequest = new DeleteAddressRequest(context);
        deleteRequest.setListener(new BaseHttpRequest.IRequestListener() {
            public void onSuccess(Object paramBaseResponse) {
                // removeAll drops every element equal to the deleted item, not just the
                // one slot.
                SelectAddressItemData item = data;
                List<SelectAddressItemData> tempItems = new ArrayList<SelectAddressItemData>();
                tempItems.add(item);
                mDataList.removeAll(tempItems);
                notifyDataSetChanged();
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.show(msg);
            }
        });
        // The numeric id is sent as its decimal string.
        deleteRequest.deleteAddr(data.getId() + "");
    }

    /**
     * Sends the chosen address back as an update with the default flag on. A fresh copy is built,
     * so the list item itself stays unchanged until the server confirms. The item's id goes into
     * addressId on the copy.
     */
    private void setDefaultAddress(final CheckBox isDefaultCb, final SelectAddressItemData data, final int position) {
        SelectAddressItemData selectAddressItemData = new SelectAddressItemData();
        selectAddressItemData.setEmail(data.getEmail());

        selectAddressItemData.setAccoutId(data.getAccoutId());

        selectAddressItemData.setDetailAdress(data.getDetailAdress());
        selectAddressItemData.setAddressTag(data.getAddressTag());

        selectAddressItemData.setUserCompany(data.getUserCompany());
        selectAddressItemData.setAddressId(data.getId());
        selectAddressItemData.setDistructId(data.getDistructId());

        selectAddressItemData.setIsDefuateAddress(true);
        selectAddressItemData.setUserPhone(data.getUserPhone());
        selectAddressItemData.setUserName(data.getUserName());
        selectAddressItemData.setFixPhone(data.getFixPhone());

        // Class-wide static field on the edit activity, set to "update" before the request is
        // sent. It stays set after this call returns.
        EditOrAddAdressActivityNew.IS_ADD_OR_UPDATAE = "update";

        AddAddressRequestNew addrRequest = new AddAddressRequestNew(context);
        addrRequest.setListener(new BaseHttpRequest.IRequestListener() {
            public void onSuccess(Object paramBaseResponse) {
                // On success every item's flag is cleared first, so only one default remains. The
                // chosen item is then moved to index 0; for example, [A*, B, C] with C chosen
                // becomes [C*, A, B].
                for (SelectAddressItemData selectAddressItemData : mDataList) {
                    selectAddressItemData.setIsDefuateAddress(false);
                }
                data.setIsDefuateAddress(true);
                // remove(Object) drops the first element equal to data, and add(0, ...) then
                // reinserts it at the top.
                mDataList.remove(data);
                mDataList.add(0, data);
                Toast.makeText(context, "设置成功", Toast.LENGTH_LONG).show();
                notifyDataSetChanged();
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.show(msg);
                // Undoes the tick so the checkbox matches the unchanged item.
                isDefaultCb.setChecked(false);
            }
        });
        addrRequest.requestAddAddr(selectAddressItemData);
    }

    /**
     * Returns the live backing list. Changes made through it need a notify call from the caller
     * before they show.
     */
    public List<SelectAddressItemData> getDataList() {
        return mDataList;
    }

    public SelectAddressItemData getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Scans the whole list and returns the last item flagged as default. Returns null when the
     * list is empty or no item is flagged.
     */
    public SelectAddressItemData getSelectItemData() {
        if (mDataList.size() == 0) {
            return null;
        }
        SelectAddressItemData selectItem = null;
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isDefuateAddress()) {
                selectItem = mDataList.get(i);
            }
        }
        return selectItem;
    }

    /**
     * Removes by index only. No notify is made here, so the caller must refresh the view.
     */
    public void removeItem(int postion) {
        mDataList.remove(postion);
    }

    /**
     * A null or empty list clears the rows. Otherwise the first default address in the caller's
     * own list is moved to its front, e.g. [A, B*, C] becomes [B*, A, C], and the result is copied
     * into mDataList.
     */
    public void setData(List<SelectAddressItemData> data) {
        if (data == null || data.size() <= 0) {
            if (mDataList != null) {
                mDataList.clear();
            }
            notifyDataSetChanged();
        } else {
            for (SelectAddressItemData addressData : data) {
                if (addressData.isDefuateAddress()) {
                    // Changing the list inside a for-each works only because break leaves the loop
                    // straight after. Another iteration step would throw
                    // ConcurrentModificationException.
                    data.remove(addressData);
                    data.add(0, addressData);
                    break;
                }
            }
            mDataList.clear();
            mDataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(SeleAddressViewHolder holder, @SuppressLint("RecyclerView") final int postion) {
        // 在需要获取position的地方这么写
        holder.itemView.setTag(postion);
        SelectAddressItemData selectItem = mDataList.get(postion);
        if (selectItem != null) {
            bindDataToView(selectItem, holder, postion);
        }

        // The position bound here is read again at click time, so the item fetched is whichever
        // item sits at that index when the row is tapped.
        holder.editAddressLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClickListener(mDataList.get(postion));
                }
            }
        });

        holder.deleteAddressLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAddress(mDataList.get(postion), postion);
            }
        });
    }

    public static class SeleAddressViewHolder extends RecyclerView.ViewHolder {
        private CheckBox selectIv;

        private TextView nameTv;
        private TextView phoneTv;
        private TextView addressTv;
        private RelativeLayout locationPicLayout;
        private CheckBox isDefaultCb;
        private TextView isDefaultTv;
        private LinearLayout editAddressLL;
        private LinearLayout deleteAddressLL;

        public SeleAddressViewHolder(View inflate) {
            super(inflate);
            initItemView(inflate);
        }

        /**
         * Looks up the row's views once per holder from the inflated item layout.
         */
        private void initItemView(View view) {
            selectIv = (CheckBox) view.findViewById(R.id.select_pic);
            isDefaultCb = (CheckBox) view.findViewById(R.id.is_defaultAdd_cb);
            nameTv = (TextView) view.findViewById(R.id.user_name);
            phoneTv = (TextView) view.findViewById(R.id.user_phone);
            addressTv = (TextView) view.findViewById(R.id.user_address);
            isDefaultTv = (TextView) view.findViewById(R.id.is_defaultAdd_tv);

            locationPicLayout = (RelativeLayout) view.findViewById(R.id.location_pic_ll);//定位按钮

            editAddressLL = (LinearLayout) view.findViewById(R.id.edit_address_ll);
            deleteAddressLL = (LinearLayout) view.findViewById(R.id.del_address_ll);
        }
    }

    /**
     * Inflates against the parent without attaching, as RecyclerView requires. It also records the
     * context that the request methods use.
     */
    @Override
    public SeleAddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载自定义layout
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_item_select_adress_item, parent, false);
        context = parent.getContext();
        return new SeleAddressViewHolder(view);
    }
}
