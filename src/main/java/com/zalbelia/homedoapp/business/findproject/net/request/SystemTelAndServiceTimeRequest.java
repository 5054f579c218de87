/*
 * Fetches a SystemTelAndServiceTimeBean from the server through SystemTelAndServiceTimeCmd, taking
 * no input. The body or the failure is forwarded to the listener held by BaseHttpRequest. request
 * creates and executes a new command each time it is called, so repeated calls send separate
 * requests.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.SystemTelAndServiceTimeBean;
import com.zalbelia.homedoapp.business.findproject.net.http.SystemTelAndServiceTimeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class SystemTelAndServiceTimeRequest extends BaseHttpRequest<SystemTelAndServiceTimeBean> {

    private Context context;

    public SystemTelAndServiceTimeRequest(Context context) {
        this.context = context;
    }

    /**
     * The params object is always empty, because this call takes no arguments.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand httpCommand = new SystemTelAndServiceTimeCmd(context, getParams());
        httpCommand.setCallback(new NewBaseCallback<SystemTelAndServiceTimeBean>() {
            @Override
            public void onFailed(String s, int type) {
                if (mListener != null) {
                    mListener.onFailed(s, type);
                }
            }

            // The listener receives the decoded body from Retrofit's Response, not the Response
            // itself. If mListener is null, the result is ignored.
            @Override
            public void onSuccess(Response<SystemTelAndServiceTimeBean> obj) {
                if (mListener != null) {
                    mListener.onSuccess(obj.body());
                }
            }
        });
        return httpCommand;
    }


    public void request() {
        newHttpCommand().execute();
    }
}
