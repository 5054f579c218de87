/*
 * Fetches further goods for one product through MoreGoodsListCmd. It relays the
 * MoreActivityGoodsResult body, or the failure message and code, to the inherited listener.
 * getMoreGoods passes the product id straight through newHttpCommand into getParams, so the
 * instance keeps no per-call state besides the context.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.detail.MoreActivityGoodsResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.MoreGoodsListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class MoreGoodsRequest extends BaseHttpRequest<MoreActivityGoodsResult>{
    private Context context;

    public MoreGoodsRequest(Context context){
        this.context = context;
    }

    private RequestParams getParams(long pid) {

        RequestParams params = new RequestParams();

        // The id goes in as a long under productId; for example, getMoreGoods(1024) yields
        // productId=1024.
        params.putParams("productId",pid);


        return params;
    }

    private HttpCommand newHttpCommand(long pid){
        RequestParams params = getParams(pid);
        HttpCommand httpCommand = new MoreGoodsListCmd(context,params);
        // When no listener is set, both the failure and the success branch do nothing.
        httpCommand.setCallback(new NewBaseCallback<MoreActivityGoodsResult>() {
            @Override
            public void onFailed(String errmsg, int errcode) {
                if (mListener!=null){
                    mListener.onFailed(errmsg,errcode);
                }
            }

            @Override
            public void onSuccess(Response<MoreActivityGoodsResult> response) {
                if (mListener!=null){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    public void getMoreGoods(long pid){
        newHttpCommand(pid).execute();
    }
}
