/*
 * Retrieves a DemandOfferBean for an offer within an order work task. request(offerId,
 * orderWorkTaskId) puts both ids into RequestParams, builds an OfferExtractCmd, executes it and
 * relays the result to the inherited mListener. Nothing is cached, so every call goes through a
 * new command.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.DemandOfferBean;
import com.zalbelia.homedoapp.business.findproject.net.http.OfferExtractCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 提取报价Request
 */

public class OfferExtractRequest extends BaseHttpRequest<DemandOfferBean> {
    private Context context;

    public OfferExtractRequest(Context context) {
        this.context = context;
    }

    /**
     * Both values are added with putParams; for example, request("A1", 7) yields offerId="A1" and
     * orderWorkTaskId=7. offerId is not checked for null or empty.
     */
    private RequestParams getParams(String offerId,long orderWorkTaskId){
        RequestParams params = new RequestParams();
        params.putParams("offerId",offerId);
        params.putParams("orderWorkTaskId",orderWorkTaskId);
        return params;
    }

    private HttpCommand newHttpCommand(String offerId,long orderWorkTaskId) {
        HttpCommand httpCommand = new OfferExtractCmd(context, getParams(offerId, orderWorkTaskId));
        // Outcomes go to mListener only when one is set: msg and code on failure, the response
        // body on success.
        httpCommand.setCallback(new NewBaseCallback<DemandOfferBean>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<DemandOfferBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });

        return httpCommand;
    }
    /*
    * 业务入口，填写请求参数即可
    * 参数都有:offerId:报价ID
    *         orderWorkTaskId:工种id
    * */
    public void request(String offerId,long orderWorkTaskId){
        newHttpCommand(offerId,orderWorkTaskId).execute();
    }

}
