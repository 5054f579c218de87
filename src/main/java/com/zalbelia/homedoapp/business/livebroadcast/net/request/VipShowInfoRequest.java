/*
 * Fetches VIP info with no parameters and relays the VipShowInfoBean body to mListener, the
 * listener inherited from BaseHttpRequest. getVipInfp builds a VipshowInfoCmd from the stored
 * Context and an empty parameter set, attaches a callback and executes it. Failures pass message
 * and code through. Successes pass only the body, and nothing is logged.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.VipShowInfoBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.VipshowInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 说明：获取vip活动权益的请求
 */
public class VipShowInfoRequest extends BaseHttpRequest<VipShowInfoBean> {



    /**
     * Empty parameters: the request carries no fields of its own.
     */
    private RequestParams getParams( ) {
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand( ) {
        HttpCommand command = new VipshowInfoCmd(context, getParams());
        command.setCallback(new NewBaseCallback<VipShowInfoBean>() {
            @Override
            public void onFailed(String msg, int code) {

                if(mListener!=null){
                    mListener.onFailed(msg,code);
                }
            }

            @Override
            public void onSuccess(Response<VipShowInfoBean> response) {

                    // The inherited listener is checked for null at delivery time, so a reply with
                    // no listener is dropped.
                    if(mListener!=null){
                        mListener.onSuccess( response.body() );
                    }



            }
        });

        return command;
    }

    /**
     * Public entry point; each call builds and executes a new command.
     */
    public void getVipInfp( ) {
        newHttpCommand( ).execute();
    }



    private Context context;


    public VipShowInfoRequest(Context context) {
        this.context = context;
    }
}
