/*
 * Issues DeleteMessageAllCmd with an empty parameter set and forwards the outcome to mListener
 * from BaseHttpRequest. Each deleteMsg call creates a new command, attaches a callback that passes
 * on the success body or the failure message and code, and executes it.
 */
package com.zalbelia.homedoapp.activity.newhome.net;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.NullResult;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class DeleteAllMessageRequest extends BaseHttpRequest<NullResult> {
    private Context mContext;

    public DeleteAllMessageRequest(Context context) {
        mContext = context;
    }

    /**
     * Returns a new, empty RequestParams, because this call takes no inputs.
     */
    private RequestParams getParams() {
        RequestParams p = new RequestParams();
        return p;
    }

    private HttpCommand newCommand() {
        HttpCommand cmd = new DeleteMessageAllCmd(mContext, getParams());
        cmd.setCallback(new NewBaseCallback<NullResult>() {
            @Override
            public void onSuccess(Response<NullResult> response) {
                if (null != mListener) {
                    // Forwards body() as it is, with no null check here.
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message, int errorCode) {
                if (null != mListener) {
                    mListener.onFailed(message, errorCode);
                }
            }
        });
        return cmd;
    }

    /**
     * Calling again sends a second request; nothing here stops calls from overlapping.
     */
    public void deleteMsg() {
        HttpCommand cmd = newCommand();
        cmd.execute();
    }
}
