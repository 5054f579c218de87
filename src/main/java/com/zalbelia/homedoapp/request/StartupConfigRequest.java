/*
 * Requests the startup configuration using the phone brand, screen size, last update date and a
 * host type, then converts the answer for the listener. The HostNameCmd callback receives the
 * app's own HostNameResult bean, but the listener expects the library's HostNameResult, so a
 * success goes through a Gson round trip. Failures are passed on unchanged.
 */
package com.zalbelia.homedoapp.request;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.net.http.HostNameCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.common.HostNameResult;

import retrofit2.Response;

/**
 * 启动配置：服务器地址、引导页、皮肤等
 */
public class StartupConfigRequest extends BaseHttpRequest<HostNameResult> {

    private Context mContext;

    public StartupConfigRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String mobileBrand, String mobileSize, String updateDate, String type) {
        RequestParams params = new RequestParams();
        // The keys come from HostNameCmd constants, so the request field names match what the
        // command declares.
        params.putJson(HostNameCmd.MOBILE_BRAND, mobileBrand);
        params.putJson(HostNameCmd.MOBILE_SIZE, mobileSize);
        params.putJson(HostNameCmd.UPDATE_DATE, updateDate);
        params.putJson(HostNameCmd.HOST_TYPE, type);
        return params;
    }

    private HttpCommand newHttpCommand(String mobileBrand, String mobileSize, String updateDate, String type) {
        HttpCommand command = new HostNameCmd(mContext, getParams(mobileBrand, mobileSize, updateDate, type));
        // The callback is typed with the app-side HostNameResult, which is a different class from
        // the imported library HostNameResult that the listener receives.
        command.setCallback(new NewBaseCallback<com.zalbelia.homedoapp.bean.HostNameResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<com.zalbelia.homedoapp.bean.HostNameResult> response) {
                if (mListener != null) {
                    // 两个结果类描述同一份返回数据，按同名字段转换
                    Gson gson = new Gson();
                    // Writes the body to JSON and reads it back as the library class, so fields
                    // carry over only where the names match. A field named differently in the two
                    // classes comes back with its default value. A null body is written as JSON
                    // null and read back as null.
                    mListener.onSuccess(gson.fromJson(gson.toJson(response.body()), HostNameResult.class));
                }
            }
        });
        return command;
    }

    public void request(String mobileBrand, String mobileSize, String updateDate, String type) {
        newHttpCommand(mobileBrand, mobileSize, updateDate, type).execute();
    }
}
