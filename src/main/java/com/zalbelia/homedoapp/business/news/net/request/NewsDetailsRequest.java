/*
 * Loads the detail of one news item by numeric id. requestNewsData puts the id into RequestParams
 * under "nbid", wraps them in a NewsDetailsCmd with a callback and executes it. The callback
 * passes the NewsDetailsResult body on success, or the error message and code on failure, to
 * newsListener if one is set.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.bean.NewsDetailsResult;
import com.zalbelia.homedoapp.business.news.net.http.NewsDetailsCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 资讯详情
 */
public class NewsDetailsRequest extends BaseHttpRequest<NewsDetailsResult> {
    private Context context;
    /**
     * Null until setNewsListener is called, and while it is null both outcomes are dropped.
     */
    private NewsListener newsListener;

    public interface NewsListener {
        void onSuccess(NewsDetailsResult result);
        void onFailed(String error, int code);
    }

    public NewsDetailsRequest(Context context) {
        this.context = context;
    }

    /**
     * The id is passed as an int, not a string, under the key "nbid". For example,
     * requestNewsData(42) sends nbid with the value 42. Zero or negative ids are not rejected
     * here.
     */
    private RequestParams getParams(int nbId) {
        RequestParams params = new RequestParams();
        params.putParams("nbid", nbId);

        return params;
    }

    private HttpCommand newHttpCommand(int nbId) {
        HttpCommand command = new NewsDetailsCmd(context, getParams(nbId));
        command.setCallback(new NewBaseCallback<NewsDetailsResult>() {

            @Override
            public void onFailed(String err, int code) {
                if (newsListener != null) {
                    newsListener.onFailed(err, code);
                }
            }

            @Override
            public void onSuccess(Response<NewsDetailsResult> response) {
                if (newsListener != null) {
                    newsListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * Each call issues a new request, so loading another item can reuse this object and its
     * listener.
     */
    public void requestNewsData(int nbId) {
        newHttpCommand(nbId).execute();
    }

    public void setNewsListener(NewsListener listener) {
        this.newsListener = listener;
    }
}
