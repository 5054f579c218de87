/*
 * Fetches a DemandReadGradeBean for a given budget. request puts the budget into the parameters,
 * wraps them in a DemandReadGradeCmd with a callback, and executes it. The callback forwards the
 * parsed body, or the failure message and return code, to the listener inherited from
 * BaseHttpRequest, if one is set.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.DemandReadGradeBean;
import com.zalbelia.homedoapp.business.findproject.net.http.DemandReadGradeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class DemandReadGradeRequest extends BaseHttpRequest<DemandReadGradeBean> {

    private Context context;

    public DemandReadGradeRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(double budget) {
        RequestParams params = new RequestParams();
        // The budget is a double, the only parameter of that type among these requests. No range
        // or sign check is made before it is added.
        params.putParams("budget", budget);

        return params;
    }


    private HttpCommand newHttpCommand(double budget) {
        DemandReadGradeCmd demandReadGradeCmd = new DemandReadGradeCmd(context, getParams(budget));
        demandReadGradeCmd.setCallback(new NewBaseCallback<DemandReadGradeBean>() {
            @Override
            public void onSuccess(Response<DemandReadGradeBean> body) {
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



        return demandReadGradeCmd;
    }


    /**
     * Each call builds and executes its own command, so calling this for several budgets gives one
     * listener callback per request that completes.
     */
    public void request(double budget) {
        HttpCommand httpCommand = newHttpCommand(budget);
        httpCommand.execute();
    }
}
