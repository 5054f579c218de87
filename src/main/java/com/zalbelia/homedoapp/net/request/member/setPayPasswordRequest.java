/*
 * Submits a new payment password to the server together with the message code and a type, and
 * returns UI data from SetPayPasswordBinding to the listener. requestPayPassword passes its four
 * arguments through newCommand and getParams, which packs them for the member/zjb/setPayPassword
 * path with HttpTransParentUtils.transParentEasyPost, and then executes a SetPayPasswordCmd.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.SetPayPasswordResult;
import com.zalbelia.homedoapp.bean.member.setPayPasswordData;
import com.zalbelia.homedoapp.net.databinding.member.SetPayPasswordBinding;
import com.zalbelia.homedoapp.net.http.member.SetPayPasswordCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;

import java.util.HashMap;

import retrofit2.Response;

/**
 * Description:设置支付密码
 */

public class setPayPasswordRequest extends BaseHttpRequest<setPayPasswordData> {

    private Context mContext;

    public setPayPasswordRequest(Context context){
        mContext = context;
    }

    /**
     * The password and its confirmation are both forwarded as given; nothing here compares them or
     * checks them for being empty.
     */
    private RequestParams getParams(String messageCode,String payPassword,String againPayPassword, String type){

        // The keys use the spelling payPassWord and confirmPayPassWord, with a capital W, and that
        // spelling is what gets sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("code",messageCode);
        map.put("payPassWord",payPassword);
        map.put("confirmPayPassWord",againPayPassword);
        map.put("type",type);

        RequestParams requestParams = HttpTransParentUtils.transParentEasyPost(map, "member/zjb/setPayPassword");

        return requestParams;
    }

    private HttpCommand newCommand(String messageCode,String payPassword,String againPayPassword, String type){
        HttpCommand command = new SetPayPasswordCmd(mContext,this.getParams(messageCode,payPassword,againPayPassword, type));
        command.setCallback(new NewBaseCallback<SetPayPasswordResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null)
                    mListener.onFailed(msg, code);
            }

            @Override
            public void onSuccess(Response response) {
                // The raw Response needs a cast to SetPayPasswordResult, and the binding also
                // takes the context.
                if (mListener != null)
                    mListener.onSuccess(new SetPayPasswordBinding((SetPayPasswordResult)response.body(),mContext).getUiData());
            }
        });
        return command;
    }

    /**
     * Each call builds and runs a new command.
     */
    public void requestPayPassword(String messageCode,String payPassword,String againPayPassword, String type){
        HttpCommand command = this.newCommand(messageCode, payPassword, againPayPassword, type);
        command.execute();
    }
}
