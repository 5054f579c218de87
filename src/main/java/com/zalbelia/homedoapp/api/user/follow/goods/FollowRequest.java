/*
 * Adds a goods item to the user's followed goods. request sends the goods id as a form parameter,
 * and the listener receives the raw StringResult body or the failure message and code. Each call
 * creates and runs a fresh command.
 */
package com.zalbelia.homedoapp.api.user.follow.goods;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.AddAttentionGoodsCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 关注商品
 */
public class FollowRequest extends BaseHttpRequest<StringResult> {

    private Context mContext;

    public FollowRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String goodsId) {
        RequestParams params = new RequestParams();
        // The goods id is sent under the name productId.
        params.putParams("productId", goodsId);
        return params;
    }

    private HttpCommand newHttpCommand(String goodsId) {
        HttpCommand command = new AddAttentionGoodsCmd(mContext, getParams(goodsId));
        command.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    // The body is passed on without checking its result code.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void request(String goodsId) {
        newHttpCommand(goodsId).execute();
    }
}
