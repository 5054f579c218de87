/*
 * Requests one page of the user's orders, filtered by order type, status and search key, and
 * delivers them to the inherited listener as UserOrderData items. Callers fill in an
 * OrderListReqParams and pass it to requestOrderList. That method stores it before newHttpCommand
 * runs, because getParams reads every value from that field. The GetOrderListCmd callback converts
 * the GetOrderListResult body through GetOrderListModelBinding, and failures pass the message and
 * code through unchanged.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.EUserOrderStatus;
import com.zalbelia.homedoapp.bean.member.GetOrderListResult;
import com.zalbelia.homedoapp.bean.member.OrderType;
import com.zalbelia.homedoapp.bean.member.UserOrderData;
import com.zalbelia.homedoapp.net.databinding.member.GetOrderListModelBinding;
import com.zalbelia.homedoapp.net.http.member.GetOrderListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import retrofit2.Response;

/**
 * 获取订单列表
 */

public class GetOrderListRequest extends BaseHttpRequest<List<UserOrderData>> {

    private Context context;

    /**
     * Public page size for callers. getParams sends reqParams.getPageSize instead, so this value
     * matters only if a caller copies it into the params.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Set by requestOrderList and read by getParams. It must be non-null before a command is
     * built, and it holds the last value passed in.
     */
    private OrderListReqParams reqParams;

    public GetOrderListRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.putParams("pageNum", reqParams.getPage() + "");
        params.putParams("pageSize", reqParams.getPageSize() + "");
        // A null order type is sent as "12"; otherwise its getOrderType value is turned into a
        // string.
        params.putParams("orderType",
                reqParams.getOrderType() == null ? "12" : reqParams.getOrderType().getOrderType()
                        + "");
        params.putParams("searchKey", reqParams.getSearchKey() == null ? "" : reqParams.getSearchKey());
        String orderStatus = "";
        EUserOrderStatus status = reqParams.getStatus();
        // A null status sends "0". FINISH, WAIT_PAY, WAIT_RECEIVE and CANCEL map to "2", "8", "32"
        // and "1"; any other status, such as WAIT_DEAL, leaves the value empty. For example, page
        // 1, size 10, no type, a null key and WAIT_PAY send pageNum "1", pageSize "10", orderType
        // "12", searchKey "" and orderStatus "8".
        if (status == null) {
            orderStatus = "0";
        } else if (EUserOrderStatus.FINISH.equals(status)) {
            orderStatus = "" + 2;
        } else if (EUserOrderStatus.WAIT_PAY.equals(status)) {
            orderStatus = "" + 8;
        } else if (EUserOrderStatus.WAIT_RECEIVE.equals(status)) {
            orderStatus = "" + 32;
        } else if (EUserOrderStatus.CANCEL.equals(status)) {
            orderStatus = "" + 1;
        }
        params.putParams("orderStatus", orderStatus);
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand command = new GetOrderListCmd(context, getParams());
        command.setCallback(new NewBaseCallback<GetOrderListResult>() {
            @Override
            public void onSuccess(Response<GetOrderListResult> response) {
                if (mListener != null) {
                    GetOrderListModelBinding binding = new GetOrderListModelBinding(response.body());
                    mListener.onSuccess(binding.getUiData());
                }
            }



            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }
        });
        return command;
    }


    public void requestOrderList(OrderListReqParams reqParams) {
        this.reqParams = reqParams;
        newHttpCommand().execute();
    }


    /**
     * Plain holder for one request's filters. Unset ints default to 0, and unset references stay
     * null, which getParams replaces with "12", "" and "0".
     */
    public static class OrderListReqParams{
        private int page;
        private int pageSize;
        private OrderType orderType;
        private String searchKey;
        private EUserOrderStatus status;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public OrderType getOrderType() {
            return orderType;
        }

        public void setOrderType(OrderType orderType) {
            this.orderType = orderType;
        }

        public String getSearchKey() {
            return searchKey;
        }

        public void setSearchKey(String searchKey) {
            this.searchKey = searchKey;
        }

        public EUserOrderStatus getStatus() {
            return status;
        }

        public void setStatus(EUserOrderStatus status) {
            this.status = status;
        }
    }
}
