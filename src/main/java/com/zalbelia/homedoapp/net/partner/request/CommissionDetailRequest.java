/*
 * Fetches one commission detail by id and hands the listener a page model. load builds a
 * CommissionDetailCmd carrying commissionId, and the callback checks the reply. toDetailData then
 * copies the API bean into CommissionDetailData. Transport failures pass through unchanged, and a
 * reply without body or data is also reported as a failure, so a success always carries a
 * converted object.
 */
package com.zalbelia.homedoapp.net.partner.request;

import android.content.Context;

import com.zalbelia.homedoapp.city_partner.bean.CommissionDetailData;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.retrofit.base.converter.GsonUtils;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.http.city_partner.commission_detail.CommissionDetailResult;

import retrofit2.Response;

/**
 * 城市合伙人佣金明细
 */
public class CommissionDetailRequest extends BaseHttpRequest<CommissionDetailData> {

    private Context mContext;

    public CommissionDetailRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String commissionId) {
        RequestParams params = new RequestParams();
        params.putParams("commissionId", commissionId);
        return params;
    }

    private HttpCommand newHttpCommand(String commissionId) {
        HttpCommand command = new CommissionDetailCmd(mContext, getParams(commissionId));
        command.setCallback(new NewBaseCallback<CommissionDetailResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<CommissionDetailResult> response) {
                // With no listener there is nothing to report, so the reply is dropped before it
                // is inspected.
                if (mListener == null) {
                    return;
                }
                if (response.body() == null || response.body().getData() == null) {
                    // A missing body or data is reported with BaseCallback's server-error message
                    // and parse-error code, not as a success carrying null.
                    mListener.onFailed(BaseCallback.MSG_SERVER_ERROR, BaseCallback.CODE_PARSE_ERROR);
                } else {
                    mListener.onSuccess(toDetailData(response.body().getData()));
                }
            }
        });
        return command;
    }

    // 接口的明细按字段名转成页面所用的明细
    private CommissionDetailData toDetailData(CommissionDetailResult.DataBean data) {
        // Serialises the bean to a JSON tree and reads it back as CommissionDetailData, so fields
        // are matched by their JSON names; a field present in only one of the two classes is
        // dropped or left at its default.
        return GsonUtils.getGson().fromJson(GsonUtils.getGson().toJsonTree(data), CommissionDetailData.class);
    }

    public void load(String commissionId) {
        newHttpCommand(commissionId).execute();
    }
}
