/*
 * Issues a request with no parameters and hands the ZalbeLiaHomePageRefreshResult body straight to
 * the listener. request builds a ZalbeLiaHomePageRefreshCmd with a null parameter object, attaches
 * a callback that forwards success or failure, and executes it.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.ZalbeLiaHomePageRefreshResult;
import com.zalbelia.homedoapp.net.http.member.ZalbeLiaHomePageRefreshCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ZalbeLiaHomePageRefreshRequest extends BaseHttpRequest<ZalbeLiaHomePageRefreshResult> {
    private Context context;

    public ZalbeLiaHomePageRefreshRequest(Context context){
        this.context = context;
    }

    private HttpCommand newHttpCommand(){
        // Null is passed where the other requests pass RequestParams, so there is nothing for a
        // caller to supply or prepare before request.
        HttpCommand cmd = new ZalbeLiaHomePageRefreshCmd(context,null);
        cmd.setCallback(new NewBaseCallback<ZalbeLiaHomePageRefreshResult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                if(mListener!=null){
                    mListener.onFailed(msg,errorCode);
                }
            }

            @Override
            public void onSuccess(Response<ZalbeLiaHomePageRefreshResult> response) {
                // The body is neither converted nor checked, and it reaches the listener exactly
                // as the callback receives it.
                if(mListener!=null){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }


    public void request(){
        HttpCommand cmd = newHttpCommand();
        cmd.execute();
    }
}
