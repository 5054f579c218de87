/*
 * Binds read-only product rows for a pricing list. Hidden items collapse to zero size and GONE,
 * while visible ones show the offer and amount with a "¥" prefix passed through
 * TextUtil.changMoneyTextSize, the product, brand and model text, the count after a fixed label,
 * and a checkbox image chosen by the selected flag.
 */
package com.zalbelia.homedoapp.business.integreateorder.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.integreateorder.bean.IntegrateOrderDetailProListBean;
import com.zalbelia.homedoapp.utils.TextUtil;

public class PrcingProductAdapter  extends BaseQuickAdapter<IntegrateOrderDetailProListBean, BaseViewHolder> {

    public PrcingProductAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, IntegrateOrderDetailProListBean item) {
        final FrameLayout rootFl = helper.getView(R.id.root_ll);
        ViewGroup.LayoutParams params = rootFl.getLayoutParams();
        // The zero size and early return keep a hidden item from taking space; the visible branch
        // must restore WRAP_CONTENT height and MATCH_PARENT width because holders are recycled
        // between hidden and visible items.
        if (!item.isShow()){
            rootFl.setVisibility(View.GONE);
            params.height = 0 ;
            params.width = 0 ;
            rootFl.setLayoutParams(params);
            return;
        } else {
            rootFl.setVisibility(View.VISIBLE);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT ;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT ;
            rootFl.setLayoutParams(params);
        }

        // An offer of "88" becomes "¥88" before it is handed to the formatter.
        helper.setText(R.id.item_single_price_tv, TextUtil.changMoneyTextSize("¥" + item.getOffer(), 12));
        helper.setText(R.id.item_total_price_tv, TextUtil.changMoneyTextSize("¥" + item.getAmount(), 12));
        helper.setText(R.id.item_product_name_tv, item.getProductName());
        helper.setText(R.id.item_origin_product_name_tv, item.getOriginalProductName());
        helper.setText(R.id.item_brand_name_tv, item.getBrandName());
        helper.setText(R.id.item_model_type_tv, item.getProductModel());
        // A non-empty recommended parameter remark replaces the plain one.
        if (!TextUtils.isEmpty(item.getRecommendParamRemark()))
            helper.setText(R.id.item_params_tv, item.getRecommendParamRemark());
        else
            helper.setText(R.id.item_params_tv, item.getParamRemark());
        helper.setText(R.id.item_price_des_tv, item.getPriceRemark());
        helper.setText(R.id.item_number_tv, "数量  " + item.getCount());
        helper.setText(R.id.item_system_tv, item.getSystemName());
        ImageView checkboxIv = helper.getView(R.id.item_checkbox_iv);
        // Checkbox taps go to the adapter's item-child click listener; this method only reflects
        // isSelected and does not change it.
        helper.addOnClickListener(R.id.item_checkbox_iv);
        if (item.isSelected())
            checkboxIv.setImageResource(R.drawable.pricing_product_checked_bg);
        else
            checkboxIv.setImageResource(R.drawable.cancellation_select_un);

    }
}
