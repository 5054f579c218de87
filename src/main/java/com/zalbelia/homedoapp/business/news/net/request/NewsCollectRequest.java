/*
 * Adds a news item to favourites by id. requestNewsData builds RequestParams holding the id under
 * the key "nid", wraps them in a NewsCollectCmd with a callback and executes it. The callback
 * forwards the NewBaseHttpResult body, or the error message and code, to newsListener when one is
 * set.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.net.http.NewsCollectCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 资讯收藏
 */
public class NewsCollectRequest extends BaseHttpRequest<NewBaseHttpResult> {
    /**
     * Read at callback time, so setting it after requestNewsData still works provided it happens
     * before the response is delivered.
     */
    private NewsListener newsListener;
    private Context context;

    public NewsCollectRequest(Context context) {
        this.context = context;
    }

    /**
     * Unlike the JSON-body requests in this package, the id travels as one named parameter. The
     * method parameter is called nbId, but the key sent is "nid".
     */
    private RequestParams getParams(String nbId) {
        RequestParams params = new RequestParams();
        params.putParams("nid", nbId);
        return params;
    }

    private HttpCommand newHttpCommand(String nbId) {
        HttpCommand command = new NewsCollectCmd(context, getParams(nbId));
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
     * Returns no value; callers learn the outcome only through NewsListener.
     */
    public void requestNewsData(String nbId) {
        newHttpCommand(nbId).execute();
    }

    public void setNewsListener(NewsListener listener) {
        this.newsListener = listener;
    }

    public interface NewsListener {
        void onSuccess(NewBaseHttpResult result);

        void onFailed(String err, int code);
    }
}
