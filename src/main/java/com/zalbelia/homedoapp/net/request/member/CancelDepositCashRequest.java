/*
 * Cancels a deposit cash entry identified by an id and passes the server's NewBaseHttpResult to
 * the inherited listener. requestCancelDepositCash builds the parameters with
 * HttpTransParentUtils.transParentEasyGet, which takes an id map together with a relative endpoint
 * path. It wraps the parameters in a CancelDepositCashCmd and executes it. On success the response
 * body is passed on; on failure the message and code are forwarded, each only when a listener is
 * set.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.net.http.member.CancelDepositCashCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;

import java.util.HashMap;

import retrofit2.Response;

public class CancelDepositCashRequest extends BaseHttpRequest<NewBaseHttpResult> {
    /*-------------------------- 变量定义 ------------------------*/

    private Context mContext;

    /*----------------------------- 构造方法 ----------------------*/

    public CancelDepositCashRequest(Context context) {
        mContext = context;
    }

        /*----------------------------- http request --------------------------------------*/

    private RequestParams getParams(String id) {
        // The map holds only the id and is handed to transParentEasyGet along with the endpoint
        // path below.
        HashMap<String, String> params = new HashMap<String, String>();
        //充值金额ID
        params.put("id", id);
        // The endpoint path travels inside the request parameters rather than being fixed on the
        // command.
        String url = "member/zjb/cancelDepositCash";
        return HttpTransParentUtils.transParentEasyGet(params, url);
    }

    private HttpCommand newHttpCommand(String id) {
        RequestParams params = getParams(id);
        HttpCommand httpCommand = new CancelDepositCashCmd(mContext, params);
        // The callback is declared with a type argument, but onSuccess takes a raw Response, so
        // the body has to be cast back to NewBaseHttpResult below.
        httpCommand.setCallback(new NewBaseCallback<NewBaseHttpResult>() {

            @Override
            public void onSuccess(Response response) {
                IRequestListener<NewBaseHttpResult> listener = CancelDepositCashRequest.this.mListener;
                if (listener != null) {
                    // The cast assumes the body is a NewBaseHttpResult; a null body passes through
                    // the cast as null.
                    listener.onSuccess((NewBaseHttpResult) response.body());
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                IRequestListener<NewBaseHttpResult> listener = CancelDepositCashRequest.this.mListener;
                if (listener != null) {
                    listener.onFailed(msg, code);
                }
            }
        });
        return httpCommand;
    }

    public void requestCancelDepositCash(String id){
        // A new command is built per call, so each cancellation is a separate request.
        HttpCommand httpCommand=newHttpCommand(id);
        httpCommand.execute();
    }

}
