/*
 * Adds a check of the service-level respCode on top of BaseCallback's HTTP handling. Only a 2xx
 * body that is a NewBaseHttpResult is inspected. If its respCode is non-null and is neither of the
 * two accepted codes, it is routed to onFailed. Everything else falls through to BaseCallback.
 */
package com.zalbelia.homedoapp.retrofit.base.callbacks;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 功能描述：新接口（NewBaseHttpResult）的回调
 * respCode 为 SUCCESS_CODE 或 FAILED_CODE 时交给 onSuccess，由调用方读取结果；
 * 其他 respCode 按失败处理，以 respDesc 为提示交给 onFailed
 */
public abstract class NewBaseCallback<T> extends BaseCallback<T> {

    // 成功
    public static final String SUCCESS_CODE = "0000";
    // 业务处理未通过（结果仍交给 onSuccess）
    public static final String FAILED_CODE = "0003";

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (response.isSuccessful() && body instanceof NewBaseHttpResult) {
            NewBaseHttpResult result = (NewBaseHttpResult) body;
            String respCode = result.getRespCode();
            // A null respCode counts as success, so such bodies reach onSuccess.
            if (respCode != null && !SUCCESS_CODE.equals(respCode) && !FAILED_CODE.equals(respCode)) {
                String msg = result.getRespDesc() != null ? result.getRespDesc() : MSG_SERVER_ERROR;
                onFailed(msg, toCode(respCode));
                // Returning here stops super.onResponse from also calling onSuccess.
                return;
            }
        }
        super.onResponse(call, response);
    }

    // respCode 转成数字错误码，非数字时用 -1
    private int toCode(String respCode) {
        try {
            // For example, "1001" gives 1001 and " 42 " gives 42, while "E01" gives -1, the same
            // value as CODE_NETWORK_ERROR.
            return Integer.parseInt(respCode.trim());
        } catch (NumberFormatException e) {
            return CODE_NETWORK_ERROR;
        }
    }
}
