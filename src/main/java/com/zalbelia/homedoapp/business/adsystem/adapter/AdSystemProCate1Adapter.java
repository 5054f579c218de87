/*
 * Binds first-level category titles into a RecyclerView and paints the row at selectPos as
 * selected.
 */
package com.zalbelia.homedoapp.business.adsystem.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemWindDataResponse;

public class AdSystemProCate1Adapter extends BaseQuickAdapter<AdSystemWindDataResponse.DataBean.ListBeanX, BaseViewHolder> {
    /**
     * Defaults to 0, so the first row is highlighted until setSelectPos is called.
     */
    private int selectPos = 0;


    public AdSystemProCate1Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdSystemWindDataResponse.DataBean.ListBeanX item) {
        helper.setText(R.id.item_tv, item.getTitle());
        LinearLayout itemLl = helper.getView(R.id.item_ll);
        TextView itemTv = helper.getView(R.id.item_tv);
        // Compared with the holder's layout position. Both branches set the background and text
        // colour because recycled rows keep their previous colours.
        if (helper.getLayoutPosition() == selectPos) {
            itemLl.setBackgroundColor(Color.parseColor("#FFFFFF"));
            itemTv.setTextColor(Color.parseColor("#2F7BFF"));
        } else {
            itemLl.setBackgroundColor(Color.parseColor("#F7F8F9"));
            itemTv.setTextColor(Color.parseColor("#1E1F22"));
        }
    }

    /**
     * Only stores the index. Rows repaint once the adapter rebinds them, for example after
     * notifyDataSetChanged.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
