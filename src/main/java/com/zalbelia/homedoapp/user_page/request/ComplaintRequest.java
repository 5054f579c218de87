/*
 * Loads one page of the member's complaint orders and turns each order into one list row. Each
 * call is independent: the page number goes into the request body as text, and the listener gets a
 * new list each time. The list is empty when the response has no rows.
 */
package com.zalbelia.homedoapp.user_page.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.ComplaintOrderListResult;
import com.zalbelia.homedoapp.net.http.member.ComplaintOrderListCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.user_page.bean.ComplaintItemData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 我的投诉：按页加载会员的投诉订单，每页10条
 */
public class ComplaintRequest {

    private static final int PAGE_SIZE = 10;

    private Context context;
    private Listener listener;

    public ComplaintRequest(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private RequestParams getParams(int page) {
        RequestParams params = new RequestParams();
        // Page values are sent as strings, so page 3 goes out as index "3" with pageSize "10".
        params.putJson("index", page + "");
        params.putJson("pageSize", PAGE_SIZE + "");
        return params;
    }

    public void send(int page) {
        HttpCommand command = new ComplaintOrderListCmd(context, getParams(page));
        command.setCallback(new NewBaseCallback<ComplaintOrderListResult>() {
            @Override
            public void onSuccess(Response<ComplaintOrderListResult> response) {
                if (listener != null) {
                    listener.onSuccess(toComplaints(response.body()));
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

    /**
     * 每个投诉订单一条：订单号、第一件商品的时间和名称
     */
    private List<ComplaintItemData> toComplaints(ComplaintOrderListResult result) {
        List<ComplaintItemData> complaints = new ArrayList<>();
        if (result == null || result.getData() == null || result.getData().getRows() == null) {
            return complaints;
        }
        for (ComplaintOrderListResult.Row row : result.getData().getRows()) {
            ComplaintItemData complaint = new ComplaintItemData();
            // An order id that is null or not a whole number yields 0 instead of dropping the row;
            // for example, "A123" becomes 0.
            try {
                complaint.setOrderNum(Long.parseLong(row.getOrderId()));
            } catch (NumberFormatException e) {
                complaint.setOrderNum(0);
            }
            // Orders with no items are still listed, with only the order number set.
            if (row.getOrderItem() != null && !row.getOrderItem().isEmpty()) {
                // The first item supplies date, content, reason and attachment; later items are
                // ignored.
                ComplaintOrderListResult.orderItem item = row.getOrderItem().get(0);
                complaint.setDate(item.getInsertTime());
                complaint.setContent(item.getName());
                complaint.setReason(item.getDescriptions());
                complaint.setAttachment(item.getFileName());
            }
            complaints.add(complaint);
        }
        return complaints;
    }

    public interface Listener {
        void onSuccess(List<ComplaintItemData> data);

        void onFailed(String msg, int errorCode);
    }
}
