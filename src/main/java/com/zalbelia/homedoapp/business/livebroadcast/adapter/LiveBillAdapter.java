/*
 * Shows a row of bill choices, each with an icon from a local resource or a loaded URL and a mark
 * on the checked one; updateState keeps at most one item checked. A tap checks the tapped row,
 * except the entry whose bill id is 相册, and then reports the item to the ItemClickListener.
 * Binding a row that is already checked also reports that item to the listener.
 */
package com.zalbelia.homedoapp.business.livebroadcast.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.xiaoneng.uiview.CircleView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveBillAdapterBean;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.List;

public class LiveBillAdapter extends CommonRecyclerAdapter<LiveBillAdapterBean> {

    private ItemClickListener itemClickListener;

    public LiveBillAdapter(Context context, List<LiveBillAdapterBean> mData, int resId) {
        super(context, mData, resId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final LiveBillAdapterBean item) {
        final String billId = item.getBillId();
        if (item.isCheck()) {
            holder.getView(R.id.iv_state).setVisibility(View.VISIBLE);
            if (itemClickListener != null)
                itemClickListener.itemClick(item);
        } else {
            holder.getView(R.id.iv_state).setVisibility(View.GONE);
        }

        // The view is cast to CircleView, so iv_image in the item layout must be one.
        ImageView icon = (CircleView) holder.getView(R.id.iv_image);
        if (item.isLocal()) {
            icon.setImageResource(item.getLocalIcon());
        } else {
            String billIcon = item.getBillIcon();
            GlideLoadUtils.getInstance().glideLoad(context, billIcon, icon, R.drawable.default_image);
        }

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // Selection happens only when a listener is set; an empty or null bill id
                    // still selects the row, and only the 相册 id skips it.
                    if (TextUtils.isEmpty(billId) || !billId.equals("相册")) {
                        int layoutPosition = holder.getLayoutPosition();
                        updateState(layoutPosition, true);
                    }
                    itemClickListener.itemClick(item);
                }
            }
        });
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void itemClick(LiveBillAdapterBean item);
    }

    /**
     * Clears every item's check, then sets only the given position, so a position outside the list
     * leaves none checked; the whole list is then redrawn, which rebinds each row.
     */
    public void updateState(int position, boolean isCheck) {
        List<LiveBillAdapterBean> data = getData();
        if (data == null) {
            return;
        } else {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setCheck(false);
                if (i == position) {
                    data.get(i).setCheck(isCheck);
                }
            }
            notifyDataSetChanged();
        }
    }
}
