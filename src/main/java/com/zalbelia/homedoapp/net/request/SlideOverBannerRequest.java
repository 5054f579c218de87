/*
 * Fetches a SlideOverBannerResult with no request fields and passes it, or the failure message and
 * code, to the listener inherited from BaseHttpRequest. request() builds a new SlideOverBannerCmd
 * from the empty parameters of getParams. It sets a callback that forwards only when a listener is
 * present, then executes the command. Each call is a separate request, so the listener must be in
 * place before calling.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.SlideOverBannerResult;
import com.zalbelia.homedoapp.net.http.SlideOverBannerCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class SlideOverBannerRequest extends BaseHttpRequest<SlideOverBannerResult> {


    private Context context;

    public SlideOverBannerRequest(Context context){
        this.context = context;
    }



    /**
     * Returns a new, empty RequestParams; newHttpCommand sends whatever this holds.
     */
    private RequestParams getParams() {

        RequestParams params = new RequestParams();

        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand command = new SlideOverBannerCmd(context,getParams());
        command.setCallback(new NewBaseCallback<SlideOverBannerResult>() {

            @Override
            public void onFailed(String message, int code) {
                if (mListener != null)
                    mListener.onFailed(message, code);
            }

            @Override
            public void onSuccess(Response<SlideOverBannerResult> response) {
                if(mListener != null){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void request() {
        newHttpCommand().execute();
    }

}
