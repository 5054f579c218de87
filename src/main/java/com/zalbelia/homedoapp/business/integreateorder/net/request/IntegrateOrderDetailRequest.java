/*
 * Loads the detail of one integrated inquiry and delivers it to the inherited mListener. request
 * takes the inquiry id and two flags and builds parameters with getParams, which also adds the
 * logged-in account id from UserInfoConfig and a fixed terminal value. newHttpCommand puts those
 * parameters into an IntegrateOrderDetailCmd with a callback that forwards the
 * IntegrateOrderDetailBean body or the error.
 */
package com.zalbelia.homedoapp.business.integreateorder.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.integreateorder.bean.IntegrateOrderDetailBean;
import com.zalbelia.homedoapp.business.integreateorder.net.http.IntegrateOrderDetailCmd;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 集成询价单详情
 */

public class IntegrateOrderDetailRequest extends BaseHttpRequest<IntegrateOrderDetailBean> {
    private Context mContext;

    public IntegrateOrderDetailRequest(Context context) {
        mContext = context;
    }

    /**
     * The caller passes applyId and the two flags; the requesting user is read from UserInfoConfig
     * at build time, so the current account is used.
     */
    private RequestParams getParams(String applyId, boolean isBargain, boolean isCanOrder) {
        RequestParams params = new RequestParams();
        params.putJson("applyId", applyId);
        params.putJson("applyUserId", UserInfoConfig.getInstance(mContext).getAccountId());
        params.putJson("isBargain", isBargain);
        // Terminal is always the constant "APP" for requests from this client.
        params.putJson("terminal", "APP");
        params.putJson("isCanOrder", isCanOrder);

        return params;
    }

    /**
     * Builds the command for these arguments and links its result to mListener; without a listener
     * the response is discarded.
     */
    private HttpCommand newHttpCommand(String applyId, boolean isBargain, boolean isCanOrder) {
        HttpCommand cmd = new IntegrateOrderDetailCmd(mContext, getParams(applyId, isBargain, isCanOrder));
        cmd.setCallback(new NewBaseCallback<IntegrateOrderDetailBean>() {
            @Override
            public void onSuccess(Response<IntegrateOrderDetailBean> response) {
                if (mListener != null)
                    mListener.onSuccess(response.body());

            }

            @Override
            public void onFailed(String error, int code) {
                if (mListener != null)
                    mListener.onFailed(error, code);
            }
        });
        return cmd;
    }

    /**
     * Fires one detail request per call with the given id and flags.
     */
    public void request(String applyId, boolean isBargain, boolean isCanOrder) {
        newHttpCommand(applyId, isBargain, isCanOrder).execute();
    }
}
