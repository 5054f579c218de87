/*
 * Sends a follow request whose body is a JSON string the caller has already built. The string is
 * put into RequestParams, sent with a FollowAddCmd, and the reply or the failure goes to a
 * NewsListener. Set the listener before calling requestNewsData, because results are dropped while
 * it is null.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.net.http.FollowAddCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class NewsAddFollowRequest extends BaseHttpRequest<NewBaseHttpResult>{
    private NewsListener newsListener;

    private Context context;

    public NewsAddFollowRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String jsonString) {
        RequestParams requestParams = new RequestParams();
        // The caller's string is set as the whole JSON body. No fields are added or checked here,
        // so the caller must supply the full payload.
        requestParams.setJsonString(jsonString);
        return requestParams;
    }

    private HttpCommand newHttpCommand(String jsonString) {
        HttpCommand mRequest = new FollowAddCmd(context, getParams(jsonString));
        // newsListener is read when the reply arrives, not when the command is built.
        mRequest.setCallback(new NewBaseCallback<NewBaseHttpResult>() {
            @Override
            public void onSuccess(Response<NewBaseHttpResult> response) {
                if (newsListener != null) {
                    // The body is forwarded as it is, without checks.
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

    public void requestNewsData(String jsonString) {
        // A new command is built per call, so each call sends its own string and reports back on
        // its own.
        HttpCommand mRequest = newHttpCommand(jsonString);
        mRequest.execute();
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }

    public interface NewsListener {
        void onSuccess(NewBaseHttpResult result);

        void onFailed(String message, int code);
    }

}
