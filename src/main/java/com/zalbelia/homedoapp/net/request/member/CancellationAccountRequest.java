/*
 * Submits an account cancellation with an optional reason and passes the server's StringResult to
 * the inherited listener. request builds the parameters and wraps them in a CancellationAccountCmd
 * through getHttpCommand, then executes it. On success the body is forwarded; on failure the
 * message and code are forwarded, each only when a listener is set.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.net.http.member.CancellationAccountCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 注销账户的请求类
 */
public class CancellationAccountRequest extends BaseHttpRequest<StringResult> {
    /*-------------------------- 变量定义 --------------------------*/

    private Context context;

    /*-------------------------- 构造方法 --------------------------*/

    public CancellationAccountRequest(Context context) {
        this.context = context;
    }

    /*---------------------------网络请求-------------------*/

    private HttpCommand getHttpCommand(String disableReason) {
        // The parameters are built first because the command takes them in its constructor.
        RequestParams params = getParams(disableReason);
        HttpCommand httpCommand = new CancellationAccountCmd(context, params);
        httpCommand.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onSuccess(Response<StringResult> response) {
                // The listener is read at callback time, so a listener set after request but
                // before the response is still notified.
                IRequestListener<StringResult> mListener = CancellationAccountRequest.this.mListener;
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                IRequestListener<StringResult> mListener = CancellationAccountRequest.this.mListener;
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }
        });

        return httpCommand;
    }

    private RequestParams getParams(String disableReason) {
        RequestParams params = new RequestParams();
        // A null or empty reason is replaced by an empty string, so disableReason is always put
        // and never null; for example, null is sent as "" and "moving" is sent unchanged.
        params.putJson("disableReason", TextUtils.isEmpty(disableReason) ? "" : disableReason);
        return params;
    }

    public void request(String disableReason){
        // A new command is built per call.
        HttpCommand httpCommand = getHttpCommand(disableReason);
        httpCommand.execute();
    }
}
