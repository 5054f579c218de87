/*
 * Fetches the member's safety mobile number. requestMySafePhone builds a GetMySafePhoneCmd whose
 * parameters come from transParentEasyGet with an empty map and the member/zjb/getSafetyMobile
 * path, attaches a callback and executes it. Success turns the GetMySafePhoneResult body into
 * MySafePhoneData through MySafePhoneModelBinding for the inherited mListener. Failure forwards
 * the message and code unchanged.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.GetMySafePhoneResult;
import com.zalbelia.homedoapp.bean.member.MySafePhoneData;
import com.zalbelia.homedoapp.net.databinding.member.MySafePhoneModelBinding;
import com.zalbelia.homedoapp.net.http.member.GetMySafePhoneCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;

import java.util.HashMap;

import retrofit2.Response;

public class MySafePhoneRequest extends BaseHttpRequest<MySafePhoneData> {
    private Context mContext;

    public MySafePhoneRequest(Context context) {
        mContext=context;
    }

    /**
     * No query values are added; the path alone selects the endpoint.
     */
    private RequestParams getParams(){
        RequestParams params= HttpTransParentUtils.transParentEasyGet(new HashMap<String, String>(),
                "member/zjb/getSafetyMobile");
        return params;
    }

    /**
     * 创建命令
     * @return
     */
    private HttpCommand newCommand(){
        HttpCommand command=new GetMySafePhoneCmd(mContext,getParams());
        NewBaseCallback<GetMySafePhoneResult> callback=new NewBaseCallback<GetMySafePhoneResult>() {
            @Override
            public void onSuccess(Response<GetMySafePhoneResult> response) {
                if (mListener!=null){
                    mListener.onSuccess(new MySafePhoneModelBinding(response.body(),mContext).getUiData());
                }
            }

            @Override
            public void onFailed(String message,int code) {
                if (mListener!=null){
                    mListener.onFailed(message,code);
                }
            }
        };
        command.setCallback(callback);
        return command;
    }

    /**
     * 发送请求
     */
    public void requestMySafePhone(){
        // A fresh command and callback are built on every call, so nothing is reused between
        // requests.
        newCommand().execute();
    }
}
