/*
 * Fetches the member's account summary and delivers it to the inherited listener as AccountData.
 * Each call to requestAccountInfo builds a new GetMyAccountCmd with empty parameters. The callback
 * converts the GetMyAccountResult body through GetMyAccountModelBinding, which, unlike the member
 * binding, receives no Context. Failures pass the message and code straight through.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.AccountData;
import com.zalbelia.homedoapp.bean.member.GetMyAccountResult;
import com.zalbelia.homedoapp.net.databinding.member.GetMyAccountModelBinding;
import com.zalbelia.homedoapp.net.http.member.GetMyAccountCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 获取我的账户
 */

public class GetMyAccountRequest extends BaseHttpRequest<AccountData> {

    private Context context;

    public GetMyAccountRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams() {
        // Nothing is added, so every call sends the same empty parameter set.
        RequestParams params = new RequestParams();
        return params;
    }



    private HttpCommand newHttpCommand() {
        HttpCommand command = new GetMyAccountCmd(context, getParams());
        command.setCallback(new NewBaseCallback<GetMyAccountResult>() {
            @Override
            public void onSuccess(Response<GetMyAccountResult> response) {
                // The result is ignored when no listener is set, so attach one before calling
                // requestAccountInfo.
                if (mListener != null) {
                    GetMyAccountModelBinding binding = new GetMyAccountModelBinding( response.body());
                    mListener.onSuccess(binding.getUiData());
                }
            }



            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }
        });
        return command;
    }


    public void requestAccountInfo() {
        newHttpCommand().execute();
    }
}
