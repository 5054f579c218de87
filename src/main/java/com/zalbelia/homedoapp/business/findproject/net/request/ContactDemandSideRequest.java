/*
 * Fetches a ContactDemandSideBean for a numeric demandId, sending an isMember flag with it.
 * request builds both parameters, wraps them in a ContactDemandSideCmd with a callback, and
 * executes it. The callback forwards the parsed body, or the failure message and code, to the
 * listener inherited from BaseHttpRequest when one is set.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.ContactDemandSideBean;
import com.zalbelia.homedoapp.business.findproject.net.http.ContactDemandSideCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ContactDemandSideRequest extends BaseHttpRequest<ContactDemandSideBean> {

    private Context context;

    public ContactDemandSideRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(long demandId, boolean isMember) {
        RequestParams params = new RequestParams();
        params.putParams("demandId", demandId);
        // isMember is passed to putParams as a boolean, and RequestParams decides how it is
        // written into the request.
        params.putParams("isMember", isMember);

        return params;
    }


    /**
     * demandId and isMember go into getParams together, so both are fixed for the life of this one
     * command.
     */
    private HttpCommand newHttpCommand(long demandId, boolean isMember) {
        ContactDemandSideCmd contactDemandSideCmd = new ContactDemandSideCmd(context, getParams(demandId, isMember));
        contactDemandSideCmd.setCallback(new NewBaseCallback<ContactDemandSideBean>() {
            @Override
            public void onSuccess(Response<ContactDemandSideBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String msg, int retCode) {
                if (mListener != null) {
                    mListener.onFailed(msg, retCode);
                }
            }
        });


        return contactDemandSideCmd;
    }


    public void request(long demandId, boolean isMember) {
        HttpCommand httpCommand = newHttpCommand(demandId, isMember);
        httpCommand.execute();
    }
}
