/*
 * Fetches bottom-banner data for a given url. request wraps the url as a plain parameter in a
 * BottomBannerCmd and executes it. The result, either the response body or the error message and
 * code, goes to mListener if one is set.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.BottomBannerResult;
import com.zalbelia.homedoapp.net.http.BottomBannerCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class BottomBannerRequest extends BaseHttpRequest<BottomBannerResult>{

    private Context context;

    public BottomBannerRequest(Context context) {
        this.context = context;
    }

    /**
     * The url is added with putParams rather than putJson, and it is not checked here, so any
     * string the caller passes is used.
     */
    private RequestParams getParams(String url) {
        RequestParams params = new RequestParams();
        params.putParams("url", url);
        return params;
    }

    private HttpCommand newHttpCommand(String url) {
        HttpCommand command = new BottomBannerCmd(context, getParams(url));
        command.setCallback(new NewBaseCallback<BottomBannerResult>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                if(null != mListener){
                    mListener.onFailed(errorMsg, code);
                }
            }

            // Forwards the whole response body rather than an inner data field, so the listener
            // receives the BottomBannerResult itself.
            @Override
            public void onSuccess(Response<BottomBannerResult> response) {
                if(null != mListener){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * Each call builds its own command and callback, so overlapping calls share nothing except the
     * listener.
     */
    public void request(String url) {
        newHttpCommand(url).execute();
    }
}
