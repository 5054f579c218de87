/*
 * Loads one page of the current month's commission by page number and commission id. It forwards
 * the CommissionMonthlyData, or the failure message and type, to the callback field.
 */
package com.zalbelia.homedoapp.city_partner.model;

import android.content.Context;

import com.zalbelia.homedoapp.city_partner.bean.CommissionMonthlyData;
import com.zalbelia.homedoapp.request.partner.MonthlyCommissionRequest;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 当月佣金的加载。
 * 回调在请求返回时才读取，调用方可以在 loadData 之后再 setCallback。
 */
public class CommissionMonthlyModel {

    private Context context;
    private CommissionMonthlyCallback callback;

    public CommissionMonthlyModel(Context context) {
        this.context = context;
    }

    public void setCallback(CommissionMonthlyCallback callback) {
        this.callback = callback;
    }

    /**
     * Every call builds a new request with its own listener, so responses from earlier calls still
     * reach whatever callback is set when they arrive.
     */
    public void loadData(int pageNo, String commissionId) {
        MonthlyCommissionRequest request = new MonthlyCommissionRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<CommissionMonthlyData>() {
            @Override
            public void onSuccess(CommissionMonthlyData data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailed(String message, int type) {
                if (callback != null) {
                    // The failure type is passed through as the callback's code, unlike in
                    // CommissionListModel.
                    callback.onFailed(message, type);
                }
            }
        });
        request.request(pageNo, commissionId);
    }

    public interface CommissionMonthlyCallback {
        void onSuccess(CommissionMonthlyData data);

        void onFailed(String msg, int code);
    }
}
