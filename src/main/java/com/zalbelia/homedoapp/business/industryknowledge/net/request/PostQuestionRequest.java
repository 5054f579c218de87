/*
 * Submits a question through PostQuestionCmd from an AddQuestionsResult.DateBean, turning its
 * label list into a JSON array of label names, and passes the StringResult or failure to the
 * inherited listener. request builds parameters, attaches the callback and executes a fresh
 * command each time.
 */
package com.zalbelia.homedoapp.business.industryknowledge.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.AddQuestionsResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.http.PostQuestionCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import org.json.JSONArray;

import retrofit2.Response;

public class PostQuestionRequest extends BaseHttpRequest<StringResult> {
    private Context context;

    public PostQuestionRequest(Context context) {
        this.context = context;
    }

    /**
     * categoryId, draft and title are always put. labelName is put only when the label list is
     * non-null and non-empty.
     */
    private RequestParams getParams(AddQuestionsResult.DateBean addQuestionsResult) {
        RequestParams requestParams = new RequestParams();
                requestParams.putJson("categoryId", addQuestionsResult.getCategoryId());
                requestParams.putJson("draft", addQuestionsResult.getDraft());
                requestParams.putJson("title", addQuestionsResult.getTitle());
        // Here a null or empty label list leaves labelName out entirely, whereas
        // PostInterestRequest sends an empty array in that case. Keep this difference in mind when
        // changing either class.
        if (addQuestionsResult.getLabelList() != null && !addQuestionsResult.getLabelList().isEmpty()) {
                JSONArray labels = new JSONArray();
                // Only each label's name is sent, in list order, and duplicates stay. For example,
                // labels named "x", "y", "x" give ["x","y","x"].
                for (AddQuestionsResult.LabelList label : addQuestionsResult.getLabelList()) {
                    labels.put(label.getLabelName());
                }
                requestParams.putJson("labelName",labels);
            }
        return requestParams;
    }

    private HttpCommand newHttpCommand(AddQuestionsResult.DateBean addQuestionsResult) {
        HttpCommand command = new PostQuestionCmd(context, getParams(addQuestionsResult));
        command.setCallback(new NewBaseCallback<StringResult>() {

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
        return command;
    }

    public void request(AddQuestionsResult.DateBean addQuestionsResult) {
        HttpCommand command = newHttpCommand(addQuestionsResult);
        command.execute();
    }
}
