/*
 * Loads one page of exchange orders filtered by status and hands the response list to the listener
 * unchanged. request builds status, pageIndex and pageSize params, runs an ExchangeListCmd, and
 * the callback relays the body or the failure. Every call creates a new command, so the caller
 * keeps track of which page it asked for.
 */
package com.zalbelia.homedoapp.request.exchange.list;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.score_mall.exchange_record.bean.ExchangeOrderStatus;
import com.zalbelia.homedoapp.score_mall.exchange_record.bean.UserExchangeOrderData;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.List;

import retrofit2.Response;

/**
 * 积分商城：兑换记录列表（按订单状态分页）
 */
public class ExchangeListRequest extends BaseHttpRequest<List<UserExchangeOrderData>> {

    // 每页条数
    public static final int PAGE_SIZE = 10;

    private Context mContext;

    public ExchangeListRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(ExchangeOrderStatus orderStatus, int page) {
        RequestParams params = new RequestParams();
        // 订单状态按枚举名传，如 WAIT_HANDLE
        params.putJson("status", orderStatus == null ? "" : orderStatus.name());
        params.putJson("pageIndex", page);
        params.putJson("pageSize", PAGE_SIZE);
        return params;
    }

    private HttpCommand newHttpCommand(ExchangeOrderStatus orderStatus, int page) {
        HttpCommand command = new ExchangeListCmd(mContext, getParams(orderStatus, page));
        command.setCallback(new NewBaseCallback<List<UserExchangeOrderData>>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<List<UserExchangeOrderData>> response) {
                if (mListener != null) {
                    // The body is forwarded without a null check or copy. A missing body reaches
                    // the listener as null rather than as an empty list, unlike in the
                    // custom-purchase requests.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void request(ExchangeOrderStatus orderStatus, int page) {
        newHttpCommand(orderStatus, page).execute();
    }
}
