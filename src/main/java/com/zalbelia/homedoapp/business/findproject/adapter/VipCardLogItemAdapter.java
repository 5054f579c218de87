/*
 * Binds one membership-card log entry to a list row: every row shows the remaining project count
 * and the creation time passed through AdSystemTimeUtils, then consumType picks between a
 * consumption layout and a recharge layout. Rows are recycled by the adapter, so each branch sets
 * the visibility of the charge-amount view itself rather than relying on its earlier state.
 */
package com.zalbelia.homedoapp.business.findproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.adsystem.utils.AdSystemTimeUtils;
import com.zalbelia.homedoapp.business.findproject.bean.MemberCardLogBean;

/**
 * 会员记录adapter(消费/充值记录...)
 */
public class VipCardLogItemAdapter extends BaseQuickAdapter<MemberCardLogBean.DataBean.ItemsBean, BaseViewHolder> {
    public VipCardLogItemAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, MemberCardLogBean.DataBean.ItemsBean item) {
        helper.setText(R.id.item_case_num_tv, "剩余项目数" + item.getLastCount() + "个");
        helper.setText(R.id.item_time_tv, AdSystemTimeUtils.stampToStandaredTimeToMinite(item.getCreateTime()));
        // Type 0 is consumption and 1 is recharge; any other value only gets the count and time
        // lines written above.
        switch (item.getConsumType()) {
            case 0:/*消费*/
                helper.setText(R.id.item_title_tv, "项目会员卡消费");
                helper.setGone(R.id.item_charge_money_tv, false);
                helper.setText(R.id.item_common_tv,"需求id："+item.getDemandId());

                break;
            case 1:/*充值*/
                helper.setGone(R.id.item_charge_money_tv, true);
                helper.setText(R.id.item_title_tv, "项目会员卡充值");
                MemberCardLogBean.DataBean.ItemsBean.OrderBean order = item.getOrder();
                // The order is read only for recharge; without it the amount and card-count text
                // are not written.
                if(order!=null){
                    helper.setText(R.id.item_charge_money_tv, "¥"+order.getMoney());
                    helper.setText(R.id.item_common_tv,"("+order.getCount()+"次卡)");
                }
                break;
            default:

                break;
        }
    }
}
