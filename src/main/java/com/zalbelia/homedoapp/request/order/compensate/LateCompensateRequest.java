/*
 * Looks up late-shipment compensation for an order through LateCompensateCmd. The command returns
 * the member-package LateCompensateResult. The callback converts it into the library's
 * LateCompensateResult before handing it to the listener, so callers only ever see the library
 * type.
 */
package com.zalbelia.homedoapp.request.order.compensate;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.net.http.member.LateCompensateCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.order.LateCompensateResult;

import retrofit2.Response;

/**
 * 迟发赔付
 */
public class LateCompensateRequest extends BaseHttpRequest<LateCompensateResult> {

    private Context mContext;

    public LateCompensateRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String orderId) {
        RequestParams params = new RequestParams();
        params.putParams("orderId", orderId + "");
        return params;
    }

    private HttpCommand newHttpCommand(String orderId) {
        HttpCommand command = new LateCompensateCmd(mContext, getParams(orderId));
        // The callback names the member class by its full name because the library class with the
        // same simple name is imported for the listener's type.
        command.setCallback(new NewBaseCallback<com.zalbelia.homedoapp.bean.member.LateCompensateResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<com.zalbelia.homedoapp.bean.member.LateCompensateResult> response) {
                if (mListener != null) {
                    // 两个结果类描述同一份返回数据，按同名字段转换
                    Gson gson = new Gson();
                    // Conversion goes through JSON text, so fields present in only one class are
                    // lost or left at their defaults. A null body arrives as null.
                    mListener.onSuccess(gson.fromJson(gson.toJson(response.body()), LateCompensateResult.class));
                }
            }
        });
        return command;
    }

    /**
     * @param companyName 接口只按订单查询，不用快递公司
     */
    public void request(String orderId, String companyName) {
        newHttpCommand(orderId).execute();
    }
}
