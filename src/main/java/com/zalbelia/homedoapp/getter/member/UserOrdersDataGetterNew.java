/*
 * Fetches one page of the user's orders with status, search and account filters, and passes the
 * list or the failure message to an optional listener. Each requestData call builds a fresh
 * request and parameter object, sends it, then attaches the callback, which reads the shared
 * listener field when the reply comes.
 */
package com.zalbelia.homedoapp.getter.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.EUserOrderStatus;
import com.zalbelia.homedoapp.bean.member.UserOrderBean;
import com.zalbelia.homedoapp.net.request.member.GetOrderListRequestNew;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.List;

/**
 * 用户订单列表 数据请求
 */
public class UserOrdersDataGetterNew {

    private CompleteListener listener;
    /**
     * Holds only the most recent request; each requestData call replaces it.
     */
    private GetOrderListRequestNew request;

    public UserOrdersDataGetterNew() {
    }

    public void requestData(EUserOrderStatus userOrderStatus, Context mContext, int mPageIindex, boolean isSearch, String searchKey, String accountId, String operatorId, String groupType, String orderType) {
        request = new GetOrderListRequestNew(mContext);
        // Status and searchKey go into the same parameter object, so the server receives both on
        // every call together with the account, operator, group and order type filters.
        GetOrderListRequestNew.OrderListReqParams params = new GetOrderListRequestNew.OrderListReqParams();
        params.setPage(mPageIindex);
        params.setStatus(userOrderStatus);
        params.setSearchKey(searchKey);
        // Page size is fixed at 10; mPageIindex picks which page of that size is returned.
        params.setPageSize(10);
        params.setAccountId(accountId);
        params.setOperatorId(operatorId);
        params.setGroupType(groupType);
        params.setOrderType(orderType);
        request.requestOrderList(params);

        request.setListener(new BaseHttpRequest.IRequestListener<List<UserOrderBean>>() {
            @Override
            public void onFailed(String message, int errorCode) {
                if (listener != null) {
                    listener.onFial(message);
                }
            }

            @Override
            public void onSuccess(List<UserOrderBean> result) {
                if (listener != null) {
                    listener.complete(result);
                }
            }

        });
    }

    public void setListener(CompleteListener listener) {
        this.listener = listener;
    }

    /**
     * complete gets the parsed page of orders; onFial gets only the failure message, not the error
     * code.
     */
    public interface CompleteListener {
        void complete(List<UserOrderBean> result);

        void onFial(String message);
    }


}
