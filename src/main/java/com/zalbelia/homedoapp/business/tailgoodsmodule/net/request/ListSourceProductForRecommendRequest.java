/*
 * Fetches recommended tail goods through ListSourceProductForRecommendCmd with no parameters and
 * passes a RecommendGoodsResult or failure to the inherited listener. request builds an empty
 * parameter set, wraps it in a new command whose callback forwards the outcome, and executes it.
 * Its want-buy counterpart differs only in the command used and returns the same result type.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.RecommendGoodsResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.http.ListSourceProductForRecommendCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 *
 * Description: 推荐尾货
 */

public class ListSourceProductForRecommendRequest extends BaseHttpRequest<RecommendGoodsResult> {

    private Context context;

    public ListSourceProductForRecommendRequest(Context context) {
        this.context = context;
    }

    // 获取一个被封装参数后的 HttpComman对象
    private HttpCommand getHttpCommand() {
        RequestParams params = getParams();
        HttpCommand command = new ListSourceProductForRecommendCmd(context, params);
        // Delivery checks mListener each time; success forwards only the body, failure forwards
        // message and code.
        command.setCallback(new NewBaseCallback<RecommendGoodsResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<RecommendGoodsResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    // 封装参数
    private RequestParams getParams() {
        // Left empty on purpose of the call shape: request takes no arguments, so every call sends
        // identical parameters.
        RequestParams params = new RequestParams();
        return params;
    }

    public void request() {
        getHttpCommand().execute();
    }
}
