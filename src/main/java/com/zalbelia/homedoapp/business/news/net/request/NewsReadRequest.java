/*
 * Reports that the current account has read a news item and forwards the server's generic
 * NewBaseHttpResult to a listener. requestNewsData builds params from the news id plus the stored
 * account id, wraps them in a NewsReadCmd with the stored Context, attaches a callback and
 * executes it. The listener is read only when the response comes back.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.net.http.NewsReadCmd;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class NewsReadRequest extends BaseHttpRequest<NewBaseHttpResult> {

    public interface NewsListener {
        void onSuccess(NewBaseHttpResult data);

        void onFailed(String msg, int code);
    }

    private Context context;
    private NewsListener newsListener;

    public NewsReadRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String newsId) {
        RequestParams params = new RequestParams();
        // The account id is read from UserInfoConfig each time params are built, so a call made
        // after switching accounts sends the new id; both fields go through putJson.
        params.putJson("accountId", UserInfoConfig.getInstance(context).getAccountId());
        // The news id is sent as given, without a null or empty check.
        params.putJson("newsId", newsId);
        return params;
    }

    private HttpCommand newHttpCommand(String newsId) {
        HttpCommand command = new NewsReadCmd(context, getParams(newsId));
        command.setCallback(new NewBaseCallback<NewBaseHttpResult>() {
            @Override
            public void onFailed(String msg, int code) {
                // With no listener set, the failure is ignored.
                if (newsListener != null) newsListener.onFailed(msg, code);
            }

            @Override
            public void onSuccess(Response<NewBaseHttpResult> response) {
                // The listener gets the generic result body as is, which may be null.
                if (newsListener != null) newsListener.onSuccess(response.body());
            }
        });
        return command;
    }

    public void requestNewsData(String newsId) {
        // Every call sends another read report, and nothing here skips an id that was already
        // sent.
        newHttpCommand(newsId).execute();
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }
}
