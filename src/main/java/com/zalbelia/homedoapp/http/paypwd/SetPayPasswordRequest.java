/*
 * Submits a new payment password together with a verification code and type, and reports the raw
 * SetPayPasswordResult body to the listener. request builds the field map and wraps it through
 * HttpTransParentUtils.transParentEasyPost for the member/zjb/setPayPassword path. It then
 * executes a SetPayPasswordCmd, and failures forward the server's message and code.
 */
package com.zalbelia.homedoapp.http.paypwd;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.SetPayPasswordResult;
import com.zalbelia.homedoapp.net.http.member.SetPayPasswordCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import java.util.HashMap;

import retrofit2.Response;

/**
 * 设置支付密码
 */
public class SetPayPasswordRequest extends BaseHttpRequest<Object> {

    private Context mContext;

    public SetPayPasswordRequest(Context context) {
        mContext = context;
    }

    /**
     * The password and its confirmation are both sent as given with no local comparison, so a
     * mismatch can only be reported by the server. The keys use the casing payPassWord and
     * confirmPayPassWord, which must be kept exactly.
     */
    private RequestParams getParams(String code, String payPassword, String againPayPassword, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("payPassWord", payPassword);
        map.put("confirmPayPassWord", againPayPassword);
        map.put("type", type);
        RequestParams params = HttpTransParentUtils.transParentEasyPost(map, "member/zjb/setPayPassword");
        return params;
    }

    private HttpCommand newHttpCommand(String code, String payPassword, String againPayPassword, String type) {
        HttpCommand command = new SetPayPasswordCmd(mContext, getParams(code, payPassword, againPayPassword, type));
        command.setCallback(new NewBaseCallback<SetPayPasswordResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<SetPayPasswordResult> response) {
                if (mListener != null) {
                    // The body is passed through untyped, so the listener receives null when the
                    // response has no body and must cast otherwise.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void request(String code, String payPassword, String againPayPassword, String type) {
        newHttpCommand(code, payPassword, againPayPassword, type).execute();
    }
}
