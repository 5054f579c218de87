/*
 * Requests the filter attributes for one category through GetPropertyInfoCmd, with the category id
 * as its only parameter. requestProperty builds a new command and executes it. On failure,
 * mListener receives the error message and code when a listener is set.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.search.FilterData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetPropertyInfoResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.GetPropertyInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetPropertyInfoRequest extends BaseHttpRequest<FilterData> {

    /**
     * Context handed to each GetPropertyInfoCmd.
     */
    private Context mContext;

    public GetPropertyInfoRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String categoryId){
        RequestParams requestParams = new RequestParams();
        // categoryId is added with putParams, as in the brand and browse-status requests. The
        // value is passed on exactly as the caller gives it.
        requestParams.putParams("categoryId",categoryId);

        return requestParams;
    }

    private HttpCommand newCommand(String categoryId){
        HttpCommand command = new GetPropertyInfoCmd(mContext,getParams(categoryId));
        command.setCallback(new NewBaseCallback<GetPropertyInfoResult>() {
            @Override
            public void onFailed(String errorMsg, int resultCode) {
                // The failure path needs a listener; without one, the error is dropped.
                if (mListener != null){
                    mListener.onFailed(errorMsg,resultCode);
                }
            }

            @Override
            public void onSuccess(Response<GetPropertyInfoResult> response) {
            }
        });

        return command;
    }


    /**
     * 获取属性筛选信息
     */
    public void requestProperty(String categoryId){
        // Every call builds and executes a separate command for the given category.
        newCommand(categoryId).execute();
    }


}
