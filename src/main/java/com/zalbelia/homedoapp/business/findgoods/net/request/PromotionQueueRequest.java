/*
 * Sends a product id, a promotion id and a buy count to PromotionQueueCmd, and forwards the raw
 * response body to the listener as an Object. The params are added with add, not putJson as in the
 * JSON-body requests. getPromotionQueue builds the params, attaches a CommonCallback and executes
 * the command in one call.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.net.http.PromotionQueueCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.CommonCallback;

import retrofit2.Response;

public class PromotionQueueRequest extends BaseHttpRequest<Object> {
    private Context context ;
    public PromotionQueueRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String productId,String promotionId ,int buyCount,String queueCode ){
        RequestParams params = new RequestParams();
        params.add("productId",productId);
        params.add("promotionId",promotionId);
        // The int is turned into text by concatenation with an empty string; for example, 3
        // becomes "3".
        params.add("buyCount",""+buyCount);
        return params;
    }
    private HttpCommand newHttpCommand(String productId,String promotionId ,int buyCount,String queueCode ){
        HttpCommand httpCommand = new PromotionQueueCmd(context,getParams(productId,promotionId,buyCount,queueCode));
        // CommonCallback is used without a type argument, so the body arrives untyped. That
        // matches the Object type this request declares for its listener.
        httpCommand.setCallback(new CommonCallback() {
            @Override
            public void onSuccess(Response response) {
                if (mListener!=null){
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message, int code) {
                if (mListener!=null){
                    mListener.onFailed(message,code);
                }

            }
        });
        return httpCommand;
    }

    public void getPromotionQueue(String productId,String promotionId ,int buyCount,String queueCode){
        newHttpCommand(productId,promotionId,buyCount,queueCode).execute();
    }

}
