/*
 * Fetches one page of work tasks filtered by status and type, and passes the parsed WorkTaskBean
 * to the inherited mListener. request packs the paging values and filters into JSON and wraps them
 * in a WorkTaskCmd. That command's callback forwards either the failure details or the response
 * body, and the command is then executed. Nothing is kept between calls, so the caller holds the
 * paging state.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.WorkTaskBean;
import com.zalbelia.homedoapp.business.findproject.net.http.WorkTaskCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class WorkTaskRequest extends BaseHttpRequest<WorkTaskBean> {
    private Context context;

    public WorkTaskRequest(Context context) {
        this.context = context;
    }

    /**
     * All four values are sent in the JSON body unchecked, so the caller decides where page
     * numbering starts and how large a page is.
     */
    private RequestParams getParams(int page, int size, String workTaskStatus, String workTaskType) {
        RequestParams params = new RequestParams();
        params.putJson("page", page);
        params.putJson("size", size);
        params.putJson("workTaskStatus", workTaskStatus);
        params.putJson("workTaskType", workTaskType);
        return params;
    }

    private HttpCommand newHttpCommand(int page, int size, String workTaskStatus, String workTaskType) {
        HttpCommand<WorkTaskBean> mHttpCommand = new WorkTaskCmd(context, getParams(page, size, workTaskStatus, workTaskType));
        mHttpCommand.setCallback(new NewBaseCallback<WorkTaskBean>() {
            @Override
            public void onFailed(String error, int code) {
                if (mListener != null)
                    mListener.onFailed(error, code);
            }

            @Override
            public void onSuccess(Response<WorkTaskBean> response) {
                // Only the body is forwarded; the status code and headers of the Response are not
                // passed on.
                if (mListener != null)
                    mListener.onSuccess(response.body());
            }
        });
        return mHttpCommand;
    }

    public void request(int page, int size, String workTaskStatus, String workTaskType) {
        newHttpCommand(page, size, workTaskStatus, workTaskType).execute();
    }
}
