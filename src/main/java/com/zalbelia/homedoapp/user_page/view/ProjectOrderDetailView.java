/*
 * Replaces the content of the network-backed container with the project order detail layout, fills
 * it from a ProjectOrderDetailData, and turns its four action buttons into listener calls.
 * showData must run before clicks do anything. It stores the order that onClick passes on and
 * chooses the visible buttons by searching the server's buttonlist text. Pay and count-deduct hand
 * over the whole order, while cancel and confirm pass only its id.
 */
package com.zalbelia.homedoapp.user_page.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.user_page.bean.ProjectOrderDetailData;

/**
 * 项目订单详情：订单信息和按订单状态显示的操作按钮（次数抵扣、付款、取消、确认）
 */
public class ProjectOrderDetailView implements View.OnClickListener {

    private TextView orderIdView;
    private TextView projectNameView;
    private TextView statusView;
    private TextView amountView;
    private TextView linkmanView;
    private TextView addressView;
    private View countButton;
    private View payButton;
    private View cancelButton;
    private View confirmButton;
    private ProjectOrderDetailData data;
    private ProjectOrderDetailViewListener listener;

    public ProjectOrderDetailView(Activity activity, Window window) {
        ViewGroup container = (ViewGroup) window.findViewById(R.id.layout_with_net);
        // Clearing first makes the detail layout the container's only content. With attachToRoot
        // true, inflate returns the container itself, so the lookups below search the whole
        // container.
        container.removeAllViews();
        View root = activity.getLayoutInflater().inflate(R.layout.view_project_order_detail, container, true);
        orderIdView = (TextView) root.findViewById(R.id.project_order_id_tv);
        projectNameView = (TextView) root.findViewById(R.id.project_order_name_tv);
        statusView = (TextView) root.findViewById(R.id.project_order_status_tv);
        amountView = (TextView) root.findViewById(R.id.project_order_amount_tv);
        linkmanView = (TextView) root.findViewById(R.id.project_order_linkman_tv);
        addressView = (TextView) root.findViewById(R.id.project_order_address_tv);
        countButton = root.findViewById(R.id.project_order_count_btn);
        payButton = root.findViewById(R.id.project_order_pay_btn);
        cancelButton = root.findViewById(R.id.project_order_cancel_btn);
        confirmButton = root.findViewById(R.id.project_order_confirm_btn);
        countButton.setOnClickListener(this);
        payButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    public void setListener(ProjectOrderDetailViewListener listener) {
        this.listener = listener;
    }

    public void showData(ProjectOrderDetailData data) {
        // Kept for onClick, which always acts on the order shown most recently.
        this.data = data;
        orderIdView.setText("订单编号:" + data.getOrderId());
        projectNameView.setText(data.getProjectname());
        statusView.setText(data.getOrdertypename());
        // 次数订单显示次数，其他显示金额
        if (data.isusedservice()) {
            amountView.setText(data.getAmount() + "次设计次数");
        } else {
            amountView.setText("￥" + data.getAmount());
        }
        // A null linkman blanks the whole line even if a phone exists. A null phone still shows
        // the name followed by a single space.
        linkmanView.setText(data.getLinkman() == null ? "" : data.getLinkman() + " " + (data.getLinkmobile() == null ? "" : data.getLinkmobile()));
        addressView.setText(data.getAddress() == null ? "" : data.getAddress());
        // Buttons are chosen by substring match, so the order of names does not matter. For
        // example, "payall,cancel" shows pay and cancel and hides count and confirm. A null list
        // hides all four.
        String operate = data.getButtonlist() == null ? "" : data.getButtonlist();
        countButton.setVisibility(operate.contains("count") ? View.VISIBLE : View.GONE);
        payButton.setVisibility(operate.contains("payall") ? View.VISIBLE : View.GONE);
        cancelButton.setVisibility(operate.contains("cancel") ? View.VISIBLE : View.GONE);
        confirmButton.setVisibility(operate.contains("confirm") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Clicks before showData, or with no listener, are ignored.
        if (listener == null || data == null) {
            return;
        }
        // Buttons are told apart by identity, because this one object listens to all four.
        if (v == countButton) {
            listener.onDeductService(data);
        } else if (v == payButton) {
            listener.onPay(data);
        } else if (v == cancelButton) {
            listener.onCancelOrder(data.getOrderId());
        } else if (v == confirmButton) {
            listener.onConfirmOrder(data.getOrderId());
        }
    }

    public interface ProjectOrderDetailViewListener {
        void onPay(ProjectOrderDetailData data);

        void onConfirmOrder(String orderId);

        void onCancelOrder(String orderId);

        void onDeductService(ProjectOrderDetailData orderDetailData);
    }
}
