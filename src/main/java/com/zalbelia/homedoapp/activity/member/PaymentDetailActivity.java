/*
 * Shows the payment records for one order. onCreate reads the serialized PayData list from the
 * intent. It shows the first entry's order id in a header and lists every entry through
 * PaymentDetailAdapter.
 */
package com.zalbelia.homedoapp.activity.member;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.member.PaymentDetailAdapter;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.member.PayData;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 付款信息Activity
 * 付款信息
 * 详细的付款信息
 */
public class PaymentDetailActivity extends TitleActivity {
    /**
     * The initial empty list is replaced by the intent extra in initData.
     */
    private List<PayData> data = new ArrayList<>();
    public static final String PAY_INFO_LIST = "order.payinfo";
    private ListView paymentLv;
    private PaymentDetailAdapter mAdapter;
    private TextView mOrderIdTv;

    private void initData() {
        // Unchecked cast: the extra must be a serialized List of PayData.
        data = (List<PayData>) getIntent().getSerializableExtra(PAY_INFO_LIST);
    }

    private void initView() {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            // The window draws behind the status bar, so the title bar is padded down by its
            // height.
            findViewById(R.id.layout_title).setPadding(0,statusBarHeight,0,0);
        }
        paymentLv = (ListView) findViewById(R.id.payment_listview);
        mOrderIdTv = (TextView) findViewById(R.id.order_id);
        // The order id comes from the first entry, so the list must hold at least one item.
        mOrderIdTv.setText(data.get(0).getOrderId());
        mAdapter = new PaymentDetailAdapter(data, this);
        paymentLv.setAdapter(mAdapter);
    }

    @Override
    protected void initContent() {
        setTitle("付款信息");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP && getWindow()!=null){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.initTitleActivity(savedInstanceState, R.layout.activity_payment_detail);
        // initData must run before initView, which reads data.
        initData();
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this,true);
    }
}
