/*
 * Submits a question about an item. requestQuestion puts the consultation type, content, item id
 * and anonymity flag into a JSON body and sends it through a SubmitQuestionCmd. On success, the
 * StringResult body is wrapped in an AddQnaModelBinding, and that binding's getUiData() value is
 * handed to the inherited listener. Failures are forwarded unchanged.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findgoods.net.binding.AddQnaModelBinding;
import com.zalbelia.homedoapp.business.findgoods.net.http.SubmitQuestionCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class SubmitRequestionRequest extends BaseHttpRequest<StringResult> {
    /**
     * Used both to build the command and, on success, to construct AddQnaModelBinding.
     */
    private Context mContext;

    public SubmitRequestionRequest(Context context) {
        this.mContext = context;
    }

    private RequestParams getParams(String type, String content, String itemId, int isAnonymity) {
        RequestParams params = new RequestParams();
        params.putJson("consultationType", type);
        params.putJson("content", content);
        params.putJson("itemId", itemId);
        // isAnonymity is an int sent as given, with no range enforced here.
        params.putJson("isAnonymity", isAnonymity);
        return params;
    }

    private HttpCommand newCommand(String type, String content, String itemId, int isAnonymity) {
        HttpCommand mHttpCommand = new SubmitQuestionCmd(mContext, getParams(type, content, itemId, isAnonymity));
        mHttpCommand.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // With no listener set, the failure is dropped.
                if (null != mListener)
                    mListener.onFailed(errorMsg,errorCode);
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                // The binding is only built when a listener exists, so with no listener the
                // response is never converted.
                if (null != mListener) {
                    AddQnaModelBinding addQnaModelBinding = new AddQnaModelBinding(response.body(), mContext);
                    mListener.onSuccess(addQnaModelBinding.getUiData());
                }
            }
        });
        return mHttpCommand;
    }

    public void requestQuestion(String type, String content, String itemId, int isAnonymity) {
        HttpCommand httpCommand = newCommand(type, content, itemId, isAnonymity);
        httpCommand.execute();
    }
}
