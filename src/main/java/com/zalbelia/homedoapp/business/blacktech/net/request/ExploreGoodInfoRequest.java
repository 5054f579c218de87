/*
 * Fetches the details for one item by newsId: request builds parameters that hold only newsId,
 * wraps them in an ExploreGoodInfoCmd and executes it. The callback hands the response body, or
 * the error message and code, to the inherited mListener when one is set.
 */
package com.zalbelia.homedoapp.business.blacktech.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.blacktech.bean.ExploreGoodInfoBean;
import com.zalbelia.homedoapp.business.blacktech.net.http.ExploreGoodInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ExploreGoodInfoRequest extends BaseHttpRequest<ExploreGoodInfoBean> {

    private Context context;

    public ExploreGoodInfoRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String newsId) {
        RequestParams params = new RequestParams();
        params.putParams("newsId", newsId);
        return params;
    }

    /**
     * This method is public, unlike the command builders in the other request classes, so a caller
     * can take the configured command and run it itself; it does not execute the command.
     */
    public HttpCommand newHttpCommand(String newsId) {
        HttpCommand command = new ExploreGoodInfoCmd(context, getParams(newsId));
        command.setCallback(new NewBaseCallback<ExploreGoodInfoBean>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<ExploreGoodInfoBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * Each call sends a separate request, and the replies reach the same listener in whatever
     * order they arrive.
     */
    public void request(String newsId) {
        HttpCommand httpCommand = newHttpCommand(newsId);
        httpCommand.execute();
    }
}
