/*
 * Binds each ladder-price tier of a SKU to a row showing its quantity range and the price from
 * getSetpCostMobile.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.detail;

import android.content.Context;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;

public class GoodsLadderPriceAdapter extends CommonRecyclerAdapter<GetProductDeatilResult.DataBean.ProductInfo.SkuInfo.StepPriceInfo.StepPriceList> {


    public GoodsLadderPriceAdapter(Context context){
        super(context);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, GetProductDeatilResult.DataBean.ProductInfo.SkuInfo.StepPriceInfo.StepPriceList data) {
        String numStr = data.getMinNum() + "-" + data.getMaxNum();
        // A maximum that parses to zero marks an open-ended tier: min 10 with max 0 gives "≧10",
        // while min 1 with max 9 stays "1-9".
        if (Double.valueOf(data.getMaxNum()) == 0) {
            numStr = "≧" + data.getMinNum();
        }
        holder.setText(R.id.range_num,numStr)
                .setText(R.id.price,data.getSetpCostMobile());

    }
}
