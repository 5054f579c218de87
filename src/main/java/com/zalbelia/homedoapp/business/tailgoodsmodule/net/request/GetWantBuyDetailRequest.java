/*
 * Loads details for one want-buy entry by regularId through GetWantBuyDetailCmd and passes a
 * WantByDetailResult or failure to the inherited listener. request builds the single parameter,
 * wraps it in a new command with a forwarding callback, and executes it.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.WantByDetailResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.http.GetWantBuyDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 *
 * Description: 获取求购详情
 */

public class GetWantBuyDetailRequest extends BaseHttpRequest<WantByDetailResult> {

    private Context context;

    public GetWantBuyDetailRequest(Context context) {
        this.context = context;
    }

    // 获取一个被封装参数后的 HttpComman对象
    private HttpCommand getHttpCommand(long regularId) {
        RequestParams params = getParams(regularId);
        HttpCommand command = new GetWantBuyDetailCmd(context, params);
        // mListener is read at delivery time; a null listener means the outcome is discarded.
        command.setCallback(new NewBaseCallback<WantByDetailResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<WantByDetailResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    // 封装参数
    private RequestParams getParams(long regularId) {
        RequestParams params = new RequestParams();
        // regularId uses putParams like GetSourceProductDetailRequest, not the putJson used by the
        // body-based requests here.
        params.putParams("regularId",regularId);
        return params;

    }

    public void request(long regularId) {
        getHttpCommand(regularId).execute();
    }
}
