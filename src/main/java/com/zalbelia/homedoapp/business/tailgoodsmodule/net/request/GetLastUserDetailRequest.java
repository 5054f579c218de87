/*
 * Fetches a GetLastUserDetailResult through GetLastUserDetailCmd with an empty parameter set and
 * passes the outcome to the inherited listener. request creates a new command on each call,
 * attaches a callback that forwards either the failure message and code or the response body, and
 * executes it straight away.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.GetLastUserDetailResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.http.GetLastUserDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetLastUserDetailRequest extends BaseHttpRequest<GetLastUserDetailResult> {

    private Context context;

    public GetLastUserDetailRequest(Context context) {
        this.context = context;
    }

    // 获取一个被封装参数后的 HttpComman对象
    private HttpCommand getHttpCommand() {
        RequestParams params = getParams();
        HttpCommand command = new GetLastUserDetailCmd(context, params);
        // Both callback paths do nothing when mListener is null at delivery time; success forwards
        // only the body.
        command.setCallback(new NewBaseCallback<GetLastUserDetailResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<GetLastUserDetailResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    // 封装参数
    private RequestParams getParams() {
        // No fields are added, so request takes no arguments and every call sends the same empty
        // parameter set.
        RequestParams params = new RequestParams();
        return params;
    }

    public void request() {
        getHttpCommand().execute();
    }
}
