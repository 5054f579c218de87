/*
 * Lists named delivery-address entries in a RecyclerView with a single checked row.
 * updateItemsData swaps in a new list together with an index. Tapping a row checks only that
 * entry, reports it to IAddressListener along with the stored index, and redraws every row.
 * setData draws each row's name and checked look from the bean's own checked flag.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.BaseRecyclerAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetDeliveryAddressData;

import java.util.List;

public class AddressListAdapter extends BaseRecyclerAdapter<AddressListAdapter.AddressHolder> {

    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * Checked state is stored on each DataBean rather than in the adapter.
     */
    private List<GetDeliveryAddressData.DataBean> mList;

    /**
     * Stays -1 until updateItemsData sets it; the adapter only hands it on to the listener.
     */
    private int selectedIndex = -1;


    public AddressListAdapter(Context context, List<GetDeliveryAddressData.DataBean> dataList) {
        mContext = context;
        mList = dataList;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return mList == null ? 0 : mList.size();
    }

    private IAddressListener mListener;

    public void setOnAddressListener(IAddressListener listener) {
        this.mListener = listener;
    }

    /**
     * The current list is cleared before being replaced, so dataList must be a different list
     * object, or the incoming data is emptied too; other holders of the old list see it emptied.
     */
    public void updateItemsData(List<GetDeliveryAddressData.DataBean> dataList, int index) {
        if (mList != null) {
            mList.clear();
        }
        mList = dataList;
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AddressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_select_city with the parent only for layout params, leaving attachment to
        // the RecyclerView.
        return new AddressHolder(mInflater.inflate(R.layout.item_select_city, parent, false));
    }

    public class AddressHolder extends BaseRecyclerAdapter.BaseViewHolder implements View.OnClickListener{

        private ImageView checkedIcon;
        private TextView nameText;
        private LinearLayout chooseLayout;


        public AddressHolder(View view) {
            super(view);
            chooseLayout = view.findViewById(R.id.choose_layout);
            nameText = view.findViewById(R.id.tv_choose_name);
            checkedIcon = view.findViewById(R.id.iv_has_choose);
            // Only choose_layout reacts to taps, and this holder handles them.
            chooseLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Single selection: every bean is unchecked except the one at this holder's adapter
            // position, so tapping row 2 of 5 leaves only index 2 checked.
            for (int i = 0; i < mList.size(); i++) {
                if (i == getAdapterPosition()){
                    mList.get(i).setChecked(true);
                }else {
                    mList.get(i).setChecked(false);
                }
            }
            // mListener is called without a null check, so setOnAddressListener must be called
            // before any row is tapped; the full redraw then updates the look of every row.
            mListener.nextArea(selectedIndex, mList.get(getAdapterPosition()));
            notifyDataSetChanged();
        }

        @Override
        public void setData() {
            // Reads the bean at this holder's adapter position; a checked row gets the highlight
            // color and a visible tick icon, and any other row gets dark text and no icon.
            GetDeliveryAddressData.DataBean dataBean = mList.get(getAdapterPosition());
            nameText.setText(dataBean.getName());

            if (dataBean.isChecked()) {
                nameText.setTextColor(Color.parseColor("#2F7BFF"));
                checkedIcon.setVisibility(View.VISIBLE);
            }else {
                nameText.setTextColor(Color.parseColor("#222222"));
                checkedIcon.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Receives the index stored by updateItemsData and the tapped bean.
     */
    public interface IAddressListener{
        void nextArea(int selectIndex, GetDeliveryAddressData.DataBean item);
    }

}
