/*
 * Loads one page of commission details through two request types, "my commission" and a
 * settlement's details, and reports the result to a single callback field. Both requests get their
 * listener from newListener. That listener reads the callback only when the response arrives, so
 * setCallback may come before or after a load. With a null callback, results are dropped.
 */
package com.zalbelia.homedoapp.city_partner.model;

import android.content.Context;

import com.zalbelia.homedoapp.city_partner.bean.CommissionListData;
import com.zalbelia.homedoapp.request.partner.CommissionListRequest;
import com.zalbelia.homedoapp.request.partner.SettleCommissionListRequest;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 佣金明细列表的加载：结果交给回调（成功时是这一页的明细，失败时是提示文字）
 */
public class CommissionListModel {

    private Context context;
    /**
     * Shared by every request this model starts. Replacing it redirects the responses of requests
     * still in flight.
     */
    private CommissionListCallback callback;

    public CommissionListModel(Context context) {
        this.context = context;
    }

    public void setCallback(CommissionListCallback callback) {
        this.callback = callback;
    }

    /**
     * 我的佣金：按关键字、起止日期和筛选类型分页查询
     */
    public void loadList(String pageNo, String pageSize, String keyword, String beginDate, String endDate, String tabType) {
        CommissionListRequest request = new CommissionListRequest(context);
        request.setListener(newListener());
        // All paging and filter values go to the request as the strings given. No validation or
        // default values are applied here.
        request.request(pageNo, pageSize, keyword, beginDate, endDate, tabType);
    }

    /**
     * 结算单的佣金明细：按结算单编号和起止月份分页查询
     */
    public void requestCommissionList(String pageNum, String pageSize, String settleNum, String startDate, String endDate, String offset) {
        SettleCommissionListRequest request = new SettleCommissionListRequest(context);
        request.setListener(newListener());
        request.request(pageNum, pageSize, settleNum, startDate, endDate, offset);
    }

    /**
     * Each request gets a fresh listener, but all of them forward to the same callback.
     * Overlapping loads therefore all report to it, in whatever order their responses return.
     */
    private BaseHttpRequest.IRequestListener<CommissionListData> newListener() {
        return new BaseHttpRequest.IRequestListener<CommissionListData>() {
            @Override
            public void onSuccess(CommissionListData data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailed(String message, int type) {
                // The request's failure type is dropped here; CommissionListCallback receives only
                // the message text.
                if (callback != null) {
                    callback.onFailed(message);
                }
            }
        };
    }

    public interface CommissionListCallback {
        void onSuccess(CommissionListData data);

        void onFailed(String msg);
    }
}
