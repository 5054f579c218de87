/*
 * Sends one AddAttentionGoodsCmd each time addAttention is called, with the goods id under
 * productId. Its callback forwards either the failure message and code or the raw StringResult
 * body to the inherited mListener.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.AddAttentionGoodsCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class AddAttentionGoodsRequest extends BaseHttpRequest<StringResult>{
    private Context context;

    public AddAttentionGoodsRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String goodsId) {
        RequestParams params = new RequestParams();
        // The id goes in with putParams, not putJson like the JSON-based requests in this package.
        params.putParams("productId", goodsId);
        return params;
    }

    private HttpCommand newHttpCommand(String goodsId) {
        AddAttentionGoodsCmd cmd = new AddAttentionGoodsCmd(context, getParams(goodsId));
        cmd.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                // mListener may be unset; without this check, a reply to a request sent before a
                // listener was set would throw a NullPointerException.
                if(mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if(mListener != null) {
                    // response.body() is passed on unchanged, with no binding step.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    /**
     * Each call creates and executes a new command, so repeated calls send repeated requests.
     */
    public void addAttention(String goodsId){
        HttpCommand command = newHttpCommand(goodsId);
        command.execute();
    }

}
