/*
 * Shows the "提交成功" (submitted successfully) screen after a delay request and decides where the
 * user goes next. The title back arrow, the view-details button and the system back key each
 * finish the screens held in three static fields on other activities, then close this one. Any of
 * those fields may be null, so each is checked first. The back-to-home button instead starts
 * CpsMainActivity with a "tabNo" extra of 0 and closes only this screen. initViews must run after
 * setContentView because it looks up views in that layout.
 */
package com.zalbelia.homedoapp.cps.need;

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
import com.zalbelia.homedoapp.cps.home_page.RecommendServiceDetailActivity;
import com.zalbelia.homedoapp.cps.main_cps.CpsMainActivity;
import com.zalbelia.homedoapp.util.TimeFormatUtil;

/**
 * 确认延期申请界面
 */
public class ConfirmDelayCommitActivity extends BaseActivity {

    /**
     * Both buttons are kept as fields because their click handlers pass them to
     * TimeFormatUtil.preventRepeatClick.
     */
    private Button backHomepageButton;//返回主页
    private Button viewDetailsButton;//查看详情
    private TextView titleMiddleText;
    private ImageView titleLeftBackImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmdelay_commit);
        // findViewById searches the layout set just above; if it ran earlier, the lookups would
        // return null and setVisibility would throw.
        initViews();
    }

    private void initViews() {
        backHomepageButton = (Button) findViewById(R.id.back_homepage);
        viewDetailsButton = (Button) findViewById(R.id.view_details);
        titleMiddleText = (TextView) findViewById(R.id.blue_title_middle_tv);
        titleLeftBackImage = (ImageView) findViewById(R.id.blue_title_left_back_iv);

        // The title text view is made visible explicitly and then given the success text.
        titleMiddleText.setVisibility(View.VISIBLE);
        titleMiddleText.setText("提交成功");
        titleLeftBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                // Finishing each held screen takes it off the back stack, so back navigation after
                // this screen does not return to it.
                if (RecommendServiceDetailActivity.instance != null) {
                    RecommendServiceDetailActivity.instance.finish();
                }
                if (ConfirmDelayActivity.currentActivity5 != null) {
                    ConfirmDelayActivity.currentActivity5.finish();
                }
                if (RegisteredActivity.currentActivity13 != null) {
                    RegisteredActivity.currentActivity13.finish();

                }

                finish();
                finish();

            }
        });

        backHomepageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The button is handed to TimeFormatUtil.preventRepeatClick before navigating, as
                // the view-details handler also does.
                TimeFormatUtil.preventRepeatClick(backHomepageButton);
                Intent intent = new Intent(ConfirmDelayCommitActivity.this, CpsMainActivity.class);
                // The main screen receives the integer 0 under "tabNo".
                intent.putExtra("tabNo", 0);
                startActivity(intent);
                // Only this screen is finished on this path; the screens held in the static fields
                // stay open.
                finish();

            }
        });
        viewDetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                TimeFormatUtil.preventRepeatClick(viewDetailsButton);

                if (RecommendServiceDetailActivity.instance != null) {
                    RecommendServiceDetailActivity.instance.finish();
                }
                if (ConfirmDelayActivity.currentActivity5 != null) {
                    ConfirmDelayActivity.currentActivity5.finish();
                }
                if (RegisteredActivity.currentActivity13 != null) {
                    RegisteredActivity.currentActivity13.finish();
                }
                finish();
            }
        });
    }

    /**
     * The system back key runs the same cleanup as the title arrow and the view-details button.
     * Every exit except back-to-home therefore closes the same three held screens.
     */
    @Override
    public void onBackPressed() {
        if (RecommendServiceDetailActivity.instance != null) {
            RecommendServiceDetailActivity.instance.finish();
        }

        if (ConfirmDelayActivity.currentActivity5 != null) {
            ConfirmDelayActivity.currentActivity5.finish();
        }
        if (RegisteredActivity.currentActivity13 != null) {
            RegisteredActivity.currentActivity13.finish();
        }
        finish();

    }


}
