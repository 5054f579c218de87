/*
 * Fetches the ecology-and-page data with no parameters. requestEcologyAndPage creates a
 * GetEcologyAndPageCmd with empty RequestParams and executes it. The command's callback sends the
 * response body, or the error message and code, to the listener inherited from BaseHttpRequest.
 */
package com.zalbelia.homedoapp.business.adsystem.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemEcologyAndPageResponse;
import com.zalbelia.homedoapp.business.adsystem.net.http.GetEcologyAndPageCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;


public class GetEcologyAndPageRequest extends BaseHttpRequest<AdSystemEcologyAndPageResponse> {

    private Context mContext;

    public GetEcologyAndPageRequest(Context context) {
        mContext = context;
    }

    /**
     * Always returns empty params, so the command only needs the context.
     */
    private RequestParams getParams() {
        return new RequestParams();
    }

    private HttpCommand newCommand() {

        HttpCommand mHttpCommand = new GetEcologyAndPageCmd(mContext, getParams());
        mHttpCommand.setCallback(new NewBaseCallback<AdSystemEcologyAndPageResponse>() {
            @Override
            public void onFailed(String errorMessage, int errorCode) {
                if (mListener != null) mListener.onFailed(errorMessage, errorCode);
            }


            @Override
            public void onSuccess(Response<AdSystemEcologyAndPageResponse> response) {

                // If no listener has been set, the result is discarded.
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });

        return mHttpCommand;
    }

    //获取生态关系列表
    public void requestEcologyAndPage() {

        newCommand().execute();
    }
}
