/*
 * Sends a follow request for one lecturer from the live detail screen and reports the AttentinBean
 * result to the class's NewsListener. requestNewsData puts the id under lecturerId, builds a
 * LiveAttentionLecCmd with a callback and executes it. Unlike most requests here, success is not
 * logged. The listener is read only when the call completes, so with none set the outcome is
 * dropped.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.AttentinBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveAttentionLecCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 直播详情关注
 */
public class LiveAttentionLecRequest  extends BaseHttpRequest<AttentinBean> {

    private Context context;

    /**
     * Set through setNewsListener; while null, neither callback path does anything.
     */
    private NewsListener newsListener;

    public interface NewsListener {
        void onSuccess(AttentinBean result);
        void onFailed(String failure, int status);
    }

    public LiveAttentionLecRequest(Context context) {
        this.context = context;
    }

    /**
     * Example: id "7" gives params lecturerId -> "7"; the id is not checked for null or empty
     * here.
     */
    private RequestParams getParams(String id) {
        RequestParams params = new RequestParams();
        params.putParams("lecturerId", id);
        return params;
    }

    private HttpCommand newHttpCommand(String id) {
        HttpCommand mCommand = new LiveAttentionLecCmd(context, getParams(id));
        mCommand.setCallback(new NewBaseCallback<AttentinBean>() {
            @Override
            public void onSuccess(Response<AttentinBean> response) {
                // The response body is forwarded without logging or conversion.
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

    public void requestNewsData(String id) {
        // Each call issues a separate follow request; repeated calls with the same id send it
        // again.
        newHttpCommand(id).execute();
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }

}
