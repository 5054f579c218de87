/*
 * Fetches a CompanyTypeResult through OtherTypeCmd with no request parameters. getOtherType builds
 * and executes a new command on each call; the callback forwards failures as message and code and
 * successes as the raw response body, and does nothing when no listener is set.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.bean.user.login.CompanyTypeResult;
import com.zalbelia.homedoapp.net.http.user.login.OtherTypeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class OtherTypeRequest extends BaseHttpRequest<CompanyTypeResult>{

    private Context context;
    public OtherTypeRequest(Context context) {
        this.context = context;
    }

    /**
     * The command needs no input, so an empty RequestParams is passed.
     */
    private RequestParams getParams() {
        RequestParams request = new RequestParams();
        return request;
    }

    private HttpCommand newHttpCommand() {
        RequestParams request = getParams();
        HttpCommand cmd = new OtherTypeCmd(context, request);
        cmd.setCallback(new NewBaseCallback<CompanyTypeResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (null != mListener) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<CompanyTypeResult> response) {
                if (null != mListener) {
                    // The body is passed on unchecked and may be null.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    public void getOtherType() {
        newHttpCommand().execute();
    }
}
