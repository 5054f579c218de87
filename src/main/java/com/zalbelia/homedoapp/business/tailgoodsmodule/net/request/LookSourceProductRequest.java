/*
 * Fetches one page of UserLookSourceResult data, sending only page and size as JSON fields, and
 * forwards the outcome to the inherited mListener. request() builds the params, wraps them in a
 * LookSourceProductCmd with the stored Context, attaches a forwarding callback, and then executes
 * the command.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.UserLookSourceResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.http.LookSourceProductCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class LookSourceProductRequest extends BaseHttpRequest<UserLookSourceResult> {

    private Context context;

    public LookSourceProductRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(int page,int size) {
        RequestParams params = getParams(page,size);
        HttpCommand cmd = new LookSourceProductCmd(context, params);
        // On success the Retrofit response body is passed on without inspection; on failure the
        // message and errno go through unchanged; both are skipped when no listener is set.
        cmd.setCallback(new NewBaseCallback<UserLookSourceResult>() {
            @Override
            public void onSuccess(Response<UserLookSourceResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message, int errno) {
                if (mListener != null) {
                    mListener.onFailed(message, errno);
                }
            }
        });
        return cmd;
    }

    /**
     * No range check is done, so request(1, 20) sends page 1 and size 20 exactly, and zero or
     * negative values are sent unchanged as well.
     */
    private RequestParams getParams(int page, int size) {
        RequestParams params = new RequestParams();
        params.putJson("page",page);
        params.putJson("size",size);
        return params;
    }

    /**
     * The callback is set inside getHttpCommand before execute() runs, so the command already has
     * it when it starts.
     */
    public void request(int page,int size) {
        HttpCommand cmd = getHttpCommand(page,size);
        cmd.execute();
    }

}
