/*
 * Sends one UnofficalProviderCmd carrying a providerView flag and hands the reply, an
 * UnofficalProviderResult, to the inherited mListener. request builds the parameters, wraps them
 * in the command, sets a callback that forwards either the error message and code or the response
 * body, then executes it. Each call to request builds a new command, so calls do not share state
 * beyond the context.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.UnofficalProviderResult;
import com.zalbelia.homedoapp.business.findproject.net.http.UnofficalProviderCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UnofficalProviderRequest extends BaseHttpRequest<UnofficalProviderResult> {

    /**
     * Stored at construction and reused by every command this object creates.
     */
    private Context context;

    public UnofficalProviderRequest(Context mContext) {
        context = mContext;
    }

    private RequestParams getParams(boolean providerView) {
        RequestParams params = new RequestParams();
        params.putParams("providerView", providerView);
        return params;
    }

    private HttpCommand newHttpCommand(boolean providerView) {
        HttpCommand cmd = new UnofficalProviderCmd(context, getParams(providerView));
        cmd.setCallback(new NewBaseCallback<UnofficalProviderResult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                // mListener comes from BaseHttpRequest and may be unset; the check lets a request
                // finish with no listener instead of throwing.
                if (mListener != null)
                    mListener.onFailed(msg, errorCode);
            }

            @Override
            public void onSuccess(Response<UnofficalProviderResult> t) {
                if (mListener != null)
                    mListener.onSuccess(t.body());
            }
        });
        return cmd;
    }

    public void request(boolean providerView) {
        HttpCommand cmd = newHttpCommand(providerView);
        cmd.execute();
    }
}
