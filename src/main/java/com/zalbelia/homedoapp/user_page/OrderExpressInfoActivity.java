/*
 * Shows an order's status and tracking number from intent extras above a list backed by an
 * ExpressInfoAdapter. bindViews must run before initData, because initData writes into the views
 * that bindViews finds. The channel extra is stored in a field but not shown.
 */
package com.zalbelia.homedoapp.user_page;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.user_page.adapter.ExpressInfoAdapter;

/**
 * 物流信息
 * @deprecated 已经废弃
 */
@Deprecated
public class OrderExpressInfoActivity extends TitleActivity {
    private TextView orderStatusView;
    private TextView expressNumView;
    private ListView detailListView;
    private String status;
    private String expressNum;
    private String expressChannel;

    private ExpressInfoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initTitleActivity(savedInstanceState, R.layout.activity_order_express_info);

        bindViews();
        initData();
    }

    private void bindViews() {
        orderStatusView = (TextView) findViewById(R.id.order_status);
        expressNumView = (TextView) findViewById(R.id.express_num);
        detailListView = (ListView) findViewById(R.id.order_express_detail_info);

        // The title is set from bindViews here; initContent only calls setTitleText.
        initContent();
    }

    private void initData() {
        status = getIntent().getStringExtra("order.status");
        expressNum = getIntent().getStringExtra("express.num");
        // The key is spelled "express.channal", and callers must use that exact spelling.
        expressChannel = getIntent().getStringExtra("express.channal");

        orderStatusView.setText(status);
        expressNumView.setText(expressNum);

        adapter = new ExpressInfoAdapter(this);
        detailListView.setAdapter(adapter);

        loadExtra();
    }

    private void loadExtra() {

    }

    @Override
    protected void initContent() {
        setTitleText("物流信息");
    }
}
