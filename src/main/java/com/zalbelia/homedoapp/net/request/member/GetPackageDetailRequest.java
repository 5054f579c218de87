/*
 * Loads the details of one package by id. requestPackageDetail builds a GetPackageDetailCmd with
 * the id as the packageId parameter and executes it. Failures go to the inherited listener
 * unchanged. A successful GetPackageDetailResult is converted by GetPackageDetailBinding, which
 * also receives the context, into the GetPackageDetailData the listener expects.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.GetPackageDetailData;
import com.zalbelia.homedoapp.bean.member.GetPackageDetailResult;
import com.zalbelia.homedoapp.net.databinding.member.GetPackageDetailBinding;
import com.zalbelia.homedoapp.net.http.member.GetPackageDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;

import retrofit2.Response;

public class GetPackageDetailRequest extends BaseHttpRequest<GetPackageDetailData> {

    private Context mContext;

    public GetPackageDetailRequest(Context ctx) {
        this.mContext = ctx;
    }

    private RequestParams getParams(String packageId){
        RequestParams params = new RequestParams();
        params.putParams("packageId",packageId);
        return  params;
    }

    /**
     * The id travels as an argument rather than being stored, so this request keeps no per-call
     * state beyond the context.
     */
    private HttpCommand newHttpCommand(String packageId){
        HttpCommand cmd = new GetPackageDetailCmd(mContext,getParams(packageId));
        cmd.setCallback(new BaseCallback<GetPackageDetailResult>() {
            @Override
            public void onFailed(String message, int code) {
                // Without a listener the outcome is discarded.
                if(mListener != null) mListener.onFailed(message,code);
            }

            @Override
            public void onSuccess(Response<GetPackageDetailResult> response) {
                if(mListener != null) mListener.onSuccess(
                        new GetPackageDetailBinding(mContext,
                                response.body()).getUiData());
            }
        });
        return cmd;
    }

    public void requestPackageDetail(String packageId){
        HttpCommand cmd = newHttpCommand(packageId);
        cmd.execute();
    }
}
