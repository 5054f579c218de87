/*
 * Shows one commission detail. The constructor looks up seven text views in the window once, and
 * bindData fills them from a CommissionDetailData, putting ¥ before both amounts. The window's
 * content must be in place before construction, and bindData can be called again to rebind new
 * data.
 */
package com.zalbelia.homedoapp.city_partner.view;

import android.app.Activity;
import android.view.Window;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.city_partner.bean.CommissionDetailData;

/**
 * 佣金明细详情
 */
public class CommissionDetailView {

    private TextView nameText;
    private TextView companyText;
    private TextView orderTypeText;
    private TextView orderIdText;
    private TextView timeText;
    private TextView receivedText;
    private TextView taxText;

    public CommissionDetailView(Activity activity, Window window) {
        nameText = (TextView) window.findViewById(R.id.commission_detail_name);
        companyText = (TextView) window.findViewById(R.id.commission_detail_company);
        orderTypeText = (TextView) window.findViewById(R.id.commission_detail_order_type);
        orderIdText = (TextView) window.findViewById(R.id.commission_detail_order_id);
        timeText = (TextView) window.findViewById(R.id.commission_detail_time);
        receivedText = (TextView) window.findViewById(R.id.commission_detail_received);
        taxText = (TextView) window.findViewById(R.id.commission_detail_tax);
    }

    /**
     * data must be non-null. Each value is set as returned, and the amounts are joined to ¥
     * without formatting.
     */
    public void bindData(CommissionDetailData data) {
        nameText.setText(data.getName());
        companyText.setText(data.getCompanyName());
        orderTypeText.setText(data.getOrderTypeName());
        orderIdText.setText(data.getOrderId());
        timeText.setText(data.getInsertTime());
        receivedText.setText("¥" + data.getReceivedAmount());
        taxText.setText("¥" + data.getTaxBrokerageAccount());
    }
}
