/*
 * Queries how service counts would be deducted when an order is cancelled and gives the listener
 * DeductServiceNumData. requestOrderCancel builds a DeductServiceNumCmd with the orderId and
 * executes it. On success the DeductServiceNumResult body is converted with
 * DeductServiceNumModelBinding; on failure the message and code are forwarded.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.DeductServiceNumData;
import com.zalbelia.homedoapp.bean.member.DeductServiceNumResult;
import com.zalbelia.homedoapp.net.databinding.member.DeductServiceNumModelBinding;
import com.zalbelia.homedoapp.net.http.member.DeductServiceNumCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;

import retrofit2.Response;

/**
 * @describe 撤单时查询次数抵扣信息请求类
 */
public class DeductServiceNumRequest extends BaseHttpRequest<DeductServiceNumData> {
    /**
     * Context is used only for the command; the model binding below takes no context.
     */
    private Context mContext;
    private RequestParams getParams(String orderId) {
        RequestParams params = new RequestParams();
        // The orderId is the only field sent.
        params.putParams("orderId", orderId);
        return params;
    }
        /**
     * 撤单时查询次数抵扣信息
     * @param mContext 上下文
     */
    public  DeductServiceNumRequest(Context mContext) {
        this.mContext = mContext;
    }

    private HttpCommand newCommand(String orderId) {
        RequestParams params = getParams(orderId);
        HttpCommand httpCommand = new DeductServiceNumCmd(mContext, params);
        // onSuccess takes a raw Response, so the body is cast to DeductServiceNumResult below.
        httpCommand.setCallback(new BaseCallback<DeductServiceNumResult>() {
            @Override
            public void onSuccess(Response response) {
                IRequestListener<DeductServiceNumData> listener = DeductServiceNumRequest.this.mListener;
                if (listener != null) {
                    // The binding is built from the cast body alone, and only its UI data reaches
                    // the listener.
                    DeductServiceNumModelBinding modelBinding = new DeductServiceNumModelBinding((DeductServiceNumResult) response.body());
                    listener.onSuccess(modelBinding.getUiData());
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                IRequestListener<DeductServiceNumData> listener = DeductServiceNumRequest.this.mListener;
                if (listener != null) {
                    listener.onFailed(msg, code);
                }
            }
        });
        return httpCommand;
    }

    public void requestOrderCancel(String orderId){
        // A new command is built per call.
        HttpCommand httpCommand=newCommand(orderId);
        httpCommand.execute();
    }
}
