/*
 * Draws indicator dots: the item whose layout position equals pos is coloured #E31E1B, and every
 * other item is coloured #D8D8D8.
 */
package com.zalbelia.homedoapp.business.livebroadcast.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSaleRpCombineBean;

public class LiveSaleRpPointAdapter extends BaseQuickAdapter<LiveSaleRpCombineBean, BaseViewHolder> {
    /**
     * Position of the highlighted dot, starting at 0.
     */
    private int pos = 0;//当前位置

    public LiveSaleRpPointAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveSaleRpCombineBean item) {
        View view = helper.getView(R.id.item_v);
        if (helper.getLayoutPosition() == pos) {
            view.setBackgroundColor(Color.parseColor("#E31E1B"));
        } else {
            view.setBackgroundColor(Color.parseColor("#D8D8D8"));
        }
    }

    /**
     * Only stores the value; the caller must notify the adapter for the dots to redraw.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }
}
