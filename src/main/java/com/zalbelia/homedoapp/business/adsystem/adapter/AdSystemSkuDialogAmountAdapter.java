/*
 * Shows the SKU dialog's string options as labels, each followed by the unit text, and styles the
 * label at postion as selected.
 */
package com.zalbelia.homedoapp.business.adsystem.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;

/**
 * 商品详情 SKU 选择 天数
 **/
public class AdSystemSkuDialogAmountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Defaults to 0, so the first label starts selected. setPostion only stores the value, and
     * labels change when they are rebound.
     */
    private int postion = 0;
    private String unit = "";
    private int maxDays=-1;

    public AdSystemSkuDialogAmountAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView itemTv = helper.getView(R.id.item_tv);
        // unit is read at bind time, so setUnit must be called before the list binds, or be
        // followed by a refresh.
        itemTv.setText(item + unit);
        // Both branches set the text colour and the background, because recycled labels otherwise
        // keep their old styling.
        if (helper.getLayoutPosition() == postion) {
            itemTv.setTextColor(Color.parseColor("#E52B2B"));
            itemTv.setBackgroundResource(R.drawable.ad_system_sku_dialog_label_selected_bg);
        } else {
            itemTv.setTextColor(Color.parseColor("#4B4D55"));
            itemTv.setBackgroundResource(R.drawable.ad_system_sku_dialog_label_unselect_bg);
        }
    }


    public void setMaxDays(int maxDays) {
        this.maxDays = maxDays;
    }

    public void setPostion(int position){
        postion=position;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
