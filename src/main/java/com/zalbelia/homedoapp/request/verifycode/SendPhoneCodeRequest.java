/*
 * Asks the server to send a verification code to the member's safe phone. sendCode wraps the type
 * value into GET params for member/zjb/GetSafePhoneCode through HttpTransParentUtils. It then
 * sends a new GetSafePhoneVerifyCodeCmd and forwards either its body or the failure to the
 * listener.
 */
package com.zalbelia.homedoapp.request.verifycode;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.GetSafePhoneVerifyCodeResult;
import com.zalbelia.homedoapp.net.http.member.GetSafePhoneVerifyCodeCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import java.util.HashMap;

import retrofit2.Response;

/**
 * 发送安全手机验证码
 */
public class SendPhoneCodeRequest extends BaseHttpRequest<Object> {

    private Context mContext;

    public SendPhoneCodeRequest(Context context) {
        mContext = context;
    }

    /**
     * type is passed through unchecked and is the only business field in the map.
     */
    private RequestParams getParams(String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        RequestParams params = HttpTransParentUtils.transParentEasyGet(map, "member/zjb/GetSafePhoneCode");
        return params;
    }

    private HttpCommand newHttpCommand(String type) {
        HttpCommand command = new GetSafePhoneVerifyCodeCmd(mContext, getParams(type));
        command.setCallback(new NewBaseCallback<GetSafePhoneVerifyCodeResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<GetSafePhoneVerifyCodeResult> response) {
                if (mListener != null) {
                    // Listeners see the body only as Object and must cast it to
                    // GetSafePhoneVerifyCodeResult to read it.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * Every call triggers another code send; nothing here limits repeated calls.
     */
    public void sendCode(String type) {
        newHttpCommand(type).execute();
    }
}
