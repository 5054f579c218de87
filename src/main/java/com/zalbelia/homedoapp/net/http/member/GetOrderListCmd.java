/*
 * Lists orders filtered by type and status, passing the caller's parameters through getBody() to
 * getOrderList. The V_ constants are the values a caller puts under K_ORDER_TYPE and
 * K_ORDER_STATUS, and the later K_ keys cover service orders.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class GetOrderListCmd extends BaseHttpCmdJava {
    /**
     * K_ORDERTYPE holds the same "orderType" key, so both constants name one entry in the request.
     */
    public static final String K_ORDER_TYPE = "orderType";

    public static final String V_ORDER_TYPE_WORK = "4";
    public static final String V_ORDER_TYPE_RETURN = "8";
    public static final String V_ORDER_TYPE_GOODS = "12";


    public static final String K_ORDER_STATUS = "orderStatus";

    //     1:取消或关闭,2：完成，4：待处理，8:待支付，16：待发货，32：待确认收货（发货完成），64：待结算
    public static final String V_ORDER_STATUS_ALL = "0";
    /**
     * Values 1 through 64 are each a distinct power of two, matching the list in the comment
     * above; "0" and the 8001 to 8003 values fall outside that series.
     */
    public static final String V_ORDER_STATUS_CANCEL = "1";
    public static final String V_ORDER_STATUS_FINISH = "2";
    public static final String V_ORDER_STATUS_WAIT_DEAL = "4";
    public static final String V_ORDER_STATUS_WAIT_PAY = "8";
    public static final String V_ORDER_STATUS_WAIT_SEND = "16";
    public static final String V_ORDER_STATUS_WAIT_SURE = "32";
    public static final String V_ORDER_STATUS_WAIT_SETTLE = "64";
    public static final String V_ORDER_STATUS_WAIT_DING_JIN = "8001";
    public static final String V_ORDER_STATUS_DING_ZHI_ZHONG = "8002";
    public static final String V_ORDER_STATUS_WAIT_WEI_KUAN = "8003";


    /**
     * 服务类订单有关字段
     */
    public static final String K_ISEXACTTYPE = "isExactType";
    public static final String K_SEARCH_KEY = "searchKey";
    public static final String K_GROUPTYPE = "groupType";
    public static final String K_OPERATORID = "operatorId";
    public static final String K_ACCOUNTID = "accountId";
    public static final String K_PAGE_SIZE = "pageSize";
    public static final String K_PAGE_NUM = "pageNum";
    public static final String K_ORDERTYPE = "orderType";

    public GetOrderListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().getOrderList(getBody());
    }
}
