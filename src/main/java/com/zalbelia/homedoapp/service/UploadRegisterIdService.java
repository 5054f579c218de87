/*
 * Service that uploads a register id and then stops itself. onCreate builds one RegisterIdRequest
 * whose listener calls stopSelf on both success and failure. Each start command sends the request
 * only when the account has a phone number, so every start ends with the service stopping once the
 * request answers.
 */
package com.zalbelia.homedoapp.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.cps.net.register.RegisterIdRequest;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

public class UploadRegisterIdService extends Service {

    private RegisterIdRequest registerRequest;

    @Override
    public void onCreate() {
        super.onCreate();
        initRequest();
    }

    private void initRequest() {
        registerRequest = new RegisterIdRequest(this);
        registerRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                UploadRegisterIdService.this.stopSelf();
            }

            @Override
            public void onFailed(String error, int resultCode) {
                UploadRegisterIdService.this.stopSelf();
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With a null or empty phone the request is skipped and the service stops at once;
        // otherwise it stays alive until one of the listener callbacks stops it.
        String phone = AccountManager.getInstance(this).getPhone();
        if (!TextUtils.isEmpty(phone)) {
            registerRequest.sendRequest();
        } else {
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
