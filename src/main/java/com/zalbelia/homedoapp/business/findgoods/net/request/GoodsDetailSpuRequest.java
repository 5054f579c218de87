/*
 * Fetches SPU-level product detail for a product id plus an int flag, and returns a
 * GoodDetailSpuResult to the listener from BaseHttpRequest. requestGoodsDetailSpu builds a
 * GetDetailSpuCmd with the params, registers a callback, and executes it. Each call builds and
 * executes its own command, and this object keeps no state about past calls.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodDetailSpuResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.GetDetailSpuCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GoodsDetailSpuRequest extends BaseHttpRequest<GoodDetailSpuResult> {

    private Context mContext;

    public GoodsDetailSpuRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String productId,int isFinance) {

        RequestParams requestParams = new RequestParams();
        requestParams.putParams("productId", productId);
        // The isFinance argument is sent under the key "isChecked", so trace it by that key rather
        // than by the parameter name.
        requestParams.putParams("isChecked", isFinance);
        return requestParams;
    }

    private HttpCommand newHttpCommand(String productId,int isFinance){
        HttpCommand detailSpuCmd = new GetDetailSpuCmd(mContext, getParams(productId,isFinance));
        detailSpuCmd.setCallback(new NewBaseCallback<GoodDetailSpuResult>() {
            @Override
            public void onFailed(String errorStr, int ret) {
                if(null!=mListener){
                    // The error text and code are forwarded unchanged, and only when a listener is
                    // set.
                    mListener.onFailed(errorStr,ret);
                }
            }

            @Override
            public void onSuccess(Response<GoodDetailSpuResult> response) {

                if(null!=mListener){
                    // The body is handed over as received. Without a listener the result is
                    // dropped.
                    mListener.onSuccess(response.body());
                }

            }
        });

        return detailSpuCmd;
    }

    public void requestGoodsDetailSpu(String productId,int isFinance){
        HttpCommand detailSpuCmd=newHttpCommand(productId,isFinance);
        detailSpuCmd.execute();


    }

}
