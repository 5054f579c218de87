/*
 * Loads a ProjectAgreementBean for one order. request(orderId) packs the id into RequestParams,
 * wraps them in a MeAgreementCmd and executes it. The command's callback relays failure or success
 * to the inherited mListener. Apart from the Context, no state is kept between calls, so each call
 * runs independently.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.ProjectAgreementBean;
import com.zalbelia.homedoapp.business.findproject.net.http.MeAgreementCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 找活动合同详情Request
 */

public class MeAgreementRequest extends BaseHttpRequest<ProjectAgreementBean> {
    private Context context;


    public MeAgreementRequest(Context context) {
        this.context = context;
    }

    /**
     * The id is added with putParams under the key "orderId"; for example, request(42) yields the
     * single entry orderId=42.
     */
    private RequestParams getParams(long orderId){
        RequestParams params = new RequestParams();
        params.putParams("orderId",orderId);
        return params;
    }


    private HttpCommand newHttpCommand(long orderId) {
        HttpCommand httpCommand = new MeAgreementCmd(context, getParams(orderId));
        // On failure the listener gets msg and code unchanged; on success it gets only
        // response.body(). With a null listener, either result is dropped.
        httpCommand.setCallback(new NewBaseCallback<ProjectAgreementBean>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<ProjectAgreementBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });

        return httpCommand;
    }

    public void request(long orderId){
        newHttpCommand(orderId).execute();

    }
}
