/*
 * Loads the detail of one source-goods entry, picked by regularId, and passes the
 * SourceGoodsDetailResult to the inherited mListener. request() puts the id into a RequestParams,
 * wraps it in a MePostSourceProductDetailCmd with the stored Context, attaches a callback that
 * forwards the success body or the failure message and errno, and then executes the command.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.SourceGoodsDetailResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.http.MePostSourceProductDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class MePostSourceProductDetailRequest extends BaseHttpRequest<SourceGoodsDetailResult> {
    private Context context;

    public MePostSourceProductDetailRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(long regularId) {
        RequestParams params = getParams(regularId);
        HttpCommand cmd = new MePostSourceProductDetailCmd(context, params);
        // The listener is looked up when the command answers, and a null listener means the
        // outcome is ignored.
        cmd.setCallback(new NewBaseCallback<SourceGoodsDetailResult>() {
            @Override
            public void onSuccess(Response<SourceGoodsDetailResult> response) {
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
     * regularId is added with putParams rather than putJson as the list requests use; the long
     * goes in unchanged, 0 and negative values included.
     */
    private RequestParams getParams(long regularId) {
        RequestParams params = new RequestParams();
        params.putParams("regularId",regularId);
        return params;
    }

    /**
     * The callback is attached before execute() is called, since both happen inside this method in
     * that order.
     */
    public void request(long regularId) {
        HttpCommand cmd = getHttpCommand(regularId);
        cmd.execute();
    }
}
