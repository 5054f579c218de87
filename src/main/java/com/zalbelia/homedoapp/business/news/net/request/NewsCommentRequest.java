/*
 * Posts a comment on a news detail page. requestNewsData puts the caller's JSON string into
 * RequestParams as the body, wraps it in a NewsCommentCmd with a callback and executes it. The
 * callback passes the GetIntegralResult body on success, or the error message and code on failure,
 * to newsListener if one is set.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.GetIntegralResult;
import com.zalbelia.homedoapp.business.news.net.http.NewsCommentCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 资讯详情评论
 */
public class NewsCommentRequest extends BaseHttpRequest<GetIntegralResult> {
    private Context context;

    /**
     * Looked up each time a callback fires, so the listener that is current at response time
     * receives the result.
     */
    private NewsListener newsListener;

    public interface NewsListener {
        void onSuccess(GetIntegralResult result);

        void onFailed(String err, int code);
    }

    public NewsCommentRequest(Context context) {
        this.context = context;
    }

    /**
     * The JSON is attached verbatim with setJsonString, so putting the comment fields into it is
     * left to the caller.
     */
    private RequestParams getParams(String jsonString) {
        RequestParams params = new RequestParams();
        params.setJsonString(jsonString);
        return params;
    }

    private HttpCommand newHttpCommand(String jsonString) {
        HttpCommand command = new NewsCommentCmd(context, getParams(jsonString));
        command.setCallback(new NewBaseCallback<GetIntegralResult>() {
            @Override
            public void onFailed(String err, int code) {
                if (newsListener != null) {
                    newsListener.onFailed(err, code);
                }
            }

            @Override
            public void onSuccess(Response<GetIntegralResult> response) {
                if (newsListener != null) {
                    newsListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * A fresh command per call means a repeated submit sends the comment again instead of reusing
     * the earlier request.
     */
    public void requestNewsData(String jsonString) {
        newHttpCommand(jsonString).execute();
    }

    public void setNewsListener(NewsListener listener) {
        this.newsListener = listener;
    }
}
