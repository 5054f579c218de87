/*
 * Requests an AliPayBean from GetAlipayAuthUrlCmd with null parameters and passes the whole body
 * to the listener. Only a reply whose body and data are both non-null reaches onSuccess.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.AliPayBean;
import com.zalbelia.homedoapp.business.findgoods.net.http.GetAlipayAuthUrlCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetAlipayAuthUrlRequest extends BaseHttpRequest<AliPayBean> {

    private Context context;

    public GetAlipayAuthUrlRequest(Context context){
        this.context = context;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand httpCommand = new GetAlipayAuthUrlCmd(context,null);
        httpCommand.setCallback(new NewBaseCallback<AliPayBean>() {
            // Failures are not forwarded, so the listener gets no onFailed call from this request.
            @Override
            public void onFailed(String msg, int errorCode) {
            }

            @Override
            public void onSuccess(Response<AliPayBean> response) {
                // If the body or its data is null, or no listener is set, no listener method runs
                // at all, and callers receive neither success nor failure.
                if(response.body()!=null&&response.body().getData()!=null&&mListener!=null){
                    mListener.onSuccess(response.body());
                }
            }
        });

        return httpCommand;
    }

    public void request() {
        newHttpCommand().execute();
    }
}
