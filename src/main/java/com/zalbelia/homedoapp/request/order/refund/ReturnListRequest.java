/*
 * Loads the goods of one order that can be returned or exchanged and delivers them to the listener
 * as UserOrderRefundData items. Each call builds one JavaReturnGoodsCmd asking for the first page
 * only, sized by PAGE_SIZE. Its callback flattens data.goodsList from the result into the list.
 */
package com.zalbelia.homedoapp.request.order.refund;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.bean.member.JavaReturnGoodsResult;
import com.zalbelia.homedoapp.net.http.member.JavaReturnGoodsCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.user_page.bean.UserOrderRefundData;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 订单中可退换的商品
 */
public class ReturnListRequest extends BaseHttpRequest<List<UserOrderRefundData>> {

    // 一次取回订单的全部可退商品
    private static final int PAGE_SIZE = 100;

    private Context mContext;

    public ReturnListRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String orderId) {
        RequestParams params = new RequestParams();
        params.putParams("orderId", orderId);
        // Paging starts at 1 and only that page is requested, so one call asks for at most
        // PAGE_SIZE goods and no further page is fetched.
        params.putParams("pageNum", 1);
        params.putParams("pageSize", PAGE_SIZE);
        return params;
    }

    private HttpCommand newHttpCommand(String orderId) {
        HttpCommand command = new JavaReturnGoodsCmd(mContext, getParams(orderId));
        command.setCallback(new NewBaseCallback<JavaReturnGoodsResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<JavaReturnGoodsResult> response) {
                if (mListener != null) {
                    // The listener always gets a non-null list. A null body, data or goodsList
                    // gives an empty list, not onFailed.
                    List<UserOrderRefundData> list = new ArrayList<>();
                    JavaReturnGoodsResult body = response.body();
                    if (body != null && body.getData() != null && body.getData().getGoodsList() != null) {
                        // 可退商品按同名字段转成列表项
                        Gson gson = new Gson();
                        for (JavaReturnGoodsResult.DataBean.GoodsListBean goods : body.getData().getGoodsList()) {
                            // Each goods entry is written to JSON and read back as
                            // UserOrderRefundData, so only same-named fields carry over and the
                            // rest keep their defaults. One Gson instance serves the whole
                            // response.
                            list.add(gson.fromJson(gson.toJson(goods), UserOrderRefundData.class));
                        }
                    }
                    mListener.onSuccess(list);
                }
            }
        });
        return command;
    }

    public void request(String orderId) {
        newHttpCommand(orderId).execute();
    }
}
