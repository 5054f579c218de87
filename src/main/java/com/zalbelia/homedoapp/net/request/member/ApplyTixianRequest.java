/*
 * Submits an amount, a remark, a pay password and a verification code from an ApplyTixianBean to
 * member/zjb/SubmitDepositCash. getParams gathers the values into a map,
 * HttpTransParentUtils.transParentEasyPost builds the RequestParams from it, and ApplyTixianCmd
 * sends them. The listener receives the output of getUiData from ApplyTixianBinding, not the raw
 * body.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.ApplyTixianBean;
import com.zalbelia.homedoapp.bean.member.ApplyTixianResult;
import com.zalbelia.homedoapp.net.databinding.member.ApplyTixianBinding;
import com.zalbelia.homedoapp.net.http.member.ApplyTixianCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;

import java.util.HashMap;

import retrofit2.Response;

public class ApplyTixianRequest extends BaseHttpRequest<ApplyTixianResult> {
    public ApplyTixianRequest(Context context) {
        this.context = context;
    }
    /**
     * The field is declared after the constructor but still assigned in it; the order of
     * declaration in Java makes no difference to this.
     */
    private Context context;

    /**
     * Each value comes from a getter on holder and is sent as it is; nothing here checks for null
     * or empty values. The bean's amount is sent under depositAmount, its remark under explain,
     * its pwd under payPassWord and its verifyCode under code.
     */
    private RequestParams getParams(ApplyTixianBean holder) {
        HashMap<String, String> params = new HashMap<>();
        params.put("depositAmount", holder.getAmount());
        params.put("explain", holder.getRemark());
        params.put("payPassWord", holder.getPwd());
        params.put("code", holder.getVerifyCode());
        return HttpTransParentUtils.transParentEasyPost(params,
                "member/zjb/SubmitDepositCash");
    }

    private HttpCommand newHttpCommand(ApplyTixianBean holder) {
        RequestParams requestParams = getParams(holder);
        HttpCommand command = new ApplyTixianCmd(context, requestParams);

        command.setCallback(new NewBaseCallback<ApplyTixianResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<ApplyTixianResult> response) {
                if (mListener != null) {
                    // The binding takes the context first and the body second, and it gets the
                    // body even when it is null.
                    mListener.onSuccess(new ApplyTixianBinding(context,
                                    response.body()).getUiData());
                }
            }
        });
        return command;
    }

    public void requestNewApplyTixian(ApplyTixianBean holder) {
        newHttpCommand(holder).execute();
    }
}
