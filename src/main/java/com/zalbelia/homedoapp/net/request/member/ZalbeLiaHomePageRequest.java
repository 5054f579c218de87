/*
 * Fetches data with no parameters and delivers it after conversion. request creates a
 * ZalbeLiaHomePageCmd with null parameters and executes it. Its callback either relays the failure
 * message and code, or builds a ZalbeLiaHomePageDataBinding from the context and response body and
 * passes getUiData to the listener.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.ZalbeLiaHomePageResult;
import com.zalbelia.homedoapp.bean.member.UserHeDouBean;
import com.zalbelia.homedoapp.net.databinding.member.ZalbeLiaHomePageDataBinding;
import com.zalbelia.homedoapp.net.http.member.ZalbeLiaHomePageCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * Also parameterless, but the listener receives a UserHeDouBean converted from
 * ZalbeLiaHomePageResult.
 */
public class ZalbeLiaHomePageRequest extends BaseHttpRequest<UserHeDouBean>{
    private Context context;

    public ZalbeLiaHomePageRequest(Context context){
        this.context = context;
    }

    private HttpCommand newHttpCommand(){
        HttpCommand cmd = new ZalbeLiaHomePageCmd(context,null);
        cmd.setCallback(new NewBaseCallback<ZalbeLiaHomePageResult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                if(mListener!=null){
                    mListener.onFailed(msg,errorCode);
                }
            }

            @Override
            public void onSuccess(Response<ZalbeLiaHomePageResult> response) {
                if(mListener!=null){
                    // A new binding is created on each success, so no converted state carries over
                    // between calls, and none is built when no listener is set.
                    mListener.onSuccess(new ZalbeLiaHomePageDataBinding(context,response.body()).getUiData());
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
