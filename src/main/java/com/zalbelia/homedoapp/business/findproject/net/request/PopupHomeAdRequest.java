/*
 * Fetches the home-page popup ad without any request parameters and delivers the PopupAdResult
 * body to the inherited listener. Each requestHomePop call builds a new PopupHomeAdCmd, attaches a
 * callback that forwards failures as message and code and successes as the response body, then
 * executes it.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.PopupAdResult;
import com.zalbelia.homedoapp.business.findproject.net.http.PopupHomeAdCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 首页弹出框广告
 */

public class PopupHomeAdRequest extends BaseHttpRequest<PopupAdResult> {

    private Context context;

    public PopupHomeAdRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams() {
        // Left empty on purpose: no key is added, so the command is sent with no parameters.
        RequestParams requestParams = new RequestParams();
        return requestParams;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand httpCommand = new PopupHomeAdCmd(context, getParams());
        httpCommand.setCallback(new NewBaseCallback<PopupAdResult>() {
            @Override
            public void onFailed(String message, int code) {
                // Guarded because no listener need be registered; with none, the failure goes
                // nowhere.
                if (mListener != null) {
                    mListener.onFailed(message, code);
                }
            }

            @Override
            public void onSuccess(Response<PopupAdResult> response) {
                if (mListener != null) {
                    // The body is passed on as Retrofit returns it, with no null check here.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    public void requestHomePop() {
        newHttpCommand().execute();
    }
}
