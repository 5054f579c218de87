/*
 * Fetches followed-news list data. It copies the caller's map into RequestParams, runs a FollowCmd
 * and passes the response body or the failure to a NewsListener. Each requestNewsData call makes a
 * new command. Set the listener with setNewsListener first, because results are dropped while it
 * is null.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.bean.NewsInformationFollowMainListBean;
import com.zalbelia.homedoapp.business.news.net.http.FollowCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.Map;

import retrofit2.Response;

public class FollowRequest extends BaseHttpRequest<NewsInformationFollowMainListBean>{
    private NewsListener newsListener;

    private Context context;

    public FollowRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(Map<String, Object> params) {
        RequestParams requestParams = new RequestParams();
        // Copies each entry under its own key, so the map's keys are the parameter names sent to
        // the server.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            requestParams.putParams(entry.getKey(), entry.getValue());
        }
        return requestParams;
    }

    private HttpCommand newHttpCommand(Map<String, Object > params) {
        HttpCommand mRequest = new FollowCmd(context, getParams(params));
        // The callback looks up newsListener when the reply arrives, so the latest listener set
        // gets each result.
        mRequest.setCallback(new NewBaseCallback<NewsInformationFollowMainListBean>() {
            @Override
            public void onSuccess(Response<NewsInformationFollowMainListBean> response) {
                if (newsListener != null) {
                    // The body is passed on as it is, with no check on its content.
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
        // A new command and callback are built for every call, so overlapping calls each report
        // back on their own.
        HttpCommand mRequest = newHttpCommand(params);
        mRequest.execute();
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }

    public interface NewsListener {
        void onSuccess(NewsInformationFollowMainListBean result);

        void onFailed(String message, int code);
    }
}
