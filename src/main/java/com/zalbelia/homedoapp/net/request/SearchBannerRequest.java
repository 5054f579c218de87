/*
 * Fetches a CustomBannerBean with no query fields and passes the body, or the failure, to the
 * inherited listener. getgetSearchBannerInfo is the only entry point. It asks newHttpCommand for a
 * new SearchBannerCmd built from getParams, with a callback that checks the listener before each
 * forward, then executes it. Each call is independent, so repeating it sends a fresh request.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.CustomBannerBean;
import com.zalbelia.homedoapp.business.findgoods.net.http.SearchBannerCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class SearchBannerRequest extends BaseHttpRequest<CustomBannerBean> {

    private Context context;

    public SearchBannerRequest(Context context){
        this.context = context;
    }



    /**
     * Returns a new, empty RequestParams each time, so no state carries over between calls.
     */
    private RequestParams getParams() {

        RequestParams params = new RequestParams();

        return params;
    }

    private HttpCommand newHttpCommand() {
        RequestParams params = getParams();
        HttpCommand command = new SearchBannerCmd(context,params);
        command.setCallback(new NewBaseCallback<CustomBannerBean>() {

            @Override
            public void onFailed(String message, int code) {
                if (mListener != null)
                    mListener.onFailed(message, code);
            }

            @Override
            public void onSuccess(Response<CustomBannerBean> response) {
                if(mListener != null){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void getgetSearchBannerInfo() {
        newHttpCommand().execute();
    }
}
