/*
 * Deletes several items in one request. requestNewsData places the caller's JSON string into
 * RequestParams as the body, wraps it in a NewsDeleteMoreCmd with a callback and executes it. The
 * callback relays the NewBaseHttpResult body, or the error message and code, to newsListener, and
 * does nothing when the listener is null.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.net.http.NewsDeleteMoreCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 批量删除
 */
public class NewsDeleteMoreRequest extends BaseHttpRequest<NewBaseHttpResult> {
    private Context context;

    /**
     * Read when a callback fires, not when the command is created, so a listener set after
     * requestNewsData still gets the result.
     */
    private NewsListener newsListener;

    public interface NewsListener {
        void onSuccess(NewBaseHttpResult result);

        void onFailed(String err, int code);
    }

    public NewsDeleteMoreRequest(Context context) {
        this.context = context;
    }

    /**
     * The string goes through setJsonString unchanged, so the list of items to delete must already
     * be encoded in it.
     */
    private RequestParams getParams(String jsonString) {
        RequestParams params = new RequestParams();
        params.setJsonString(jsonString);

        return params;
    }

    private HttpCommand newHttpCommand(String jsonString) {
        HttpCommand command = new NewsDeleteMoreCmd(context, getParams(jsonString));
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
     * Returns at once with no result; each call builds and executes its own command.
     */
    public void requestNewsData(String jsonString) {
        newHttpCommand(jsonString).execute();
    }

    public void setNewsListener(NewsListener listener) {
        this.newsListener = listener;
    }
}
