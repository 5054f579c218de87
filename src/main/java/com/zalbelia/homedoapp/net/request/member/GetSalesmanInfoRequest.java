/*
 * Fetches salesman information with a GetSalesmanInfoCmd that carries no parameters. The command's
 * callback passes the SalesmanInfoResult body straight to the inherited listener with no binding
 * step, and forwards failures with their message and code.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.SalesmanInfoResult;
import com.zalbelia.homedoapp.net.http.member.GetSalesmanInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetSalesmanInfoRequest extends BaseHttpRequest<SalesmanInfoResult> {

    private Context context;

    public GetSalesmanInfoRequest(Context context) {
        this.context = context;
    }

    /**
     * Returns an empty parameter set, which still gives each command its own RequestParams object.
     */
    private RequestParams getParams() {
        RequestParams requestParams = new RequestParams();
        return requestParams;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand cmd =new GetSalesmanInfoCmd(context, getParams());
        cmd.setCallback(new NewBaseCallback<SalesmanInfoResult>() {
            @Override
            public void onFailed(String message, int code) {
                if (mListener != null)
                    mListener.onFailed(message, code);
            }

            @Override
            public void onSuccess(Response<SalesmanInfoResult> response) {
                // The body is delivered exactly as received, so the listener must handle whatever
                // the command produced, including a null body.
                if (mListener != null)
                    mListener.onSuccess(response.body());
            }
        });
        return cmd;
    }

    /**
     * Each call builds and executes a new command.
     */
    public void requestGetSalesmanInfo(){
        HttpCommand cmd = newHttpCommand();
        cmd.execute();
    }
}
