/*
 * Sends device identifiers with a caller-chosen type and passes the CommonStringResult, or the
 * failure, to the listener inherited from BaseHttpRequest. requestPhoneInfo first stores the type
 * in a field. newHttpCommand then calls getParams, which reads that field along with the IMEI,
 * Android id and OAID when the command is built. The order matters: the type must be set before
 * getParams runs. Since each call rebuilds the parameters, the type sent is always the one just
 * passed.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.CommonStringResult;
import com.zalbelia.homedoapp.net.http.TencentAdCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.GetDiviceInfoUtil;

import retrofit2.Response;

public class TencentAdRequest extends BaseHttpRequest<CommonStringResult> {
    private Context mContext;
    /**
     * Shared between requestPhoneInfo and getParams. It holds the default 0 until the first
     * request sets it.
     */
    private int type;
    public TencentAdRequest(Context context) {
        this.mContext = context;
    }

    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.putJson("muid", GetDiviceInfoUtil.getInstance().getIMEI(mContext));
        params.putJson("androidId", GetDiviceInfoUtil.getInstance().getAndroidIdNew(mContext));
        params.putJson("oaId", HttpConfig.newInstance(mContext).getOaid());
        // "os" is fixed at 1 for every request.
        params.putJson("os", 1);
        params.putJson("type", type);
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand command = new TencentAdCmd(mContext, getParams());

        command.setCallback(new NewBaseCallback<CommonStringResult>() {
            @Override
            public void onFailed(String message, int code) {
                if (mListener != null)
                    mListener.onFailed(message, code);
            }

            @Override
            public void onSuccess(Response<CommonStringResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });

        return command;
    }
    public void requestPhoneInfo(int type) {
        this.type= type;
        newHttpCommand().execute();
    }

}
