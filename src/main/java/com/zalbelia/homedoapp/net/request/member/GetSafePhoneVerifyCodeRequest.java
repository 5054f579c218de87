/*
 * Requests a verification code for the account's safe phone. The caller passes a type string,
 * which is put in a map under the key type and handed to HttpTransParentUtils.transParentEasyGet
 * together with a fixed service path to build the request parameters. A GetSafePhoneVerifyCodeCmd
 * then sends them. On success, GetSafePhoneVerifyCodeBinding turns the body into the
 * GetSafePhoneVerifyCodeResult delivered to the inherited listener.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.GetSafePhoneVerifyCodeResult;
import com.zalbelia.homedoapp.net.databinding.member.GetSafePhoneVerifyCodeBinding;
import com.zalbelia.homedoapp.net.http.member.GetSafePhoneVerifyCodeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;

import java.util.HashMap;

import retrofit2.Response;

public class GetSafePhoneVerifyCodeRequest extends BaseHttpRequest<GetSafePhoneVerifyCodeResult> {

    private Context mContext;

    public GetSafePhoneVerifyCodeRequest(Context ctx) {
        this.mContext = ctx;
    }

    /**
     * Parameters come from the utility rather than from putParams or putJson directly; the path
     * string is passed into it along with the map.
     */
    private RequestParams getParams(String modifyType){
        HashMap<String, String> param = new HashMap<>();
        param.put("type", modifyType);
        return HttpTransParentUtils.transParentEasyGet(param, "member/zjb/GetSafePhoneCode");
    }

    private HttpCommand newHttpCommand(String modifyType){
        HttpCommand cmd = new GetSafePhoneVerifyCodeCmd(mContext,getParams(modifyType));
        cmd.setCallback(new NewBaseCallback<GetSafePhoneVerifyCodeResult>() {
            @Override
            public void onFailed(String message, int code) {
                if(mListener != null) mListener.onFailed(message,code);
            }

            @Override
            public void onSuccess(Response response) {
                if(mListener != null) mListener.onSuccess(
                        new GetSafePhoneVerifyCodeBinding((GetSafePhoneVerifyCodeResult)response.body()).getUiData());
            }
        });
        return cmd;
    }

    /**
     * Each call builds and executes a new command for the given type.
     */
    public void requestSafePhoneVerifyCode(String modifyType){
        HttpCommand cmd = newHttpCommand(modifyType);
        cmd.execute();
    }

}
