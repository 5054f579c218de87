/*
 * Sends a scanned QR code and its type so the server can log in the desktop side. The raw
 * StringResult body, or the failure message and code, goes to the listener. Each request call
 * builds and runs a new command.
 */
package com.zalbelia.homedoapp.api.login.qrcode;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.net.http.scan.QrCodeToPcCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 扫码登录电脑端
 */
public class LoginQrRequest extends BaseHttpRequest<StringResult> {

    private Context mContext;

    public LoginQrRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String qrCode, String qrType) {
        RequestParams params = new RequestParams();
        // The scanned code is sent in the uuid field.
        params.putJson("uuid", qrCode);
        params.putJson("type", qrType);
        return params;
    }

    private HttpCommand newHttpCommand(String qrCode, String qrType) {
        HttpCommand command = new QrCodeToPcCmd(mContext, getParams(qrCode, qrType));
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
                    // The body is passed on unchecked and can be null, so the listener must read
                    // its result code itself.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void request(String qrCode, String qrType) {
        newHttpCommand(qrCode, qrType).execute();
    }
}
