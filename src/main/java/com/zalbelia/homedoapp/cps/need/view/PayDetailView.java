/*
 * Fills a payment-application detail screen from a PayDetailInfo and forwards taps to a
 * PayDetailListener. The constructor finds every view in the window and attaches the click
 * handlers once. showPayDetail must run afterwards: it stores the info those handlers read and
 * decides which actions are visible. The handlers read the listener at click time, so
 * setPayDetailListener may be called before or after data is shown.
 */
package com.zalbelia.homedoapp.cps.need.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.net.need.payment.PayDetailInfo;

/**
 * 付款申请详情：申请名称、金额和凭证；发布方（userRole 为"1"）可确认、打回或在线支付
 */
public class PayDetailView {

    public interface PayDetailListener {
        void onPicturePreview(String url);

        void onConfirm();

        void onSendBack();

        void onPayOnline(PayDetailInfo payDetailInfo);
    }

    private PayDetailListener listener;
    private String userRole;
    /**
     * Last info passed to showPayDetail. It is null until then, and the proof and pay handlers do
     * nothing while it is null.
     */
    private PayDetailInfo payDetailInfo;
    private TextView nameText;
    private TextView amountText;
    private TextView statusText;
    private TextView timeText;
    private TextView proofText;
    private View actionLayout;
    private Button payButton;

    public PayDetailView(Activity activity, Window window, String userRole) {
        this.userRole = userRole;
        nameText = (TextView) window.findViewById(R.id.pay_detail_name);
        amountText = (TextView) window.findViewById(R.id.pay_detail_amount);
        statusText = (TextView) window.findViewById(R.id.pay_detail_status);
        timeText = (TextView) window.findViewById(R.id.pay_detail_time);
        proofText = (TextView) window.findViewById(R.id.pay_detail_proof);
        actionLayout = window.findViewById(R.id.pay_detail_actions);
        Button confirmButton = (Button) window.findViewById(R.id.pay_detail_confirm);
        Button sendBackButton = (Button) window.findViewById(R.id.pay_detail_send_back);
        payButton = (Button) window.findViewById(R.id.pay_detail_pay);

        proofText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previews only when a proof URL exists. The proof text is also hidden when the
                // proof is empty, so this check mainly covers a click before any data is shown.
                if (listener != null && payDetailInfo != null && !TextUtils.isEmpty(payDetailInfo.getApplyProof())) {
                    listener.onPicturePreview(payDetailInfo.getApplyProof());
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        sendBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSendBack();
                }
            }
        });
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the whole stored info rather than an id, so the listener gets the
                // same object the screen was last filled from.
                if (listener != null && payDetailInfo != null) {
                    listener.onPayOnline(payDetailInfo);
                }
            }
        });
    }

    public void setPayDetailListener(PayDetailListener listener) {
        this.listener = listener;
    }

    /**
     * The info argument itself is not null-checked, so null throws at the first getter. Null
     * amounts show as empty: applyAmount "500" with a null unPayedAmount gives "申请金额：500" and an
     * empty 未付金额 line.
     */
    public void showPayDetail(PayDetailInfo info) {
        payDetailInfo = info;
        nameText.setText(info.getApplyName());
        amountText.setText("申请金额：" + (info.getApplyAmount() == null ? "" : info.getApplyAmount())
                + "\n未付金额：" + (info.getUnPayedAmount() == null ? "" : info.getUnPayedAmount()));
        statusText.setText(info.getStatusName());
        timeText.setText(info.getCreateTime());
        proofText.setVisibility(TextUtils.isEmpty(info.getApplyProof()) ? View.GONE : View.VISIBLE);
        // 待确认（状态"10"）的申请由发布方确认或打回；需要支付时可在线支付
        boolean publisher = "1".equals(userRole);
        actionLayout.setVisibility(publisher && "10".equals(info.getStatus()) ? View.VISIBLE : View.GONE);
        // Both rows need the publisher role. The action row also needs status "10", but the pay
        // button depends only on isNeedPay, so both can be visible together.
        payButton.setVisibility(publisher && info.isNeedPay() ? View.VISIBLE : View.GONE);
    }
}
