/*
 * Fetches a product's detail by id and hands the raw GetProductDeatilResult body to the listener
 * inherited from BaseHttpRequest. requestGoodsDetail builds a GetProduct_DeatilCmd with params
 * from getParams, registers a NewBaseCallback, then executes it. Success and failure both go
 * through the same null-checked listener.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.GetProduct_DeatilCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GoodsDetailRequest extends BaseHttpRequest<GetProductDeatilResult> {


    private Context context;

    public GoodsDetailRequest(Context context) {
        this.context = context;
    }

    /**
     * Only the product id goes into the params, under the key "pid", added with putParams rather
     * than putJson.
     */
    private RequestParams getParams(String productId, String productPromotionId){

        RequestParams requestParams=new RequestParams();
        requestParams.putParams("pid",productId);
        return requestParams;
    }

    private HttpCommand newHttpCommand(String productId, String productPromotionId){
        HttpCommand httpCommand=new GetProduct_DeatilCmd(context,getParams(productId,productPromotionId));
        httpCommand.setCallback(new NewBaseCallback<GetProductDeatilResult>() {
            @Override
            public void onSuccess(Response<GetProductDeatilResult> response) {
                if(null!=mListener){
                    // The body is passed through as received. When no listener is set, the
                    // response is discarded.
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String errorStr, int ret) {
                if(null!=mListener){
                    // The error string and code are forwarded unchanged.
                    mListener.onFailed(errorStr,ret);
                }
            }
        });
        return httpCommand;
    }


    public void requestGoodsDetail(String productId, String productPromotionId){
        HttpCommand httpCommand=newHttpCommand(productId,productPromotionId);
        httpCommand.execute();

    }

}
