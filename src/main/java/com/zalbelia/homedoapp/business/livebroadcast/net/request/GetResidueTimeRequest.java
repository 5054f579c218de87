/*
 * Requests a GetResidueTimeResult without sending any fields of its own and forwards success or
 * failure to the mListener inherited from BaseHttpRequest. requestNewsData creates a
 * GetResidueTimeCmd with empty params, registers the callback and executes it. The listener is
 * looked up only when the response or failure arrives, so it may be assigned after the call
 * starts.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.GetResidueTimeResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.GetResidueTimeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.youth.banner.util.LogUtils;

import retrofit2.Response;

public class GetResidueTimeRequest  extends BaseHttpRequest<GetResidueTimeResult> {

    private Context context;

    public GetResidueTimeRequest(Context context) {
        this.context = context;
    }

    /**
     * Returns a new RequestParams with nothing added.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();

        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand mCommand = new GetResidueTimeCmd(context, getParams());
        mCommand.setCallback(new NewBaseCallback<GetResidueTimeResult>() {
            @Override
            public void onSuccess(Response<GetResidueTimeResult> response) {

                // The body's text is built for the log before the listener check, so it happens
                // even with no listener.
                LogUtils.e("===requestCollect" + response.body().toString());
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String failure, int status) {
                if (mListener != null) {
                    mListener.onFailed(failure, status);
                }
            }
        });
        return mCommand;
    }

    public void requestNewsData() {
        // Every call issues a new, independent request.
        newHttpCommand().execute();
    }




}
