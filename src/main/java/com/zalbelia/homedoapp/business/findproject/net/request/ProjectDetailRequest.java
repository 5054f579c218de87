/*
 * Loads the detail of one demand and passes the OrdinaryDetailBean body to the inherited listener.
 * request puts the id into the params as demandId, while detailType goes to the ProjectDetailCmd
 * constructor instead of the params. The command is then executed with a callback that forwards
 * failure and success.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.OrdinaryDetailBean;
import com.zalbelia.homedoapp.business.findproject.net.http.ProjectDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ProjectDetailRequest extends BaseHttpRequest<OrdinaryDetailBean> {

    private Context context;

    public ProjectDetailRequest(Context context) {
        this.context = context;
    }

    /**
     * @param id         需求ID
     * @param detailType 详情类型
     */
    private HttpCommand getHttpCommand(String id, String detailType) {
        RequestParams params = getParams(id);
        // detailType is not part of the params; it reaches the command only through this
        // constructor argument.
        HttpCommand httpCommand = new ProjectDetailCmd(context, params, detailType);
        httpCommand.setCallback(new NewBaseCallback<OrdinaryDetailBean>() {
            @Override
            public void onFailed(String message, int code) {
                if (mListener != null) {
                    // Guarded because no listener need be registered; with none, the failure is
                    // not reported.
                    mListener.onFailed(message, code);
                }
            }

            @Override
            public void onSuccess(Response<OrdinaryDetailBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    private RequestParams getParams(String demandId) {
        RequestParams requestParams = new RequestParams();
        // The caller's id is sent under the key demandId, unvalidated; for example, request("42",
        // t) sends demandId=42.
        requestParams.putParams("demandId", demandId);
        return requestParams;
    }

    public void request(String id, String detailType) {
        getHttpCommand(id, detailType).execute();
    }

}
