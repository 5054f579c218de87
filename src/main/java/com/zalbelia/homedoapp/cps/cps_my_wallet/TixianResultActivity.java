/*
 * Shows the result screen for a withdrawal request. onCreate inflates the layout, looks up its
 * sections, wires the phone row and logs the page visit. Tapping the phone row opens the dialer
 * with the support number from string resources. onLoginSuccess sets the title once the base class
 * reports a login.
 */
package com.zalbelia.homedoapp.cps.cps_my_wallet;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.utils.LogUtil;

/**
 * 申请提现结果
 */
public class TixianResultActivity extends BlueTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_tixian_result);

        networkLayout = (RelativeLayout) findViewById(R.id.layout_network);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);

        findTitleViews();
        LogUtil.log("页面","申请提现");
    }

    /**
     * Runs after setupActivity so the views of the layout passed to it can be found; telLayout is
     * the only one given behaviour here.
     */
    private void findTitleViews() {
        errorLayout = (LinearLayout) findViewById(R.id.error_ll);
        commitButtonLayout = (LinearLayout) findViewById(R.id.success_commit_tixian);
        //拨打电话
        telLayout = (LinearLayout) findViewById(R.id.success_tel);
        telLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Dashes are stripped so the tel URI holds digits only; for example a resource
                // value of 12-34-56 becomes tel:123456.
                String receiptPhone = getString(R.string.pay_success_tel_no).replace("-","");
                // ACTION_DIAL opens the dialer with the number filled in, which needs no
                // permission.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+receiptPhone));
                startActivity(intent);
            }
        });

    }

    private RelativeLayout networkLayout;
    private LinearLayout noNetworkLayout;
    private LinearLayout errorLayout;
    private LinearLayout commitButtonLayout;
    private LinearLayout telLayout;

    @Override
    protected void onLoginSuccess() {
        setTitleText("申请提现");
    }
}
