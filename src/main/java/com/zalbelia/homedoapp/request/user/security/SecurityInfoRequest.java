/*
 * Reads the member's safe-phone security info. request sends a GetMySafePhoneCmd whose params come
 * from HttpTransParentUtils, which wraps an empty map and the member/zjb/getSafetyMobile path as a
 * GET. The response body is then converted into SecurityInfo by a JSON round trip before it
 * reaches the listener inherited from BaseHttpRequest.
 */
package com.zalbelia.homedoapp.request.user.security;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.bean.member.GetMySafePhoneResult;
import com.zalbelia.homedoapp.net.http.member.GetMySafePhoneCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.user_page.bean.SecurityInfo;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.HashMap;

import retrofit2.Response;

/**
 * 资金安全设置：安全手机与是否设置支付密码；未开通时 data 为空
 */
public class SecurityInfoRequest extends BaseHttpRequest<SecurityInfo> {

    private Context mContext;

    public SecurityInfoRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams() {
        // The map is empty, so the request carries no business fields of its own, only the path.
        return HttpTransParentUtils.transParentEasyGet(new HashMap<String, String>(), "member/zjb/getSafetyMobile");
    }

    private HttpCommand newHttpCommand() {
        HttpCommand command = new GetMySafePhoneCmd(mContext, getParams());
        command.setCallback(new NewBaseCallback<GetMySafePhoneResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<GetMySafePhoneResult> response) {
                if (mListener != null) {
                    // 两个结果类描述同一份返回数据，按同名字段转换
                    Gson gson = new Gson();
                    // Only fields whose JSON names match SecurityInfo survive the round trip. A
                    // null body serialises to "null" and parses back to null, so this listener can
                    // receive null.
                    mListener.onSuccess(gson.fromJson(gson.toJson(response.body()), SecurityInfo.class));
                }
            }
        });
        return command;
    }

    /**
     * Each call sends a new request, and the result arrives only through the listener.
     */
    public void request() {
        newHttpCommand().execute();
    }
}
