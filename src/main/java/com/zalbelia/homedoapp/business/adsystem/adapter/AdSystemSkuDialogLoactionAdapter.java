/*
 * Shows each ad-space slide entry's description as a label in the SKU dialog and styles the entry
 * at postion as selected.
 */
package com.zalbelia.homedoapp.business.adsystem.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemProDetailResponse;

public class AdSystemSkuDialogLoactionAdapter extends BaseQuickAdapter<AdSystemProDetailResponse.DataBean.GetAdvertisingPlanDetailInfoARespBean.AdvertisingPlanDetailIndexAndStateARespBean, BaseViewHolder> {


    /**
     * 0 by default, so the first entry is selected before any call to setPostion.
     */
    private int postion = 0;

    public AdSystemSkuDialogLoactionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdSystemProDetailResponse.DataBean.GetAdvertisingPlanDetailInfoARespBean.AdvertisingPlanDetailIndexAndStateARespBean item) {
        TextView itemTv = helper.getView(R.id.item_tv);
        itemTv.setText(item.getAdSpaceSlideIndexDesc());
        // The selected label gets red text and the selected background drawable, and the others
        // get grey text and the unselected drawable. Both are set each time because rows are
        // recycled.
        if (helper.getLayoutPosition() == postion) {
            itemTv.setTextColor(Color.parseColor("#E52B2B"));
            itemTv.setBackgroundResource(R.drawable.ad_system_sku_dialog_label_selected_bg);
        } else {
            itemTv.setTextColor(Color.parseColor("#4B4D55"));
            itemTv.setBackgroundResource(R.drawable.ad_system_sku_dialog_label_unselect_bg);
        }
    }


    /**
     * Only records the index; the caller must refresh the adapter for the new selection to appear.
     */
    public void setPostion(int position) {
        postion = position;
    }

}
