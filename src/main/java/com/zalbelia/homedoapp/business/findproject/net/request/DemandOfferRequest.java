/*
 * Fetches one demand offer by its numeric id. request builds the parameters, wraps them in a
 * DemandOfferCmd with a callback, and executes it. The callback forwards the parsed
 * DemandOfferBean, or the failure message and return code, to the listener inherited from
 * BaseHttpRequest.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.DemandOfferBean;
import com.zalbelia.homedoapp.business.findproject.net.http.DemandOfferCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class DemandOfferRequest extends BaseHttpRequest<DemandOfferBean> {

    private Context context;

    public DemandOfferRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(long id) {
        RequestParams params = new RequestParams();
        // The argument is named id but goes out under the key demandOfferId, so callers must pass
        // an offer id, not a demand id.
        params.putParams("demandOfferId", id);

        return params;
    }

    private HttpCommand newHttpCommand(long id) {
        DemandOfferCmd demandOfferCmd = new DemandOfferCmd(context, getParams(id));
        demandOfferCmd.setCallback(new NewBaseCallback<DemandOfferBean>() {
            @Override
            public void onSuccess(Response<DemandOfferBean> body) {
                // Without a listener the result is dropped, since nothing else here keeps the
                // response.
                if (mListener != null) {
                    mListener.onSuccess(body.body());
                }
            }

            @Override
            public void onFailed(String msg, int retCode) {
                if (mListener != null) {
                    mListener.onFailed(msg, retCode);
                }
            }
        });

        return demandOfferCmd;
    }


    public void request(long id) {
        HttpCommand httpCommand = newHttpCommand(id);
        httpCommand.execute();
    }


}
