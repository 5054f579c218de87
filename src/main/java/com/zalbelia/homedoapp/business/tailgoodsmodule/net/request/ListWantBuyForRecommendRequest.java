/*
 * Fetches recommended want-buy entries through ListWantBuyForRecommendCmd with no parameters and
 * passes a RecommendGoodsResult or failure to the inherited listener. request builds an empty
 * parameter set, wraps it in a new command with a forwarding callback, and executes it.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.RecommendGoodsResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.http.ListWantBuyForRecommendCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ListWantBuyForRecommendRequest extends BaseHttpRequest<RecommendGoodsResult> {

    private Context context;

    public ListWantBuyForRecommendRequest(Context context) {
        this.context = context;
    }

    // 获取一个被封装参数后的 HttpComman对象
    private HttpCommand getHttpCommand() {
        RequestParams params = getParams();
        HttpCommand command = new ListWantBuyForRecommendCmd(context, params);
        // Same result type as ListSourceProductForRecommendRequest, so one listener shape can
        // serve both; mListener is read at delivery time.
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
        // No fields are added; every call sends the same empty parameter set.
        RequestParams params = new RequestParams();
        return params;
    }

    public void request() {
        getHttpCommand().execute();
    }
}
