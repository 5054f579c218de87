/*
 * Loads one question's details by id through QuestionAuditListDetailCmd and hands the
 * AddQuestionsResult, or the failure, to the listener in BaseHttpRequest. AddQuestionsResult is
 * the same type whose DateBean PostQuestionRequest submits. Each call to request builds and
 * executes a new command.
 */
package com.zalbelia.homedoapp.business.industryknowledge.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.industryknowledge.bean.AddQuestionsResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.http.QuestionAuditListDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class QuestionAuditListDetailRequest extends BaseHttpRequest<AddQuestionsResult> {
    private Context context;

    public QuestionAuditListDetailRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(long questionId) {
        RequestParams requestParams = new RequestParams();
        // questionId goes in with putParams, like the id in InformByIdRequest, rather than
        // putJson.
        requestParams.putParams("questionId",questionId);
        return requestParams;
    }

    private HttpCommand newHttpCommand(long questionId) {
        HttpCommand command = new QuestionAuditListDetailCmd(context, getParams(questionId));
        command.setCallback(new NewBaseCallback<AddQuestionsResult>() {

            @Override
            public void onFailed(String msg, int code) {

                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<AddQuestionsResult> response) {
                // A null body is forwarded unchanged, and with no listener set the result is
                // dropped.
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

        });
        return command;
    }

    public void request(long questionId) {
        HttpCommand command = newHttpCommand(questionId);
        command.execute();
    }
}
