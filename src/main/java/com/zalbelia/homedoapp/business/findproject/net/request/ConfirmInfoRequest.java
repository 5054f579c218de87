/*
 * Fetches confirmation info for one demand, identified by a numeric demandId. request builds the
 * parameters, creates a ConfirmInfoCmd with a callback, and executes it immediately. The callback
 * forwards the parsed ConfirmInfoBean, or the failure message and return code, to the listener
 * inherited from BaseHttpRequest.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.ConfirmInfoBean;
import com.zalbelia.homedoapp.business.findproject.net.http.ConfirmInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ConfirmInfoRequest extends BaseHttpRequest<ConfirmInfoBean>{
    private Context context;

    public ConfirmInfoRequest(Context context) {
        this.context = context;
    }


    private RequestParams getParams(long demandId) {
        RequestParams params = new RequestParams();
        // demandId goes in as a long through putParams, unlike ConfirmRequest, which uses putJson.
        params.putParams("demandId", demandId);

        return params;
    }

    /**
     * Each call gets its own command and callback, and the listener is looked up only when the
     * callback fires.
     */
    private HttpCommand newHttpCommand(long demandId) {
        ConfirmInfoCmd confirmInfoCmd = new ConfirmInfoCmd(context, getParams(demandId));
        confirmInfoCmd.setCallback(new NewBaseCallback<ConfirmInfoBean>() {
            @Override
            public void onSuccess(Response<ConfirmInfoBean> body) {
                if (mListener != null) {
                    mListener.onSuccess(body.body());
                }
            }

            @Override
            public void onFailed(String msg, int retCode) {
                if (mListener != null) {
                    mListener.onFailed(msg, retCode);
                }
            }
        });

        return confirmInfoCmd;
    }

    public void request(long demandId) {
        HttpCommand httpCommand = newHttpCommand(demandId);
        httpCommand.execute();
    }


}
