/*
 * Sends a request for a phone code with an empty parameter set, using SendPhoneCodeCmd and a
 * BaseCallback. The listener is called only from onFailed, with the server's message and code. The
 * success handler has an empty body, so callers receive no SendPhoneCodeData from here.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.SendPhoneCodeData;
import com.zalbelia.homedoapp.bean.member.SendPhoneCodeResult;
import com.zalbelia.homedoapp.net.http.member.SendPhoneCodeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;

import retrofit2.Response;

public class PhoneCodeRequest extends BaseHttpRequest<SendPhoneCodeData> {
    private Context mContext;

    public PhoneCodeRequest(Context context) {
        this.mContext = context;
    }

    /**
     * This returns a new, empty RequestParams each time, so the command gets no data from the
     * caller.
     */
    private RequestParams getParams() {
        RequestParams box = new RequestParams();
        return box;
    }

    private HttpCommand newHttpCommand() {
        RequestParams params = getParams();
        HttpCommand httpCommand = new SendPhoneCodeCmd(mContext, params);
        httpCommand.setCallback(new BaseCallback<SendPhoneCodeResult>() {
            @Override
            public void onFailed(String customMessage, int code) {
                // A failure is passed on only when a listener is set; otherwise it is dropped.
                if (mListener != null) {
                    mListener.onFailed(customMessage, code);
                }
            }

            @Override
            public void onSuccess(Response<SendPhoneCodeResult> response) {

            }
        });
        return httpCommand;
    }


    public void requestPhoneCode() {
        newHttpCommand().execute();
    }

}
