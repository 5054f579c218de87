/*
 * Loads the user's profile, hands the converted UserInfoItemData to the inherited listener and
 * copies contact details into analytics profile properties. Each call to getMemberInfo builds a
 * GetUserInfoCmd with empty parameters. The success callback first converts the GetUserInfoResult
 * body through GetMemberModelBinding, then forwards the email and mobile number to ObtarenAgent.
 * Failures go to the listener unchanged.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;
import android.text.TextUtils;

import com.obtaren.ObtarenAgent;
import com.zalbelia.homedoapp.bean.member.GetUserInfoResult;
import com.zalbelia.homedoapp.bean.member.UserInfoItemData;
import com.zalbelia.homedoapp.net.databinding.member.GetMemberModelBinding;
import com.zalbelia.homedoapp.net.http.member.GetUserInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 获取用户信息
 */

public class GetMemberRequest extends BaseHttpRequest<UserInfoItemData> {

    private Context context;

    public GetMemberRequest(Context context) {
        this.context = context;
    }

    /**
     * No parameters are added, so every call sends the same empty RequestParams.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        return params;
    }



    private HttpCommand newHttpCommand() {
        HttpCommand command = new GetUserInfoCmd(context, getParams());
        command.setCallback(new NewBaseCallback<GetUserInfoResult>() {
            @Override public void onSuccess(Response<GetUserInfoResult> response) {
                if (mListener != null) {
                    GetMemberModelBinding binding = new GetMemberModelBinding(context,
                            response.body());
                    mListener.onSuccess(binding.getUiData());
                }

                // The analytics update runs even when no listener is attached. It stops here if
                // the response, its body or its data is missing, so nothing is sent to
                // ObtarenAgent in that case.
                if (response == null || response.body() == null || response.body().getData() == null) {
                    return;
                }

                //analytics profile
                GetUserInfoResult.DataBean user = response.body().getData();
                // Only non-empty values are written, so a blank email or mobile number produces no
                // profileSet call. The two checks are independent, so one value can be set without
                // the other.
                if (!TextUtils.isEmpty(user.getEmail())) {
                    ObtarenAgent.profileSet(context,"$EMAIL",user.getEmail());
                }
                if (!TextUtils.isEmpty(user.getMobile())) {
                    ObtarenAgent.profileSet(context,"$PHONE",user.getMobile());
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


    public void getMemberInfo() {
        newHttpCommand().execute();
    }
}
