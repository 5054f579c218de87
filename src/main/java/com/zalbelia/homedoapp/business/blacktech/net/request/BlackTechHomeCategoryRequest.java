/*
 * Loads categories for a given type: requestCategory puts the type into the request parameters,
 * builds a BlackTechHomeCategoryCmd, attaches a callback and executes it. Results go to the
 * inherited mListener: the response body on success, the message and code on failure, and nothing
 * if no listener is set.
 */
package com.zalbelia.homedoapp.business.blacktech.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.blacktech.bean.BlackTechHomeCatgegoryBean;
import com.zalbelia.homedoapp.business.blacktech.net.http.BlackTechHomeCategoryCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class BlackTechHomeCategoryRequest extends BaseHttpRequest<BlackTechHomeCatgegoryBean> {

    private Context mContext;

    public BlackTechHomeCategoryRequest(Context context) {
        super();
        this.mContext = context;
    }

    /**
     * Uses putParams rather than putJson, unlike the recommend request, so the type is sent as a
     * plain parameter.
     */
    private RequestParams getParams(String type) {
        RequestParams params = new RequestParams();
        params.putParams("type", type);
        return params;
    }


    private HttpCommand newHttpCommand(String type) {
        HttpCommand command = new BlackTechHomeCategoryCmd(mContext, getParams(type));
        command.setCallback(new NewBaseCallback<BlackTechHomeCatgegoryBean>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<BlackTechHomeCatgegoryBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }


    /**
     * 获取分类
     */

    public void requestCategory(String type) {
        // Each call builds and executes a fresh command; nothing is cached, so calling again
        // repeats the request.
        HttpCommand httpCommand = newHttpCommand(type);
        httpCommand.execute();
    }

}
