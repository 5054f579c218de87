/*
 * Fetches popup-ad data for a given type and passes the PopupAdResult body to the listener
 * inherited from BaseHttpRequest. request stores the type in a field, then builds a new PopupAdCmd
 * whose params read that field, attaches a callback that forwards failure and success, and
 * executes it.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.PopupAdResult;
import com.zalbelia.homedoapp.business.findproject.net.http.PopupAdCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 弹出框广告
 */

public class PopupAdRequest extends BaseHttpRequest<PopupAdResult> {

    private Context context;
    /**
     * Keeps the type from the latest request call; getParams reads it from here rather than from
     * an argument.
     */
    private int type;

    public PopupAdRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams() {
        RequestParams requestParams = new RequestParams();
        requestParams.putParams("type", type);
        return requestParams;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand httpCommand = new PopupAdCmd(context, getParams());
        httpCommand.setCallback(new NewBaseCallback<PopupAdResult>() {
            @Override
            public void onFailed(String message, int code) {
                if (mListener != null) {
                    mListener.onFailed(message, code);
                }
            }

            @Override
            public void onSuccess(Response<PopupAdResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    public void request(int type) {
        // Must be assigned before newHttpCommand runs, because getParams reads this field; with
        // the order swapped, the previous call's type (or 0 on the first call) would be sent.
        this.type = type;
        newHttpCommand().execute();
    }
}
