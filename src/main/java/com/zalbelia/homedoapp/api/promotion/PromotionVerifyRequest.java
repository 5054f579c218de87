/*
 * Submits a flash-sale queue check for a product, a promotion, a quantity and a verification code.
 * verify builds a PromotionQueueCmd whose parameter keys come from that command's constants and
 * runs it. The untyped response body, or the failure, goes to the listener.
 */
package com.zalbelia.homedoapp.api.promotion;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.net.http.PromotionQueueCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.CommonCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 秒杀排队校验
 */
public class PromotionVerifyRequest extends BaseHttpRequest<Object> {

    private Context mContext;

    public PromotionVerifyRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String productId, String promotionId, int buyCount, String verifyCode) {
        RequestParams params = new RequestParams();
        // The keys are taken from PromotionQueueCmd, so the parameter names are defined in one
        // place alongside the command.
        params.add(PromotionQueueCmd.KEY_PRODUCE_ID, productId);
        params.add(PromotionQueueCmd.KEY_PROMOTION_ID, promotionId);
        // The quantity is sent as a string; for example 2 becomes "2".
        params.add(PromotionQueueCmd.KEY_BUY_COUNT, "" + buyCount);
        params.add(PromotionQueueCmd.KEY_CODE, verifyCode);
        return params;
    }

    private HttpCommand newHttpCommand(String productId, String promotionId, int buyCount, String verifyCode) {
        HttpCommand command = new PromotionQueueCmd(mContext, getParams(productId, promotionId, buyCount, verifyCode));
        // CommonCallback works with a raw Response, so the body reaches the listener as a plain
        // Object with no conversion here.
        command.setCallback(new CommonCallback() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void verify(String productId, String promotionId, int buyCount, String verifyCode) {
        newHttpCommand(productId, promotionId, buyCount, verifyCode).execute();
    }
}
