/*
 * Loads a GetListDetailBean for one offer and passes it to the listener inherited from
 * BaseHttpRequest. request(offerId) feeds the id through newHttpCommand() into getParams(), which
 * also adds the current account id. The resulting FindWorkListDetailCmd is executed, and its
 * callback relays the failure or body to mListener.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.GetListDetailBean;
import com.zalbelia.homedoapp.business.findproject.net.http.FindWorkListDetailCmd;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetListDetailRequest extends BaseHttpRequest<GetListDetailBean>{

    private Context context;

    public GetListDetailRequest(Context context) {
        this.context = context;
    }

    /**
     * The uid comes from the UserInfoConfig singleton when the request is built, so it follows
     * whichever account is current at request() time rather than at construction.
     */
    private RequestParams getParams(String offerId) {
        RequestParams params = new RequestParams();
        params.putParams("offerId", offerId);
        params.putParams("uid", UserInfoConfig.getInstance(context).getAccountId());
        return params;
    }

    private HttpCommand newHttpCommand(String offerId) {
        HttpCommand httpCommand = new FindWorkListDetailCmd(context, getParams(offerId));
        // With mListener null, both outcomes are ignored.
        httpCommand.setCallback(new NewBaseCallback<GetListDetailBean>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }

            }

            @Override
            public void onSuccess(Response<GetListDetailBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    /**
     * Each call builds and runs a new command, so repeated calls with different offer ids send
     * separate requests.
     */
    public void request(String offerId) {
        HttpCommand httpCommand = newHttpCommand(offerId);
        httpCommand.execute();
    }
}
