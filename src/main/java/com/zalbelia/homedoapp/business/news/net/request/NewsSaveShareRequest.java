/*
 * Sends the current account id and a news id through NewsSaveShareCmd, and relays the server's
 * NewBaseHttpResult or the failure to a NewsListener. requestNewsData builds the JSON fields,
 * wraps them in a new command with a callback and executes it. The listener is looked up when the
 * callback fires, so it only has to be set before the response arrives.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.net.http.NewsSaveShareCmd;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class NewsSaveShareRequest extends BaseHttpRequest<NewBaseHttpResult> {
    private Context                 context;

    public NewsSaveShareRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String str) {
        RequestParams params = new RequestParams();
        // The account id is read from the UserInfoConfig singleton each time parameters are built.
        // Each request therefore carries the account current when requestNewsData is called, not
        // the one current at construction.
        params.putJson("accountId", UserInfoConfig.getInstance(context).getAccountId());
        params.putJson("newsId", str);
        return params;
    }

    private HttpCommand newHttpCommand(String str) {
        HttpCommand command = new NewsSaveShareCmd(this.context, getParams(str));
        command.setCallback(new NewBaseCallback<NewBaseHttpResult>() {

            @Override
            public void onFailed(String msg, int errorCode) {
                if (newsListener!= null) {
                    newsListener.onFailed(msg,errorCode);
                }
            }

            @Override
            public void onSuccess(Response<NewBaseHttpResult> result) {
               // Only the body reaches the listener; the status and headers of the Retrofit
               // Response are dropped here.
               if (newsListener != null) {
                    newsListener.onSuccess(result.body());
                }
            }
        });
        return command;
    }

    public void requestNewsData(String str) {
        this.newHttpCommand(str).execute();
    }

    /**
     * Read when the callback fires; null means both outcomes are silently discarded.
     */
    private NewsListener newsListener;

    public void setNewsListener(NewsListener mListener) {
        this.newsListener = mListener;
    }

    public interface NewsListener {
        void onFailed(String msg, int errorCode);
        void onSuccess(NewBaseHttpResult result);
    }
}
