package com.zalbelia.homedoapp.request.zjb.tixian;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.bean.member.GetDepositCashDetailResult;
import com.zalbelia.homedoapp.net.http.member.GetDepositCashDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;
import com.zalbelia.homedoapp.zjb.tixian.bean.ApplyProgressBean;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.HashMap;

import retrofit2.Response;

/**
 * 提现申请的审核结果（进度）
 */
public class ApplyProgressRequest extends BaseHttpRequest<ApplyProgressBean> {

    private Context mContext;

    public ApplyProgressRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String orderId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("applyId", orderId);
        return HttpTransParentUtils.transParentEasyGet(map, "member/zjb/getDepositCashDetail");
    }

    private HttpCommand newHttpCommand(String orderId) {
        HttpCommand command = new GetDepositCashDetailCmd(mContext, getParams(orderId));
        command.setCallback(new NewBaseCallback<GetDepositCashDetailResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<GetDepositCashDetailResult> response) {
                if (mListener != null) {
                    // 接口的提现详情按同名字段转成进度数据
                    Gson gson = new Gson();
                    Object data = response.body() == null ? null : response.body().getData();
                    mListener.onSuccess(gson.fromJson(gson.toJson(data), ApplyProgressBean.class));
                }
            }
        });
        return command;
    }

    public void query(String orderId) {
        newHttpCommand(orderId).execute();
    }
}
