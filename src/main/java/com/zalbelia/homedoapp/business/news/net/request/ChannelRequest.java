/*
 * Fetches channel news data. It copies a caller's map into RequestParams, wraps them in a
 * ChannelCmd and passes the response body or the failure to a NewsListener. Each call to
 * requestNewsData builds and runs a new command, so the listener must be set beforehand; while it
 * is null, results are dropped.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.bean.NewsInformationRecommendMainListBean;
import com.zalbelia.homedoapp.business.news.net.http.ChannelCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.Map;

import retrofit2.Response;

public class ChannelRequest extends BaseHttpRequest<NewsInformationRecommendMainListBean>{
    private NewsListener newsListener;

    private Context context;

    public ChannelRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(Map<String, Object> params) {
        RequestParams requestParams = new RequestParams();
        // Copies every map entry one to one, so the keys the caller uses become the request
        // parameter names.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            requestParams.putParams(entry.getKey(), entry.getValue());
        }
        return requestParams;
    }

    private HttpCommand newHttpCommand(Map<String, Object > params) {
        HttpCommand mRequest = new ChannelCmd(context, getParams(params));
        // The callback reads newsListener at the moment the reply arrives, not when the command is
        // built, so a listener set while a request is running still gets its result.
        mRequest.setCallback(new NewBaseCallback<NewsInformationRecommendMainListBean>() {
            @Override
            public void onSuccess(Response<NewsInformationRecommendMainListBean> response) {
                if (newsListener != null) {
                    // Passes the raw response body on without any check, so the listener must
                    // handle whatever body arrives.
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
        // Each call makes a new command with its own callback, so requests can overlap and each
        // one reports to the current listener.
        HttpCommand mRequest = newHttpCommand(params);
        mRequest.execute();
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }

    public interface NewsListener {
        void onSuccess(NewsInformationRecommendMainListBean result);

        void onFailed(String message, int code);
    }
}
