/*
 * Reports app session and device details to the server through an AppInfoCmd. getParams identifies
 * the caller either by account id or, when the id is 0, by the device id from HttpConfig. It also
 * adds the open and close times, the install channel read by Walle, and the phone brand, model and
 * system name. newHttpCommand wraps these with a callback that forwards failures to the current
 * listener, and requestAppInfo builds and runs a new command per call.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.bean.CommonStringResult;
import com.zalbelia.homedoapp.net.http.user.login.AppInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.meituan.android.walle.WalleChannelReader;

import retrofit2.Response;

public class AppInfoRequest extends BaseHttpRequest<CommonStringResult> {

    private Context mContext;

    public AppInfoRequest(Context mContext) {
        this.mContext = mContext;
    }

    private RequestParams getParams(int accountId, String closeTime, String openTime, String phoneBrand, String phoneType, String systemName) {
        RequestParams params = new RequestParams();
        // 0 marks no account. accountId 42 sends accountId 42 and no identification, while
        // accountId 0 sends identification with the device id and no accountId. Exactly one of the
        // two keys is present.
        if (accountId != 0) {
            params.putJson("accountId", accountId);
        } else {
            params.putJson("identification", HttpConfig.newInstance(mContext).getDeviceId());
        }
        // The times and phone fields are passed through as the caller gives them, with no
        // formatting or null check here.
        params.putJson("closeTime", closeTime);
        params.putJson("openTime", openTime);
        // WalleChannelReader.getChannel returns the channel written into the installed APK, or the
        // given fallback string when none can be read.
        params.putJson("installSource", WalleChannelReader.getChannel(mContext, "未知"));
        params.putJson("phoneBrand", phoneBrand);
        params.putJson("phoneType", phoneType);
        params.putJson("systemName", systemName);
        return params;
    }

    private HttpCommand newHttpCommand(int accountId, String closeTime, String openTime, String phoneBrand, String phoneType, String systemName) {
        RequestParams params = getParams(accountId, closeTime, openTime, phoneBrand, phoneType, systemName);
        HttpCommand cmd = new AppInfoCmd(mContext, params);
        cmd.setCallback(new NewBaseCallback<CommonStringResult>() {
            @Override
            public void onFailed(String error, int state) {
                // Read once into a local. With no listener set, the failure is dropped.
                IRequestListener<CommonStringResult> listener = mListener;
                if (listener != null) {
                    listener.onFailed(error, state);
                }
            }

            @Override
            public void onSuccess(Response<CommonStringResult> response) {
                IRequestListener<CommonStringResult> listener = mListener;
            }
        });
        return cmd;
    }

    public void requestAppInfo(int accountId, String closeTime, String openTime, String phoneBrand, String phoneType, String systemName) {
        // Each report gets its own command, built from this call's arguments.
        HttpCommand appInfoCmd = newHttpCommand(accountId, closeTime, openTime, phoneBrand, phoneType, systemName);
        appInfoCmd.execute();
    }
}
