/*
 * Sends a lecturer id and a type value to the server through LiveFollowAnchorCmd and reports the
 * raw LiveFollowAnchorResult to a listener. Unlike the list requests, no binding step runs: the
 * response body is logged and passed on as it is. Failures forward the message and code unchanged.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveFollowAnchorResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveFollowAnchorCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.youth.banner.util.LogUtils;

import retrofit2.Response;

/**
 * 关注/取消关注主播
 */

public class LiveFollowAnchorRequest extends BaseHttpRequest<LiveFollowAnchorResult> {
    private Context context;
    private NewsListener newsListener;

    public LiveFollowAnchorRequest(Context context) {
        super();
        this.context = context;

    }

    /**
     * Both values are added with putParams, unlike the paged requests that use putJson.
     */
    private RequestParams getParams(int lecturerId, int type) {
        RequestParams requestParams = new RequestParams();
        requestParams.putParams( "lecturerId",lecturerId);
        requestParams.putParams( "type",type);
        return requestParams;
    }

    private HttpCommand newHttpCommand(int lecturerId, int type) {
        HttpCommand command = new LiveFollowAnchorCmd(context, getParams(lecturerId,type));
        command.setCallback(new NewBaseCallback<LiveFollowAnchorResult>() {


            @Override
            public void onFailed(String msg, int code) {
                if (newsListener != null) {

                    newsListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<LiveFollowAnchorResult> response) {
                LogUtils.e("===requestCollect" + response.body().toString());
                if (newsListener != null) {

                    newsListener.onSuccess(response.body());
                }
            }

        });
        return command;
    }

    /**
     * Nothing here checks lecturerId or type; type is passed through whatever its value. Each call
     * builds and executes its own command, and the listener present when the callback fires
     * receives the result.
     */
    public void requestNewsData(int lecturerId, int type) {
        newHttpCommand(lecturerId,type).execute();
    }

    public void setNewsListener(NewsListener delegate) {
        this.newsListener = delegate;
    }

    public interface NewsListener {

        void onSuccess(LiveFollowAnchorResult home);

        void onFailed(String msg, int code);
    }

}
