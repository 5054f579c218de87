/*
 * Queries one field of a webinar through LiveTypeCmd and returns the LiveTypeResult to a
 * NewsListener. Its parameters match those of LiveStateRequest, with one addition. Like that
 * class, it uses a BaseCallback that forwards success or failure to the listener set when the
 * reply arrives.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveTypeResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveTypeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;

import retrofit2.Response;

public class LiveTypeRequest extends BaseHttpRequest<LiveTypeResult> {
    private NewsListener newsListener;
    private Context context;
    public LiveTypeRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(long wid) {
        RequestParams params = new RequestParams();
        // Account and password are constant strings in code, and auth_type is always 1, the same
        // as in LiveStateRequest.
        params.putJson("account","YOUR_ACCOUNT");
        params.putJson("auth_type",1);
        params.putJson("password","YOUR_PASSWORD");
        params.putJson("webinar_id",wid);
        // The only key added beyond LiveStateRequest's parameters is fields, set to the single
        // value is_interact.
        params.putJson("fields","is_interact");
        return params;
    }

    private HttpCommand newHttpCommand(long wid) {
        HttpCommand command = new LiveTypeCmd(this.context, getParams(wid));
        // The BaseCallback forwards the parsed body or the error unchanged, with no logging.
        BaseCallback<LiveTypeResult> callback = new BaseCallback<LiveTypeResult>() {
            @Override
            public void onFailed(String error, int errorCode) {
                if (newsListener != null) {
                    newsListener.onFailed(error, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<LiveTypeResult> response) {
                if (newsListener != null) {
                    newsListener.onSuccess(response.body());
                }
            }
        };
        command.setCallback(callback);
        return command;
    }

    /**
     * Each call builds and executes a new LiveTypeCmd. Replies to overlapping calls reach one
     * shared listener.
     */
    public void requestNewsData(long wid) {
        HttpCommand command = newHttpCommand(wid);
        command.execute();
    }

    public interface NewsListener {
        void onSuccess(LiveTypeResult newsBean);
        void onFailed(String error, int errorCode);
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }

}
