/*
 * Sends a share-code request for a given title and passes the outcome to the listener inherited
 * from BaseHttpRequest. requestGetShareCode builds the parameters, wraps them in a GetShareCodeCmd
 * with a callback and executes it. On success the callback forwards the SalesmanInfoResult body
 * unchanged, and on failure it forwards the message and error code.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.SalesmanInfoResult;
import com.zalbelia.homedoapp.net.http.member.GetShareCodeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetShareCodeRequest extends BaseHttpRequest<SalesmanInfoResult> {
    private Context context;

    public GetShareCodeRequest(Context context) {
        this.context = context;
    }

    /**
     * The title goes in as the single "title" entry, and a null title is passed along without any
     * check.
     */
    private RequestParams getParams(String title) {
        RequestParams params = new RequestParams();
        params.putParams("title", title);
        return params;
    }

    private HttpCommand newHttpCommand(String title) {
        HttpCommand cmd = new GetShareCodeCmd(context, getParams(title));
        cmd.setCallback(new NewBaseCallback<SalesmanInfoResult>() {
            @Override
            public void onSuccess(Response<SalesmanInfoResult> response) {
                // mListener is read when the callback fires, not when the command is built. A
                // listener set after requestGetShareCode but before the reply still receives it,
                // and with none set the result is dropped.
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String msg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(msg, errorCode);
                }
            }
        });
        return cmd;
    }

    public void requestGetShareCode(String title) {
        HttpCommand cmd = newHttpCommand(title);
        cmd.execute();
    }
}
