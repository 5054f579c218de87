/*
 * Uploads this device's push registration id. sendRequest reads the id from HttpConfig for the
 * current context, puts it under registrationId, and sends it with a CpsHttpCmd to
 * uploadRegisterId. CloseNeedsData is the type argument.
 */
package com.zalbelia.homedoapp.cps.net.register;

import android.content.Context;

import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.cps.need.bean.CloseNeedsData;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 上传推送的注册id，使服务端能向当前用户推送消息
 */
public class RegisterIdRequest extends CpsRequest<CloseNeedsData> {

    public RegisterIdRequest(Context context) {
        super(context);
    }

    /**
     * 上传本机的注册id
     */
    public void sendRequest() {
        RequestParams params = new RequestParams();
        // The id is read when the request is built, so calling this before an id exists sends
        // whatever getRegisterId returns at that moment.
        params.putParams("registrationId", HttpConfig.newInstance(mContext).getRegisterId());
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().uploadRegisterId(getJsonBody());
            }
        });
    }
}
