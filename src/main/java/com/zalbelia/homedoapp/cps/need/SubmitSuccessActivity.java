/*
 * Confirms that a submission went through and offers to pay now or later. Every exit (the title
 * back arrow, the later button, the pay button and the system back key) calls onBackRequested2 to
 * finish the sign-up, task-detail and bid screens through their static references, then finishes
 * this one. The pay button first starts DownPaymentActivity with project extras copied from this
 * intent.
 */
package com.zalbelia.homedoapp.cps.need;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.cps.down_payment.DownPaymentActivity;
import com.zalbelia.homedoapp.cps.home_page.RecommendServiceDetailActivity;
import com.zalbelia.homedoapp.util.TimeFormatUtil;

public class SubmitSuccessActivity extends BaseActivity {
    private TextView titleText;
    private ImageView backButton;

    private Button payButton;
    private Button noPayButton;

    /**
     * Static reference assigned to this instance in onLoginSuccess and not reset in this class.
     */
    public static Activity activeInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_success);

        // Called directly, because this method is private and cannot be a base-class hook; it
        // builds the whole screen.
        onLoginSuccess();
    }

    private void onLoginSuccess() {
        activeInstance = this;
        payButton = (Button) findViewById(R.id.success_pay);
        noPayButton = (Button) findViewById(R.id.success_pay_no);

        titleText = (TextView) findViewById(R.id.blue_title_middle_tv);
        backButton = (ImageView) findViewById(R.id.blue_title_left_back_iv);

        titleText.setVisibility(View.VISIBLE);
        titleText.setText("提交成功");

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onBackRequested2();
                finish();
            }
        });

        // 立即付款
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                TimeFormatUtil.preventDoubleClick(payButton);
                // 跳转到立即付款页面
                Intent intent = new Intent(SubmitSuccessActivity.this, DownPaymentActivity.class);
                // Copies six extras (name, id, address, business type, amount and creation time)
                // unchanged from this intent to the payment screen.
                intent.putExtra("p_name", getIntent().getStringExtra("p_name"));
                intent.putExtra("pId", getIntent().getStringExtra("pId"));
                intent.putExtra("p_address", getIntent().getStringExtra("p_address"));
                intent.putExtra("p_businesstype", getIntent().getStringExtra("p_businesstype"));
                intent.putExtra("amount", getIntent().getStringExtra("amount"));
                intent.putExtra("create_time",getIntent().getStringExtra("create_time"));
                startActivity(intent);
                // The earlier screens and this one are finished after startActivity, so they do
                // not remain beneath the payment screen.
                onBackRequested2();
                finish();
            }
        });

        // 以后再说
        noPayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onBackRequested2();
                finish();
            }
        });
    }

    /**
     * Finishes each of the three earlier screens and skips any whose static reference is null.
     */
    private void onBackRequested2() {
        // 结束报名页面
        if (RegisteredActivity.currentActivity13 != null) {
            RegisteredActivity.currentActivity13.finish();
        }
        // 结束"任务详情" 页面
        if (RecommendServiceDetailActivity.instance != null) {
            RecommendServiceDetailActivity.instance.finish();
        }
        // 结束"抢单" 页面
        if (ConfirmationBidActivity.currentActivity6 != null) {
            ConfirmationBidActivity.currentActivity6.finish();
        }
    }

    // 点击物理按键——返回键
    @Override
    public void onBackPressed() {
        // 结束报名页面
        onBackRequested2();

        // 无论如何都结束此页面
        finish();
    }
}
