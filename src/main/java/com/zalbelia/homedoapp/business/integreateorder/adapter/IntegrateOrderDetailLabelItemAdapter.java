/*
 * Renders a row of text labels in which at most one, the row whose layout position equals pos, is
 * drawn selected with white text and the selected background, while the others get blue text and
 * the unselected background.
 */
package com.zalbelia.homedoapp.business.integreateorder.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;

//订单详情标签
public class IntegrateOrderDetailLabelItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 matches no layout position, so no label is highlighted until setPos is called; setPos
     * only stores the index, and rows repaint on their next bind.
     */
    private int pos = -1;

    public void setPos(int pos) {
        this.pos = pos;
    }

    public IntegrateOrderDetailLabelItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvLabel = helper.getView(R.id.label_item_tv);
        tvLabel.setText(item);
        if (pos == helper.getLayoutPosition()) {
            tvLabel.setTextColor(Color.parseColor("#ffffff"));
            tvLabel.setBackgroundResource(R.drawable.integrate_order_detail_label_selected_bg);
        } else {
            tvLabel.setTextColor(Color.parseColor("#2F7BFF"));
            tvLabel.setBackgroundResource(R.drawable.integrate_order_detail_label_unselect_bg);
        }

    }

}
