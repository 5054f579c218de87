/*
 * Shows the income statistics web page on the inherited translucent-status web view screen. The
 * page URL and title come from the launching intent's "url" and "title" extras, read in initData
 * into the inherited url and pageTitle fields. onCreate sets up the transparent status bar, sets
 * the layout, pads the title bar, adds a right-hand text button and the default more-menu, and
 * hides tvPayTogether. The right-hand button opens MyYongjinWebActivity with a URL built from the
 * stored access token.
 */
package com.zalbelia.homedoapp.activity.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TranslateStatusWebViewActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class IncomeListWebActivity extends TranslateStatusWebViewActivity {

    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";

    private void initRightView() {
        // The cast requires view_title_right_text to have a TextView as its root view.
        View rightView = View.inflate(this, R.layout.view_title_right_text, null);
        TextView tvHistory = (TextView) rightView;
        setRightView2(tvHistory);
        tvHistory.setText("佣金明细");
        tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IncomeListWebActivity.this, MyYongjinWebActivity.class);
                // The URL is built by ConstUrl.getMyYongjin from the access token held in
                // AppConfig, so it reflects the token at the moment of the click.
                intent.putExtra("url", ConstUrl.getMyYongjin(AppConfig.getInstance(IncomeListWebActivity.this).getAccesstoken()));
                intent.putExtra("title", "我的佣金");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setRightView2(View rightView2) {
        super.setRightView2(rightView2);
    }

    @Override
    protected void initContent() {
        setTitle("收益统计");
    }

    @Override
    protected void initData() {
        // Missing extras leave url and pageTitle null.
        Intent intent = getIntent();
        url = intent.getStringExtra(KEY_URL);
        pageTitle = intent.getStringExtra(KEY_TITLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.initTitleActivity(savedInstanceState, R.layout.activity_income_list);
        // The layout draws under the status bar, so the title bar is pushed down by the status bar
        // height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int height = StatusBarUtils.getStatusBarHeight(this);
            findViewById(R.id.layout_title).setPadding(0,height,0,0);
        }

        initRightView();
        showDefaultMoreMenu();
        // Hides the tvPayTogether view that the shared layout contains, because this page does not
        // show it.
        findViewById(R.id.tvPayTogether).setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }
}
