/*
 * Shows the result of a scanned code, using the title and content extras from the launching
 * Intent. Views are bound in initView; initData dereferences them, so it relies on initView having
 * run first. On API 21 and up the status bar is made transparent and the title bar is padded down
 * by the status bar height. The status font is reset through StatusBarUtils on both pause and
 * resume.
 */
package com.zalbelia.homedoapp.activity.scan;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

/**
 * 二维码扫描后结果展示
 * title为"内容错误"时显示错误布局, 否则显示content文本
 */
public class QCodeResultActivity extends NewTitleActivity {
    /**
     * Intent extra keys. The title decides both the title bar text and which layout is shown.
     */
    public static final String RESULT_TITLE = "title";
    public static final String RESULT_CONTENT = "content";

    /**带网络布局*/
    private LinearLayout layoutWithNet;
    /**无网络布局*/
    private LinearLayout layoutWithoutNet;
    /**内容有问题时布局*/
    private LinearLayout layoutResultError;
    /**显示正常结果布局*/
    private LinearLayout layoutResult;
    /**内容*/
    private TextView tvContent;



    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_qcode_result;
    }

    @Override
    protected void initListeners() {
        // On API 21 and up, the window draws the system bar background itself, with a transparent
        // status bar and content laid out beneath it. initView adds the matching top padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void initData() {
        // Only an exact match of this title chooses the error layout; a null or any other title
        // shows the content text.
        if ("内容错误".equals(getIntent().getStringExtra(RESULT_TITLE))) {
            layoutResultError.setVisibility(View.VISIBLE);
            layoutResult.setVisibility(View.GONE);
        } else {
            layoutResultError.setVisibility(View.GONE);
            layoutResult.setVisibility(View.VISIBLE);
            tvContent.setText(getIntent().getStringExtra(RESULT_CONTENT));
        }
    }

    @Override
    protected void initView() {
        super.initView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Uses the same API check as initListeners, so padding is added only when the status
            // bar is transparent.
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            // 为透明状态栏留出顶部间距
            findViewById(R.id.title_layout).setPadding(0, statusBarHeight, 0, 0);
        }
        layoutWithNet = (LinearLayout) findViewById(R.id.layout_with_net);
        layoutWithoutNet = (LinearLayout) findViewById(R.id.layout_no_network);
        layoutResultError = (LinearLayout) findViewById(R.id.result_error_ll);
        layoutResult = (LinearLayout) findViewById(R.id.result_ll);
        tvContent = (TextView)findViewById(R.id.tv_content);
        // Runs after the views are bound, so the title bar is set up once the padding is in place.
        initTitleBar();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    protected void initTitleBar() {
        // 获取title的值
        String title = "";
        // A missing or empty title falls back to the default title text.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(RESULT_TITLE))) {
            title =getIntent().getStringExtra(RESULT_TITLE);
        } else {
            title = "文本信息";
        }
        setMiddleTitle(title);
        // Inflated with a null parent, so the root's layout params from the XML are not applied
        // before it is set as the right view.
        View rightView = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        setRightView(rightView);
    }
}
