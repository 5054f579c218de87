/*
 * Shows the sign-up success screen: the intent's "name" and the formatted "date" fill the
 * apply_success_text string, and the title is set to "报名成功". The back arrow, the detail button and
 * the system back key each finish NeedsSignUpActivity through its static reference when it is set,
 * then finish this screen; none of them opens another page.
 */
package com.zalbelia.homedoapp.cps.need;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.util.TimeFormatUtil;

/**
 * 描述：用户“报名”中的“报名成功”页面
 */

public class SuccessRegistrationActivity extends BaseActivity {
    private TextView titleText;
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_registration);

        // Builds the screen directly from onCreate; this private method is not a base-class hook.
        onLoginSuccess();
    }

    private void onLoginSuccess() {
        Button detail = (Button) findViewById(R.id.baom_detail);

        String proname = this.getIntent().getStringExtra("name");
        String date = this.getIntent().getStringExtra("date");
        // The raw date goes through TimeFormatUtil.formatDate first, and String.format then fills
        // the resource's placeholders with the name first and the date second.
        date = TimeFormatUtil.formatDate(date);

        titleText = (TextView) findViewById(R.id.blue_title_middle_tv);
        backButton = (ImageView) findViewById(R.id.blue_title_left_back_iv);

        titleText.setVisibility(View.VISIBLE);
        titleText.setText("报名成功");

        String content = String.format(getResources().getString(R.string.apply_success_text), proname, date);
        TextView proName_date = (TextView) findViewById(R.id.apply_success_tv);
        proName_date.setText(content);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // 关闭"报名"页面
                if (NeedsSignUpActivity.currentActivity10 != null) {
                    NeedsSignUpActivity.currentActivity10.finish();
                }
                finish();
            }
        });

        // Does the same as the back arrow: closes the sign-up screen if its reference is set, then
        // this one.
        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // 关闭"报名"页面
                if (NeedsSignUpActivity.currentActivity10 != null) {
                    NeedsSignUpActivity.currentActivity10.finish();
                }
                finish();
            }
        });
    }

    // 点击物理按键——返回键
    @Override
    public void onBackPressed() {
        // 结束报名页面
        if (NeedsSignUpActivity.currentActivity10 != null) {
            NeedsSignUpActivity.currentActivity10.finish();
        }

        // 无论如何都结束此页面
        finish();
    }
}
