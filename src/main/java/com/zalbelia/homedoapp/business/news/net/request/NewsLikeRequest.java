/*
 * Sends a like action whose body is a JSON string built by the caller, then forwards the resulting
 * GetIntegralResult to a listener. requestNewsData turns the string into RequestParams, wraps them
 * in a NewsLikeCmd with the stored Context, attaches a callback and executes it. The listener is
 * read only when the response arrives.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.GetIntegralResult;
import com.zalbelia.homedoapp.business.news.net.http.NewsLikeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class NewsLikeRequest extends BaseHttpRequest<GetIntegralResult> {

    public interface NewsListener {
        void onSuccess(GetIntegralResult data);

        void onFailed(String msg, int code);
    }

    private Context context;
    private NewsListener newsListener;

    public NewsLikeRequest(Context context) {
        this.context = context;
    }

    /**
     * The whole string goes in through setJsonString; no key/value pairs are added, and the string
     * is neither parsed nor checked here.
     */
    private RequestParams getParams(String params) {
        RequestParams requestParams = new RequestParams();
        requestParams.setJsonString(params);
        return requestParams;
    }

    private HttpCommand newHttpCommand(String params) {
        HttpCommand command = new NewsLikeCmd(context, getParams(params));
        command.setCallback(new NewBaseCallback<GetIntegralResult>() {
            @Override
            public void onFailed(String msg, int code) {
                // With no listener set, the failure is ignored.
                if (newsListener != null) newsListener.onFailed(msg, code);
            }

            @Override
            public void onSuccess(Response<GetIntegralResult> response) {
                // The body is passed on unchanged, null included.
                if (newsListener != null) newsListener.onSuccess(response.body());
            }
        });
        return command;
    }

    public void requestNewsData(String params) {
        // Each call sends a separate request, and nothing here suppresses duplicates from repeated
        // taps or calls.
        newHttpCommand(params).execute();
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }
}
