/*
 * Sends a tracking request for a webinar through LiveTrackCmd and returns the LiveTrackResult to a
 * NewsListener. requestNewsData passes the bean to newHttpCommand, which builds params from it and
 * attaches a callback. On success, the callback logs the body and then forwards it to the listener
 * set at that moment.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveTrackParamsBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveTrackResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveTrackCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.youth.banner.util.LogUtils;

import retrofit2.Response;

public class LiveTrackRequest extends BaseHttpRequest<LiveTrackResult> {
    /**
     * The callback reads this field only when the reply comes back, so setNewsListener can be
     * called before or after requestNewsData.
     */
    private NewsListener newsListener;
    private Context context;
    public LiveTrackRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(LiveTrackParamsBean bean) {
        RequestParams params = new RequestParams();
        // Only webinarId is read from the bean, and its other fields are not sent. A null bean
        // throws NullPointerException here, before any command is built.
        params.putJson("webinarId", bean.getWebinarId());
        return params;
    }

    private HttpCommand newHttpCommand(LiveTrackParamsBean bean) {
        HttpCommand command = new LiveTrackCmd(this.context, getParams(bean));
        NewBaseCallback<LiveTrackResult> callback = new NewBaseCallback<LiveTrackResult>() {
            @Override
            public void onFailed(String error, int errorCode) {
                if (newsListener != null) {
                    newsListener.onFailed(error, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<LiveTrackResult> response) {
                // The body's text is logged before the listener check, so it appears in the log
                // even with no listener set.
                LogUtils.e("===requestCollect"+response.body().toString());
                if (newsListener != null) {
                    newsListener.onSuccess(response.body());
                }
            }
        };
        command.setCallback(callback);
        return command;
    }

    /**
     * Each call builds a new command from the given bean and executes it at once.
     */
    public void requestNewsData(LiveTrackParamsBean bean) {
        HttpCommand command = newHttpCommand(bean);
        command.execute();
    }

    public interface NewsListener {
        void onSuccess(LiveTrackResult newsBean);
        void onFailed(String error, int errorCode);
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }

}
