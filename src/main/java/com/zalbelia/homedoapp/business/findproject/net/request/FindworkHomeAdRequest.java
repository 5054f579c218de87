/*
 * Fetches the header ad for the find-project screen via FindworkHomeAdCmd. Its single flag value
 * is sent as a parameter. The HomeBannerAdBean body, or the failure message and code, is relayed
 * to the inherited listener.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.net.http.FindworkHomeAdCmd;
import com.zalbelia.homedoapp.business.findsomeone.bean.HomeBannerAdBean;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * funcion:找项目头部广告
 */

public class FindworkHomeAdRequest extends BaseHttpRequest<HomeBannerAdBean>{
    private Context context;
    public FindworkHomeAdRequest(Context context){
        this.context  = context;
    }

    /**
     * The flag is passed unchanged under the key flag via putParams; no check is made for null or
     * empty values.
     */
    private RequestParams getParams(String flag) {
        RequestParams params = new RequestParams();

            params.putParams("flag", flag);
        return params;
    }

    /**
     * The parameters are built first, then wrapped in a new command together with a new callback
     * on every call.
     */
    private HttpCommand newHttpCommand(String flag) {
        HttpCommand requestCmd = new FindworkHomeAdCmd(context, getParams(flag));
        NewBaseCallback<HomeBannerAdBean> callback = new NewBaseCallback<HomeBannerAdBean>() {
            @Override
            public void onSuccess(Response<HomeBannerAdBean> response) {
                // With no listener attached, the ad result is silently ignored.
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
     * Each call carries its own flag.
     */
    public void requestHomeBanner(String flag) {
        newHttpCommand(flag).execute();
    }
}
