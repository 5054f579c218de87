/*
 * Loads the cooperation-case list without any parameters. requestList creates an
 * AdSystemCooperateCaseCmd from empty RequestParams and attaches a callback that passes the
 * response body, or the failure message and code, to mListener. It then executes the command.
 */
package com.zalbelia.homedoapp.business.adsystem.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemCooperateCaseResponse;
import com.zalbelia.homedoapp.business.adsystem.net.http.AdSystemCooperateCaseCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class AdSystemCooperateCaseRequest extends BaseHttpRequest<AdSystemCooperateCaseResponse> {

    private Context mContext;

    public AdSystemCooperateCaseRequest(Context context) {
        super();
        this.mContext = context;
    }

    /**
     * Always returns empty params, so every call sends the same request and no paging or filter
     * values reach the command.
     */
    private RequestParams getParams() {
        RequestParams ps = new RequestParams();

        return ps;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand httpCommand = new AdSystemCooperateCaseCmd(mContext, getParams());
        httpCommand.setCallback(new NewBaseCallback<AdSystemCooperateCaseResponse>() {
            @Override
            public void onSuccess(Response<AdSystemCooperateCaseResponse> response) {
                // mListener is read when the callback fires, not when the command is built; if it
                // is null at that moment, the result is dropped.
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }
        });

        return httpCommand;
    }

    public void requestList() {
        HttpCommand cmd = newHttpCommand();
        cmd.execute();
    }

}
