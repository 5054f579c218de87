/*
 * Sends five values as a JSON body through AddZalbeliaBeanItemCmd and passes the outcome to the
 * mListener inherited from BaseHttpRequest. request builds the parameters, wraps them in a new
 * command whose callback forwards either the failure message and code or the parsed StringResult
 * body, then executes it. Only the Context survives between calls; every call builds its own
 * parameters and command.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.http.AddZalbeliaBeanItemCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 *
 * Description: 发券 到宝豆
 */

public class AddZalbeliaBeanItemRequest extends BaseHttpRequest<StringResult> {

    /**
     * Context given to every command this object creates, kept for the object's lifetime.
     */
    private Context context;

    public AddZalbeliaBeanItemRequest(Context context) {
        this.context = context;
    }

    // 获取一个被封装参数后的 HttpComman对象
    private HttpCommand getHttpCommand(double rechargeAmount, String remark, int sceneType, String systemRemark, long regularId) {
        RequestParams params = getParams(rechargeAmount, remark, sceneType, systemRemark, regularId);
        HttpCommand command = new AddZalbeliaBeanItemCmd(context, params);
        // mListener is checked when the response is delivered, not when request starts, so a
        // listener set in between still gets the result, and with none set the outcome is dropped.
        command.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    // The listener receives response.body() alone, without status or headers.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    // 封装参数
    private RequestParams getParams(double rechargeAmount, String remark, int sceneType, String systemRemark, long regularId) {
        RequestParams params = new RequestParams();
        // None of the five values is checked or defaulted here, so null strings reach putJson
        // exactly as the caller passed them.
        params.putJson("rechargeAmount",rechargeAmount);
        params.putJson("remark",remark);
        params.putJson("sceneType",sceneType);
        params.putJson("systemRemark",systemRemark);
        params.putJson("regularId",regularId);
        return params;

    }

    public void request(double rechargeAmount, String remark, int sceneType, String systemRemark, long regularId) {
        getHttpCommand(rechargeAmount, remark, sceneType, systemRemark, regularId).execute();
    }
}
