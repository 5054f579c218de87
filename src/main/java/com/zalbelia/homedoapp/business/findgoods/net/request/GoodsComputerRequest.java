/*
 * Builds and sends one request for a product's computed info, keyed by product id and promotion
 * id. requestComputerInfo has newHttpCommand create a ProductComputerInfoCmd from getParams,
 * attach a callback and return it, then executes it. The callback passes results to the listener
 * held by BaseHttpRequest. On success the raw ComputerInfoResult body goes through
 * GoodsComputerModelBinding, so the listener gets a ComputerBean rather than the server's shape.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.findgoods.bean.detail.ComputerBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.ComputerInfoResult;
import com.zalbelia.homedoapp.business.findgoods.net.binding.GoodsComputerModelBinding;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;

import retrofit2.Response;

public class GoodsComputerRequest extends BaseHttpRequest<ComputerBean> {


    /**
     * Set once in the constructor and handed to every command this object builds.
     */
    private Context context;

    public GoodsComputerRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String productId,String productPromotionId){
        RequestParams params=new RequestParams();

        params.putJson("ID",productId);
        // A null or empty promotion id is sent as the string "0", e.g. null gives "0" while "77"
        // stays "77".
        String promoltionId= TextUtils.isEmpty(productPromotionId)?"0":productPromotionId;
        params.putJson("promotionId",promoltionId);
        return params;
    }

    private HttpCommand newHttpCommand(String productId,String promotionid){
        HttpCommand productComputerInfoCmd=new ProductComputerInfoCmd(context,getParams(productId,promotionid));
        productComputerInfoCmd.setCallback(new BaseCallback<ComputerInfoResult>() {
            @Override
            public void onSuccess(Response<ComputerInfoResult> response) {

                if(null!=mListener){
                    // The listener gets the binding's UI data, not response.body() itself. With no
                    // listener set, the result is dropped.
                    mListener.onSuccess(new GoodsComputerModelBinding(response.body()).getUiData());
                }
            }

            @Override
            public void onFailed(String errorStr, int ret) {
                if(null!=mListener){
                    // The error text and code are passed on unchanged.
                    mListener.onFailed(errorStr,ret);
                }
            }
        });
        return productComputerInfoCmd;
    }


    public void requestComputerInfo(String productId,String promotionId){
        HttpCommand computerInfoCmd=newHttpCommand(productId,promotionId);
        computerInfoCmd.execute();


    }


}
