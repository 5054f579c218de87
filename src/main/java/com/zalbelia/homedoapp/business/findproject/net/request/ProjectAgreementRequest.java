/*
 * Loads a project agreement identified by an agreement code and passes the ProjectAgreementBean
 * body to the inherited listener. request builds params holding only that code, wraps them in a
 * new ProjectAgreementCmd with a forwarding callback, and executes it. Apart from the context, no
 * field is written, so one call does not affect the next.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.ProjectAgreementBean;
import com.zalbelia.homedoapp.business.findproject.net.http.ProjectAgreementCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ProjectAgreementRequest extends BaseHttpRequest<ProjectAgreementBean> {

    private Context context;

    public ProjectAgreementRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String agreementCode) {
        RequestParams requestParams = new RequestParams();
        // The code goes under the key agreementCode exactly as given; null or empty values are not
        // checked here.
        requestParams.putParams("agreementCode", agreementCode);
        return requestParams;
    }

    private HttpCommand newHttpCommand(String agreementCode) {
        HttpCommand httpCommand = new ProjectAgreementCmd(context, getParams(agreementCode));
        httpCommand.setCallback(new NewBaseCallback<ProjectAgreementBean>() {
            @Override
            public void onFailed(String message, int code) {
                if (mListener != null) {
                    mListener.onFailed(message, code);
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

    public void request(String agreementCode) {
        // A new command is built for every call, so each execution carries its own params and
        // callback.
        newHttpCommand(agreementCode).execute();
    }
}
