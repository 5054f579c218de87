/*
 * Loads one page of VIP card history and hands it to the listener as MyRightsInterestsData.
 * requestVipHistory builds page parameters and wraps them in a VipHistoryCmd whose callback
 * receives a VipHistoryResult. On success it converts that result through VipHistoryModelBinding,
 * which also gets the context, and on failure it forwards the message and code.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.MyRightsInterestsData;
import com.zalbelia.homedoapp.bean.member.VipHistoryResult;
import com.zalbelia.homedoapp.net.databinding.member.VipHistoryModelBinding;
import com.zalbelia.homedoapp.net.http.member.VipHistoryCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;

import retrofit2.Response;

/**
 * Description:vip卡记录
 */

public class VipHistoryRequest extends BaseHttpRequest<MyRightsInterestsData> {


    private Context context;

    public VipHistoryRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(int index) {
        //构造一个请求参数对象
        RequestParams request  = new RequestParams();
        // The page index is sent as text, so 3 becomes "3", and the page size is fixed at 10
        // entries.
        request.putParams("index", index + "");
        request.putParams("pageSize", "10");
        return request;
    }

    private HttpCommand newHttpCommand(int index) {
        HttpCommand command = new VipHistoryCmd(context,this.getParams(index));
        // The callback is typed by VipHistoryResult while the class delivers
        // MyRightsInterestsData, so the binding is the only conversion step between them.
        command.setCallback(new BaseCallback<VipHistoryResult>() {

            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null)
                    mListener.onFailed(msg, code);
            }

            @Override
            public void onSuccess(Response<VipHistoryResult> response) {

                if (mListener != null)
                    mListener.onSuccess(new VipHistoryModelBinding(context, response.body()).getUiData());
            }
        });
        return command;
    }

    public void requestVipHistory(int index) {
        HttpCommand command = this.newHttpCommand(index);
        command.execute();
    }

}
