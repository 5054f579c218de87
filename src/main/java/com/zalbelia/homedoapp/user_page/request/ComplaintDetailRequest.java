/*
 * Builds a complaint detail by searching the complaint order list for one order id. The list call
 * asks for the first page of 10 rows, keyed by that id, and toDetail picks the row whose order id
 * matches exactly. When nothing matches, onSuccess still fires with a bean that carries only the
 * order id and number.
 */
package com.zalbelia.homedoapp.user_page.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.ComplaintOrderListResult;
import com.zalbelia.homedoapp.net.http.member.ComplaintOrderListCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.user_page.bean.GoodsReDetailItemData;

import retrofit2.Response;

/**
 * 投诉详情：按订单号在投诉订单列表里查出这一单，转成详情页的数据
 */
public class ComplaintDetailRequest {

    private Context context;
    private Listener listener;

    public ComplaintDetailRequest(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private RequestParams getParams(String orderId) {
        RequestParams params = new RequestParams();
        // Always the first page of 10 rows; a matching order outside those rows is not found.
        params.putJson("index", "1");
        params.putJson("pageSize", "10");
        params.putJson("searchKey", orderId);
        return params;
    }

    public void send(final String orderId) {
        HttpCommand command = new ComplaintOrderListCmd(context, getParams(orderId));
        command.setCallback(new NewBaseCallback<ComplaintOrderListResult>() {
            @Override
            public void onSuccess(Response<ComplaintOrderListResult> response) {
                if (listener != null) {
                    // The body may be null; toDetail handles that by returning the id-only bean.
                    listener.onSuccess(toDetail(orderId, response.body()));
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (listener != null) {
                    listener.onFailed(msg, code);
                }
            }
        });
        command.execute();
    }

    private GoodsReDetailItemData toDetail(String orderId, ComplaintOrderListResult result) {
        GoodsReDetailItemData detail = new GoodsReDetailItemData();
        detail.setOrderId(orderId);
        detail.setOrderNum(orderId);
        if (result == null || result.getData() == null || result.getData().getRows() == null) {
            return detail;
        }
        // The exact id comparison keeps any other returned rows from being used; the first
        // matching row with at least one item wins, and the loop stops there.
        for (ComplaintOrderListResult.Row row : result.getData().getRows()) {
            if (orderId != null && orderId.equals(row.getOrderId())
                    && row.getOrderItem() != null && !row.getOrderItem().isEmpty()) {
                // Only the order's first item fills the detail; later items are ignored.
                ComplaintOrderListResult.orderItem item = row.getOrderItem().get(0);
                detail.setGoodsName(item.getName());
                detail.setGoodsPicUrl(item.getFileName());
                detail.setGoodsPrice(item.getPrice());
                detail.setDate(item.getInsertTime());
                detail.setQuestionDesc(item.getDescriptions());
                break;
            }
        }
        return detail;
    }

    public interface Listener {
        void onSuccess(GoodsReDetailItemData data);

        void onFailed(String msg, int errorCode);
    }
}
