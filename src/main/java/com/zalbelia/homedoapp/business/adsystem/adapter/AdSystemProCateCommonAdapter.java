/*
 * Binds second-level entries as rows that show a marker icon and blue text on the row at
 * selectPos.
 */
package com.zalbelia.homedoapp.business.adsystem.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemWindDataResponse;

public class AdSystemProCateCommonAdapter extends BaseQuickAdapter<AdSystemWindDataResponse.DataBean.ListBeanX.ListBean, BaseViewHolder> {
    /**
     * Left at the int default of 0, so the first row shows as selected before any call to
     * setSelectPos.
     */
    private int selectPos;


    public AdSystemProCateCommonAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, AdSystemWindDataResponse.DataBean.ListBeanX.ListBean item) {
        helper.setText(R.id.item_tv, item.getTitle());
        TextView itemTv = helper.getView(R.id.item_tv);
        ImageView itemIv = helper.getView(R.id.item_iv);
        // INVISIBLE rather than GONE keeps the icon's space in unselected rows, so titles stay in
        // the same place whichever row is selected.
        if(helper.getLayoutPosition()==selectPos){
            itemIv.setVisibility(View.VISIBLE);
            itemTv.setTextColor(Color.parseColor("#2F7BFF"));
        }else{
            itemIv.setVisibility(View.INVISIBLE);
            itemTv.setTextColor(Color.parseColor("#1E1F22"));
        }
    }

    /**
     * Stores the index without refreshing; the adapter must be notified to repaint.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
