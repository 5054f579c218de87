/*
 * Sends a userId string through NewsUgcUserCmd and relays the parsed NewsUGCUserResult or the
 * failure to a NewsListener. requestNewsData builds the single "userId" parameter, attaches a
 * callback and executes the command. The listener is consulted only when the callback fires.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.bean.NewsUGCUserResult;
import com.zalbelia.homedoapp.business.news.net.http.NewsUgcUserCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 *@ 个人主页新闻列表
 */

public class NewsUgcUserRequest extends BaseHttpRequest<NewsUGCUserResult> {
    private Context context;

    public NewsUgcUserRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String str) {
        RequestParams params = new RequestParams();
        // The id is sent as given; a null or empty string is not checked here and reaches the
        // command unchanged.
        params.putParams("userId", str);
        return params;
    }

    private HttpCommand newHttpCommand(String str) {
        HttpCommand command = new NewsUgcUserCmd(this.context, getParams(str));
        command.setCallback(new NewBaseCallback<NewsUGCUserResult>() {

            @Override
            public void onFailed(String msg, int errorCode) {
                if (newsListener!= null) {
                    newsListener.onFailed(msg,errorCode);
                }
            }

            @Override
            public void onSuccess(Response<NewsUGCUserResult> result) {
                // The listener receives only body(); the response metadata stays inside this
                // callback.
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
     * setNewsListener may follow requestNewsData, as long as it happens before the response
     * arrives; while this is null, the result is dropped.
     */
    private NewsListener newsListener;

    public void setNewsListener(NewsListener mListener) {
        this.newsListener = mListener;
    }

    public interface NewsListener {
        void onFailed(String msg, int errorCode);
        void onSuccess(NewsUGCUserResult result);
    }
}
