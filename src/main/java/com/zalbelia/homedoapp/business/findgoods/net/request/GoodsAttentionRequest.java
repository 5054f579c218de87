/*
 * Follows or unfollows a goods item through GoodsAttentionCmd. requestGoodsAttention puts
 * isFavorite as a JSON boolean and itemId as given into the body, then executes a new command. The
 * callback passes the StringResult body, or the error message and code, to mListener when a
 * listener is set.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.GoodsAttentionCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 希望好物关注
 */

public class GoodsAttentionRequest extends BaseHttpRequest<StringResult> {

    /**
     * Package-private context passed to each GoodsAttentionCmd.
     */
    Context context;

    public GoodsAttentionRequest(Context context){
        this.context = context;
    }


    private RequestParams getParams(boolean isFavorite,String itemId){
        RequestParams requestParams = new RequestParams();
        // One call covers both following and unfollowing; only the boolean flag decides which.
        requestParams.putJson("isFavorite",isFavorite);
        requestParams.putJson("itemId",itemId);
        return requestParams;
    }

    private HttpCommand newHttpCompand(boolean isFavorite,String itemId){
        HttpCommand httpCommand = new GoodsAttentionCmd(context,getParams(isFavorite,itemId));
        httpCommand.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String errorMsg, int resultCode) {
                if (mListener!=null){
                    mListener.onFailed(errorMsg,resultCode);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener!=null){
                    // The listener receives only the parsed StringResult.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    /**
     * 关注或取关好物
     */
    public void requestGoodsAttention(boolean isFavorite,String itemId){
        // Each call sends its own request, so repeated toggles produce one request per call, in
        // the order the calls are made.
        newHttpCompand(isFavorite,itemId).execute();
    }

}
