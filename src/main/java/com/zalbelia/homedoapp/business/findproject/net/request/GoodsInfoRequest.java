/*
 * Fetches a GoodsInfoResult for a product id through GoodsInfoCmd and passes it to the listener
 * inherited from BaseHttpRequest. Unlike the other parameters, pid is kept in a field:
 * request(pid) stores it first, then newHttpCommand() calls getParams(), which reads that field.
 * The command is then executed with a callback that forwards either outcome.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.GoodsInfoResult;
import com.zalbelia.homedoapp.business.findproject.net.http.GoodsInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GoodsInfoRequest extends BaseHttpRequest<GoodsInfoResult> {

    private Context context;
    /**
     * Set by request() and read by getParams(); it is null until request() is first called.
     */
    private String pid;


    public GoodsInfoRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        // This reads the field, not an argument, so it must run after request() has assigned pid.
        params.putParams("pid", pid);
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand httpCommand = new GoodsInfoCmd(context, getParams());
        httpCommand.setCallback(new NewBaseCallback<GoodsInfoResult>() {
            // Both outcomes go to mListener only when it is set.
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<GoodsInfoResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    public void request(String pid) {
        // This assignment must come before newHttpCommand(); otherwise the previous or a null pid
        // would be sent.
        this.pid = pid;
        HttpCommand httpCommand = newHttpCommand();
        httpCommand.execute();
    }
}
