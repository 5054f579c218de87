/*
 * Fetches one page of job posts tied to a project and hands the resulting DetailAttJobBean to the
 * inherited listener. request(page, size, projectId) puts all three values into new params as JSON
 * fields, builds a GetAttJobsCmd whose callback forwards the error or the response body, and
 * executes it. Callers drive paging by passing the next page number themselves; this class keeps
 * no page state.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findsomeone.bean.DetailAttJobBean;
import com.zalbelia.homedoapp.business.findsomeone.net.http.GetAttJobsCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 企业-查看关注征职
 */

public class GetAttJobsRequest extends BaseHttpRequest<DetailAttJobBean> {
    private Context context;

    public GetAttJobsRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(int page, int size, long projectId) {
        RequestParams requestParams = getParams(page, size, projectId);
        HttpCommand httpCommand = new GetAttJobsCmd(context, requestParams);
        // mListener is checked when the response arrives, so page results reach whichever listener
        // is set then.
        httpCommand.setCallback(new NewBaseCallback<DetailAttJobBean>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<DetailAttJobBean> response) {
                if (mListener != null) {
                    // The page body is forwarded unchecked and may be null.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    private RequestParams getParams(int page, int size, long projectId) {
        RequestParams requestParams = new RequestParams();
        // These values go in with putJson, unlike the id requests that use putParams. For example,
        // request(1, 20, 5L) sends page 1, size 20 and projectId 5.
        requestParams.putJson("page",page);
        requestParams.putJson("size",size);
        requestParams.putJson("projectId",projectId);
        return requestParams;
    }

    /**
     * The arguments are not validated, so a zero or negative page or size is sent as given.
     */
    public void request(int page, int size, long projectId){
        getHttpCommand(page,size,projectId).execute();
    }
}
