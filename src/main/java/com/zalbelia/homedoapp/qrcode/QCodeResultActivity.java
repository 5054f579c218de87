/*
 * Shows the text of a scanned QR code, or an error panel, using the intent extras "title" and
 * "content". initContent sets the bar title from the "title" extra or from a default string.
 * onCreate then picks the panel through showResultByTitle, and a regained connection runs that
 * same choice again.
 */
package com.zalbelia.homedoapp.qrcode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;

/**
 * 自定义二维码扫描结果页面
 */
public class QCodeResultActivity extends TitleActivity {

    private TextView contentText;
    private LinearLayout loadingLayout, noNetworkLayout;
    private LinearLayout errorLayout, resultLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_qcode_result);
        // This "with network" layout wraps both the error panel and the result panel.
        loadingLayout = (LinearLayout) findViewById(R.id.layout_with_net);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
        errorLayout = (LinearLayout) findViewById(R.id.result_error_ll);
        resultLayout = (LinearLayout) findViewById(R.id.result_ll);
        contentText = (TextView) findViewById(R.id.tv_content);
        showResultByTitle();

        // 统计事件
        TitleBarUtil.setPageName(this, "二维码扫描结果页面");
        LogUtil.log("页面","二维码扫描结果");
    }

    private void showResultByTitle() {
        String title = getIntent().getStringExtra("title");
        // Only an exact match of this error title shows the error panel. Any other title,
        // including a missing one, shows the "content" extra.
        if ("内容错误".equals(title)) {
            errorLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
        } else {
            errorLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
            contentText.setText(getIntent().getStringExtra("content"));
        }
    }

    @Override
    protected void initContent() {
        String title = getResources().getString(R.string.qr_result_text);
        // An empty or missing title falls back to the default resource string.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            title = getIntent().getStringExtra("title");
        }
        setTitleText(title);
    }

    @Override
    public void showOrHideNoNetWorkView(boolean isConnected) {
        // When the connection returns, the panels are rebuilt from the same intent extras.
        if (isConnected) {
            loadingLayout.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            showResultByTitle();
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }
}
