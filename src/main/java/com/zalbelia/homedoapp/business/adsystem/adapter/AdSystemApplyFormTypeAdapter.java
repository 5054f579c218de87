/*
 * Renders a single-choice list of form types, where each row shows its type text and a selected or
 * unselected icon. The icon depends on whether the row's layout position equals pos. Callers
 * change pos with setPos and must refresh the adapter to redraw the icons, and icon clicks go to
 * the base adapter's child-click listener.
 */
package com.zalbelia.homedoapp.business.adsystem.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemApplyFormTypeBean;

public class AdSystemApplyFormTypeAdapter extends BaseQuickAdapter<AdSystemApplyFormTypeBean, BaseViewHolder> {
    /**
     * Position of the selected row; it starts at 0, so the first row shows as selected before any
     * choice is made.
     */
    private int pos=0;

    public AdSystemApplyFormTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdSystemApplyFormTypeBean item) {
        helper.setText(R.id.item_title, item.getType());
        ImageView imageView=helper.getView(R.id.item_imag);
        helper.addOnClickListener(R.id.item_imag);
        if(helper.getLayoutPosition()==pos) {
            imageView.setImageResource(R.drawable.efficacy_select);
        }else {
            imageView.setImageResource(R.drawable.efficacy_select_no);
        }
    }

    /**
     * Only stores the position; no notify call happens here, so the caller must trigger the
     * redraw.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }
}
