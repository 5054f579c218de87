/*
 * Sends a course id and a type value through LiveFollowCmd and hands the response body, typed only
 * as the generic NewBaseHttpResult, straight to a listener. No binding or logging step runs on
 * success. Failures pass the message and code through unchanged.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveFollowCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 关注/取消关注课程
 */

public class LiveFollowRequest extends BaseHttpRequest<NewBaseHttpResult> {
    private Context context;
    /**
     * Only one listener is held, and setting a new one replaces the old. The callback reads
     * whichever listener is present when it fires.
     */
    private NewsListener newsListener;

    public LiveFollowRequest(Context context) {
        super();
        this.context = context;

    }

    /**
     * Both values are added with putParams and are not range-checked; type is passed through
     * whatever its value.
     */
    private RequestParams getParams(int courseId, int type) {
        RequestParams requestParams = new RequestParams();
        requestParams.putParams( "courseId",courseId);
        requestParams.putParams( "type",type);
        return requestParams;
    }

    private HttpCommand newHttpCommand(int courseId, int type) {
        HttpCommand command = new LiveFollowCmd(context, getParams(courseId,type));
        command.setCallback(new NewBaseCallback<NewBaseHttpResult>() {


            @Override
            public void onFailed(String msg, int code) {
                if (newsListener != null) {

                    newsListener.onFailed(msg, code);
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
     * Each call creates a fresh command and callback.
     */
    public void requestNewsData(int courseId, int type) {
        newHttpCommand(courseId,type).execute();
    }

    public void setNewsListener(NewsListener delegate) {
        this.newsListener = delegate;
    }

    public interface NewsListener {

        void onSuccess(NewBaseHttpResult home);

        void onFailed(String msg, int code);
    }

}
