/*
 * Background service that sends an ExtendRequest each time it is started, and only logs when the
 * request succeeds. The request object is built once in onCreate and reused on every start, so
 * onCreate must run before onStartCommand, which the Android service lifecycle guarantees.
 */
package com.zalbelia.homedoapp.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zalbelia.homedoapp.http.request.extend.ExtendRequest;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpLog;

public class CheckService extends Service {

    /**
     * Created once per service instance in createRequest and sent again on every start command.
     */
    private ExtendRequest extendRequest;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.debug("CheckService","---onCreate");
        createRequest();
    }

    private void createRequest() {
        extendRequest = new ExtendRequest(this);
        extendRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                HttpLog.e("get extend success");
            }

            @Override
            public void onFailed(String error, int resultCode) {

            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        requestExtend();
        // Returns the base Service start mode; nothing here calls stopSelf, so the service stays
        // alive after the request is sent.
        return super.onStartCommand(intent, flags, startId);
    }
    private void requestExtend(){
        sendExtendRequest();
    }
    private void sendExtendRequest() {
        extendRequest.sendRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
