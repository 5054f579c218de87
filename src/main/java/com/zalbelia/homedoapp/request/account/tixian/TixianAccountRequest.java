/*
 * Fetches the bank-card account used for withdrawals and gives it to the listener as a
 * TixianAccount. An empty map plus the member/zjb/getBankInfo path are turned into parameters, and
 * a GetTixianBankInfoCmd is built with an extra boolean set to true. Its callback converts the
 * result's data by field name through Gson. Failure text and code go straight to the listener.
 */
package com.zalbelia.homedoapp.request.account.tixian;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.bean.member.GetTixianBankInfoResult;
import com.zalbelia.homedoapp.net.http.member.GetTixianBankInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;
import com.zalbelia.homedoapp.zjb.tixian.bean.TixianAccount;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.HashMap;

import retrofit2.Response;

/**
 * 提现账户（银行卡信息）
 */
public class TixianAccountRequest extends BaseHttpRequest<TixianAccount> {

    private Context mContext;

    public TixianAccountRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams() {
        HashMap<String, String> map = new HashMap<>();
        // The map has no fields, so only the path is given to the utility.
        return HttpTransParentUtils.transParentEasyGet(map, "member/zjb/getBankInfo");
    }

    private HttpCommand newHttpCommand() {
        // Unlike the other commands here, this one takes a third, boolean argument, passed here as
        // true.
        HttpCommand command = new GetTixianBankInfoCmd(mContext, getParams(), true);
        command.setCallback(new NewBaseCallback<GetTixianBankInfoResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<GetTixianBankInfoResult> response) {
                if (mListener != null) {
                    // 接口的银行卡信息按同名字段转成提现账户
                    Gson gson = new Gson();
                    // A missing body makes data null, and the Gson round trip then gives the
                    // listener null.
                    Object data = response.body() == null ? null : response.body().getData();
                    mListener.onSuccess(gson.fromJson(gson.toJson(data), TixianAccount.class));
                }
            }
        });
        return command;
    }

    public void send() {
        newHttpCommand().execute();
    }
}
