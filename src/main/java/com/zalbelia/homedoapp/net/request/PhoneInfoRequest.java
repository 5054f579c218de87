/*
 * Reports device identifiers through PhoneInfoCmd. requestPhoneInfo passes muid and oaid into
 * getParams, which adds a fixed os value. The resulting command runs with a callback that forwards
 * the StringResult body or the error to the inherited listener when one is set.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.net.http.PhoneInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class PhoneInfoRequest extends BaseHttpRequest<StringResult> {
    private Context mContext;

    public PhoneInfoRequest(Context context) {
        this.mContext = context;
    }

    private RequestParams getParams(String muid, String oaid) {
        RequestParams params = new RequestParams();
        params.putJson("muid", muid);
        // os is always 0 in this request; only muid and oaId change between calls.
        params.putJson("os", 0);
        // The JSON key is spelled oaId while the argument is oaid, so the server receives it as
        // oaId.
        params.putJson("oaId", oaid);
        return params;
    }

    private HttpCommand newCommand(String muid, String oaid) {
        HttpCommand command = new PhoneInfoCmd(mContext, getParams(muid, oaid));
        // On success the whole StringResult body goes to the listener, not only its data.
        command.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String errmsg, int errcode) {
                if (mListener != null) {
                    mListener.onFailed(errmsg, errcode);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void requestPhoneInfo(String muid, String oaid) {
        newCommand(muid, oaid).execute();
    }
}
