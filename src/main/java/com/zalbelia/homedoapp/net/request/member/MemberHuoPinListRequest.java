/*
 * Requests the HuoPin data for a member with no parameters and forwards the full
 * MemberHuoPinResult to the listener once its data is present. getMemberHuopin creates the
 * command, attaches the callback and executes it in one method.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.MemberHuoPinResult;
import com.zalbelia.homedoapp.net.http.member.MemberHuoPinCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class MemberHuoPinListRequest extends BaseHttpRequest<MemberHuoPinResult> {
    private Context context;

    public MemberHuoPinListRequest(Context context){
        this.context = context;
    }




    public void getMemberHuopin(){
        // Null replaces the parameter object, so the command carries no extra values.
        HttpCommand httpCommand = new MemberHuoPinCmd(context,null);
        httpCommand.setCallback(new NewBaseCallback<MemberHuoPinResult>() {
            @Override
            public void onFailed(String errorInfo, int code) {
                if (null != mListener) {
                    mListener.onFailed(errorInfo, code);
                }
            }

            @Override
            public void onSuccess(Response<MemberHuoPinResult> result) {
                // A missing body or missing data ends the callback silently, without onSuccess or
                // onFailed.
                if (result.body() == null || result.body().getData() == null) {
                    return;
                }

                if(null != mListener){
                    // The body is passed on unchanged, with no binding step.
                    mListener.onSuccess(result.body());
                }
            }
        });
        httpCommand.execute();
    }
}
