/*
 * Requests product detail for one variant by sending a product id, a promotion id and a type. It
 * yields the same GetProductDeatilResult type as GoodsDetailRequest but through a
 * GoodsDetailSkuCmd. requestGoodsDetail builds the params, wraps them in the command with a
 * callback, and executes it. The callback passes each outcome to the inherited listener only when
 * one is set.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.GoodsDetailSkuCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GoodsDetailSkuRequest extends BaseHttpRequest<GetProductDeatilResult> {


    private Context context;

    public GoodsDetailSkuRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String productId, String productPromotionId,int type){

        RequestParams requestParams=new RequestParams();
        requestParams.putParams("pid",productId);
        // A null or empty promotion id becomes the integer 0, while a non-empty one is sent as the
        // original string, so the value's type differs between the two cases, e.g. "" gives 0 and
        // "15" gives "15".
        requestParams.putParams("promotionId",TextUtils.isEmpty(productPromotionId)?0: productPromotionId);
        // The productType given to requestGoodsDetail arrives here unchanged and is sent as
        // "type".
        requestParams.putParams("type",type);
        return requestParams;
    }

    private HttpCommand newHttpCommand(String productId, String productPromotionId,int type){
        HttpCommand httpCommand=new GoodsDetailSkuCmd(context,getParams(productId,productPromotionId,type));
        httpCommand.setCallback(new NewBaseCallback<GetProductDeatilResult>() {
            @Override
            public void onSuccess(Response<GetProductDeatilResult> response) {
                if(null!=mListener){
                    // The body is forwarded unchanged. With no listener, nothing is delivered.
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String errorStr, int ret) {
                if(null!=mListener){
                    // Failure text and code are passed on as received.
                    mListener.onFailed(errorStr,ret);
                }
            }
        });
        return httpCommand;
    }


    public void requestGoodsDetail(String productId, String productPromotionId,int productType){
        HttpCommand httpCommand=newHttpCommand(productId,productPromotionId,productType);
        httpCommand.execute();

    }

}
