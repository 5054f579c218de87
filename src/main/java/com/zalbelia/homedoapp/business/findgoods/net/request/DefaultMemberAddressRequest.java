/*
 * Fetches the default member address. requestAddrList builds a DefaultMemberAddressCmd with no
 * parameters, and its callback passes either the DefaultUserAddressResult body or the failure
 * message and code to mListener when one is set.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.detail.DefaultUserAddressResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.DefaultMemberAddressCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class DefaultMemberAddressRequest extends BaseHttpRequest<DefaultUserAddressResult> {

    private Context context;

    public DefaultMemberAddressRequest(Context context) {
        this.context = context;
    }

    private HttpCommand newHttpCommand() {
        // Passes null as the RequestParams, so no parameters are supplied from this class.
        DefaultMemberAddressCmd cmd = new DefaultMemberAddressCmd(context, null);
        cmd.setCallback(new NewBaseCallback<DefaultUserAddressResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if(mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<DefaultUserAddressResult> response) {
                if(null !=mListener){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    /**
     * Every call sends a new request; no result is cached between calls.
     */
    public void requestAddrList(){
        HttpCommand command = newHttpCommand();
        command.execute();
    }
}
