/*
 * Sends four fields of an AddReplyResult.DateBean as the body of an UpdateAnswersCmd and executes
 * it. The outcome reaches the listener held by the base class: the response body on success, the
 * message and code on failure. Each request call builds its own command and parameters, so calls
 * share nothing beyond the context and the listener.
 */
package com.zalbelia.homedoapp.business.industryknowledge.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.AddReplyResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.http.UpdateAnswersCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UpdateAnswersRequest extends BaseHttpRequest<StringResult> {

    private Context context;

    public UpdateAnswersRequest(Context context) {
        this.context = context;
    }

    /**
     * The bean must not be null, since its getters are called without a check. The answer's id is
     * sent under the plain key id, alongside the content, the draft flag and the priority type.
     */
    private RequestParams getParams(AddReplyResult.DateBean addReplyResult) {
        RequestParams params = new RequestParams();
        params.putJson("answerContent", addReplyResult.getAnswerContent());
        params.putJson("draft", addReplyResult.getDraft());
        params.putJson("id", addReplyResult.getAnswerId());
        params.putJson("priorityType", addReplyResult.getPriorityType());
        return params;
    }

    private HttpCommand newHttpCommand(AddReplyResult.DateBean addReplyResult) {
        HttpCommand cmd = new UpdateAnswersCmd(context, getParams(addReplyResult));
        cmd.setCallback(new NewBaseCallback<StringResult>() {

            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    public void request(AddReplyResult.DateBean addReplyResult) {
        newHttpCommand(addReplyResult).execute();
    }
}
