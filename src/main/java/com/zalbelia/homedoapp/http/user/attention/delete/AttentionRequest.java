/*
 * Removes one followed-goods relation on the server. request puts the relation id into the "id"
 * parameter and runs a DeleteAttentionGoodsCmd. The callback forwards either the failure message
 * and code or the DeleteAttentionGoodsResult body to the inherited listener.
 */
package com.zalbelia.homedoapp.http.user.attention.delete;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.DeleteAttentionGoodsResult;
import com.zalbelia.homedoapp.net.http.member.DeleteAttentionGoodsCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 取消关注商品
 */
public class AttentionRequest extends BaseHttpRequest<Object> {

    private Context mContext;

    public AttentionRequest(Context context) {
        mContext = context;
    }

    /**
     * The relation id is added with putParams rather than putJson, unlike the cart requests in
     * this document.
     */
    private RequestParams getParams(String relationId) {
        RequestParams params = new RequestParams();
        params.putParams("id", relationId);
        return params;
    }

    private HttpCommand newHttpCommand(String relationId) {
        HttpCommand command = new DeleteAttentionGoodsCmd(mContext, getParams(relationId));
        // The request is declared over Object, so a listener receives the
        // DeleteAttentionGoodsResult body untyped and has to cast it before reading its fields.
        command.setCallback(new NewBaseCallback<DeleteAttentionGoodsResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<DeleteAttentionGoodsResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void request(String relationId) {
        newHttpCommand(relationId).execute();
    }
}
