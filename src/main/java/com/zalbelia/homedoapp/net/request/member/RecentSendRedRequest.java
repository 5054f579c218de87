/*
 * Requests the recent red-packet records with empty parameters. The raw RecentSendRedResult is
 * turned into the UI type SendPackageData before it reaches the listener. That conversion happens
 * only in the success callback: RecentSendRedBinding takes the context and the response body, and
 * its getUiData result goes to the listener. Failures go straight through with their message and
 * code.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.GetSendPackageData;
import com.zalbelia.homedoapp.bean.member.RecentSendRedResult;
import com.zalbelia.homedoapp.net.databinding.member.RecentSendRedBinding;
import com.zalbelia.homedoapp.net.http.member.RecentSendRedCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;

import retrofit2.Response;

/**
 * 业务功能描述：最近领取红包
 */

public class RecentSendRedRequest extends BaseHttpRequest<GetSendPackageData.SendPackageData> {
    private Context mContext;

    public RecentSendRedRequest(Context context) {
        this.mContext = context;
    }

    /**
     * This returns a new, empty RequestParams, so the command is sent without any caller data.
     */
    private RequestParams getParams() {
        RequestParams box = new RequestParams();
        return box;
    }

    private HttpCommand newHttpCommand() {
        RequestParams params = getParams();
        HttpCommand httpCommand = new RecentSendRedCmd(mContext, params);
        httpCommand.setCallback(new BaseCallback<RecentSendRedResult>() {
            @Override
            public void onFailed(String customMessage, int code) {
                if (mListener != null) {
                    mListener.onFailed(customMessage, code);
                }
            }

            @Override
            public void onSuccess(Response<RecentSendRedResult> response) {
                if (mListener != null) {
                    // The binding is built only when a listener exists, so no conversion work is
                    // done for a request that nobody is listening to.
                    RecentSendRedBinding recentSendRedBinding = new RecentSendRedBinding(mContext, response.body());
                    mListener.onSuccess(recentSendRedBinding.getUiData());
                }
            }
        });
        return httpCommand;
    }


    public void requestRecentSendRed() {
        newHttpCommand().execute();
    }

}
