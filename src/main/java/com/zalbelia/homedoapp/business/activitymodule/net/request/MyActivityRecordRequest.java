/*
 * Sends a paged request for the user's activity records and passes the result to the mListener
 * inherited from BaseHttpRequest. Each requestList call builds fresh params and a new
 * MyActivityRecordCmd, attaches a callback and executes the command. The callback forwards the
 * parsed body on success, or the message and state on failure.
 */
package com.zalbelia.homedoapp.business.activitymodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.activitymodule.bean.MyAllActivityByStateBean;
import com.zalbelia.homedoapp.business.activitymodule.net.http.MyActivityRecordCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class MyActivityRecordRequest extends BaseHttpRequest<MyAllActivityByStateBean> {

    private Context mContext;

    public MyActivityRecordRequest(Context context) {
        this.mContext = context;
    }

    /**
     * Page and size are passed through as strings under the JSON keys page and size, with no
     * parsing or range check here.
     */
    private RequestParams getParams(String page, String size) {
        RequestParams params = new RequestParams();
        params.putJson("page", page);
        params.putJson("size", size);
        return params;
    }

    private HttpCommand newHttpCommand(String page, String size) {
        HttpCommand cmd = new MyActivityRecordCmd(mContext, getParams(page, size));

        // The callback reads mListener when the response arrives, not when the command is built,
        // so a listener set after requestList still gets the result. With no listener set, the
        // result is dropped.
        cmd.setCallback(new NewBaseCallback<MyAllActivityByStateBean>() {

            @Override
            public void onFailed(String msg, int state) {
                if (mListener != null) {
                    mListener.onFailed(msg, state);
                }
            }

            @Override
            public void onSuccess(Response<MyAllActivityByStateBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });

        return cmd;
    }

    public void requestList(String page, String size) {
        newHttpCommand(page, size).execute();
    }
}
