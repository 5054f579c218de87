/*
 * Lists an order's payment records passed in the intent and shows the order id taken from the
 * first record. loadPayInfo must run before initViews, which reads the list.
 */
package com.zalbelia.homedoapp.user_page;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.user_page.adapter.PaymentAdapter;
import com.zalbelia.homedoapp.user_page.bean.PayData;

import java.util.ArrayList;
import java.util.List;

public class PaymentDetailActivity extends TitleActivity {
    private ListView paymentListView;
    private TextView orderIdView;

    private PaymentAdapter adapter;
    /**
     * The initial empty list is replaced by the intent extra in loadPayInfo.
     */
    private List<PayData> payList = new ArrayList<PayData>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initActivity(savedInstanceState, R.layout.activity_payment_detail);

        loadPayInfo();
        initViews();

    }

    @SuppressWarnings("unchecked")
    private void loadPayInfo() {
        payList = (List<PayData>) getIntent().getSerializableExtra("order.payinfo");
    }

    private void initViews() {
        paymentListView = (ListView) findViewById(R.id.payment_listview);
        orderIdView = (TextView) findViewById(R.id.order_id);
        // Callers must pass a non-empty list under "order.payinfo", since the shown id comes from
        // its first entry.
        orderIdView.setText(payList.get(0).getOrderId());

        adapter = new PaymentAdapter(payList, this);
        paymentListView.setAdapter(adapter);
    }

    @Override
    protected void initTitle() {
        setTitleText("付款信息");
    }
}
