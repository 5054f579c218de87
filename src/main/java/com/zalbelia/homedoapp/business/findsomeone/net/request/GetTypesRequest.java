/*
 * Loads job type entries under a given parent id and hands a GetTypesBean to the inherited
 * listener. request(parentId) records the id in a field, builds params holding it, creates a
 * GetTypesCmd whose callback forwards the error or the response body, and executes it. getParentId
 * lets a listener read back which parent was last requested.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findsomeone.bean.GetTypesBean;
import com.zalbelia.homedoapp.business.findsomeone.net.http.GetTypesCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 获取工种类型
 */

public class GetTypesRequest extends BaseHttpRequest<GetTypesBean> {
    private Context context;
    /**
     * Holds the parent id of the latest request() and is 0 before the first one.
     */
    private int parentId;

    public GetTypesRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(int parentId) {
        RequestParams requestParams = getParams(parentId);
        HttpCommand httpCommand = new GetTypesCmd(context, requestParams);
        httpCommand.setCallback(new NewBaseCallback<GetTypesBean>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<GetTypesBean> response) {
                if (mListener != null) {
                    // The body is forwarded unchecked and may be null.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    private RequestParams getParams(int parentId) {
        RequestParams requestParams = new RequestParams();
        // Sent with putParams, and the value is not range-checked.
        requestParams.putParams("parentId", parentId);
        return requestParams;
    }

    /**
     * This returns the most recent request's id, not necessarily the one the current response
     * belongs to. If request(1) and then request(5) overlap, it returns 5 when the first response
     * arrives.
     */
    public int getParentId() {
        return parentId;
    }

    public void request(int parentId){
        // The id is stored before the call starts, so it is already updated while the response is
        // still pending.
        this.parentId = parentId;
        getHttpCommand(parentId).execute();
    }


}
