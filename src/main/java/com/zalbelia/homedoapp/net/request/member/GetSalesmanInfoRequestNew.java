/*
 * Follows the same flow as GetSalesmanInfoRequest but issues a GetSalesmanInfoCmdNew, sent with an
 * empty parameter set. The SalesmanInfoResult body goes straight to the inherited listener with no
 * binding step, and failures are forwarded with their message and code.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.SalesmanInfoResult;
import com.zalbelia.homedoapp.net.http.member.GetSalesmanInfoCmdNew;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetSalesmanInfoRequestNew extends BaseHttpRequest<SalesmanInfoResult> {

    private Context context;

    public GetSalesmanInfoRequestNew(Context context) {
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
        HttpCommand cmd =new GetSalesmanInfoCmdNew(context, getParams());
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
