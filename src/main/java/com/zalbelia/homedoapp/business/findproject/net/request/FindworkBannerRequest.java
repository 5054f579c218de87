/*
 * Loads home banner data through FindworkBannerCmd with no parameters. It relays the
 * HomeBannerBean body, or the failure message and code, to the listener inherited from
 * BaseHttpRequest.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.net.http.FindworkBannerCmd;
import com.zalbelia.homedoapp.business.findsomeone.bean.HomeBannerBean;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class FindworkBannerRequest extends BaseHttpRequest<HomeBannerBean>{
    private Context context;
    public FindworkBannerRequest(Context context){
        this.context  = context;
    }
    /**
     * Returns an empty RequestParams, so no filter or paging values are sent.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        return params;
    }

    /**
     * A new command and callback are created on each call, so each requestHomeBanner() stands
     * alone.
     */
    private HttpCommand newHttpCommand() {
        HttpCommand requestCmd = new FindworkBannerCmd(context, getParams());
        NewBaseCallback<HomeBannerBean> callback = new NewBaseCallback<HomeBannerBean>() {
            @Override
            public void onSuccess(Response<HomeBannerBean> response) {
                // If no listener is set, the result goes nowhere.
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(message, errorCode);
                }
            }
        };
        requestCmd.setCallback(callback);
        return requestCmd;
    }

    /**
     * Builds and runs the request at once.
     */
    public void requestHomeBanner() {
        newHttpCommand().execute();
    }
}
