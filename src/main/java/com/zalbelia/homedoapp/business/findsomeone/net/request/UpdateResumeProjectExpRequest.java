/*
 * Sends one edited project-experience entry of a resume to the server. request() turns the given
 * ProjectExpReqList into a RequestParams and wraps it in an UpdateResumeProjectExpCmd with the
 * stored Context. It attaches a callback that relays failure or the StringResult body to
 * mListener, then executes the command. A fresh command and callback are built on every call.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findsomeone.bean.AddResumeBean;
import com.zalbelia.homedoapp.business.findsomeone.net.http.UpdateResumeProjectExpCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UpdateResumeProjectExpRequest extends BaseHttpRequest<StringResult> {

    private Context context;

    public UpdateResumeProjectExpRequest(Context context) {
        this.context = context;
    }

    /**
     * Copies all seven fields of the entry, including id and resumeId, with putJson under fixed
     * keys. A null projectExpReqList throws NullPointerException at the first getter, before any
     * command exists.
     */
    private RequestParams getParams(AddResumeBean.ProjectExpReqList projectExpReqList) {
        RequestParams params = new RequestParams();
        params.putJson("id", projectExpReqList.getId());
        params.putJson("projectName", projectExpReqList.getProjectName());
        params.putJson("endTime", projectExpReqList.getEndTime());
        params.putJson("projectDescription", projectExpReqList.getProjectDescription());
        params.putJson("projectRole", projectExpReqList.getProjectRole());
        params.putJson("resumeId", projectExpReqList.getResumeId());
        params.putJson("startTime", projectExpReqList.getStartTime());
        return params;
    }

    private HttpCommand newHttpCommand(AddResumeBean.ProjectExpReqList projectExpReqList) {
        RequestParams params = getParams(projectExpReqList);
        HttpCommand cmd = new UpdateResumeProjectExpCmd(context, params);
        // The listener sees only the StringResult body. If mListener is null when the reply
        // arrives, the outcome is discarded.
        cmd.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String errorMsg, int statusCode) {
                if (mListener != null) mListener.onFailed(errorMsg, statusCode);

            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) mListener.onSuccess(response.body());
            }
        });

        return cmd;
    }

    public void request(AddResumeBean.ProjectExpReqList projectExpReqList) {
        HttpCommand cmd = newHttpCommand(projectExpReqList);
        cmd.execute();
    }
}
