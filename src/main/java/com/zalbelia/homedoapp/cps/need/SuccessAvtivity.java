/*
 * Shows a submission-success screen titled "提交成功" whose single button opens NeedsDetailActivity
 * with no extras; this screen is not finished then, so it stays beneath the detail screen.
 */
package com.zalbelia.homedoapp.cps.need;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;

public class SuccessAvtivity extends BlueTitleActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_success_avtivity);
        findTitleViews();
    }

    private void findTitleViews() {
        Button see = (Button) findViewById(R.id.see_detail);
        see.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // 跳转到“需求详情页面”
                Intent intent = new Intent(SuccessAvtivity.this, NeedsDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * The title is set in this hook, not in onCreate.
     */
    @Override
    protected void onLoginSuccess() {
        setTitleText("提交成功");
    }
}
