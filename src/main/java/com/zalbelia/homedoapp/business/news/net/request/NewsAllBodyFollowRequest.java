/*
 * Fetches all followed media data. It copies the caller's map into RequestParams, runs a
 * NewsAllFollowBodyCmd and passes the response body or the failure to a NewsListener. Every
 * requestNewsData call builds a new command. A listener must be set with setNewsListener first,
 * because results that arrive while it is null are dropped.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.bean.NewsAllBodyMediaBean;
import com.zalbelia.homedoapp.business.news.net.http.NewsAllFollowBodyCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.Map;

import retrofit2.Response;

public class NewsAllBodyFollowRequest extends BaseHttpRequest<NewsAllBodyMediaBean>{
    private NewsListener newsListener;

    private Context context;

    public NewsAllBodyFollowRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(Map<String, Object> params) {
        RequestParams requestParams = new RequestParams();
        // Each map entry is copied under its own key, so the map's keys are the parameter names
        // sent to the server.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            requestParams.putParams(entry.getKey(), entry.getValue());
        }
        return requestParams;
    }

    private HttpCommand newHttpCommand(Map<String, Object > params) {
        HttpCommand mRequest = new NewsAllFollowBodyCmd(context, getParams(params));
        // The callback reads newsListener when the reply arrives, so changing the listener during
        // a request changes who gets the result.
        mRequest.setCallback(new NewBaseCallback<NewsAllBodyMediaBean>() {
            @Override
            public void onSuccess(Response<NewsAllBodyMediaBean> response) {
                if (newsListener != null) {
                    // The body is passed on without checks; handling its content is left to the
                    // listener.
                    newsListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message, int code) {
                if (newsListener != null) {
                    newsListener.onFailed(message, code);
                }
            }
        });
        return mRequest;
    }

    public void requestNewsData(Map<String, Object> params) {
        // Builds and runs a new command on every call, so overlapping requests each report back on
        // their own.
        HttpCommand mRequest = newHttpCommand(params);
        mRequest.execute();
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }

    public interface NewsListener {
        void onSuccess(NewsAllBodyMediaBean result);

        void onFailed(String message, int code);
    }
}
