/*
 * Fills one product row of an order detail list from an IntegrateOrderDetailProListBean: prices,
 * names, parameters, an apply-state badge image, the order-list checkbox and the
 * construction-service choice. What the row shows depends on three flags read from the item,
 * isShow, isSelected and isSelectWork, together with applyState, so changing the row means
 * changing those values on the bean and binding it again. Taps on the two checkbox images are
 * reported through the adapter's item-child click listener.
 */
package com.zalbelia.homedoapp.business.integreateorder.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.integreateorder.bean.IntegrateOrderDetailProListBean;
import com.zalbelia.homedoapp.utils.TextUtil;

import java.math.BigDecimal;

public class IntegrateOrderDetailAdapter extends BaseQuickAdapter<IntegrateOrderDetailProListBean, BaseViewHolder> {

    public IntegrateOrderDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegrateOrderDetailProListBean item) {

        // The unit price is the offer with a yuan sign in front, passed with 12 to
        // TextUtil.changMoneyTextSize, the same call used for every money field in this row.
        helper.setText(R.id.item_single_price_tv, TextUtil.changMoneyTextSize("¥" + item.getOffer(),12));
        helper.setText(R.id.item_product_name_tv, item.getProductName());
        helper.setText(R.id.item_origin_product_name_tv, item.getOriginalProductName());
        helper.setText(R.id.item_brand_name_tv, item.getBrandName());
        helper.setText(R.id.item_model_type_tv, item.getProductModel());

        // 参数：有recommendParamRemark时显示其内容，否则显示paramRemark内容
        if (!TextUtils.isEmpty(item.getRecommendParamRemark())) {
            helper.setText(R.id.item_params_tv, item.getRecommendParamRemark());
        } else {
            helper.setText(R.id.item_params_tv, item.getParamRemark());
        }
        helper.setText(R.id.item_price_des_tv, item.getPriceRemark());
        helper.setText(R.id.item_number_tv, "数量  " + item.getCount());
        helper.setText(R.id.item_system_tv, item.getSystemName());
        ImageView imageView = helper.getView(R.id.item_apply_state_des_tv);

        // Registering both checkbox ids sends their taps to the adapter's item-child click
        // listener rather than to the row click.
        helper.addOnClickListener(R.id.iv_service_select);
        helper.addOnClickListener(R.id.iv_order_list_select);
        // 报价状态描述，转化为图片展示
        // 4	可下单
        // 8/16/64/128  暂无报价
        // 2048 已下架
        // 4096 已过期
        switch (item.getApplyState()){
            case 4:
                imageView.setImageResource(R.drawable.icon_integer_kexiadan);
                break;
            case 8:
            case 16:
            case 64:
            case 128:
                imageView.setImageResource(R.drawable.icon_integer_zanwubaojia);
                break;
            case 4096:
                imageView.setImageResource(R.drawable.icon_integer_yiguoqi);
                break;
            case 2048:
                imageView.setImageResource(R.drawable.icon_integer_yixiajia);
                break;
        }

        // 选择备选商品订货清单
        if (item.isShow()) {
            if (item.isSelected()){
                helper.setText(R.id.tv_selected_text, "已选择");
            }else {
                if (item.getApplyState() == 4) {
                    helper.setText(R.id.tv_selected_text, "未选择");
                }else {
                    helper.setText(R.id.tv_selected_text, "不可选择");
                }
            }

            // BaseViewHolder.setGone with false sets GONE, so in selection mode the checkbox image
            // is removed from the layout and only the text shows the status.
            helper.setGone(R.id.iv_order_list_select, false);

        }else {
            // Outside selection mode the checkbox is shown only for applyState 4 and hidden for
            // other rows.
            if (item.getApplyState() == 4) {
                helper.setText(R.id.tv_selected_text, "选择清单");
                helper.setVisible(R.id.iv_order_list_select, true);
            }else {
                helper.setText(R.id.tv_selected_text, "不可选择");
                helper.setVisible(R.id.iv_order_list_select, false);
            }
        }

        // The checkbox picture follows isSelected in both modes, even while the view is hidden.
        if (item.isSelected()) {
            helper.setImageResource(R.id.iv_order_list_select, R.drawable.pricing_product_checked_bg);
        } else {
            helper.setImageResource(R.id.iv_order_list_select, R.drawable.cancellation_select_un);
        }

        // 选择服务
        if (item.isSelectWork()) {
            helper.setText(R.id.work_service_price_tv, TextUtil.changMoneyTextSize("¥" + item.getZbServiceAmount(),12));
            helper.setText(R.id.work_service_select_tv, "施工报价服务（已选）");
            helper.setImageResource(R.id.iv_service_select, R.drawable.pricing_product_checked_bg);
            helper.setText(R.id.item_total_price_tv, TextUtil.changMoneyTextSize("¥" + new BigDecimal(item.getAmount()).add(new BigDecimal(item.getZbServiceAmount())).toString(),12));
        } else {
            helper.setText(R.id.work_service_price_tv, TextUtil.changMoneyTextSize("¥0.00",12));
            helper.setText(R.id.work_service_select_tv, "施工报价服务（未选）");
            helper.setImageResource(R.id.iv_service_select, R.drawable.cancellation_select_un);
            helper.setText(R.id.item_total_price_tv, TextUtil.changMoneyTextSize("¥" + item.getAmount(),12));
        }


    }

}
