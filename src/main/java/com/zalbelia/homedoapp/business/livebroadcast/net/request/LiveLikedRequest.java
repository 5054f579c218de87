/*
 * Sends a like for one course. requestNewsData wraps the course id in RequestParams, builds a
 * LiveLikedCmd with it and executes it. The callback passes a failure's message and status, or a
 * success's body, to newsListener. With no listener set, the result is dropped. The listener is
 * read when the response arrives, not when the request starts.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLikedBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveLikedCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.youth.banner.util.LogUtils;

import retrofit2.Response;

/**
 * 点赞
 *
 */
public class LiveLikedRequest extends BaseHttpRequest<LiveLikedBean> {

    private Context context;
    private NewsListener newsListener;

    public LiveLikedRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String courseId) {
        RequestParams params = new RequestParams();
        // The id is added through putParams, unlike the list requests in this package, which use
        // putJson.
        params.putParams("courseId", courseId);
        return params;
    }

    private HttpCommand newHttpCommand(String courseId) {
        HttpCommand command = new LiveLikedCmd(context, getParams(courseId));
        command.setCallback(new NewBaseCallback<LiveLikedBean>() {
            @Override
            public void onFailed(String msg, int status) {
                if(newsListener != null){
                    newsListener.onFailed(msg,status);
                }
            }

            @Override
            public void onSuccess(Response<LiveLikedBean> response) {
                // Logs the body at error level before the listener check, so this runs even when
                // no listener is set.
                LogUtils.e("===requestCollect" + response.body().toString());
                if(newsListener != null){
                    newsListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * Each call builds and executes a new command, so repeated calls send separate requests.
     */
    public void requestNewsData(String courseId) {
        newHttpCommand(courseId).execute();
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }


    public interface NewsListener{

        void onFailed(String s,int i);

        void onSuccess(LiveLikedBean liveLikedBean);
    }
}
