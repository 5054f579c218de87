/*
 * Fetches one page of the user's order list. The caller fills an OrderListReqParams and passes it
 * to requestOrderList, which stores it, builds a GetOrderListCmd from the JSON body made by
 * getParams, and executes it. The command's callback forwards failures unchanged to the listener
 * inherited from BaseHttpRequest. On success it turns the GetOrderListResult body into a list of
 * UserOrderBean through GetOrderListModelBindingNew. The params object is kept in a field, so
 * getParams reads whatever was passed to the most recent requestOrderList call.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.EUserOrderStatus;
import com.zalbelia.homedoapp.bean.member.GetOrderListResult;
import com.zalbelia.homedoapp.bean.member.UserOrderBean;
import com.zalbelia.homedoapp.net.databinding.member.GetOrderListModelBindingNew;
import com.zalbelia.homedoapp.net.http.member.GetOrderListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import retrofit2.Response;

public class GetOrderListRequestNew extends BaseHttpRequest<List<UserOrderBean>> {


    /**
     * Mutable holder of the query that the caller fills before calling requestOrderList; page is
     * sent to the server as pageNum, and the int fields stay 0 if never set.
     */
    public static class OrderListReqParams {
        private int page;
        private int pageSize;
        private String searchKey;
        private EUserOrderStatus status;
        private String orderType;
        private String groupType;
        private String accountId;
        private String operatorId;

        public String getAccountId() {
            return accountId;
        }

        public String getGroupType() {
            return groupType;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public String getOrderType() {
            return orderType;
        }

        public int getPage() {
            return page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public String getSearchKey() {
            return searchKey;
        }

        public EUserOrderStatus getStatus() {
            return status;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setGroupType(String groupType) {
            this.groupType = groupType;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setSearchKey(String searchKey) {
            this.searchKey = searchKey;
        }

        public void setStatus(EUserOrderStatus status) {
            this.status = status;
        }

    }

    /**
     * Page size offered to callers; the request itself sends whatever pageSize was set on
     * OrderListReqParams.
     */
    public static final int PAGE_SIZE = 10;

    private Context context;
    /**
     * Set by requestOrderList and read by getParams; it is null until the first request, so
     * getParams must not run before requestOrderList has stored it.
     */
    private OrderListReqParams reqParams;

    public GetOrderListRequestNew(Context context) {
        this.context = context;
    }

    /**
     * Builds the JSON body. Page numbers are sent as strings (page 3 becomes "3"), a null
     * searchKey becomes an empty string, and orderType is passed through as given.
     */
    private RequestParams getParams() {
        RequestParams requestParams = new RequestParams();
        requestParams.putJson("pageNum", "" + reqParams.getPage());
        requestParams.putJson("pageSize", "" + reqParams.getPageSize());
        requestParams.putJson("searchKey", reqParams.getSearchKey() != null ? reqParams.getSearchKey() : "");
        EUserOrderStatus status = reqParams.getStatus();
        // Code "0" is what gets sent when status is null or matches none of the branches below.
        String statusStr = "0";

        // Each known status maps to a fixed code string; for example WAIT_PAY sends "8", CANCEL
        // sends "1" and WAIT_WEI_KUAN sends "8003".
        if (status != null) {
            if (EUserOrderStatus.FINISH.equals(status)) {

                statusStr = "2";
            } else if (EUserOrderStatus.WAIT_PAY.equals(status)) {

                statusStr = "8";
            } else if (EUserOrderStatus.WAIT_SEND.equals(status)) {

                statusStr = "16";
            } else if (EUserOrderStatus.WAIT_RECEIVE.equals(status)) {

                statusStr = "32";
            } else if (EUserOrderStatus.CANCEL.equals(status)) {

                statusStr = "1";
            } else if (EUserOrderStatus.WAIT_DING_JIN.equals(status)) {

                statusStr = "8001";
            } else if (EUserOrderStatus.DING_ZHI_ZHONG.equals(status)) {

                statusStr = "8002";
            } else if (EUserOrderStatus.WAIT_WEI_KUAN.equals(status)) {

                statusStr = "8003";
            }
        }
        requestParams.putJson("orderStatus", statusStr);
        requestParams.putJson("orderType", reqParams.getOrderType());
        return requestParams;
    }

    /**
     * Binds the stored params into a new command on each call, so every request issues a fresh
     * command with its own callback.
     */
    private HttpCommand newHttpCommand() {
        HttpCommand cmd = new GetOrderListCmd(context, getParams());
        cmd.setCallback(new NewBaseCallback<GetOrderListResult>() {
            @Override
            public void onFailed(String message, int code) {
                // The listener may be absent, in which case the outcome is dropped silently.
                if (mListener != null)
                    mListener.onFailed(message, code);
            }

            @Override
            public void onSuccess(Response<GetOrderListResult> response) {
                // The binding converts the raw response body into the list of UserOrderBean that
                // this request type delivers.
                if (mListener != null)
                    mListener.onSuccess(new GetOrderListModelBindingNew(response.body()).getUiData());
            }
        });
        return cmd;
    }

    /**
     * Params are stored before the command is built because getParams reads the field, not an
     * argument.
     */
    public void requestOrderList(OrderListReqParams params) {
        this.reqParams = params;
        HttpCommand cmd = newHttpCommand();
        cmd.execute();
    }
}
