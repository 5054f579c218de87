/*
 * Verifies a code sent to the safe phone and passes the server's result to the listener. request
 * puts type and code into a map and has HttpTransParentUtils.transParentEasyGet turn it, together
 * with the member path, into RequestParams. It then runs a new VerifySafetyMobileCodeCmd.
 */
package com.zalbelia.homedoapp.request.sms;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.GetSafePhoneVerifyCodeResult;
import com.zalbelia.homedoapp.net.http.member.VerifySafetyMobileCodeCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import java.util.HashMap;

import retrofit2.Response;

/**
 * 校验安全手机验证码
 */
public class CheckPhoneCodeRequest extends BaseHttpRequest<Object> {

    private Context mContext;

    public CheckPhoneCodeRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String code, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("code", code);
        RequestParams params = HttpTransParentUtils.transParentEasyGet(map, "member/zjb/CheckSafetyMobileCode");
        return params;
    }

    /**
     * Inside onFailed the int parameter code shadows this method's String code, so any use of code
     * there means the failure code.
     */
    private HttpCommand newHttpCommand(String code, String type) {
        HttpCommand command = new VerifySafetyMobileCodeCmd(mContext, getParams(code, type));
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
                    // The listener is typed Object, so it receives GetSafePhoneVerifyCodeResult
                    // only as an Object and must cast it.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * Arguments come as code then type, the reverse of the order in which the map is filled.
     */
    public void request(String code, String type) {
        newHttpCommand(code, type).execute();
    }
}
