/*
 * Asks for the status of a refund identified by an aftersales number, an oid and a tid, all sent
 * as JSON strings. The RefundrefResult body goes to the listener unchanged, and failures go
 * through with their message and code. Each call to request builds and executes its own
 * RefundrefResultCmd.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.member.RefundrefResult;
import com.zalbelia.homedoapp.net.http.member.RefundrefResultCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 业务功能描述：退款的时候 的状态
 */


public class RefundrefResultRequest extends BaseHttpRequest<RefundrefResult> {
    private Context context;
    public RefundrefResultRequest(Context context){
        this.context=context;
    }

    /**
     * Each ID is normalised so that null or empty becomes "", which means all three keys are
     * always sent. For example, (null, "12", "") sends aftersalesBn "", oid "12" and tid "".
     */
    private RequestParams getParams(String aftersalesBn, String oid, String tid){
        RequestParams requestParams=new RequestParams();
        // This reassigns the parameter itself; the change stays local to this method and the
        // caller's value is untouched.
        aftersalesBn = TextUtils.isEmpty(aftersalesBn) ? "" : aftersalesBn;
        requestParams.putJson("aftersalesBn", aftersalesBn);
        requestParams.putJson("oid", TextUtils.isEmpty(oid) ? "" : oid);
        requestParams.putJson("tid", TextUtils.isEmpty(tid) ? "" : tid);
        return requestParams;
    }

    private HttpCommand newHttpCommand(String aftersalesBn, String oid, String tid ){
        HttpCommand httpCommand=new RefundrefResultCmd(context,getParams(aftersalesBn,oid,tid));
        httpCommand.setCallback(new NewBaseCallback<RefundrefResult>() {
            @Override
            public void onFailed(String customMessage, int code) {
                if(mListener!=null){
                    mListener.onFailed(customMessage,code);
                }
            }

            @Override
            public void onSuccess(Response<RefundrefResult> response) {
                if(mListener!=null){
                    // The body goes through as it is, and only when a listener has been set.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }


    public void request(String aftersalesBn,String oid,String tid ){
        newHttpCommand(aftersalesBn,oid,tid).execute();
    }
}
