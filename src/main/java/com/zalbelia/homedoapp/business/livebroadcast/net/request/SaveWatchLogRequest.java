/*
 * Sends one watch-log entry for a course and relays the outcome to mListener, the listener
 * inherited from BaseHttpRequest. requestNewsData(cid, type) puts both values in the parameters,
 * wraps them in a SaveWatchLogCmd with the stored Context, and executes it. On success the body's
 * string form is logged before the SaveWatchLogResult is passed on. Failures pass message and code
 * straight through.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.SaveWatchLogResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.SaveWatchLogCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.youth.banner.util.LogUtils;

import retrofit2.Response;

/**
 * 说明：保存用户观看课程日志的接口
 */
public class SaveWatchLogRequest extends BaseHttpRequest<SaveWatchLogResult> {

    private RequestParams getParams(int cid,int type) {
        RequestParams params = new RequestParams();
        // Both ints go in through putParams; for example, requestNewsData(42, 1) sends courseId=42
        // and type=1.
        params.putParams("courseId",cid);
        params.putParams("type",type);
        return params;
    }

    private HttpCommand newHttpCommand(int cid,int type) {
        HttpCommand command = new SaveWatchLogCmd(context, getParams(cid,type));
        command.setCallback(new NewBaseCallback<SaveWatchLogResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if(mListener!=null){
                    mListener.onFailed(msg,code);
                }
            }

            @Override
            public void onSuccess(Response<SaveWatchLogResult> response) {
                // Logs every successful reply at error level before relaying it.
                LogUtils.e("===requestCollect"+response.body().toString());
                if(mListener!=null){
                    mListener.onSuccess(response.body());
                }
            }
        });

        return command;
    }

    /**
     * Each call logs one entry as a new command; nothing here merges repeated calls for the same
     * course.
     */
    public void requestNewsData(int cid,int type) {
        newHttpCommand(cid,type).execute();
    }

    private Context context;

    public SaveWatchLogRequest(Context context) {
        this.context = context;
    }
}
