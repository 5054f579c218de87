/*
 * Marks several news channels in one call. requestNewsData puts the caller's cIds string into
 * RequestParams as a JSON body, wraps it in a NewsChannelBatchMarkCmd, attaches a callback and
 * executes it. The callback relays the NewBaseHttpResult body on success, or the error message and
 * code on failure, to newsListener if one has been set.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.net.http.NewsChannelBatchMarkCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 批量标记频道
 */
public class NewsChannelBatchMarkRequest extends BaseHttpRequest<NewBaseHttpResult> {
    private Context context;
    /**
     * Null until setNewsListener is called, and a null listener turns both callback paths into
     * no-ops.
     */
    private NewsListener newsListener;

    public interface NewsListener {
        void onSuccess(NewBaseHttpResult result);

        void onFailed(String error, int code);
    }

    public NewsChannelBatchMarkRequest(Context context) {
        this.context = context;
    }

    /**
     * The ids string is sent whole through setJsonString and is neither split nor checked here, so
     * it must already be the JSON the command expects.
     */
    private RequestParams getParams(String cIds) {
        RequestParams params = new RequestParams();
        params.setJsonString(cIds);
        return params;
    }

    private HttpCommand newHttpCommand(String cIds) {
        HttpCommand command = new NewsChannelBatchMarkCmd(context, getParams(cIds));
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
     * Every call creates a separate command, so marking twice sends two requests.
     */
    public void requestNewsData(String cIds) {
        newHttpCommand(cIds).execute();
    }

    public void setNewsListener(NewsListener listener) {
        this.newsListener = listener;
    }
}
