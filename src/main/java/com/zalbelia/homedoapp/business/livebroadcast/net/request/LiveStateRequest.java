/*
 * Queries the state of one webinar through LiveStateCmd and returns the LiveStateResult to a
 * NewsListener. Each request sends account, password, auth_type and webinar_id. The callback here
 * is a BaseCallback rather than the NewBaseCallback used by most requests in this package. It
 * forwards results the same way, to whichever listener is set when the reply comes.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveStateResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveStateCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;

import retrofit2.Response;

public class LiveStateRequest extends BaseHttpRequest<LiveStateResult> {
    private NewsListener newsListener;
    private Context context;
    public LiveStateRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(long wid) {
        RequestParams params = new RequestParams();
        // Account and password are constant strings in code rather than read from user config, as
        // LiveSaleRpGetRequest does for accountId. auth_type is always 1.
        params.putJson("account","YOUR_ACCOUNT");
        params.putJson("auth_type",1);
        params.putJson("password","YOUR_PASSWORD");
        // The id is sent as a long. For example, requestNewsData(1000) puts webinar_id 1000 in the
        // JSON.
        params.putJson("webinar_id",wid);

        return params;
    }

    private HttpCommand newHttpCommand(long wid) {
        HttpCommand command = new LiveStateCmd(this.context, getParams(wid));
        // BaseCallback gets the same two overrides as the NewBaseCallback used in the other
        // requests.
        BaseCallback<LiveStateResult> callback = new BaseCallback<LiveStateResult>() {
            @Override
            public void onFailed(String error, int errorCode) {
                if (newsListener != null) {
                    newsListener.onFailed(error, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<LiveStateResult> response) {
                if (newsListener != null) {
                    newsListener.onSuccess(response.body());
                }
            }
        };
        command.setCallback(callback);
        return command;
    }

    /**
     * Each call builds and executes a new LiveStateCmd.
     */
    public void requestNewsData(long wid) {
        HttpCommand command = newHttpCommand(wid);
        command.execute();
    }

    public interface NewsListener {
        void onSuccess(LiveStateResult newsBean);

        void onFailed(String error, int errorCode);
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }

}
