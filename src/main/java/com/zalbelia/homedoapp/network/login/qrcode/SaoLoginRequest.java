/*
 * Confirms a PC login from a scanned QR code. send posts the code as uuid, with type "login",
 * through QrCodeToPcCmd. Any reply that arrives becomes a success carrying a SaoLoginResult whose
 * code separates confirmed from invalid. Only transport failures reach onFailed, so the listener
 * must read the code rather than rely on onFailed.
 */
package com.zalbelia.homedoapp.network.login.qrcode;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.net.http.scan.QrCodeToPcCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.qrcode.SaoLoginResult;

import retrofit2.Response;

/**
 * 扫码登录电脑端：确认登录。结果码 1 为登录成功，2 为二维码失效
 */
public class SaoLoginRequest extends BaseHttpRequest<SaoLoginResult> {

    private static final String TYPE_LOGIN = "login";
    /**
     * These codes are placed in SaoLoginResult for the caller; they are never sent to the server.
     */
    private static final int CODE_SUCCESS = 1;
    private static final int CODE_INVALID = 2;

    private Context mContext;

    public SaoLoginRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String qrCode) {
        RequestParams params = new RequestParams();
        // The scanned text goes in unchanged as uuid.
        params.putJson("uuid", qrCode);
        params.putJson("type", TYPE_LOGIN);
        return params;
    }

    private HttpCommand newHttpCommand(String qrCode) {
        HttpCommand command = new QrCodeToPcCmd(mContext, getParams(qrCode));
        command.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    // 业务未通过（二维码已失效）时返回失效码
                    SaoLoginResult result = new SaoLoginResult();
                    StringResult body = response.body();
                    // A null body also counts as not confirmed, so the listener gets code 2
                    // instead of a failure; for example, a body whose respCode equals SUCCESS_CODE
                    // gives 1.
                    boolean success = body != null && SUCCESS_CODE.equals(body.getRespCode());
                    result.setCode(success ? CODE_SUCCESS : CODE_INVALID);
                    mListener.onSuccess(result);
                }
            }
        });
        return command;
    }

    public void send(String qrCode) {
        newHttpCommand(qrCode).execute();
    }
}
