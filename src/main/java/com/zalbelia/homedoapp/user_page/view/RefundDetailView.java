/*
 * Displays one after-sales record. The constructor only looks up the views, and setData fills them
 * from a GoodsReDetailItemData and makes the content area visible. Most lines are resource format
 * strings with one value inserted. Null text values become empty rather than printing as null. The
 * proof image is shown only when the record has a non-empty proof URL.
 */
package com.zalbelia.homedoapp.user_page.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.user_page.bean.GoodsReDetailItemData;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

/**
 * 退换货详情：订单号、商品、处理方式、处理结果、问题描述和申请凭证
 */
public class RefundDetailView {

    private Activity activity;
    private View contentLayout;
    private TextView orderText;
    private ImageView goodsImage;
    private TextView goodsNameText;
    private TextView goodsSpecText;
    private TextView goodsCountText;
    private TextView handleWayText;
    private TextView finalWayText;
    private TextView reasonText;
    private TextView questionText;
    private ImageView proofImage;

    public RefundDetailView(Activity activity, Window window, GoodsReDetailItemData bean) {
        this.activity = activity;
        contentLayout = window.findViewById(R.id.return_detail_content);
        orderText = (TextView) window.findViewById(R.id.return_detail_order_tv);
        goodsImage = (ImageView) window.findViewById(R.id.return_detail_goods_iv);
        goodsNameText = (TextView) window.findViewById(R.id.return_detail_goods_name_tv);
        goodsSpecText = (TextView) window.findViewById(R.id.return_detail_goods_spec_tv);
        goodsCountText = (TextView) window.findViewById(R.id.return_detail_goods_count_tv);
        handleWayText = (TextView) window.findViewById(R.id.return_detail_handle_way_tv);
        finalWayText = (TextView) window.findViewById(R.id.return_detail_final_way_tv);
        reasonText = (TextView) window.findViewById(R.id.return_detail_reason_tv);
        questionText = (TextView) window.findViewById(R.id.return_detail_question_tv);
        proofImage = (ImageView) window.findViewById(R.id.return_detail_proof_iv);
    }

    public void setData(GoodsReDetailItemData bean) {
        // A null record leaves every view as it was, including the content area's visibility.
        if (bean == null) {
            return;
        }
        // Made visible only here, so a layout that hides the content area reveals it once a record
        // is filled in.
        contentLayout.setVisibility(View.VISIBLE);
        // Each label uses a resource format with a single argument, so the fixed wording stays in
        // resources and only the value comes from the record.
        orderText.setText(activity.getString(R.string.user_page_return_detail_order, text(bean.getOrderNum())));
        GlideLoadUtils.getInstance().glideLoad(activity, bean.getGoodsPicUrl(), goodsImage, R.drawable.default_image);
        goodsNameText.setText(bean.getGoodsName());
        goodsSpecText.setText(bean.getSubName());
        goodsCountText.setText(activity.getString(R.string.user_page_return_detail_count, bean.getGoodsCount()));
        handleWayText.setText(activity.getString(R.string.user_page_return_detail_handle_way, text(bean.getHandleWay())));
        finalWayText.setText(activity.getString(R.string.user_page_return_detail_final_way, text(bean.getFinalWay())));
        reasonText.setText(activity.getString(R.string.user_page_return_detail_reason, text(bean.getCommit())));
        questionText.setText(activity.getString(R.string.user_page_return_detail_question, text(bean.getQuestionDesc())));
        // TextUtils.isEmpty treats null and empty alike, so either one hides the proof, and the
        // image is loaded only when it will be shown.
        if (TextUtils.isEmpty(bean.getApplyProof())) {
            proofImage.setVisibility(View.GONE);
        } else {
            proofImage.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoad(activity, bean.getApplyProof(), proofImage, R.drawable.default_image);
        }
    }

    /**
     * Keeps the format arguments from printing the text null for missing fields.
     */
    private String text(String value) {
        return value == null ? "" : value;
    }
}
