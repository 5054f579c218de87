/*
 * Fetches recommended tools with no parameters and reports the result through the listener
 * inherited from BaseHttpRequest. request builds empty RequestParams and hands them to a new
 * ToolRecommendCmd via getHttpCommand. The attached callback forwards either the failure code and
 * resource id or the response body to mListener.
 */
package com.zalbelia.homedoapp.business.toolmodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.toolmodule.bean.ToolRecommendData;
import com.zalbelia.homedoapp.business.toolmodule.net.http.ToolRecommendCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ToolRecommendRequest extends BaseHttpRequest<ToolRecommendData> {

    private Context context;

    public ToolRecommendRequest(Context context) {
        this.context = context;
    }

    /**
     * Params come in as an argument, the same shape as ApplyTypeToolRequest, although this request
     * has none to pass.
     */
    private HttpCommand getHttpCommand(RequestParams params) {
        HttpCommand httpCommand = new ToolRecommendCmd(context, params);
        httpCommand.setCallback(new NewBaseCallback<ToolRecommendData>() {
            @Override
            public void onFailed(String code, int resId) {
                if (mListener != null) {
                    mListener.onFailed(code, resId);
                }
            }

            @Override
            public void onSuccess(Response<ToolRecommendData> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    private RequestParams getParams() {
        RequestParams requestParams = new RequestParams();
        // No fields are added, so the command is built with an empty parameter set.
        return requestParams;
    }

    public void request() {
        getHttpCommand(getParams()).execute();
    }

}
