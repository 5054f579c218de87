/*
 * Cancels the collect state of a course. requestNewsData sends the integer id as courseId through
 * a LiveCollectCancelCmd and reports the outcome to the NewsListener. Only the plain
 * NewBaseHttpResult body comes back, with no course data.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveCollectCancelCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class LiveCollectCancelRequest  extends BaseHttpRequest<NewBaseHttpResult> {
    private Context context;

    public LiveCollectCancelRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(int cid) {
        RequestParams params = new RequestParams();
        params.putParams("courseId", cid);
        return params;
    }


    /**
     * The callback looks up newsListener when it fires, so the last listener set before the
     * response wins.
     */
    private HttpCommand newHttpCommand(int cid) {
        LiveCollectCancelCmd cmd = new LiveCollectCancelCmd(context, getParams(cid));
        cmd.setCallback(new NewBaseCallback<NewBaseHttpResult>() {

            @Override
            public void onFailed(String msg, int errcode) {
                if (newsListener != null) {
                    newsListener.onFailed(msg, errcode);
                }
            }

            @Override
            public void onSuccess(Response<NewBaseHttpResult> response) {
                // The body is passed on unchanged; this class does not inspect it.
                if (newsListener != null) {
                    newsListener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    /**
     * Builds and executes a new command on every call, so repeated calls send repeated cancel
     * requests.
     */
    public void requestNewsData(int cid) {
        newHttpCommand(cid).execute();
    }

    private NewsListener newsListener;

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }

    public interface NewsListener {
        void onSuccess(NewBaseHttpResult mUiData);

        void onFailed(String msg, int errcode);
    }
}
