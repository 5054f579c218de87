/*
 * Requests a page of integrated inquiries from the CRM list endpoint and hands the
 * IntegrationCrmOrderListBean to the inherited mListener. requestList converts the holder's inner
 * RequestHolder into paging, date range and search parameters. It then wraps them in an
 * IntegrationCRMOrderListCmd whose callback forwards the body or the error.
 */
package com.zalbelia.homedoapp.business.integreateorder.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.integreateorder.bean.IntegrationCrmOrderListBean;
import com.zalbelia.homedoapp.business.integreateorder.net.holder.IntegrationOrderListRestRequestHolder;
import com.zalbelia.homedoapp.business.integreateorder.net.http.IntegrationCRMOrderListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 集成询价列表CRM
 */

public class IntegrationCRMOrderListRequest extends BaseHttpRequest<IntegrationCrmOrderListBean> {
    private Context mContext;

    public IntegrationCRMOrderListRequest(Context context) {
        mContext = context;
    }

    /**
     * Both a null holder and a holder without an inner request produce empty parameters, so the
     * server gets no page or size.
     */
    private RequestParams getParams(IntegrationOrderListRestRequestHolder request) {
        if (request == null) {
            return new RequestParams();
        }
        RequestParams params = new RequestParams();

        if (request.getRequest() != null) {
            IntegrationOrderListRestRequestHolder.RequestHolder request2 = request.getRequest();

            params.putJson("size", request2.getSize());
            params.putJson("page", request2.getPage());
            // The holder's insert-time range is sent as createStartTime and createEndTime for this
            // endpoint.
            params.putJson("createEndTime", request2.getEndInertTime());
            params.putJson("createStartTime", request2.getStartInertTime());
            // The project name is the free-text "search" value here; IntegrationOrderListRequest
            // sends the same field under a different key.
            params.putJson("search", request2.getProjectName());
        }

        return params;
    }

    /**
     * Builds the command with a callback that passes the body or error to mListener if one is
     * registered.
     */
    private HttpCommand newHttpCommand(IntegrationOrderListRestRequestHolder request) {
        HttpCommand cmd = new IntegrationCRMOrderListCmd(mContext, getParams(request));
        cmd.setCallback(new NewBaseCallback<IntegrationCrmOrderListBean>() {
            @Override
            public void onSuccess(Response<IntegrationCrmOrderListBean> response) {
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
     * Each call issues one page request; the caller advances page on the holder for the next page.
     */
    public void requestList(IntegrationOrderListRestRequestHolder request) {
        newHttpCommand(request).execute();
    }

}
