/*
 * Fetches activity configuration for one training id and hands the ActivityConfigResult to a
 * registered listener. Each requestNewsData call builds a fresh ActivityConfigCmd whose params
 * hold the id, attaches a callback and executes it. The callback reads the newsListener field only
 * when a response or failure arrives. A listener set after the request starts still receives the
 * outcome, and with no listener the outcome is dropped.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.ActivityConfigResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.ActivityConfigCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.youth.banner.util.LogUtils;

import retrofit2.Response;

public class ActivityConfigRequest extends BaseHttpRequest<ActivityConfigResult> {
    private Context context;


    /**
     * Null until setNewsListener is called; while null, both callback paths do nothing.
     */
    private NewsListener newsListener;

    public interface NewsListener {
        void onSuccess(ActivityConfigResult activityConfigResult);

        void onFailed(String failure, int status);
    }

    public ActivityConfigRequest(Context context) {
        this.context = context;
    }

    /**
     * Example: trainingId "42" yields params holding trainingId -> "42", added with putParams;
     * null or empty ids are passed on unchecked.
     */
    private RequestParams getParams(String trainingId) {
        RequestParams params = new RequestParams();
        params.putParams("trainingId", trainingId);
        return params;
    }

    private HttpCommand newHttpCommand(String trainingId) {
        HttpCommand mCommand = new ActivityConfigCmd(context, getParams(trainingId));
        mCommand.setCallback(new NewBaseCallback<ActivityConfigResult>() {
            @Override
            public void onSuccess(Response<ActivityConfigResult> response) {
                // The body is turned into text for this log line on every success, even when no
                // listener is registered.
                LogUtils.e("===requestCollect" + response.body().toString());
                if (newsListener != null) {
                    newsListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String failure, int status) {
                if (newsListener != null) {
                    newsListener.onFailed(failure, status);
                }
            }
        });
        return mCommand;
    }

    public void requestNewsData(String trainingId) {
        // Each call creates a new command and callback, so repeated calls start independent
        // requests that may complete in any order.
        newHttpCommand(trainingId).execute();
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }


}
