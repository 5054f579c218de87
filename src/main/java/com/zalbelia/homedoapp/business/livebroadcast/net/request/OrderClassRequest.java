/*
 * Sends a course reservation request for one course id and relays the outcome to mListener, the
 * listener inherited from BaseHttpRequest. requestNewsData(classId) puts the id in the parameters,
 * wraps them in an OrderClassCmd with the stored Context, and executes it. Failures pass message
 * and code through. Successes pass only the CommonStringResult body, and nothing is logged.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.CommonStringResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.OrderClassCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 说明：用户点击预约课程或取消预约的请求
 */
public class OrderClassRequest extends BaseHttpRequest<CommonStringResult> {

    private RequestParams getParams(String classId) {
        RequestParams params = new RequestParams();
        // classId is sent under courseId as a String, just as it is given; other requests here
        // send the same key as an int.
        params.putParams("courseId", classId);
        return params;
    }

    private HttpCommand newHttpCommand(String classId) {
        HttpCommand command = new OrderClassCmd(context, getParams(classId));
        command.setCallback(new NewBaseCallback<CommonStringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if(mListener!=null){
                    mListener.onFailed(msg,code);
                }
            }

            @Override
            public void onSuccess(Response<CommonStringResult> response) {
                if(mListener!=null){
                    mListener.onSuccess(response.body());
                }
            }
        });

        return command;
    }

    /**
     * A new command is sent per call, so two quick calls send two requests, and each reports to
     * the listener on its own.
     */
    public void requestNewsData(String classId) {
        newHttpCommand(classId).execute();
    }

    private Context context;

    public OrderClassRequest(Context context) {
        this.context = context;
    }
}
