/*
 * Sends a scanned QR code and its type to the server through QrCodeToPcCmd and forwards the reply
 * to the inherited listener. requestToPc builds a new command for each call. getParams places both
 * strings in the JSON body, and the callback passes on either the failure message and code or the
 * StringResult body unchanged.
 */
package com.zalbelia.homedoapp.net.request.scan;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.net.http.scan.QrCodeToPcCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 扫描二维码到PC
 */

public class QrCodeToPcRequset extends BaseHttpRequest<StringResult> {
    private Context context;
    public QrCodeToPcRequset(Context context){
        this.context=context;
    }
    private RequestParams getParams(String qrCode,String qrType){
        RequestParams params=new RequestParams();
        // Both values go into the JSON body as given. Neither is checked here, so a null qrCode or
        // qrType reaches RequestParams unchanged.
        params.putJson("uuid",qrCode);
        params.putJson("type",qrType);
        return params;
    }

    private HttpCommand newHttpCommand(String qrCode,String qrType){
        HttpCommand command=new QrCodeToPcCmd(context,getParams(qrCode,qrType));
        command.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if(mListener!=null){
                    mListener.onFailed(msg,code);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if(mListener!=null){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void requestToPc(String qrCode,String qrType){
        HttpCommand command=newHttpCommand(qrCode,qrType);
        command.execute();
    }
}
