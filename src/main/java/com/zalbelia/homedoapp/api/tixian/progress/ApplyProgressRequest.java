/*
 * Loads the processing progress of one withdrawal application by its id. The parameters are packed
 * by HttpTransParentUtils together with the member detail path. On success the raw result goes
 * through GetDepositCashDetailBinding into a TixianInfoBean. It is then copied by field name into
 * the ApplyProgressBean that the listener receives.
 */
package com.zalbelia.homedoapp.api.tixian.progress;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.GetDepositCashDetailResult;
import com.zalbelia.homedoapp.bean.member.TixianInfoBean;
import com.zalbelia.homedoapp.net.databinding.member.GetDepositCashDetailBinding;
import com.zalbelia.homedoapp.net.http.member.GetDepositCashDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.retrofit.base.converter.GsonUtils;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;
import com.zalbelia.homedoapp.zjb.tixian.bean.ApplyProgressBean;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.HashMap;

import retrofit2.Response;

/**
 * 提现申请的处理进度（申请详情）
 */
public class ApplyProgressRequest extends BaseHttpRequest<ApplyProgressBean> {

    private Context mContext;

    public ApplyProgressRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String applyId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("applyId", applyId);
        // The one-entry applyId map and the service path are packed into RequestParams by
        // transParentEasyGet rather than added directly.
        return HttpTransParentUtils.transParentEasyGet(map, "member/zjb/getDepositCashDetail");
    }

    private HttpCommand newHttpCommand(String applyId) {
        HttpCommand command = new GetDepositCashDetailCmd(mContext, getParams(applyId));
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
                    mListener.onSuccess(toProgress(response.body()));
                }
            }
        });
        return command;
    }

    // 申请详情（与提现申请详情同一份数据）转成进度数据
    private ApplyProgressBean toProgress(GetDepositCashDetailResult result) {
        // The result goes into the binding as received, even when it is null.
        TixianInfoBean info = new GetDepositCashDetailBinding(result).getUiData();
        // A Gson round trip through a JSON tree copies the fields that TixianInfoBean and
        // ApplyProgressBean share by name; all other fields stay unset.
        return GsonUtils.getGson().fromJson(GsonUtils.getGson().toJsonTree(info), ApplyProgressBean.class);
    }

    public void sendRequest(String applyId) {
        newHttpCommand(applyId).execute();
    }
}
