/*
 * Order-detail row that summarises who receives order notifications and opens the notification
 * screen when tapped. getView builds the holder once and picks a label from the buyer and
 * consignee flags of the notice response. It also installs a click listener that passes the
 * response, the order id and the edit flag to OrderMessageActivity.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.OrderMessageActivity;
import com.zalbelia.homedoapp.bean.member.GetOrderDetailsResult;
import com.zalbelia.homedoapp.business.findgoods.adapter.AbsViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsChildItem;

public class ChildItemMessageInfo extends AbsChildItem {

    private ViewHolder holder;
    private String orderId;
    private boolean isEdit;
    private Context context;
    GetOrderDetailsResult.OrderNoticeResp noticeResp;

    public ChildItemMessageInfo(Context context, GetOrderDetailsResult.OrderNoticeResp noticeResp, String orderId, boolean isEdit) {
        this.context = context;
        this.orderId = orderId;
        this.isEdit = isEdit;
        this.noticeResp = noticeResp;
    }


    @Override
    public View getView(Context context, boolean isLastChild, View convertView, ViewGroup parent) {
        if (holder == null) {
            View v = LayoutInflater.from(context).inflate(R.layout.order_item_child_message, null);
            holder = new ViewHolder(v);
        }
        // Both flags give "下单人、收货人", buyer only gives "下单人", consignee only gives "收货人", and
        // neither keeps "不需要通知". noticeResp must be non-null here.
        String need = "不需要通知";
        if (noticeResp.isBuyer()) {
            if (noticeResp.isConsignee()) {
                need = "下单人、收货人";
            } else {
                need = "下单人";
            }
        } else {
            if (noticeResp.isConsignee()) {
                need = "收货人";
            }
        }
        holder.tv_name.setText(need);
        // The lambda captures the context passed to getView rather than the field, and the
        // listener is replaced on every call.
        holder.notice.setOnClickListener(v -> {
            OrderMessageActivity.ToMessageOrderActivity(context, noticeResp, orderId, isEdit);
        });

        return holder.continer;
    }

    @Override
    public Object getChildItem() {
        return null;
    }

    @Override
    public void setChildItem(Object o) {

    }

    protected class ViewHolder extends AbsViewHolder {
        private TextView tv_name;
        private LinearLayout notice;

        public ViewHolder(View continer) {
            super(continer);
            tv_name = continer.findViewById(R.id.tv_notice_owner);
            notice = continer.findViewById(R.id.rl_message_notice);
        }
    }
}
