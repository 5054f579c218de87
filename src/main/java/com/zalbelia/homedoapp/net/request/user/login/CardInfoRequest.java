/*
 * Fetches card information as a CardInfoBean and hands it to the current listener. getParams
 * supplies an empty RequestParams, and newCommand wraps it in a CardInfoCmd whose callback
 * forwards either the failure or the response body. request builds and runs that command.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.bean.user.login.CardInfoBean;
import com.zalbelia.homedoapp.net.http.user.login.CardInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class CardInfoRequest extends BaseHttpRequest<CardInfoBean>{

    /**
     * Context given to every CardInfoCmd built by this object.
     */
    private Context mContext;

    public CardInfoRequest(Context context){
        mContext = context;
    }

    private RequestParams getParams(){
        // No fields are added, so the command is sent with an empty parameter set.
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newCommand(){
        RequestParams params = getParams();
        HttpCommand cmd = new CardInfoCmd(mContext,params);
        cmd.setCallback(new NewBaseCallback<CardInfoBean>() {
            @Override
            public void onFailed(String error, int state) {
                // Read once into a local, so that the check and the call see the same listener.
                IRequestListener<CardInfoBean> listener = mListener;
                if(listener != null){
                    listener.onFailed(error,state);
                }
            }

            @Override
            public void onSuccess(Response<CardInfoBean> response) {
                IRequestListener<CardInfoBean> listener = mListener;
                if(listener != null){
                    // The CardInfoBean body is passed on unchanged.
                    listener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    public void request() {
        // A new command is built each time request is called.
        HttpCommand cmd = newCommand();
        cmd.execute();
    }
}
