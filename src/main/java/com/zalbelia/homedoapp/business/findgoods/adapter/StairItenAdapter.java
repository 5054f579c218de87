/*
 * Renders tiered-price rows, each showing a quantity range and the price for that tier.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.SkuLadderRespSuper;
import com.zalbelia.homedoapp.utils.TextUtil;

public class StairItenAdapter extends BaseQuickAdapter<SkuLadderRespSuper.RespListBean.SkuLadderListBean,BaseViewHolder> {


    public StairItenAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkuLadderRespSuper.RespListBean.SkuLadderListBean item) {
        // An empty end bound means an open-ended tier. For example, start 100 shows "≧100", while
        // start 10 with end 99 shows "10-99".
        if (TextUtils.isEmpty(item.getEndLadderNum())) {
            helper.setText(R.id.item_fanwei_tv, "≧" + item.getStartLadderNum());
        }else {
            helper.setText(R.id.item_fanwei_tv, item.getStartLadderNum()+ "-" + item.getEndLadderNum());
        }
        // A null price leaves the price text untouched. A non-null price is shown as its toString
        // text, passed through TextUtil.changMoneyTextSize with the arguments 12 and 10.
        if (item.getLadderPrice() != null){
            helper.setText(R.id.item_price_tv, TextUtil.changMoneyTextSize(item.getLadderPrice().toString(), 12,10));
        }


    }
}
