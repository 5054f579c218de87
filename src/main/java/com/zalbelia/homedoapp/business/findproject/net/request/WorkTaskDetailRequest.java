/*
 * Fetches a WorkTaskDetailBean for one orderWorkTaskId. request builds the parameters, wraps them
 * in a WorkTaskDetailCmd, attaches a callback that relays the error message and code or the
 * response body to the inherited mListener, then executes it. Every call creates its own command.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.WorkTaskDetailBean;
import com.zalbelia.homedoapp.business.findproject.net.http.WorkTaskDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class WorkTaskDetailRequest extends BaseHttpRequest<WorkTaskDetailBean> {

    private Context context;

    public WorkTaskDetailRequest(Context mContext) {
        context = mContext;
    }

    /**
     * The id goes through putParams, while WorkTaskConfirmRequest sends the same key through
     * putJson.
     */
    private RequestParams getParams(long orderWorkTaskId) {
        RequestParams params = new RequestParams();
        params.putParams("orderWorkTaskId", orderWorkTaskId);

        return params;
    }


    private HttpCommand newHttpCommand(long orderWorkTaskId) {
        HttpCommand cmd = new WorkTaskDetailCmd(context, getParams(orderWorkTaskId));
        cmd.setCallback(new NewBaseCallback<WorkTaskDetailBean>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                // The listener check lets the request finish quietly when none was set.
                if (mListener != null)
                    mListener.onFailed(msg, errorCode);
            }

            @Override
            public void onSuccess(Response<WorkTaskDetailBean> t) {
                if (mListener != null)
                    mListener.onSuccess(t.body());
            }
        });
        return cmd;
    }

    /**
     * A new command is built for each id, so several lookups can be started one after another.
     */
    public void request(long orderWorkTaskId) {
        HttpCommand cmd = newHttpCommand(orderWorkTaskId);

        cmd.execute();
    }
}
