/*
 * Binds each voucher product SKU to a row that shows its spec description and its price after a
 * "¥" sign. One row is marked as selected with a highlighted icon: the row whose layout position
 * equals the stored index. Taps on the icon are registered as child clicks, so the screen's
 * child-click listener receives them.
 */
package com.zalbelia.homedoapp.business.makeuporder.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.makeuporder.bean.VoucherProductSkuAResp;

public class MakeUpOrderAddCartAdapter extends BaseQuickAdapter<VoucherProductSkuAResp, BaseViewHolder> {
    /**
     * Index of the row drawn as selected. It starts at 0, so the first row is highlighted until
     * setPostion is called.
     */
    private int postion = 0;

    /**
     * Stores the index only; rows pick it up the next time they are bound.
     */
    public void setPostion(int position) {
        this.postion = position;
    }

    public MakeUpOrderAddCartAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherProductSkuAResp item) {
        helper.setText(R.id.item_name_tv, item.getSpecDesc());
        helper.setText(R.id.item_price_tv, "¥" + item.getPrice());
        ImageView imgview = (ImageView) helper.getView(R.id.item_iv);
        // Compares the row's layout position with the stored index. For example, with index 2 only
        // the third row gets the selected icon.
        if (helper.getLayoutPosition() == postion) {
            imgview.setImageResource(R.drawable.icon_more_choose_select);
        } else {
            imgview.setImageResource(R.drawable.icon_more_choose);
        }
        helper.addOnClickListener(R.id.item_iv);
    }
}
