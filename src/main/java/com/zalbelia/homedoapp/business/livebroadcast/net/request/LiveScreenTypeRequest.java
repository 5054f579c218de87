/*
 * Asks the server for the screen configuration of one webinar and delivers the
 * LiveScreenConfigResult to a NewsListener. requestNewsData puts the id into params,
 * LiveScreenTypeCmd carries them, and the anonymous callback forwards either the parsed result or
 * the error.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveScreenConfigResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveScreenTypeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.youth.banner.util.LogUtils;

import retrofit2.Response;

public class LiveScreenTypeRequest extends BaseHttpRequest<LiveScreenConfigResult> {
    /**
     * The callback reads this field only when a response arrives. Setting it after requestNewsData
     * but before the reply still routes the result to the new listener.
     */
    private NewsListener newsListener;
    private Context context;
    public LiveScreenTypeRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String id) {
        RequestParams params =new RequestParams();
        // The id is added with putParams under the key webinarId, unlike the putJson calls that
        // most requests in this package use.
        params.putParams("webinarId", id);
        return params;
    }

    private HttpCommand newHttpCommand(String id) {
        HttpCommand command = new LiveScreenTypeCmd(this.context, getParams(id));
        NewBaseCallback<LiveScreenConfigResult> callback = new NewBaseCallback<LiveScreenConfigResult>() {
            @Override
            public void onFailed(String error, int errorCode) {
                // The error text and code are forwarded unchanged, and nothing is logged on
                // failure.
                if (newsListener != null) {
                    newsListener.onFailed(error, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<LiveScreenConfigResult> response) {
                // The body is logged before the null check on the listener, so it is logged even
                // if no listener is set.
                LogUtils.e("===requestCollect"+String.valueOf(response.body()));
                if (newsListener != null) {
                    newsListener.onSuccess(response.body());
                }
            }
        };
        command.setCallback(callback);
        return command;
    }

    /**
     * Each call executes a new LiveScreenTypeCmd. Replies to overlapping calls reach the listener
     * with no tag telling them apart.
     */
    public void requestNewsData(String id) {
        HttpCommand command = newHttpCommand(id);
        command.execute();
    }

    public interface NewsListener {
        void onSuccess(LiveScreenConfigResult newsBean);
        void onFailed(String error, int errorCode);
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }

}
