/*
 * Offers two record links for a project, and each opens BridgeWebviewActivity with a URL from
 * ContractUrlBuilder and a fixed title. Both URLs are built from the logged-in user's id from
 * AccountManager and the "pid" extra. One link shows "付款记录" (payment records) and the other shows
 * "付款申请记录" (payment request records). The title bar shows "更多记录" (more records), set in
 * onLoginSuccess.
 */
package com.zalbelia.homedoapp.cps.need;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.net.bean.ContractUrlBuilder;
import com.zalbelia.homedoapp.h5_parse.activity.BridgeWebviewActivity;

/**
 * 更多付款记录
 */
public class MoreRecordActivity extends BlueTitleActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_more_record);
        // Both rows are looked up in the layout set just above, so this must run after
        // setupActivity.
        findTitleViews();
    }

    private void findTitleViews() {
        LinearLayout payRecord = (LinearLayout) findViewById(R.id.pay_record);
        LinearLayout requestRecord = (LinearLayout) findViewById(R.id.request_record);
        payRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(MoreRecordActivity.this, BridgeWebviewActivity.class);
                // The URL is built at tap time, so it uses the user id current at that moment. The
                // extra key is the lowercase "pid", and callers must use exactly that key.
                intent.putExtra("url", ContractUrlBuilder.buildPayRecordUrl(AccountManager.getInstance(MoreRecordActivity.this).getUserId(), getIntent().getStringExtra("pid")));
                intent.putExtra("title", "付款记录");
                startActivity(intent);
            }
        });
        requestRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(MoreRecordActivity.this, BridgeWebviewActivity.class);
                // Same inputs as the payment-record row, but built with buildRequestRecordUrl and
                // shown under a different title.
                intent.putExtra("url", ContractUrlBuilder.buildRequestRecordUrl(AccountManager.getInstance(MoreRecordActivity.this).getUserId(), getIntent().getStringExtra("pid")));
                intent.putExtra("title", "付款申请记录");
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onLoginSuccess() {

        setTitleText("更多记录");
    }


}
