/*
 * Submits a feedback entry. The text, the demand id and a numeric feedback type are placed in a
 * JSON body and sent through FeedbackCmd. The StringResult body, or the failure message and code,
 * is relayed to the inherited listener.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.net.http.FeedbackCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * funcion:意见反馈
 */

public class FeedbackRequest extends BaseHttpRequest<StringResult>{
    private Context context;
    public FeedbackRequest(Context context){
        this.context = context;
    }

    /**
     * All three values are added with putJson unconditionally; no check is made on content.
     */
    private RequestParams getParams(String content,long demandId,int feedbackType){
        RequestParams params = new RequestParams();
        params.putJson("content",content);
        params.putJson("demandId",demandId);
        params.putJson("feedbackType",feedbackType);
        return params;
    }

    /**
     * The command is rebuilt on each call from the three arguments, so nothing from an earlier
     * submission carries over.
     */
    private HttpCommand newHttpCommand(String content,long demandId,int feedbackType){
        HttpCommand cmd = new FeedbackCmd(context,getParams(content,demandId,feedbackType));
        NewBaseCallback<StringResult> callback = new NewBaseCallback<StringResult>() {
            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message, int errorCode) {
                // When no listener is attached, failures are dropped without notice.
                if(mListener != null){
                    mListener.onFailed(message,errorCode);
                }
            }
        };
        cmd.setCallback(callback);
        return cmd;
    }

    /**
     * The arguments pass straight through to getParams in the same order.
     */
    public void request(String content,long demandId,int feedbackType){
        newHttpCommand(content,demandId,feedbackType).execute();
    }
}
