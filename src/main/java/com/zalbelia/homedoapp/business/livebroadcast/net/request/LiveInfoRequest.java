/*
 * Wraps the given course id in a parameter set, sends it through LiveInfoCmd and delivers the
 * LiveInfoResult body to a listener with no conversion step. The attached callback forwards either
 * the body on success or the message and code on failure. The listener field is the only state the
 * caller and that callback share.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveInfoResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 根据课程id获取单个课程信息
 */

public class LiveInfoRequest extends BaseHttpRequest<LiveInfoResult> {
    private Context context;
    private NewsListener newsListener;

    public LiveInfoRequest(Context context) {
        super();
        this.context = context;

    }

    /**
     * The id goes in with putParams under "courseId"; nothing here rejects zero or negative ids.
     */
    private RequestParams getParams(int courseId) {
        RequestParams requestParams = new RequestParams();
        requestParams.putParams( "courseId",courseId);
        return requestParams;
    }

    private HttpCommand newHttpCommand(int courseId) {
        HttpCommand command = new LiveInfoCmd(context, getParams(courseId));
        command.setCallback(new NewBaseCallback<LiveInfoResult>() {


                                @Override
                                public void onFailed(String msg, int code) {
                                    if (newsListener != null) {

                                        newsListener.onFailed(msg, code);
                                    }
                                }

                                @Override
                                public void onSuccess(Response<LiveInfoResult> response) {
                                    // With no listener set, a successful response is simply
                                    // dropped. Unlike several sibling requests, this one does not
                                    // log the body.
                                    if (newsListener != null) {

                                        newsListener.onSuccess(response.body());
                                    }
                                }

                            }
        );
        return command;
    }

    public void requestNewsData(int courseId) {
        newHttpCommand(courseId).execute();
    }

    public void setNewsListener(NewsListener delegate) {
        this.newsListener = delegate;
    }

    public interface NewsListener {

        void onSuccess(LiveInfoResult home);

        void onFailed(String msg, int code);
    }

}
