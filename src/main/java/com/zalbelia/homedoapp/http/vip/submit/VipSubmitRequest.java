/*
 * Submits a VIP order and reports the result to the inherited listener. request puts the level and
 * the order name into a JSON body and runs a VipSubmitCmd. The callback forwards either the
 * failure message and code or the VipSubmitResult body.
 */
package com.zalbelia.homedoapp.http.vip.submit;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.http.member.account.VipSubmitResult;

import retrofit2.Response;

/**
 * 开通/续费会员：提交会员订单，返回收银台订单号
 */
public class VipSubmitRequest extends BaseHttpRequest<VipSubmitResult> {

    private Context mContext;

    public VipSubmitRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String vipLevel, String name) {
        RequestParams params = new RequestParams();
        // Both values go into the JSON body, which fits VipSubmitCmd sending getBody() rather than
        // query parameters.
        params.putJson("vipLevel", vipLevel);
        params.putJson("name", name);
        return params;
    }

    private HttpCommand newHttpCommand(String vipLevel, String name) {
        HttpCommand command = new VipSubmitCmd(mContext, getParams(vipLevel, name));
        // With no listener set, both the failure and the success are dropped silently.
        command.setCallback(new NewBaseCallback<VipSubmitResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<VipSubmitResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * @param vipLevel 会员等级
     * @param name     订单名称（全额缴费 / 续费升级）
     */
    public void request(String vipLevel, String name) {
        newHttpCommand(vipLevel, name).execute();
    }
}
