/*
 * Fetches the detail of one ticket, identified by account, activity and ticket ids, and passes the
 * parsed MyTicketDetailBean or the failure to the mListener inherited from BaseHttpRequest. Each
 * requestList call builds new params and a new MyTicketDetailCmd, attaches the forwarding callback
 * and executes it, so calls share no command state.
 */
package com.zalbelia.homedoapp.business.activitymodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.activitymodule.bean.MyTicketDetailBean;
import com.zalbelia.homedoapp.business.activitymodule.net.http.MyTicketDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class MyTicketDetailRequest extends BaseHttpRequest<MyTicketDetailBean> {

    private Context mContext;

    public MyTicketDetailRequest(Context context) {
        this.mContext = context;
    }

    /**
     * All three ids go into the JSON body as given, under accountId, activityId and ticketId; null
     * or empty values are not filtered here.
     */
    private RequestParams getParams(String accountId, String activityId, String ticketId) {
        RequestParams params = new RequestParams();
        params.putJson("accountId", accountId);
        params.putJson("activityId", activityId);
        params.putJson("ticketId", ticketId);
        return params;
    }

    private HttpCommand newHttpCommand(String accountId, String activityId, String ticketId) {
        HttpCommand cmd = new MyTicketDetailCmd(mContext, getParams(accountId, activityId, ticketId));

        cmd.setCallback(new NewBaseCallback<MyTicketDetailBean>() {

            @Override
            public void onFailed(String msg, int state) {
                // A failure is reported with the command's message and state code unchanged, and
                // is ignored when no listener is set.
                if (mListener != null) {
                    mListener.onFailed(msg, state);
                }
            }

            @Override
            public void onSuccess(Response<MyTicketDetailBean> response) {
                // Only the response body is forwarded, so the listener sees neither the headers
                // nor the HTTP status of a successful call.
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });

        return cmd;
    }

    public void requestList(String accountId, String activityId, String ticketId) {
        newHttpCommand(accountId, activityId, ticketId).execute();
    }
}
