/*
 * Requests share data for a question through GetShareCmd and passes the GetShareResult or the
 * failure on to the inherited mListener. Each request call builds its own command and callback.
 */
package com.zalbelia.homedoapp.business.industryknowledge.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.industryknowledge.bean.GetShareResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.http.GetShareCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetShareRequest extends BaseHttpRequest<GetShareResult> {
    private Context context;

    public GetShareRequest(Context context) {
        this.context = context;
    }

    /**
     * All three values go in with putJson; the categoryType argument is sent under the key "type".
     * None of them is checked, so zero or negative values are sent unchanged.
     */
    private RequestParams getParams(long categoryId, long questionId, int categoryType) {
        RequestParams params = new RequestParams();
        params.putJson("categoryId", categoryId);
        params.putJson("questionId", questionId);
        params.putJson("type", categoryType);
        return params;
    }

    private HttpCommand newHttpCommand(long categoryId, long questionId, int type) {
        HttpCommand cmd = new GetShareCmd(context, getParams(categoryId, questionId, type));
        cmd.setCallback(new NewBaseCallback<GetShareResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, errorCode);
                }
            }

            // The body is forwarded as is, with no null check.
            @Override
            public void onSuccess(Response<GetShareResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    /**
     * The argument order here is the same as in getParams, so the type always lands under the key
     * "type".
     */
    public void request(long categoryId, long questionId, int type) {
        HttpCommand cmd = newHttpCommand(categoryId, questionId, type);
        cmd.execute();
    }
}
