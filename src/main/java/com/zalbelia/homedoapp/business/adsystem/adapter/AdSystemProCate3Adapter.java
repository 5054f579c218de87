/*
 * Lists channel names and marks the row at selectPos by text colour alone, with no background
 * change.
 */
package com.zalbelia.homedoapp.business.adsystem.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemWindChannelResponse;

/**
 * 频道
 **/
public class AdSystemProCate3Adapter extends BaseQuickAdapter<AdSystemWindChannelResponse.DataBean.ItemsBean, BaseViewHolder>{
    /**
     * -1 matches no layout position, so no channel is highlighted until one is chosen.
     */
    private int selectPos = -1;


    public AdSystemProCate3Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdSystemWindChannelResponse.DataBean.ItemsBean item) {
        helper.setText(R.id.item_tv, item.getName());
        TextView itemTv = helper.getView(R.id.item_tv);

        // The text colour is set on both branches because a recycled row keeps whatever colour it
        // had last.
        if(helper.getLayoutPosition()==selectPos){
            itemTv.setTextColor(Color.parseColor("#2F7BFF"));
        }else{
            itemTv.setTextColor(Color.parseColor("#1E1F22"));
        }
    }

    /**
     * Takes effect only when rows are rebound, for example after notifyDataSetChanged.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
