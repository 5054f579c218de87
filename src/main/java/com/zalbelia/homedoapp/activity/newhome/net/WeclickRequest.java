/*
 * Sends a request with no parameters through WeClickCmd. The failure message and code, or the
 * response body, go to the inherited mListener when one is set.
 */
package com.zalbelia.homedoapp.activity.newhome.net;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.NullResult;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class WeclickRequest extends BaseHttpRequest<NullResult> {

    private Context mContext;

    public WeclickRequest(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Returns an empty RequestParams, so the command receives no fields.
     */
    private RequestParams getParams(){
        RequestParams params = new RequestParams();



        return params;
    }


    private HttpCommand newCommand(){
        HttpCommand cmd = new WeClickCmd(mContext,getParams());
        cmd.setCallback(new NewBaseCallback<NullResult>() {

            @Override
            public void onFailed(String errorMsg, int code) {
                if(mListener != null) {
                    mListener.onFailed(errorMsg,code);
                }
            }

            @Override
            public void onSuccess(Response<NullResult> resp) {
                if (mListener != null){
                    mListener.onSuccess(resp.body());
                }
            }
        });
        return cmd;
    }

    /**
     * Each call builds a fresh command and callback, so repeated calls send separate requests.
     */
    public void weclick(){
        newCommand().execute();
    }

}
