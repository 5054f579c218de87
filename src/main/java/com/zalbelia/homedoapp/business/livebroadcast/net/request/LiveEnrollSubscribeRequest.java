/*
 * Enrolls the user in a live broadcast. requestNewsData puts the integer id under courseId, runs a
 * LiveEnrollSubscribeCmd, and reports either the plain NewBaseHttpResult body or the failure
 * message and code to the NewsListener. The listener is read when the callback fires, so it may be
 * set or replaced after the call.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveEnrollSubscribeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 报名参与直播
 */

public class LiveEnrollSubscribeRequest extends BaseHttpRequest<NewBaseHttpResult> {
    private Context context;

    public LiveEnrollSubscribeRequest(Context context) {
        this.context = context;
    }

    /**
     * Only the course id is sent. Unlike LiveClasssubscribeRequest, no name, mobile or company
     * fields are added.
     */
    private RequestParams getParams(int cid) {
        RequestParams params = new RequestParams();
        params.putParams("courseId", cid);
        return params;
    }


    private HttpCommand newHttpCommand(int cid) {
        LiveEnrollSubscribeCmd cmd = new LiveEnrollSubscribeCmd(context, getParams(cid));
        cmd.setCallback(new NewBaseCallback<NewBaseHttpResult>() {

            @Override
            public void onFailed(String msg, int errcode) {
                if (newsListener != null) {
                    newsListener.onFailed(msg, errcode);
                }
            }

            @Override
            public void onSuccess(Response<NewBaseHttpResult> response) {
                if (newsListener != null) {
                    newsListener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    /**
     * Each call creates and executes its own command, so a second call sends a second enrollment.
     */
    public void requestNewsData(int cid) {
        newHttpCommand(cid).execute();
    }

    private NewsListener newsListener;

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }

    /**
     * onSuccess receives the body of a response the command reports as successful. Errors arrive
     * through onFailed with the message and code from the command.
     */
    public interface NewsListener {
        void onSuccess(NewBaseHttpResult mUiData);

        void onFailed(String msg, int errcode);
    }
}
