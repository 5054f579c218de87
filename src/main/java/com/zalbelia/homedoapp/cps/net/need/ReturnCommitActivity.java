/*
 * Shows the result screen after a return succeeds and closes the flow that led to it. The back
 * icon, the continue-audit button and the system back key all do the same thing. Each finishes the
 * screens held in ReturnReasonActivity.currentActivity14 and AuditingWorkActivity.currentActivity
 * when they are set, then finishes this one.
 */
package com.zalbelia.homedoapp.cps.net.need;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.cps.need.AuditingWorkActivity;
import com.zalbelia.homedoapp.cps.need.ReturnReasonActivity;

public class ReturnCommitActivity extends BaseActivity {
    private TextView titleText;
    private ImageView backIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_commit);
        // The private onLoginSuccess only binds views and listeners, so it must run after
        // setContentView; before that, findViewById returns null.
        onLoginSuccess();
    }

    private void onLoginSuccess() {
        titleText = (TextView) findViewById(R.id.blue_title_middle_tv);
        backIcon = (ImageView) findViewById(R.id.blue_title_left_back_iv);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText("打回成功");

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Each static reference is checked for null, so a screen that is not set there is
                // skipped.
                if (ReturnReasonActivity.currentActivity14 != null) {
                    ReturnReasonActivity.currentActivity14.finish();
                }
                if (AuditingWorkActivity.currentActivity != null) {
                    AuditingWorkActivity.currentActivity.finish();
                }
                finish();
            }
        });

        Button btnContinueAudit = (Button) findViewById(R.id.continue_audit);
        // Same close steps as the back icon. The two listeners and onBackPressed repeat this code,
        // so a change must be made in all three.
        btnContinueAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (ReturnReasonActivity.currentActivity14 != null) {
                    ReturnReasonActivity.currentActivity14.finish();
                }
                if (AuditingWorkActivity.currentActivity != null) {
                    AuditingWorkActivity.currentActivity.finish();
                }
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Replaces the default back, which would close only this screen, with the same close
        // steps.
        if (ReturnReasonActivity.currentActivity14 != null) {
            ReturnReasonActivity.currentActivity14.finish();
        }
        if (AuditingWorkActivity.currentActivity != null) {
            AuditingWorkActivity.currentActivity.finish();
        }
        finish();
    }

}
