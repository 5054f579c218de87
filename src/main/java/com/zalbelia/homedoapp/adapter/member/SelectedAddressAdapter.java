/*
 * RecyclerView adapter for a horizontal-style list of address levels, each shown by name with a
 * highlighted colour and a visible underline when selected. Clicking a row marks it as the only
 * selected one and asks the listener for the next address list, passing the clicked index, an id
 * and the row's name. The id comes from the previous row's getAddressIdOr for any index above
 * zero, and from the row's own getAddressId at index zero. updateItemsData swaps in a new list
 * reference and redraws.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.BaseRecyclerAdapter;
import com.zalbelia.homedoapp.bean.member.SelectAddressBean;

import java.util.List;

public class SelectedAddressAdapter extends BaseRecyclerAdapter<SelectedAddressAdapter.SelectedHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<SelectAddressBean> mList;

    private ISelectedListener mListener;

    public SelectedAddressAdapter(Context mContext, List<SelectAddressBean> list) {
        this.mContext = mContext;
        this.mList = list;
        // The inflater is created once here and reused for every row.
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * 设置点击listener
     * @param listener
     */
    public void setOnSelectedListener(ISelectedListener listener){
        this.mListener = listener;
    }

    /**
     * 更新数据
     * @param list
     */
    public void updateItemsData(List<SelectAddressBean> list){
        // Keeps the caller's list reference itself, so later changes the caller makes to that list
        // show up after the next redraw.
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public SelectedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectedHolder(mInflater.inflate(R.layout.item_select_address, parent, false));
    }

    public interface ISelectedListener{
        /**
         * 选择下一级地址
         */
        public void requestAddressList(int position,long addressId,String title);
    }

    /**
     * Inner, not static, so each holder reads the adapter's current list, context and listener.
     */
    public class SelectedHolder extends BaseRecyclerAdapter.BaseViewHolder implements View.OnClickListener{

        TextView addressNameTv;
        TextView selectLine;

        public SelectedHolder(View itemView) {
            super(itemView);
            addressNameTv = (TextView) itemView.findViewById(R.id.address_name);
            selectLine = (TextView) itemView.findViewById(R.id.select_line);
            itemView.setOnClickListener(this);
        }

        @Override
        public void setData() {
            // Reads the item at the holder's current adapter position rather than an index passed
            // in.
            SelectAddressBean bean = mList.get(getAdapterPosition());
            addressNameTv.setText(bean.getAddressName());
            if(bean.isSelected()){
                addressNameTv.setTextColor(mContext.getResources().getColor(R.color.NC37));
                selectLine.setVisibility(View.VISIBLE);
            }else{
                addressNameTv.setTextColor(mContext.getResources().getColor(R.color.NC7));
                selectLine.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // The listener must be set before any row is clicked, since it is called without a
            // null check.
            for (int i = 0; i < mList.size(); i++) {
                if(i == getAdapterPosition()){
                    mList.get(i).setSelected(true);

                    if (i > 0) {
                        // For a click on index 2, the request carries index 2, the id from
                        // getAddressIdOr of item 1 and the name of item 2.
                        mListener.requestAddressList(i, mList.get(i - 1).getAddressIdOr(), mList.get(i).getAddressName());
                    } else {
                        mListener.requestAddressList(i, mList.get(i).getAddressId(), mList.get(i).getAddressName());
                    }
                }else{
                    mList.get(i).setSelected(false);
                }
            }

            notifyDataSetChanged();
        }
    }
}
