/*
 * Loads one page of the current month's commission entries for a given commission id. Each call to
 * request puts pageNo and commissionId into JSON params and runs them through a new
 * MonthlyCommissionCmd. The CommissionMonthlyData body, or the failure message and code, then goes
 * to the inherited listener.
 */
package com.zalbelia.homedoapp.request.partner;

import android.content.Context;

import com.zalbelia.homedoapp.city_partner.bean.CommissionMonthlyData;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 城市合伙人：当月佣金（按佣金编号分页）
 */
public class MonthlyCommissionRequest extends BaseHttpRequest<CommissionMonthlyData> {

    private Context mContext;

    public MonthlyCommissionRequest(Context context) {
        mContext = context;
    }

    /**
     * pageNo is an int here, unlike the string page fields of the list requests, and no page size
     * is sent; commissionId is put as given, null included.
     */
    private RequestParams getParams(int pageNo, String commissionId) {
        RequestParams params = new RequestParams();
        params.putJson("pageNo", pageNo);
        params.putJson("commissionId", commissionId);
        return params;
    }

    private HttpCommand newHttpCommand(int pageNo, String commissionId) {
        HttpCommand command = new MonthlyCommissionCmd(mContext, getParams(pageNo, commissionId));
        // When mListener is null at the moment the answer arrives, the result is dropped without
        // any error.
        command.setCallback(new NewBaseCallback<CommissionMonthlyData>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<CommissionMonthlyData> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * Every call creates and executes a new command; nothing from an earlier page is kept.
     */
    public void request(int pageNo, String commissionId) {
        newHttpCommand(pageNo, commissionId).execute();
    }
}
