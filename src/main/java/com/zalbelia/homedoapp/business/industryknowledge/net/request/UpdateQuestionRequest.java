/*
 * Sends the category, draft flag, title, id and label names from an AddQuestionsResult.DateBean as
 * the body of an UpdateQuestionCmd. The command is created with a callback and executed right
 * away. The callback hands the response body, or the failure message and code, to the listener
 * held by the base class.
 */
package com.zalbelia.homedoapp.business.industryknowledge.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.AddQuestionsResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.http.UpdateQuestionCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import org.json.JSONArray;

import retrofit2.Response;

public class UpdateQuestionRequest extends BaseHttpRequest<StringResult> {

    private Context context;

    public UpdateQuestionRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(AddQuestionsResult.DateBean dateBean) {
        RequestParams params = new RequestParams();
        params.putJson("categoryId", dateBean.getCategoryId());
        params.putJson("draft", dateBean.getDraft());
        params.putJson("title", dateBean.getTitle());
        // The question's id is sent under the plain key id. The bean must be non-null, because its
        // getters are called unchecked.
        params.putJson("id", dateBean.getQuestionId());
        // Only label names are sent, as a JSON array under labelName. A bean with labels A and B
        // yields ["A","B"], while a null or empty label list omits the key entirely.
        if (dateBean.getLabelList() != null && !dateBean.getLabelList().isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            for (AddQuestionsResult.LabelList item : dateBean.getLabelList()) {
                jsonArray.put(item.getLabelName());
            }
            params.putJson("labelName", jsonArray);
        }
        return params;
    }

    private HttpCommand newHttpCommand(AddQuestionsResult.DateBean dateBean) {
        HttpCommand cmd = new UpdateQuestionCmd(context, getParams(dateBean));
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

    public void request(AddQuestionsResult.DateBean dateBean) {
        newHttpCommand(dateBean).execute();
    }
}
