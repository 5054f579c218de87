/*
 * Submits a return or exchange application through NewReturnGoodsCmd, using the whole
 * ReturnApplyData as the request body. The NewBaseHttpResult body goes to the listener. send
 * builds a new command on every call, so one instance can submit several applications in turn.
 */
package com.zalbelia.homedoapp.request.order.refund;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.net.http.member.NewReturnGoodsCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.user_page.bean.ReturnApplyData;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 提交退换货申请
 */
public class ReturnRequest extends BaseHttpRequest<NewBaseHttpResult> {

    private Context mContext;

    public ReturnRequest(Context context) {
        mContext = context;
    }

    // 申请数据整体作为请求体
    private RequestParams getParams(ReturnApplyData applyData) {
        RequestParams params = new RequestParams();
        // By default Gson writes each non-null field of applyData under its field name, or under
        // its serialized name if the field is annotated, so the body's keys follow that class. A
        // null applyData becomes the JSON null.
        params.setJsonString(new Gson().toJson(applyData));
        return params;
    }

    private HttpCommand newHttpCommand(ReturnApplyData applyData) {
        HttpCommand command = new NewReturnGoodsCmd(mContext, getParams(applyData));
        command.setCallback(new NewBaseCallback<NewBaseHttpResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<NewBaseHttpResult> response) {
                if (mListener != null) {
                    // The generic result is passed on unchanged, including null.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void send(ReturnApplyData applyData) {
        newHttpCommand(applyData).execute();
    }
}
