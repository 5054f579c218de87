/*
 * Fetches the account list as a MultiAccountResult and passes the parsed body to the listener.
 * requestMultiAccount builds a MultiAccountListCmd with empty params, attaches the callback and
 * executes it. Failures forward the server's message and code unchanged.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.bean.MultiAccountResult;
import com.zalbelia.homedoapp.net.http.user.login.MultiAccountListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class MultiAccountListRequest extends BaseHttpRequest<MultiAccountResult>{

    private Context mContext;

    public MultiAccountListRequest(Context context) {
        mContext=context;
    }
    
    private RequestParams getParams(){
        // The request sends no fields of its own.
        return new RequestParams();
    }

    private HttpCommand newCommand(){
        HttpCommand cmd = new MultiAccountListCmd(mContext,getParams());
        cmd.setCallback(new NewBaseCallback<MultiAccountResult>() {
            @Override
            public void onSuccess(Response<MultiAccountResult> response) {
                if (mListener != null) {
                    // The whole body is passed through, not just its data.
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String errorMsg, int code) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, code);
                }
            }
        });
        return cmd;
    }
    
    /**
     * Each call builds its own command, so repeated calls each send a separate request.
     */
    public void requestMultiAccount(){
        HttpCommand cmd=newCommand();
        cmd.execute();
    }
}
