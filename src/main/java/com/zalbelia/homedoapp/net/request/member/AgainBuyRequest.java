/*
 * Asks the server to buy again from an earlier order id and returns AgainBuyData built by
 * AgainBuyBinding. requestBuyAgain builds putJson parameters and sends them through AgainBuyCmd.
 * On success it passes the body and the context to the binding, so the listener receives the
 * result of getUiData rather than the raw AgainBuyResult.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.AgainBuyData;
import com.zalbelia.homedoapp.bean.member.AgainBuyResult;
import com.zalbelia.homedoapp.net.databinding.member.AgainBuyBinding;
import com.zalbelia.homedoapp.net.http.member.AgainBuyCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 再次购买
 */

public class AgainBuyRequest extends BaseHttpRequest<AgainBuyData> {
    private Context mContext;
    public AgainBuyRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String orderId) {
        RequestParams params = new RequestParams();
        params.putJson("orderId", orderId);
        // remark is always sent as an empty string; no value from the caller reaches it.
        params.putJson("remark","");
        return params;
    }

    private HttpCommand newHttpCommand(String id) {
        HttpCommand command = new AgainBuyCmd(mContext, getParams(id));
        command.setCallback(new NewBaseCallback<AgainBuyResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg,errorCode);
                }
            }

            @Override
            public void onSuccess(Response<AgainBuyResult> response) {
                if (mListener != null) {
                    // This binding takes the body first and the context second, the reverse of
                    // AccountAccessDataBinding.
                    mListener.onSuccess(new AgainBuyBinding(response.body(),mContext).getUiData());
                }
            }
        });
        return command;
    }

    public void requestBuyAgain(String id) {
        newHttpCommand(id).execute();
    }
}
