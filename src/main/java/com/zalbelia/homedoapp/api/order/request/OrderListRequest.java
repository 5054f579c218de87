/*
 * Loads a page of orders that can be complained about, optionally filtered by a search key. send
 * builds the command with JSON parameters. On success the result goes through the member binding
 * into member-package UserOrderData. It is then re-parsed with Gson into the user-page
 * UserOrderData that the listener expects.
 */
package com.zalbelia.homedoapp.api.order.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalbelia.homedoapp.bean.member.ComplaintOrderListResult;
import com.zalbelia.homedoapp.net.databinding.member.ComplaintOrderListModelBinding;
import com.zalbelia.homedoapp.net.http.member.ComplaintOrderListCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.retrofit.base.converter.GsonUtils;
import com.zalbelia.homedoapp.user_page.bean.UserOrderData;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.List;

import retrofit2.Response;

/**
 * 可投诉的订单列表（分页，每页10条，可按关键字搜索）
 */
public class OrderListRequest extends BaseHttpRequest<List<UserOrderData>> {

    private Context mContext;

    public OrderListRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(int page, String searchKey) {
        RequestParams params = new RequestParams();
        // The page and the fixed size of 10 are sent as strings; for example page 3 gives "3" and
        // "10".
        params.putJson("index", page + "");
        params.putJson("pageSize", "10");
        // searchKey is passed through as given.
        params.putJson("searchKey", searchKey);
        return params;
    }

    private HttpCommand newHttpCommand(int page, String searchKey) {
        HttpCommand command = new ComplaintOrderListCmd(mContext, getParams(page, searchKey));
        command.setCallback(new NewBaseCallback<ComplaintOrderListResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<ComplaintOrderListResult> response) {
                if (mListener != null) {
                    // 订单按字段名转成用户中心的订单数据
                    List<com.zalbelia.homedoapp.bean.member.UserOrderData> orders =
                            new ComplaintOrderListModelBinding(mContext, response.body()).getUiData();
                    // Fields are copied by name through a JSON tree; a field with no same-named
                    // counterpart is left unfilled.
                    List<UserOrderData> list = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJsonTree(orders),
                            new TypeToken<List<UserOrderData>>() {
                            }.getType());
                    mListener.onSuccess(list);
                }
            }
        });
        return command;
    }

    public void send(int page, String searchKey) {
        newHttpCommand(page, searchKey).execute();
    }
}
