/*
 * Asks the server what cancelling a project order would deduct and wraps the reply in
 * DeductServiceNumData. The order id is sent as a plain parameter under the command's key. A null
 * body still yields an empty data object. Failures reach the callback with the message only; the
 * code is dropped.
 */
package com.zalbelia.homedoapp.user_page.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.DeductServiceNumResult;
import com.zalbelia.homedoapp.net.http.member.DeductServiceNumCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.user_page.bean.DeductServiceNumData;

import retrofit2.Response;

/**
 * 项目订单：查询撤单时的次数抵扣信息
 */
public class DeductServiceNumRequest {

    private Context context;
    private DeductCallback callback;

    public DeductServiceNumRequest(Context context) {
        this.context = context;
    }

    public void setCallback(DeductCallback callback) {
        this.callback = callback;
    }

    public void request(String orderId) {
        RequestParams params = new RequestParams();
        params.putParams(DeductServiceNumCmd.K_ORDER_ID, orderId);
        HttpCommand command = new DeductServiceNumCmd(context, params);
        command.setCallback(new NewBaseCallback<DeductServiceNumResult>() {
            @Override
            public void onSuccess(Response<DeductServiceNumResult> response) {
                if (callback != null) {
                    DeductServiceNumResult result = response.body();
                    // Built even when the body is null, so the callback always gets a non-null
                    // object whose fields keep their defaults.
                    DeductServiceNumData data = new DeductServiceNumData();
                    if (result != null) {
                        // The reply's boolean flag and its message are copied across together.
                        data.setData(result.isData());
                        data.setMsg(result.getMsg());
                    }
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (callback != null) {
                    callback.onFailed(msg);
                }
            }
        });
        command.execute();
    }

    public interface DeductCallback {
        void onSuccess(DeductServiceNumData deductServiceNumData);

        void onFailed(String message);
    }
}
