/*
 * Deletes a delivery address. delete builds a DeleteAddressCmd with the address id and a callback,
 * then executes it. The callback forwards either the failure message and code or the raw response
 * body to the listener inherited from BaseHttpRequest.
 */
package com.zalbelia.homedoapp.http.address.delete;

import android.content.Context;

import com.zalbelia.homedoapp.net.http.member.DeleteAddressCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 删除收货地址
 */
public class DeleteAddressRequest extends BaseHttpRequest<Object> {

    private Context mContext;

    public DeleteAddressRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String addressId) {
        RequestParams params = new RequestParams();
        params.putParams("addressId", addressId);
        return params;
    }

    private HttpCommand newHttpCommand(String addressId) {
        // A new command and callback are built on every delete, so separate calls share no state.
        HttpCommand command = new DeleteAddressCmd(mContext, getParams(addressId));
        command.setCallback(new NewBaseCallback<NewBaseHttpResult>() {
            @Override
            public void onFailed(String msg, int code) {
                // mListener is read when the response arrives, so it can be set after delete as
                // long as that happens before the reply; with no listener the outcome is dropped.
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<NewBaseHttpResult> response) {
                if (mListener != null) {
                    // The body is passed on as received, so it may be null.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void delete(String addressId) {
        newHttpCommand(addressId).execute();
    }
}
