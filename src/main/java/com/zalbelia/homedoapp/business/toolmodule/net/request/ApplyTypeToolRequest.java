/*
 * Requests tool recommendation data for one category id, reusing ToolRecommendData as the result
 * type. request(cid) puts the id under the "cid" key, wraps the params in an ApplyTypeToolCmd
 * whose callback relays failures or the response body to mListener, and executes it.
 */
package com.zalbelia.homedoapp.business.toolmodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.toolmodule.bean.ToolRecommendData;
import com.zalbelia.homedoapp.business.toolmodule.net.http.ApplyTypeToolCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ApplyTypeToolRequest extends BaseHttpRequest<ToolRecommendData> {

    private Context context;

    public ApplyTypeToolRequest(Context context) {
        this.context = context;
    }

    /**
     * Unlike ApplyTypeRequest, the parameters are built by the caller and passed in, so request
     * fixes them before the command exists.
     */
    private HttpCommand getHttpCommand(RequestParams params) {
        HttpCommand httpCommand = new ApplyTypeToolCmd(context, params);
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
                    // The listener receives whatever body Retrofit parsed, and Retrofit allows
                    // that body to be null.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    private RequestParams getParams(long cid) {
        RequestParams requestParams = new RequestParams();
        // The long id is put unchanged with no range check, e.g. request(12) puts cid=12.
        requestParams.putParams("cid", cid);
        return requestParams;
    }

    public void request(long cid) {
        getHttpCommand(getParams(cid)).execute();
    }

}
