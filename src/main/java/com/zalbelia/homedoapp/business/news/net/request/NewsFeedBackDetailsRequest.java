/*
 * Fetches feedback details for one item by id and forwards the parsed NewsFeedBackDetailsResult to
 * a listener. requestNewsData builds the params, wraps them in a NewsFeedBackDetailsCmd with the
 * stored Context, attaches a callback and executes it. The callback reads the listener field only
 * when the response comes in, so a listener set after the call but before the reply still receives
 * that result.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.bean.NewsDraftDetailsResult;
import com.zalbelia.homedoapp.business.news.bean.NewsFeedBackDetailsResult;
import com.zalbelia.homedoapp.business.news.net.http.NewsFeedBackDetailsCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 草稿箱反馈详情数据请求对象
 */

public class NewsFeedBackDetailsRequest extends BaseHttpRequest<NewsDraftDetailsResult> {

    public interface NewsListener {
        void onSuccess(NewsFeedBackDetailsResult data);

        void onFailed(String msg, int code);
    }

    private Context context;
    private NewsListener newsListener;

    public NewsFeedBackDetailsRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String newsId) {
        RequestParams params = new RequestParams();
        // The argument goes out under the key "nbid" and is not checked for null or empty.
        params.putParams("nbid", newsId);
        return params;
    }

    private HttpCommand newHttpCommand(String newsId) {
        HttpCommand command = new NewsFeedBackDetailsCmd(context, getParams(newsId));
        command.setCallback(new NewBaseCallback<NewsFeedBackDetailsResult>() {
            @Override
            public void onFailed(String msg, int code) {
                // The message and code from the callback are forwarded unchanged; without a
                // listener they are ignored.
                if (newsListener != null) newsListener.onFailed(msg, code);
            }

            @Override
            public void onSuccess(Response<NewsFeedBackDetailsResult> response) {
                // The body is forwarded without a null check, so the listener must handle a null
                // result.
                if (newsListener != null) newsListener.onSuccess(response.body());
            }
        });
        return command;
    }

    public void requestNewsData(String newsId) {
        // Every call creates a new command, so two quick calls produce two responses, both
        // delivered to the same listener.
        newHttpCommand(newsId).execute();
    }

    /**
     * Replacing or clearing the listener also affects requests already started, because their
     * callbacks read this field when they finish.
     */
    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }
}
