/*
 * Posts an answer to a question through PostQuestionAnswerCmd, taking every field from an
 * AddReplyResult.DateBean, and forwards the StringResult or failure to the listener held by
 * BaseHttpRequest. request builds the params, wraps them in a command with a callback and executes
 * it. A new command is made on each call.
 */
package com.zalbelia.homedoapp.business.industryknowledge.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.AddReplyResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.http.PostQuestionAnswerCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class PostQuestionAnswerRequest extends BaseHttpRequest<StringResult> {
    private Context context;

    public PostQuestionAnswerRequest(Context context) {
        this.context = context;
    }

    /**
     * HomeHotListRequest drops an empty title, but here all five keys are put whatever the bean
     * holds, and each getter's value is handed to putJson as is. The bean must be non-null.
     */
    private RequestParams getParams(AddReplyResult.DateBean addReplyResult) {
        RequestParams requestParams = new RequestParams();
                    requestParams.putJson("answerContent", addReplyResult.getAnswerContent());
                    requestParams.putJson("draft", addReplyResult.getDraft());
                    requestParams.putJson("priorityType", addReplyResult.getPriorityType());
                    requestParams.putJson("questionId", addReplyResult.getQuestionId());
                    requestParams.putJson("title", addReplyResult.getTitle());
        return requestParams;
    }

    private HttpCommand newHttpCommand(AddReplyResult.DateBean addReplyResult) {
        HttpCommand command = new PostQuestionAnswerCmd(context, getParams(addReplyResult));
        command.setCallback(new NewBaseCallback<StringResult>() {

            @Override
            public void onFailed(String msg, int code) {

                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                // response.body() is passed through without a check, so the listener receives null
                // when Retrofit yields no body.
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

        });
        return command;
    }

    public void request(AddReplyResult.DateBean addReplyResult) {
        // The argument is read into parameters when the command is built, before execute runs.
        HttpCommand command = newHttpCommand(addReplyResult);
        command.execute();
    }
}
