/*
 * Loads one after-sales record by its id and maps it onto the shared detail-page bean. A missing
 * result or missing data still reaches onSuccess as an empty bean, so only request failures reach
 * onFailed.
 */
package com.zalbelia.homedoapp.user_page.presenter;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.RefundrefResult;
import com.zalbelia.homedoapp.net.request.member.RefundrefResultRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.user_page.bean.GoodsReDetailItemData;

/**
 * 退换货详情：按售后单号加载退换货申请，转成详情页的数据
 */
public class RefundDetailRequest {

    private Context context;
    private Callback callback;

    public RefundDetailRequest(Context context) {
        this.context = context;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void load(String id) {
        RefundrefResultRequest request = new RefundrefResultRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<RefundrefResult>() {
            @Override
            public void onSuccess(RefundrefResult result) {
                if (callback != null) {
                    // The result is checked for null before unwrapping, so toDetail receives null
                    // instead of the call failing.
                    callback.onSuccess(toDetail(result == null ? null : result.getData()));
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (callback != null) {
                    callback.onFailed(msg, code);
                }
            }
        });
        // Only the id is supplied; the other two arguments are passed as empty strings.
        request.request(id, "", "");
    }

    private GoodsReDetailItemData toDetail(RefundrefResult.DataBean data) {
        GoodsReDetailItemData detail = new GoodsReDetailItemData();
        if (data == null) {
            return detail;
        }
        detail.setOrderId(data.getTid());
        // The same tid fills both the order id and the order number.
        detail.setOrderNum(data.getTid());
        detail.setProductId(data.getItemId());
        detail.setGoodsName(data.getTitle());
        detail.setSubName(data.getSpecInfo());
        detail.setGoodsPicUrl(data.getImageUrl());
        detail.setGoodsPrice(data.getSingleItemPrice());
        detail.setGoodsCount(data.getReOrderNum());
        detail.setHandleWay(data.getRefundTypeText());
        detail.setFinalWay(data.getTradeStatus());
        detail.setQuestionDesc(data.getRefundDescribe());
        detail.setCommit(data.getReReason());
        // Only the first voucher image is kept as proof; with none, the proof field keeps its
        // default.
        if (data.getVoucherImageUrl() != null && !data.getVoucherImageUrl().isEmpty()) {
            detail.setApplyProof(data.getVoucherImageUrl().get(0));
        }
        return detail;
    }

    public interface Callback {
        void onSuccess(GoodsReDetailItemData bean);

        void onFailed(String err_msg, int what);
    }
}
