package com.zalbelia.homedoapp.http.vip.submit;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.MemberCardPayOrderBean;
import com.zalbelia.homedoapp.business.findproject.net.http.MemberOrderCommitCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.http.member.account.VipSubmitResult;

import retrofit2.Response;

/**
 * 开通/续费会员：提交会员订单，返回收银台订单号
 */
public class VipSubmitRequest extends BaseHttpRequest<VipSubmitResult> {

    private Context mContext;

    public VipSubmitRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String vipLevel, String name) {
        RequestParams params = new RequestParams();
        params.putJson("grade", vipLevel);
        params.putJson("orderName", name);
        return params;
    }

    private HttpCommand newHttpCommand(String vipLevel, String name) {
        HttpCommand command = new MemberOrderCommitCmd(mContext, getParams(vipLevel, name));
        command.setCallback(new NewBaseCallback<MemberCardPayOrderBean>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<MemberCardPayOrderBean> response) {
                if (mListener != null) {
                    MemberCardPayOrderBean body = response.body();
                    VipSubmitResult result = new VipSubmitResult();
                    if (body != null && body.getData() != null) {
                        result.setData(body.getData().getOrderId());
                    }
                    mListener.onSuccess(result);
                }
            }
        });
        return command;
    }

    public void request(String vipLevel, String name) {
        newHttpCommand(vipLevel, name).execute();
    }
}
