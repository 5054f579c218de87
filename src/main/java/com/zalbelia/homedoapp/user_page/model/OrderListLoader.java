/*
 * Builds a goods order list request for one page and forwards the outcome to a single listener.
 * Each loadOrders call creates its own params and request, so calls share nothing but the listener
 * field. Successful data goes to onOrdersLoaded unchanged; a failure passes only its message to
 * onLoadFailed, and the code is dropped.
 */
package com.zalbelia.homedoapp.user_page.model;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.EUserOrderStatus;
import com.zalbelia.homedoapp.bean.member.OrderType;
import com.zalbelia.homedoapp.bean.member.UserOrderData;
import com.zalbelia.homedoapp.net.request.member.GetOrderListRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.List;

/**
 * 加载商品订单列表，每页10条
 */
public class OrderListLoader {

    /**
     * Sent as pageSize on every call, so each page asks for 10 orders.
     */
    private static final int PAGE_SIZE = 10;

    private OnOrdersLoadedListener listener;

    public void setOnOrdersLoadedListener(OnOrdersLoadedListener listener) {
        this.listener = listener;
    }

    /**
     * @param status    订单状态，为null时不按状态筛选
     * @param page      页码，从1开始
     * @param isSearch  是否为搜索结果
     * @param searchKey 搜索关键字，只在搜索时使用
     */
    public void loadOrders(EUserOrderStatus status, Context context, int page, boolean isSearch, String searchKey) {
        GetOrderListRequest.OrderListReqParams params = new GetOrderListRequest.OrderListReqParams();
        params.setPage(page);
        params.setPageSize(PAGE_SIZE);
        // The order type is always goods; status is passed through unchanged even when it is null.
        params.setOrderType(OrderType.ORDER_TYPE_GOODS);
        params.setStatus(status);
        // The key is set only when isSearch is true, so a non-search call ignores searchKey even
        // when it is non-null.
        if (isSearch) {
            params.setSearchKey(searchKey);
        }
        GetOrderListRequest request = new GetOrderListRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<List<UserOrderData>>() {
            @Override
            public void onSuccess(List<UserOrderData> data) {
                // The listener is read when the response arrives, so one set or cleared after
                // loadOrders but before the reply still takes effect; with none set, the result is
                // dropped.
                if (listener != null) {
                    listener.onOrdersLoaded(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (listener != null) {
                    listener.onLoadFailed(msg);
                }
            }
        });
        // The request is sent only after its listener is attached, so no response arrives without
        // a handler.
        request.requestOrderList(params);
    }

    public interface OnOrdersLoadedListener {
        void onOrdersLoaded(List<UserOrderData> orders);

        void onLoadFailed(String errorMsg);
    }
}
