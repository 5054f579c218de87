/*
 * Sends a status change for one want-to-buy record, identified by regularId, and delivers the
 * server's StringResult to the listener inherited from BaseHttpRequest. Each call to request
 * builds a new UpdateWantBuyStatusByIdCmd through getHttpCommand, with the id and status placed in
 * the body by getParams. A callback passes the failure message and code, or the response body, on
 * to mListener.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.http.UpdateWantBuyStatusByIdCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UpdateWantBuyStatusByIdRequest extends BaseHttpRequest<StringResult> {
    /**
     * Context handed to every UpdateWantBuyStatusByIdCmd this object creates.
     */
    private Context context;

    public UpdateWantBuyStatusByIdRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(long regularId, int status) {
        RequestParams params = getParams(regularId, status);
        HttpCommand updateWantBuyStatusByIdCmd = new UpdateWantBuyStatusByIdCmd(context, params);
        // The callback reads mListener only when the result arrives; with no listener set, the
        // outcome is lost.
        updateWantBuyStatusByIdCmd.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    StringResult resp = response.body();
                    // The body is forwarded as is, so a null body reaches the listener as null.
                    mListener.onSuccess(resp);
                }
            }
        });
        return updateWantBuyStatusByIdCmd;
    }

    private RequestParams getParams(long regularId, int status) {
        RequestParams params = new RequestParams();
        // The long id and int status are copied straight into the body; request(7L, 0) sends
        // regularId 7 and status 0, with no check on either value.
        params.putJson("regularId",regularId);
        params.putJson("status",status);
        return params;
    }

    /**
     * 更新求购状态
     */
    public void request(long regularId,int status) {
        // Every call builds and executes its own command, so repeated calls send one update each.
        HttpCommand updateWantBuyStatusByIdCmd = getHttpCommand(regularId, status);
        updateWantBuyStatusByIdCmd.execute();
    }

}
