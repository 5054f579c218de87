/*
 * Loads one page of the commission entries that belong to one settlement, filtered by a month
 * range and an offset. Each call to request passes six strings into JSON params, wraps them in a
 * SettleCommissionListCmd and executes it. The CommissionListData body, or the failure, goes to
 * the inherited listener. It shares its result type with CommissionListRequest but sends different
 * keys.
 */
package com.zalbelia.homedoapp.request.partner;

import android.content.Context;

import com.zalbelia.homedoapp.city_partner.bean.CommissionListData;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 城市合伙人：结算单的佣金明细（按结算单编号和起止月份分页）
 */
public class SettleCommissionListRequest extends BaseHttpRequest<CommissionListData> {

    private Context mContext;

    public SettleCommissionListRequest(Context context) {
        mContext = context;
    }

    /**
     * The keys differ from CommissionListRequest: pageNum instead of pageNo and startDate instead
     * of beginDate, so one parameter set cannot serve both requests. Every value, offset included,
     * is a string sent as given.
     */
    private RequestParams getParams(String pageNum, String pageSize, String settleNum, String startDate, String endDate, String offset) {
        RequestParams params = new RequestParams();
        params.putJson("pageNum", pageNum);
        params.putJson("pageSize", pageSize);
        // 结算单编号
        params.putJson("settleNum", settleNum);
        // 起止月份，如 2020-01
        params.putJson("startDate", startDate);
        params.putJson("endDate", endDate);
        // 偏移量
        params.putJson("offset", offset);
        return params;
    }

    private HttpCommand newHttpCommand(String pageNum, String pageSize, String settleNum, String startDate, String endDate, String offset) {
        HttpCommand command = new SettleCommissionListCmd(mContext, getParams(pageNum, pageSize, settleNum, startDate, endDate, offset));
        command.setCallback(new NewBaseCallback<CommissionListData>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<CommissionListData> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * Argument order is pageNum, pageSize, settleNum, startDate, endDate, offset; all are Strings,
     * so swapped arguments still compile.
     */
    public void request(String pageNum, String pageSize, String settleNum, String startDate, String endDate, String offset) {
        newHttpCommand(pageNum, pageSize, settleNum, startDate, endDate, offset).execute();
    }
}
