/*
 * Shows card packages as selectable tiles: each row gets its price, a per-use cost worked out from
 * money and count, and a use-count label. The row whose layout position equals the stored index is
 * drawn in the selected colours and backgrounds. The host sets that index through setPosition and
 * must then refresh the list, because convert only reads it while binding.
 */
package com.zalbelia.homedoapp.business.findproject.adapter;

import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.bean.MemberCardListBean;
import com.zalbelia.homedoapp.utils.TextUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 支付类型adapter
 */
public class VipChargeItemAdapter extends BaseQuickAdapter<MemberCardListBean.DataBean.ItemsBean, BaseViewHolder> {

    /*选中项位置*/
    private int position = 0;

    public VipChargeItemAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, MemberCardListBean.DataBean.ItemsBean item) {
        RelativeLayout view = helper.getView(R.id.item_rl);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Even layout positions get a 10px right margin and odd ones a 10px left margin, each with
        // a 24px top margin, so even and odd rows are inset on opposite sides.
        if (helper.getLayoutPosition() % 2 == 0) {
            lp.setMargins(0, 24, 10, 0);
        } else {
            lp.setMargins(10, 24, 0, 0);
        }
        String priceTempStr = "¥" + item.getMoney();
        TextView priceView = helper.getView(R.id.item_price);
        TextView desView = helper.getView(R.id.item_des);
        // Per-use cost is money divided by count, rounded half-up to whole units: money 100 and
        // count 3 gives 33.33, shown as 33; a count of 0 makes divide throw ArithmeticException.
        desView.setText("成本折算："+   new BigDecimal(item.getMoney()).divide(new BigDecimal(item.getCount()), 0,RoundingMode.HALF_UP).toString() + "元/次");

        priceView.setText(TextUtil.changMoneySimilarTextSize(priceTempStr, 18));
        TextView number = helper.getView(R.id.item_number);
        number.setText(item.getCount() + "次卡");
        // The index starts at 0, so the first tile is highlighted until setPosition changes it.
        if (helper.getLayoutPosition() == position) {
            priceView.setTextColor(Color.parseColor("#FFFFFF"));
            desView.setTextColor(Color.parseColor("#FFFFFF"));
            view.setBackgroundResource(R.drawable.vip_charge_item_selected_bg);

            number.setTextColor(Color.parseColor("#FFFFFF"));
            number.setBackgroundResource(R.drawable.vip_charge_item_corner_selected_bg);
        } else {
            priceView.setTextColor(Color.parseColor("#999999"));
            desView.setTextColor(Color.parseColor("#999999"));
            number.setTextColor(Color.parseColor("#999999"));
            view.setBackgroundResource(R.drawable.vip_charge_item_unselect_bg);
            number.setBackgroundResource(R.drawable.vip_charge_item_corner_unselect_bg);
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
