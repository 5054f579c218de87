/*
 * Submits a cash withdrawal application. request copies the amount, remark, payment password and
 * verification code from ApplyTixianBean into a string map. HttpTransParentUtils turns that map
 * into POST params for member/zjb/SubmitDepositCash. The callback then forwards either the
 * ApplyTixianResult body or the failure message and code to the listener inherited from
 * BaseHttpRequest.
 */
package com.zalbelia.homedoapp.request.user.withdraw;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.ApplyTixianResult;
import com.zalbelia.homedoapp.net.http.member.ApplyTixianCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;
import com.zalbelia.homedoapp.bean.member.ApplyTixianBean;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import java.util.HashMap;

import retrofit2.Response;

/**
 * 提交提现申请
 */
public class ApplyTixianRequest extends BaseHttpRequest<ApplyTixianResult> {

    private Context mContext;

    public ApplyTixianRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(ApplyTixianBean bean) {
        HashMap<String, String> map = new HashMap<>();
        // The server's field names differ from the bean's: amount is sent as depositAmount, remark
        // as explain, pwd as payPassWord and verifyCode as code. Keep this mapping in step when
        // renaming either side.
        map.put("depositAmount", bean.getAmount());
        map.put("explain", bean.getRemark());
        map.put("payPassWord", bean.getPwd());
        map.put("code", bean.getVerifyCode());
        // This uses the POST variant, unlike the GET variant that SecurityInfoRequest and
        // SendPhoneCodeRequest use.
        RequestParams params = HttpTransParentUtils.transParentEasyPost(map, "member/zjb/SubmitDepositCash");
        return params;
    }

    private HttpCommand newHttpCommand(ApplyTixianBean bean) {
        HttpCommand command = new ApplyTixianCmd(mContext, getParams(bean));
        command.setCallback(new NewBaseCallback<ApplyTixianResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<ApplyTixianResult> response) {
                if (mListener != null) {
                    // If the body is a NewBaseHttpResult with respCode 0003, a rejected
                    // application still arrives here, so the listener has to inspect the result.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * A null bean throws NullPointerException in getParams before anything is sent.
     */
    public void request(ApplyTixianBean bean) {
        newHttpCommand(bean).execute();
    }
}
