/*
 * Marks a course as collected. requestNewsData puts the integer id under courseId, runs a
 * LiveCollectComfirmCmd, and hands either the NewBaseHttpResult body or the failure message and
 * code to the NewsListener. It mirrors the cancel request and differs only in the command class.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveCollectComfirmCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class LiveCollectComfirmRequest  extends BaseHttpRequest<NewBaseHttpResult> {
    private Context context;

    public LiveCollectComfirmRequest(Context context) {
        this.context = context;
    }

    /**
     * courseId goes in through putParams, as in the cancel request, so both calls carry the id the
     * same way.
     */
    private RequestParams getParams(int cid) {
        RequestParams params = new RequestParams();
        params.putParams("courseId", cid);
        return params;
    }


    private HttpCommand newHttpCommand(int cid) {
        LiveCollectComfirmCmd cmd = new LiveCollectComfirmCmd(context, getParams(cid));
        cmd.setCallback(new NewBaseCallback<NewBaseHttpResult>() {

            @Override
            public void onFailed(String msg, int errcode) {
                // msg and errcode are forwarded untouched from the command's callback.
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
     * No state tracks whether a request is already pending, so each call sends another one.
     */
    public void requestNewsData(int cid) {
        newHttpCommand(cid).execute();
    }

    private NewsListener newsListener;

    /**
     * Only one listener is held. Setting a new one replaces the old one for responses not yet
     * delivered.
     */
    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }

    public interface NewsListener {
        void onSuccess(NewBaseHttpResult mUiData);

        void onFailed(String msg, int errcode);
    }
}
