/*
 * Submits feedback on a course through LiveSubmitFeedBackCmd and passes the NewBaseHttpResult
 * reply to a NewsListener. requestNewsData hands its three values to newHttpCommand, which builds
 * the JSON params, attaches the callback and returns the command to be executed. The listener is
 * read only when the reply arrives.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveSubmitFeedBackCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class LiveSubmitFeedBackRequest extends BaseHttpRequest<NewBaseHttpResult> {
    private NewsListener newsListener;
    private Context context;
    public LiveSubmitFeedBackRequest(Context context) {
        this.context = context;
    }

    /**
     * The int arguments go in as JSON numbers under courseId and feedbackType, and remark is sent
     * as given. For example, (42, 2, "noise") sends courseId 42, feedbackType 2 and remark
     * "noise".
     */
    private RequestParams getParams(int courseId,int type,String remark) {
        RequestParams params =new RequestParams();
        params.putJson("courseId", courseId);
        params.putJson("feedbackType",type );
        params.putJson("remark", remark);
        return params;
    }

    /**
     * The parameter named id here ends up as courseId in the request, and type ends up as
     * feedbackType.
     */
    private HttpCommand newHttpCommand(int id,int type,String remark) {
        HttpCommand command = new LiveSubmitFeedBackCmd(this.context, getParams(id,type,remark));
        NewBaseCallback<NewBaseHttpResult> callback = new NewBaseCallback<NewBaseHttpResult>() {
            @Override
            public void onFailed(String error, int errorCode) {
                if (newsListener != null) {
                    newsListener.onFailed(error, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<NewBaseHttpResult> response) {
                if (newsListener != null) {
                    // The parsed reply is handed on unchanged, so the listener must read any
                    // status from the NewBaseHttpResult itself.
                    newsListener.onSuccess(response.body());
                }
            }
        };
        command.setCallback(callback);
        return command;
    }

    /**
     * Each call sends a separate feedback request. Overlapping submissions report to the same
     * listener.
     */
    public void requestNewsData(int id,int type,String remark) {
        HttpCommand command = newHttpCommand(id,type,remark);
        command.execute();
    }

    public interface NewsListener {
        void onSuccess(NewBaseHttpResult newsBean);
        void onFailed(String error, int errorCode);
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }

}
