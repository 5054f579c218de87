/*
 * Posts a scanned QR code to the server through QrCodeLoginCmd and reports the outcome to the
 * inherited listener. requestLogin creates a new command on each call, with the code under the key
 * uuid. Its callback forwards either the failure message and code or the IntergeResult body
 * unchanged.
 */
package com.zalbelia.homedoapp.net.request.scan;

import android.content.Context;

import com.zalbelia.homedoapp.bean.IntergeResult;
import com.zalbelia.homedoapp.net.http.scan.QrCodeLoginCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 网页登陆
 */

public class QrCodeLoginRequest extends BaseHttpRequest<IntergeResult> {
    private Context context;
    public QrCodeLoginRequest(Context context){
        this.context=context;
    }

    private RequestParams getParams(String qrCode){
        RequestParams params=new RequestParams();
        // The value goes in through putParams, not through putJson as in the URL and to-PC
        // requests. Switching between the two changes how RequestParams stores it.
        params.putParams("uuid",qrCode);
        return params;
    }

    private HttpCommand newHttpCommand(String qrCode){
        HttpCommand command=new QrCodeLoginCmd(context,getParams(qrCode));
        command.setCallback(new NewBaseCallback<IntergeResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if(mListener!=null){
                    mListener.onFailed(msg,code);
                }
            }

            @Override
            public void onSuccess(Response<IntergeResult> response) {
                if(mListener!=null){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void requestLogin(String qrCode){
        HttpCommand command=newHttpCommand(qrCode);
        command.execute();
    }
}
