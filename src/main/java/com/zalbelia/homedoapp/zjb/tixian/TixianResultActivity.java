/*
 * Result screen shown after a withdrawal application. onCreate sets up the title layout, looks up
 * the network, error and success layouts, and makes the phone row open the dialer with the support
 * number. The title is set through TitleBarUtil here and through setTitleText in initContent, and
 * the page view is logged through LogUtil. No request is made; the screen only uses its layout and
 * string resources.
 */
package com.zalbelia.homedoapp.zjb.tixian;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;

public class TixianResultActivity extends TitleActivity {
    private RelativeLayout networkLayout;
    private LinearLayout noNetworkLayout;// 没有网络布局

    private LinearLayout errorLayout;
    private LinearLayout commitLayout;
    /**
     * Clickable row that opens the dialer with the support number.
     */
    private LinearLayout telLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first, because the findViewById calls below look in this layout.
        super.initTitleActivity(savedInstanceState, R.layout.activity_tixian_result);
        networkLayout = (RelativeLayout) findViewById(R.id.layout_network);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);

        initViews();
        // The title text is hard-coded here, while initContent uses the apply_for_money string
        // resource.
        TitleBarUtil.setTitle(this, "申请提现");
        LogUtil.log("页面", "申请提现");

    }

    private void initViews() {
        errorLayout = (LinearLayout) findViewById(R.id.error_ll);
        commitLayout = (LinearLayout) findViewById(R.id.success_commit_tixian);

        telLayout = (LinearLayout) findViewById(R.id.success_tel);
        telLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Hyphens are removed before the number goes into the tel: URI, so "400-123-4567"
                // becomes "4001234567".
                String telNo = getString(R.string.pay_success_tel_no).replace("-", "");
                // ACTION_DIAL opens the dialer with the number filled in, which needs no
                // permission.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telNo));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initContent() {
        setTitleText(getString(R.string.apply_for_money));
    }
}
