/*
 * Deletes one logistics search history entry by its id and passes the server's NewBaseHttpResult
 * to the inherited listener. deleteLogisticHistory puts the id into a map and builds the
 * parameters with HttpTransParentUtils.transParentEasyPost and the endpoint path. It wraps them in
 * a DeleteLogisticHistoricalSearchInfoCmd and executes it. On success the body is forwarded; on
 * failure the message and code are forwarded, each only when a listener is set.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.net.http.member.DeleteLogisticHistoricalSearchInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;

import java.util.HashMap;

import retrofit2.Response;

/**
 * Extends the raw BaseHttpRequest, so the listener is an untyped IRequestListener.
 */
public class DeleteLOgisticHistoryRequest extends BaseHttpRequest {
     /*-------------------------- 变量定义--------------------------*/

    private Context mContext;

      /*-------------------------- 构造方法--------------------------*/

    public DeleteLOgisticHistoryRequest(Context context) {
        mContext = context;
    }

       /*---------------------------http请求--------------------------*/


    private RequestParams getParams(String id) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The key is the upper-case "ID", so the server sees "ID", not "id".
        params.put("ID", id);
        // The endpoint path is passed as data together with the map, not fixed on the command.
        return HttpTransParentUtils.transParentEasyPost(params, "order/Logistic/DeleteLogisticHistoricalSearchInfo");
    }

    private HttpCommand newCommand(String id) {
        RequestParams params = getParams(id);
        // The command takes the prepared parameters at construction.
        HttpCommand httpCommand = new DeleteLogisticHistoricalSearchInfoCmd(mContext, params);
        httpCommand.setCallback(new NewBaseCallback<NewBaseHttpResult>() {


            @Override
            public void onSuccess(Response<NewBaseHttpResult> response) {
                IRequestListener requestListener = DeleteLOgisticHistoryRequest.this.mListener;
                if (requestListener != null) {
                    // The raw listener takes the body without a cast.
                    requestListener.onSuccess(response.body());
                }

            }

            @Override
            public void onFailed(String msg, int code) {
                IRequestListener requestListener = DeleteLOgisticHistoryRequest.this.mListener;
                if (requestListener != null) {
                    requestListener.onFailed(msg, code);
                }
            }
        });
        return httpCommand;
    }
     public void deleteLogisticHistory(String id){
         // A new command is built per call, so each deletion is its own request.
         HttpCommand httpCommand=newCommand(id);
         httpCommand.execute();
     }

}
