/*
 * Loads the withdrawal bank information and reshapes it into a WalletInfoBean. An empty parameter
 * map and the member path are packed by HttpTransParentUtils, and then the command runs. On
 * success, selected fields are written into a JSON object under WalletInfoBean's field names and
 * parsed; failures pass through unchanged.
 */
package com.zalbelia.homedoapp.api.wallet;

import android.content.Context;

import com.google.gson.JsonObject;
import com.zalbelia.homedoapp.bean.member.GetTixianBankInfoResult;
import com.zalbelia.homedoapp.cps.cps_my_wallet.bean.WalletInfoBean;
import com.zalbelia.homedoapp.net.http.member.GetTixianBankInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.retrofit.base.converter.GsonUtils;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.HashMap;

import retrofit2.Response;

/**
 * 钱包信息：提现账号、开户行与余额
 */
public class WalletInfoRequest extends BaseHttpRequest<WalletInfoBean> {

    /**
     * Protected, so subclasses can build their own commands with the same context.
     */
    protected Context mContext;

    public WalletInfoRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams() {
        return HttpTransParentUtils.transParentEasyGet(new HashMap<String, String>(), "member/zjb/getBankInfo");
    }

    private HttpCommand newHttpCommand() {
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
                    mListener.onSuccess(toWalletInfo(response.body()));
                }
            }
        });
        return command;
    }

    /**
     * 提现账户信息转成钱包信息（按钱包信息的字段名填入）
     */
    private WalletInfoBean toWalletInfo(GetTixianBankInfoResult result) {
        JsonObject json = new JsonObject();
        // With no result or no data the JSON stays empty, so the listener still gets a
        // WalletInfoBean, just with nothing filled in.
        if (result != null && result.getData() != null) {
            GetTixianBankInfoResult.DataBean data = result.getData();
            // The bank tail number fills account, alipayAccount and zfbAccount alike, so whichever
            // of these names the bean uses receives the same value.
            json.addProperty("account", data.getBankTailNum());
            json.addProperty("alipayAccount", data.getBankTailNum());
            json.addProperty("zfbAccount", data.getBankTailNum());
            json.addProperty("openingBank", data.getBankName());
            // The balance is copied as the server returned it.
            json.addProperty("balance", data.getBalanceAmount());
        }
        return GsonUtils.getGson().fromJson(json, WalletInfoBean.class);
    }

    public void request() {
        newHttpCommand().execute();
    }
}
