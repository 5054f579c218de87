/*
 * Saves the order of followed media by sending a JSON string the caller builds. requestNewsData
 * puts the string into RequestParams as a raw JSON body, wraps it in a NewsAlreadyMediaSortCmd,
 * attaches a callback and executes it. The callback hands the NewBaseHttpResult body, or the error
 * message and code, to newsListener, and does nothing when no listener is set.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.net.http.NewsAlreadyMediaSortCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 保存已关注媒体排序
 */
public class NewsAlreadMediaSortRequest extends BaseHttpRequest<NewBaseHttpResult> {
    private Context context;

    /**
     * Looked up when the callback runs, so it may be set after requestNewsData as long as that
     * happens before the result is delivered.
     */
    private NewsListener newsListener;

    public interface NewsListener {
        void onSuccess(NewBaseHttpResult result);

        void onFailed(String err, int code);
    }

    public NewsAlreadMediaSortRequest(Context context) {
        this.context = context;
    }

    /**
     * The string is stored as-is with setJsonString rather than as key-value pairs, so its format
     * is entirely the caller's responsibility.
     */
    private RequestParams getParams(String jsonString) {
        RequestParams params = new RequestParams();
        params.setJsonString(jsonString);
        return params;
    }

    private HttpCommand newHttpCommand(String jsonString) {
        HttpCommand command = new NewsAlreadyMediaSortCmd(context, getParams(jsonString));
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
     * Builds a new command per call, so repeated saves each send their own request.
     */
    public void requestNewsData(String jsonString) {
        newHttpCommand(jsonString).execute();
    }

    public void setNewsListener(NewsListener listener) {
        this.newsListener = listener;
    }
}
