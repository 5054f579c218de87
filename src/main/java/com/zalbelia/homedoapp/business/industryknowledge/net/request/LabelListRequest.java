/*
 * Requests a page of labels filtered by a label type id through LabelListCmd and forwards the
 * LabelListResult or failure to the inherited listener. The three ints pass unchanged from request
 * through newHttpCommand into getParams, where they become the keys page, size and labelTypeId.
 */
package com.zalbelia.homedoapp.business.industryknowledge.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.industryknowledge.bean.LabelListResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.http.LabelListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class LabelListRequest extends BaseHttpRequest<LabelListResult> {
    private Context context;

    public LabelListRequest(Context context) {
        this.context = context;
    }

    /**
     * All three keys are always present. The ints are sent as given with no bounds check, so 0 is
     * sent as 0 rather than omitted.
     */
    private RequestParams getParams(int page, int size, int labelTypeId) {
        RequestParams requestParams = new RequestParams();
                requestParams.putJson("page", page);
                requestParams.putJson("size", size);
                requestParams.putJson("labelTypeId", labelTypeId);
        return requestParams;
    }

    private HttpCommand newHttpCommand(int page, int size, int labelTypeId) {
        HttpCommand command = new LabelListCmd(context, getParams(page, size, labelTypeId));
        command.setCallback(new NewBaseCallback<LabelListResult>() {

            @Override
            public void onFailed(String msg, int code) {

                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<LabelListResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

        });
        return command;
    }

    /**
     * All three arguments are ints, so swapping them still compiles. Keep the order page, size,
     * labelTypeId.
     */
    public void request(int page, int size, int labelTypeId) {
        HttpCommand command = newHttpCommand(page, size, labelTypeId);
        command.execute();
    }
}
