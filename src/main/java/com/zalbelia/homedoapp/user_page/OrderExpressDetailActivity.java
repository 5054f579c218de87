/*
 * Shows an order's shipments as a list whose groups stay expanded. initData takes the serialized
 * shipment list and the status text from the intent and binds the list to an ExpressGroupAdapter.
 * It then expands every group and consumes group clicks so a tap never collapses one.
 */
package com.zalbelia.homedoapp.user_page;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.user_page.adapter.ExpressGroupAdapter;
import com.zalbelia.homedoapp.user_page.bean.List_LogisticOrderInfos;

import java.util.List;

/**
 * 物流信息
 */
public class OrderExpressDetailActivity extends TitleActivity {
    private ExpandableListView expressListView;
    private ExpressGroupAdapter expressAdapter;
    private TextView statusText;
    private List<List_LogisticOrderInfos> expressList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initTitleActivity(savedInstanceState, R.layout.activity_order_express_detail);
        bindViews();
        initData();
    }

    private void bindViews() {
        expressListView = (ExpandableListView) findViewById(R.id.order_express_detail_lv);
        statusText = (TextView) findViewById(R.id.order_status);
    }

    @SuppressWarnings("unchecked")
    private void initData() {
        // The caller must put a serializable list under "order.express"; the loop below calls
        // size() on it, so it must not be null.
        expressList = (List<List_LogisticOrderInfos>) getIntent().getSerializableExtra("order.express");
        String status = getIntent().getStringExtra("order.status");

        statusText.setText(status);

        expressAdapter = new ExpressGroupAdapter(expressList, this);
        expressListView.setAdapter(expressAdapter);

        // Each group index from 0 to size minus one is expanded once, e.g. three shipments expand
        // groups 0, 1 and 2.
        for (int i = 0; i < expressList.size(); i++) {
            expressListView.expandGroup(i);
        }
        expressListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            @Instrumented
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                VdsAgent.onGroupClick(this, parent, v, groupPosition, id);
                VdsAgent.handleClickResult(new Boolean(true));
                // Returning true marks the click as handled, so the list's default collapse on tap
                // never runs.
                return true;
            }
        });
    }

    @Override
    protected void initContent() {
        setTitleText("物流信息");
    }
}
