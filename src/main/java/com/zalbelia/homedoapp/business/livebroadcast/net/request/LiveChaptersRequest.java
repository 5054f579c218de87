/*
 * Fetches the chapter list of a course by its integer id. requestNewsData builds params with
 * courseId, wraps them in a LiveChaptersCmd with a callback and executes it. Results reach the
 * NewsListener set when the response arrives; with none set they are dropped.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveChaptersResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveChaptersCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class LiveChaptersRequest extends BaseHttpRequest<LiveChaptersResult> {
    private Context context;

    public LiveChaptersRequest(Context context) {
        this.context = context;
    }

    /**
     * The int id goes in through putParams under the same courseId key that the String-based
     * requests in this package use.
     */
    private RequestParams getParams(int cid) {
        RequestParams params = new RequestParams();
        params.putParams("courseId", cid);
        return params;
    }


    /**
     * A fresh command and callback are built per call, so concurrent requests share only the
     * listener.
     */
    private HttpCommand newHttpCommand(int cid) {
        LiveChaptersCmd cmd = new LiveChaptersCmd(context, getParams(cid));
        cmd.setCallback(new NewBaseCallback<LiveChaptersResult>() {

            @Override
            public void onFailed(String msg, int errcode) {
                if (newsListener != null) {
                    newsListener.onFailed(msg, errcode);
                }
            }

            @Override
            public void onSuccess(Response<LiveChaptersResult> response) {
                if (newsListener != null) {
                    newsListener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    public void requestNewsData(int cid) {
        newHttpCommand(cid).execute();
    }

    private NewsListener newsListener;

    /**
     * Can be set or replaced after requestNewsData, because the callback reads this field only
     * when it fires.
     */
    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }

    public interface NewsListener {
        void onSuccess(LiveChaptersResult mUiData);

        void onFailed(String msg, int errcode);
    }
}
