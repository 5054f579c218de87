/*
 * Fetches a GetIntegralPopResult from the server and passes it to the current listener. No caller
 * fields are sent: newHttpCommand builds an empty RequestParams and wraps it in a
 * GetIntegralPopCmd. The command's callback forwards either a failure or the response body, and
 * requestIntegral runs it.
 */
package com.zalbelia.homedoapp.net.request.user;

import android.content.Context;

import com.zalbelia.homedoapp.bean.GetIntegralPopResult;
import com.zalbelia.homedoapp.net.http.GetIntegralPopCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 获取积分变更动态提示
 */
public class GetIntegralPopRequest extends BaseHttpRequest<GetIntegralPopResult>{

    /**
     * Context given to each GetIntegralPopCmd built here.
     */
    private Context mContext;

    public GetIntegralPopRequest(Context context) {
        this.mContext = context;
    }

    private HttpCommand newHttpCommand() {
        // Left empty, so nothing from the caller reaches the command.
        RequestParams params = new RequestParams();
        HttpCommand cmd = new GetIntegralPopCmd(mContext, params);
        cmd.setCallback(new NewBaseCallback<GetIntegralPopResult>() {
            @Override
            public void onFailed(String error, int state) {
                IRequestListener<GetIntegralPopResult> listener = mListener;
                if (listener != null) {
                    listener.onFailed(error, state);
                }
            }

            @Override
            public void onSuccess(Response<GetIntegralPopResult> response) {
                IRequestListener<GetIntegralPopResult> listener = mListener;
                if (listener != null) {
                    // The response body goes to the listener unchanged.
                    listener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    /**
     * 获取积分变更动态提示
     */
    public void requestIntegral() {
        // A new command is built per call, so calling requestIntegral twice sends two requests.
        HttpCommand integralCmd = newHttpCommand();
        integralCmd.execute();
    }
}
