/*
 * Deletes a saved address by its id and tells the listener whether the delete worked. deleteAddr
 * builds a DeleteAddressCmd with the id under "addressId" and executes it. On success it calls
 * onSuccess(null); on failure it forwards the message and code.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.net.http.member.DeleteAddressCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * @describe 删除地址请求类
 */
public class DeleteAddressRequest extends BaseHttpRequest<Object> {
    private Context context;

    public DeleteAddressRequest(Context context) {
        this.context=context;
    }

    private RequestParams getParams(String id) {
        RequestParams requestParams = new RequestParams();
        // The id argument is sent under the key "addressId".
        requestParams.putParams("addressId", id);
        return requestParams;
    }

    private HttpCommand newHttpCommand(String id) {
        RequestParams params = getParams(id);
        HttpCommand httpCommand = new DeleteAddressCmd(context, params);
        httpCommand.setCallback(new NewBaseCallback<NewBaseHttpResult>() {


            @Override
            public void onSuccess(Response<NewBaseHttpResult> response) {
                // The listener is read at callback time rather than when the command was built.
                IRequestListener<Object> listener = DeleteAddressRequest.this.mListener;
                if (listener != null) {
                    // The response body is discarded and null is passed, so the listener should
                    // treat the call itself as the success signal and not expect data.
                    listener.onSuccess(null);
                }

            }

            @Override
            public void onFailed(String msg, int code) {
                IRequestListener<Object> listener = DeleteAddressRequest.this.mListener;
                if (listener != null) {
                    listener.onFailed(msg, code);
                }
            }
        });
        return httpCommand;
    }
    public void deleteAddr(String id){
        // A new command is built per call.
        HttpCommand httpCommand=newHttpCommand(id);
        httpCommand.execute();
    }
}
