/*
 * Binds product rows in a pricing list where each visible row shows product details and lets the
 * user edit a price and a quantity. convert either collapses a hidden item's row and stops, or
 * fills its text, sets the checkbox image from the selected flag and attaches new text watchers.
 * Each watcher forwards non-empty text, with the item's id, to the EditCallBack given through
 * setEditCallBack. Watchers are kept in view tags so the next bind on a recycled row can detach
 * them before new text is written.
 */
package com.zalbelia.homedoapp.business.integreateorder.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.integreateorder.bean.IntegrateOrderDetailProListBean;
import com.zalbelia.homedoapp.utils.TextUtil;

public class PrcingCheckAmountProductAdapter extends BaseQuickAdapter<IntegrateOrderDetailProListBean, BaseViewHolder> {

    private EditCallBack editCallBack ;

    public PrcingCheckAmountProductAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final IntegrateOrderDetailProListBean item) {
        // Hidden items get GONE plus a 0×0 size, and the method returns before any text, image or
        // watcher is set.
        final FrameLayout rootFl = helper.getView(R.id.root_fl);
        ViewGroup.LayoutParams params = rootFl.getLayoutParams();
        if (!item.isShow()){
            rootFl.setVisibility(View.GONE);
            params.height = 0 ;
            params.width = 0 ;
            rootFl.setLayoutParams(params);
            return;
        } else {
            // A recycled holder may still carry the 0×0 params of a hidden item, so visible rows
            // restore full width and wrapped height.
            rootFl.setVisibility(View.VISIBLE);
            rootFl.setVisibility(View.VISIBLE);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT ;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT ;
            rootFl.setLayoutParams(params);
        }

        final EditText priceEt = helper.getView(R.id.item_total_price_tv);
        final EditText numberEt = helper.getView(R.id.item_count_et);
        helper.setText(R.id.item_single_price_tv, TextUtil.changMoneyTextSize("¥" + item.getOffer(), 12));
        helper.setText(R.id.item_product_name_tv, item.getProductName());
        helper.setText(R.id.item_origin_product_name_tv, item.getOriginalProductName());
        helper.setText(R.id.item_brand_name_tv, item.getBrandName());
        helper.setText(R.id.item_model_type_tv, item.getProductModel());
        if (!TextUtils.isEmpty(item.getRecommendParamRemark()))
            helper.setText(R.id.item_params_tv, item.getRecommendParamRemark());
        else
            helper.setText(R.id.item_params_tv, item.getParamRemark());
        helper.setText(R.id.item_price_des_tv, item.getPriceRemark());
        helper.setText(R.id.item_system_tv, item.getSystemName());
        // Old watchers are detached before the setText calls below and new ones are attached only
        // after them, so filling the fields during binding does not fire onEdited or onEditCount.
        if (priceEt.getTag(R.id.item_total_price_tv) instanceof TextWatcher)
            priceEt.removeTextChangedListener((TextWatcher) priceEt.getTag(R.id.item_total_price_tv));
        if (numberEt.getTag(R.id.item_count_et) instanceof TextWatcher)
            numberEt.removeTextChangedListener((TextWatcher) numberEt.getTag(R.id.item_count_et));
        // An edited price wins over the offer: with singlePriceForEdit empty and offer "120" the
        // field shows "120"; once singlePriceForEdit is "110" the field shows "110".
        helper.setText(R.id.item_total_price_tv, TextUtils.isEmpty(item.getSinglePriceForEdit())?item.getOffer():item.getSinglePriceForEdit());
        helper.setText(R.id.item_count_et, item.getCount());
        final ImageView checkboxIv = helper.getView(R.id.item_checkbox_iv);
        helper.addOnClickListener(R.id.item_checkbox_iv);
        if (item.isSelected())
            checkboxIv.setImageResource(R.drawable.pricing_product_checked_bg);
        else
            checkboxIv.setImageResource(R.drawable.cancellation_select_un);
        // The watcher from the previous bind is removed above, so a recycled EditText only
        // calls back for the current item's id.
        final TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field sends no callback, and the text is passed on raw, without
                // parsing.
                if (!TextUtils.isEmpty(s.toString())) {
                    editCallBack.onEdited(s.toString() , item.getId());
                }
            }

        };
        priceEt.addTextChangedListener(priceWatcher);
        // The tag is keyed by the view's own id, so the next convert on this EditText can find and
        // remove exactly this watcher.
        priceEt.setTag(R.id.item_total_price_tv, priceWatcher);
        final TextWatcher numberWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    editCallBack.onEditCount(s.toString() , item.getId());
                }
            }

        };
        numberEt.addTextChangedListener(numberWatcher);
        numberEt.setTag(R.id.item_count_et, numberWatcher);
    }

    /**
     * The watchers call editCallBack without a null check, so it must be set before the user can
     * type in any row.
     */
    public void setEditCallBack(EditCallBack editCallBack) {
        this.editCallBack = editCallBack;
    }

    /**
     * Each method gets the text as typed plus the row item's id; onEdited carries the price field
     * and onEditCount the quantity field.
     */
    public  interface EditCallBack{
       public void onEditCount(String count, String id);
       public void onEdited(String total, String id);
    }
}
