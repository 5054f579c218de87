/*
 * Sends msgId and msgName through AddAppMsgUserCmd and relays the outcome to mListener, inherited
 * from BaseHttpRequest. requestPlusNew builds the params and wraps them in a new command whose
 * callback forwards either the success body or the failure message and code, then executes it.
 */
package com.zalbelia.homedoapp.activity.newhome.net;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.NullResult;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class AddAppMsgUserRequest extends BaseHttpRequest<NullResult> {
    /**
     * Passed to every command this request creates.
     */
    private Context mContext;

    public AddAppMsgUserRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String msgId, String msgName) {
        RequestParams p = new RequestParams();
        // Values are added as given; a null msgId or msgName is not rejected here.
        p.putJson("msgId", msgId);
        p.putJson("msgName", msgName);
        return p;
    }

    private HttpCommand newCommand(String msgId, String msgName) {
        HttpCommand cmd = new AddAppMsgUserCmd(mContext, getParams(msgId, msgName));
        cmd.setCallback(new NewBaseCallback<NullResult>() {
            @Override
            public void onSuccess(Response<NullResult> response) {
                // mListener is read when the callback fires, so a result that arrives while it is
                // null is dropped.
                if (null != mListener) {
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
     * Each call builds and executes a fresh command, so repeated calls send separate requests.
     */
    public void requestPlusNew(String msgId, String msgName) {
        HttpCommand cmd = newCommand(msgId, msgName);
        cmd.execute();
    }
}
