/*
 * Shows a list of shipping addresses with single selection, for use in a ListView. The selection
 * is tracked by an address id string, seeded from the constructor. Binding marks the row whose id
 * matches and records it in selectItem. A tap sets the id, refreshes the whole list and reports
 * the chosen item to the listener. setData moves a default address to the top before showing the
 * list.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示地址列表
 *
 */
public class NewSelectAddressAdapter extends BaseAdapter {


    private Context mContext;
    /**
     * Created once and never reassigned; setData only clears and refills it.
     */
    private List<SelectAddressItemData> mDataList = new ArrayList<>();  //选择地址列表
    private ISelectAddressListener mListener;

    /**
     * Cleared by setData. It is set again only when the matching row is bound or when a row is
     * tapped, so it can be null until that row has been drawn.
     */
    public SelectAddressItemData selectItem;  //点击的地址
    private String addressId;


    public NewSelectAddressAdapter(Context context, String addressId) {
        mContext = context;
        this.addressId = addressId;
    }

    public interface ISelectAddressListener {
        void seleAddressListener(SelectAddressItemData itemData);
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    /**
     * getItem always returns null and getItemId always returns 0, so callers get the chosen
     * address through selectItem or the listener, not through AdapterView lookups.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    class ViewHolder {
        CheckBox checkBox;
        TextView userNameTv;
        TextView userPhoneTv;
        TextView addressTv;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row inflates its views and caches them in a ViewHolder tag. A recycled row reads
        // that tag back.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.view_item_select_adress_item_for_settle, null);
            holder = new ViewHolder();
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.select_pic);
            holder.userNameTv = (TextView) convertView.findViewById(R.id.user_name);
            holder.userPhoneTv = (TextView) convertView.findViewById(R.id.user_phone);
            holder.addressTv = (TextView) convertView.findViewById(R.id.user_address);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SelectAddressItemData item = mDataList.get(position);
        holder.userNameTv.setText(item.getUserName());
        holder.userPhoneTv.setText(item.getUserPhone());

        LogUtil.i("address===","传递过来的id"+addressId+"当前id"+item.getId());

        // Checked state derives only from addressId; a tap updates addressId and refreshes the
        // list, so a rebind keeps the tapped selection.
        if (addressId != null && addressId.equals(item.getId())) {
            holder.checkBox.setChecked(true);
            selectItem = item;
            // Checked and unchecked rows use different background drawables, and both branches set
            // one, so recycled rows are reset.
            holder.checkBox.setBackgroundResource(R.drawable.select_service_type);
        } else {
            holder.checkBox.setChecked(false);
            holder.checkBox.setBackgroundResource(R.drawable.selector_address_cb);
        }

        // Copied to a final local so that the click listener created for this bind can reach this
        // row's checkbox.
        final CheckBox checkBox = holder.checkBox;
        // The listener is replaced on every bind so that it captures the item now shown in this
        // recycled row.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkBox.setChecked(true);
                selectItem = item;
                addressId = item.getId();
                notifyDataSetChanged();
                if(mListener != null){
                    mListener.seleAddressListener(item);
                }
            }
        });

        // The default address is prefixed with a four-character tag. The span covers indexes 0 to
        // 4, which colours exactly that tag in C9 and leaves the address text in its normal
        // colour.
        if (item.isDefuateAddress()) {   //是默认地址
            String content = "[默认]" + item.getDetailAdress();
            SpannableStringBuilder span = new SpannableStringBuilder(content);
            span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.C9)), 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.addressTv.setText(span);
        } else {
            holder.addressTv.setText(item.getDetailAdress());
        }

        return convertView;
    }


    /**
     * Mutates the caller's list. Only the first default address found is moved to index 0; for
     * example, [A, B(default), C] becomes [B, A, C]. The break is needed because removing inside a
     * for-each loop would throw ConcurrentModificationException on the next iteration.
     */
    public void setData(List<SelectAddressItemData> data) {
        selectItem = null;
        if (data != null && data.size()>0) {
            //将默认地址排好序放到最前面
            for(SelectAddressItemData in:data){
                if(in.isDefuateAddress()){
                    data.remove(in);
                    data.add(0,in);
                    break;
                }
            }
            mDataList.clear();
            mDataList.addAll(data);
            notifyDataSetChanged();
        }else {
            if(mDataList != null){
                mDataList.clear();
            }
            notifyDataSetChanged();
        }


    }


    public void setISelectAddressListener(ISelectAddressListener listener) {
        mListener = listener;
    }
}
