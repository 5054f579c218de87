/*
 * Loads a page of question items described by a UserQuestionsHolder through MeQuestionListCmd and
 * passes the UserQuestionsItemResult or failure to the listener in BaseHttpRequest. request turns
 * the holder into parameters, attaches a callback and executes a new command on each call.
 */
package com.zalbelia.homedoapp.business.industryknowledge.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.industryknowledge.bean.UserQuestionsHolder;
import com.zalbelia.homedoapp.business.industryknowledge.bean.UserQuestionsItemResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.http.MeQuestionListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class MeQuestionListRequest extends BaseHttpRequest<UserQuestionsItemResult> {
    private Context context;

    public MeQuestionListRequest(Context context) {
        this.context = context;
    }

    /**
     * Reads four holder values, each always sent. The holder's getSelectType value goes out under
     * the key "type", so the holder's field name and the key differ. The holder must be non-null.
     */
    private RequestParams getParams(UserQuestionsHolder userQuestionsHolder) {
        RequestParams requestParams = new RequestParams();
                requestParams.putJson("page", userQuestionsHolder.getPage());
                requestParams.putJson("size", userQuestionsHolder.getSize());
                requestParams.putJson("type", userQuestionsHolder.getSelectType());
                requestParams.putJson("draftType", userQuestionsHolder.getDraftType());
        return requestParams;
    }

    private HttpCommand newHttpCommand(UserQuestionsHolder userQuestionsHolder) {
        HttpCommand command = new MeQuestionListCmd(context, getParams(userQuestionsHolder));
        // The callback reaches mListener through the enclosing request, so it sees whichever
        // listener is current when the call completes. With none set, both results and failures
        // are discarded.
        command.setCallback(new NewBaseCallback<UserQuestionsItemResult>() {

            @Override
            public void onFailed(String msg, int code) {

                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<UserQuestionsItemResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

        });
        return command;
    }

    public void request(UserQuestionsHolder userQuestionsHolder) {
        HttpCommand command = newHttpCommand(userQuestionsHolder);
        command.execute();
    }
}
