/*
 * Fetches one page of ZalbeliaMoney records and delivers the converted ZalbeLiaMoneyData to the
 * listener. requstZalbeliaMoney passes pageNum through newHttpCommand into getParams, wraps the
 * result in a ZalbeliaMoneyCmd with a callback, and executes it. Failures pass through unchanged.
 * Successful bodies go through ZalbeliaMoneyModelBinding before reaching the listener.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.ZalbeLiaMoneyData;
import com.zalbelia.homedoapp.bean.member.ZalbeliaMoneyResult;
import com.zalbelia.homedoapp.net.databinding.member.ZalbeliaMoneyModelBinding;
import com.zalbelia.homedoapp.net.http.member.ZalbeliaMoneyCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ZalbeliaMoneyRequest extends BaseHttpRequest<ZalbeLiaMoneyData> {
    private Context context;

    public ZalbeliaMoneyRequest(Context context) {
        this.context = context;
    }


    private RequestParams getParams(int pageNum) {
        RequestParams requestParams = new RequestParams();
        // The page number is sent as text, so pageNum 2 becomes "2". No range check is made here.
        requestParams.putParams("pageNum", pageNum + "");
        // The page size is fixed at 10 entries, the same as the goods list request.
        requestParams.putParams("pageSize", "10");
        return requestParams;
    }


    private HttpCommand newHttpCommand(int pageNum) {
        RequestParams requestParams = getParams(pageNum);
        ZalbeliaMoneyCmd zalbeliaMoneyCmd = new ZalbeliaMoneyCmd(context, requestParams);
        zalbeliaMoneyCmd.setCallback(new NewBaseCallback<ZalbeliaMoneyResult>() {

            @Override
            public void onFailed(String errorInfo, int code) {
                if (null != mListener) {
                    mListener.onFailed(errorInfo, code);
                }
            }

            @Override
            public void onSuccess(Response<ZalbeliaMoneyResult> result) {
                if (null != mListener) {
                    // The binding receives the context and the whole body, and only its getUiData
                    // result reaches the listener.
                    ZalbeliaMoneyModelBinding zalbeliaMoneyModelBinding = new ZalbeliaMoneyModelBinding(context, result.body());
                    mListener.onSuccess(zalbeliaMoneyModelBinding.getUiData());
                }
            }
        });

        return zalbeliaMoneyCmd;
    }

    public void requstZalbeliaMoney(int pageNum) {
        // A fresh command is created for every page, so separate page requests do not share a
        // callback.
        HttpCommand moneyCmd = newHttpCommand(pageNum);
        moneyCmd.execute();
    }
}
