/*
 * Removes a like by sending a JSON string the caller builds. requestNewsData sets it as the body
 * of RequestParams, wraps them in a NewsDisLikeCmd with a callback and executes it. The callback
 * forwards the NewBaseHttpResult body, or the error message and code, to newsListener when one has
 * been set.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.net.http.NewsDisLikeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 取消点赞
 */
public class NewsDisLikeRequest extends BaseHttpRequest<NewBaseHttpResult> {
    private Context context;

    /**
     * Checked for null inside each callback, so with no listener set the request still goes out
     * but its result is never reported.
     */
    private NewsListener newsListener;

    public interface NewsListener {
        void onSuccess(NewBaseHttpResult result);

        void onFailed(String err, int code);
    }

    public NewsDisLikeRequest(Context context) {
        this.context = context;
    }

    /**
     * The JSON is attached as-is with setJsonString, and this class adds no fields of its own.
     */
    private RequestParams getParams(String jsonString) {
        RequestParams params = new RequestParams();
        params.setJsonString(jsonString);
        return params;
    }

    private HttpCommand newHttpCommand(String jsonString) {
        HttpCommand command = new NewsDisLikeCmd(context, getParams(jsonString));
        command.setCallback(new NewBaseCallback<NewBaseHttpResult>() {
            @Override
            public void onFailed(String err, int code) {
                if (newsListener != null) {
                    newsListener.onFailed(err, code);
                }
            }

            @Override
            public void onSuccess(Response<NewBaseHttpResult> response) {
                if (newsListener != null) {
                    newsListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * Each call builds a separate command, so calling twice sends two unlike requests.
     */
    public void requestNewsData(String jsonString) {
        newHttpCommand(jsonString).execute();
    }

    public void setNewsListener(NewsListener listener) {
        this.newsListener = listener;
    }
}
