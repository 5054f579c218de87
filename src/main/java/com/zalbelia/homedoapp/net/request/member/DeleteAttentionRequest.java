/*
 * Removes a followed item by its id and tells the listener whether it worked. deleteAttentionGoods
 * builds a DeleteAttentionGoodsCmd with the id and executes it. On success it calls
 * onSuccess(null); on failure it forwards the message and code, each only when a listener is set.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.DeleteAttentionGoodsResult;
import com.zalbelia.homedoapp.net.http.member.DeleteAttentionGoodsCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * @describe 删除关注删除关注请求类
 */
public class DeleteAttentionRequest extends BaseHttpRequest<Object> {

    private Context context;

    public DeleteAttentionRequest(Context context) {
        this.context=context;
    }

    private RequestParams getParams(String id) {
        RequestParams requestParams = new RequestParams();
        // The id is the only field sent.
        requestParams.putParams("id", id);
        return requestParams;

    }

    private HttpCommand newHttpCommand(String id) {
        RequestParams params = getParams(id);
        HttpCommand httpCommand = new DeleteAttentionGoodsCmd(context, params);
        // The callback is typed to DeleteAttentionGoodsResult, but the success handler never reads
        // the body.
        httpCommand.setCallback(new NewBaseCallback<DeleteAttentionGoodsResult>() {


            @Override
            public void onSuccess(Response<DeleteAttentionGoodsResult> response) {

                // The listener is read at callback time rather than when the command was built.
                IRequestListener<Object> listener = DeleteAttentionRequest.this.mListener;
                if (listener != null) {
                    // null is passed on success, so the listener gets no data and should treat the
                    // call itself as confirmation.
                    listener.onSuccess(null);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                IRequestListener<Object> listener = DeleteAttentionRequest.this.mListener;
                if (listener != null) {
                    listener.onFailed(msg, code);
                }
            }
        });
        return httpCommand;
    }

    public void deleteAttentionGoods(String id){
        // A new command is built per call.
        HttpCommand httpCommand=newHttpCommand(id);
        httpCommand.execute();
    }
}
