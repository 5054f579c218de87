/*
 * Fetches one page of UserLookWantByResult data and reports it to the inherited mListener.
 * request() turns page and size into JSON fields, wraps them in a LookWantBuyCmd along with the
 * stored Context, attaches a callback that forwards the body or the failure, and executes the
 * command.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.UserLookWantByResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.http.LookWantBuyCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class LookWantBuyRequest extends BaseHttpRequest<UserLookWantByResult> {
    private Context context;

    public LookWantBuyRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(int page,int size) {
        RequestParams params = getParams(page,size);
        HttpCommand cmd = new LookWantBuyCmd(context, params);
        // Each forwarding branch checks mListener for null, so results are dropped quietly when
        // nobody is listening.
        cmd.setCallback(new NewBaseCallback<UserLookWantByResult>() {
            @Override
            public void onSuccess(Response<UserLookWantByResult> response) {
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
     * Values go in exactly as given, with no clamping; request(2, 10), for example, produces page
     * 2 and size 10.
     */
    private RequestParams getParams(int page, int size) {
        RequestParams params = new RequestParams();
        params.putJson("page",page);
        params.putJson("size",size);
        return params;
    }

    /**
     * A new command is built per call, so repeated calls send separate requests whose results all
     * reach the same listener.
     */
    public void request(int page,int size) {
        HttpCommand cmd = getHttpCommand(page,size);
        cmd.execute();
    }
}
