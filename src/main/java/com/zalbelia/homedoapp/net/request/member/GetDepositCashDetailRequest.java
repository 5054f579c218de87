/*
 * Fetches the detail of one cash application, keyed by applyId, and converts it to a
 * TixianInfoBean. requestGetDepositCashDetailRequest passes the id to getParams, which wraps it
 * with the "member/zjb/getDepositCashDetail" path using transParentEasyGet. It then runs
 * GetDepositCashDetailCmd. On success, GetDepositCashDetailBinding builds the bean from the body.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.GetDepositCashDetailResult;
import com.zalbelia.homedoapp.bean.member.TixianInfoBean;
import com.zalbelia.homedoapp.net.databinding.member.GetDepositCashDetailBinding;
import com.zalbelia.homedoapp.net.http.member.GetDepositCashDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;

import java.util.HashMap;

import retrofit2.Response;

public class GetDepositCashDetailRequest extends BaseHttpRequest<TixianInfoBean> {
    private Context mContext;

    private RequestParams getParams(final String oorder) {
        HashMap<String, String> map = new HashMap<>();
        // The caller's value is sent under applyId exactly as given, with no empty check here.
        map.put("applyId", oorder);
        return HttpTransParentUtils.transParentEasyGet(map, "member/zjb/getDepositCashDetail");
    }

    public GetDepositCashDetailRequest(Context context) {
        this.mContext = context;
    }
    private HttpCommand newHttpCommand(final String order) {
        HttpCommand httpCommand = new GetDepositCashDetailCmd(mContext, getParams(order));
        httpCommand.setCallback(new NewBaseCallback<GetDepositCashDetailResult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(msg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response response) {
                if (mListener != null) {
                    mListener.onSuccess(new GetDepositCashDetailBinding((GetDepositCashDetailResult)response.body()).getUiData());
                }
            }
        });

        return httpCommand;
    }

    /**
     * Each call creates a new command for the given id, so requests for different ids do not share
     * state.
     */
    public void requestGetDepositCashDetailRequest(final String order) {
        newHttpCommand(order).execute();
    }
}
