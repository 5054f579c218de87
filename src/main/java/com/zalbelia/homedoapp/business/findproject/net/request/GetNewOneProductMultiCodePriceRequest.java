/*
 * Asks the server for a MorePriceAsyncBean for one product id through
 * GetNewOneProductMultiCodePriceCmd and passes the outcome to the listener inherited from
 * BaseHttpRequest. requestMorePrice(pid) puts the id into the parameters, builds the command with
 * a forwarding callback, and executes it. Every call creates a new command.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.MorePriceAsyncBean;
import com.zalbelia.homedoapp.business.findproject.net.http.GetNewOneProductMultiCodePriceCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetNewOneProductMultiCodePriceRequest extends BaseHttpRequest<MorePriceAsyncBean> {

    private Context context;

    public GetNewOneProductMultiCodePriceRequest(Context context) {
        this.context = context;
    }

    /**
     * The pid goes in as a long under the key "pid"; for example, 1024 is sent as that value
     * without any conversion.
     */
    private RequestParams getParams(long pid) {
        RequestParams params = new RequestParams();
        params.putParams("pid", pid);
        return params;
    }

    private HttpCommand newHttpCommand(long pid) {
        HttpCommand httpCommand = new GetNewOneProductMultiCodePriceCmd(context, getParams(pid));
        // Failures and successes both reach mListener only when it is non-null.
        httpCommand.setCallback(new NewBaseCallback<MorePriceAsyncBean>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<MorePriceAsyncBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    /**
     * Entry point; nothing happens on the network until this is called.
     */
    public void requestMorePrice(long pid) {
        HttpCommand httpCommand = newHttpCommand(pid);
        httpCommand.execute();
    }


}
