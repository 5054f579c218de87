/*
 * Clears all logistics search history with no request fields and passes the server's
 * NewBaseHttpResult to the inherited listener. deleteAllLogisticHistory builds the parameters by
 * passing an empty map and the endpoint path to HttpTransParentUtils.transParentEasyPost. It wraps
 * them in a DeleteAllLogisticHistoricalSearchInfoCmd and executes it. Because the class extends
 * the raw BaseHttpRequest, the listener is untyped.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.net.http.member.DeleteAllLogisticHistoricalSearchInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;

import java.util.HashMap;

import retrofit2.Response;

/**
 * With the raw BaseHttpRequest, mListener is a raw IRequestListener, so onSuccess accepts the body
 * without any cast.
 */
public class DeleteAllLogisticHistoryRequest extends BaseHttpRequest {

      /*-------------------------- 变量定义--------------------------*/

    private Context mContext;

      /*-------------------------- 构造方法--------------------------*/

    public DeleteAllLogisticHistoryRequest(Context context) {
        mContext = context;
    }

       /*---------------------------http请求--------------------------*/


    private RequestParams getParams() {
        // The map stays empty, so only the endpoint path decides the operation.
        HashMap<String, String> params = new HashMap<String, String>();
        // The POST helper receives the map and the path together; the path string is passed
        // exactly as written.
        return HttpTransParentUtils.transParentEasyPost(params, "order//Logistic/DeleteAllLogisticHistoricalSearch");
    }

    private HttpCommand newCommand() {
        RequestParams params = getParams();
        HttpCommand httpCommand = new DeleteAllLogisticHistoricalSearchInfoCmd(mContext, params);
        httpCommand.setCallback(new NewBaseCallback<NewBaseHttpResult>() {

            @Override
            public void onSuccess(Response<NewBaseHttpResult> response) {
                // The listener is read when the callback runs, as a raw type.
                IRequestListener requestListener = DeleteAllLogisticHistoryRequest.this.mListener;
                if (requestListener != null) {
                    // The body is forwarded unchanged.
                    requestListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                IRequestListener requestListener = DeleteAllLogisticHistoryRequest.this.mListener;
                if (requestListener != null) {
                    requestListener.onFailed(msg, code);
                }
            }
        });
        return httpCommand;
    }
    public void deleteAllLogisticHistory() {
        // A new command is built per call.
        HttpCommand httpCommand = newCommand();
        httpCommand.execute();
    }
}
