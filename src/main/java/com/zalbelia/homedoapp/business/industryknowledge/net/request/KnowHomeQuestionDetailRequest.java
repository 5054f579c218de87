/*
 * Loads a paged detail view of one question through KnowHomeQuestionDetailCmd, passing the
 * question id, a type, page and size, and passes the KnowHomeDetailResult or failure to the
 * inherited listener. request fixes the argument order (quesId, type, page, size), which getParams
 * and newHttpCommand follow. A new command is built on each call.
 */
package com.zalbelia.homedoapp.business.industryknowledge.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowHomeDetailResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.http.KnowHomeQuestionDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class KnowHomeQuestionDetailRequest extends BaseHttpRequest<KnowHomeDetailResult> {
    private Context context;

    public KnowHomeQuestionDetailRequest(Context context) {
        this.context = context;
    }

    /**
     * The argument order differs from the order the keys are put: type is the second argument but
     * the last key added.
     */
    private RequestParams getParams(long quesId, int type, int page, int size) {
        RequestParams requestParams = new RequestParams();
                requestParams.putJson("questionId", quesId);
                requestParams.putJson("page", page);
                requestParams.putJson("size", size);
                requestParams.putJson("type", type);
        return requestParams;
    }

    private HttpCommand newHttpCommand(long quesId, int type, int page, int size) {
        // type is given twice, once inside the params and once directly to the command
        // constructor, so the command receives the one argument both ways.
        HttpCommand command = new KnowHomeQuestionDetailCmd(context, getParams(quesId, type, page, size), type);
        command.setCallback(new NewBaseCallback<KnowHomeDetailResult>() {

            @Override
            public void onFailed(String msg, int code) {

                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<KnowHomeDetailResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

        });
        return command;
    }

    public void request(long quesId, int type, int page, int size) {
        HttpCommand command = newHttpCommand(quesId, type, page, size);
        command.execute();
    }
}
