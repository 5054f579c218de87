/*
 * Fetches one page of job posts for a project and returns a DetailAttJobBean through the inherited
 * listener, the same result type GetAttJobsRequest uses. request(page, size, projectId) puts the
 * three values into new params as JSON fields, wraps them in a GetContactMeJobsCmd whose callback
 * forwards either the failure or the response body, and executes it. No paging state is kept; each
 * call stands alone.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findsomeone.bean.DetailAttJobBean;
import com.zalbelia.homedoapp.business.findsomeone.net.http.GetContactMeJobsCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 企业-自由人-查看关注征职
 */

public class GetContactMeJobsRequest extends BaseHttpRequest<DetailAttJobBean> {
    private Context context;
    public GetContactMeJobsRequest(Context context){
        this.context = context;
    }

    private HttpCommand getHttpCommand(int page, int size, long projectId){
        RequestParams requestParams = getParams(page, size, projectId);
        HttpCommand httpCommand = new GetContactMeJobsCmd(context, requestParams);
        // A callback is created per command, and mListener is read only when the response arrives.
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
                    // A missing response body reaches the listener as null.
                    mListener.onSuccess(response.body());
                }
            }
        });

        return httpCommand;
    }

    private RequestParams getParams(int page, int size, long projectId){
        RequestParams requestParams = new RequestParams();
        // Sent as JSON fields through putJson. For example, request(2, 10, 8L) sends page 2, size
        // 10 and projectId 8.
        requestParams.putJson("page",page);
        requestParams.putJson("size",size);
        requestParams.putJson("projectId",projectId);
        return requestParams;
    }

    /**
     * Values pass through unchecked, and every call issues a new request.
     */
    public void request(int page, int size, long projectId){
        getHttpCommand(page, size, projectId).execute();
    }
}
