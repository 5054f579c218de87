/*
 * Returns a Call to getToPc with getBody() as its argument, unlike QrCodeLoginCmd, which passes
 * the child params map to getSaoLogin.
 */
package com.zalbelia.homedoapp.net.http.scan;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：扫描二维码到PC
 */
public class QrCodeToPcCmd extends BaseHttpCmdJava {

    public QrCodeToPcCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getToPc(getBody());
    }
}
