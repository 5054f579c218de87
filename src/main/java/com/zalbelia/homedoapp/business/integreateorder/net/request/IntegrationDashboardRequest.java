/*
 * Fetches dashboard data for one inquiry id and returns a DashboardBean through the inherited
 * mListener. requestList builds parameters holding only applyId and wraps them in an
 * IntegrationDashboardCmd. It then attaches a callback that forwards the body or the error, and
 * executes the command.
 */
package com.zalbelia.homedoapp.business.integreateorder.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.integreateorder.bean.DashboardBean;
import com.zalbelia.homedoapp.business.integreateorder.net.http.IntegrationDashboardCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 集成订单列表dashboard
 */

public class IntegrationDashboardRequest extends BaseHttpRequest<DashboardBean> {
    private Context mContext;

    public IntegrationDashboardRequest(Context context) {
        mContext = context;
    }

    /**
     * The only parameter is applyId, written as given, including null.
     */
    private RequestParams getParams(String applyId) {
        RequestParams params = new RequestParams();
        params.putJson("applyId", applyId);
        return params;
    }

    /**
     * Links the command's success and failure to mListener; with no listener the result is
     * dropped.
     */
    private HttpCommand newHttpCommand(String applyId) {
        HttpCommand cmd = new IntegrationDashboardCmd(mContext, getParams(applyId));
        cmd.setCallback(new NewBaseCallback<DashboardBean>() {
            @Override
            public void onSuccess(Response<DashboardBean> response) {
                if (mListener != null)
                    mListener.onSuccess(response.body());

            }

            @Override
            public void onFailed(String error, int code) {
                if (mListener != null)
                    mListener.onFailed(error, code);
            }
        });
        return cmd;
    }

    /**
     * Despite the name, this sends one dashboard request for the given id.
     */
    public void requestList(String applyId) {
        newHttpCommand(applyId).execute();
    }
}
