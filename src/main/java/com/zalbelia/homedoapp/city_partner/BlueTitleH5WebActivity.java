/*
 * Shows a web page in a translucent-status web activity whose middle title comes from the "title"
 * extra, with the divider hidden. The "show" extra picks the optional right-hand text: for
 * "showNewFriend" it reads "新的好友" and opens NowMonthWebActivity with a built invite URL. onCreate
 * must run setupRightText and initTitleViews before setTitleText, so the title bar exists when the
 * text is set.
 */
package com.zalbelia.homedoapp.city_partner;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.base.TranslateStatusWebViewActivity;
import com.zalbelia.homedoapp.util.UrlConfig;

public class BlueTitleH5WebActivity extends TranslateStatusWebViewActivity {
    private View dividerView;
    private TextView rightTextView;
    private String showType = "";
    private TextView middleTitleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_h5_notitle);
        // Left null when the extra is absent; setupRightText copes because TextUtils.isEmpty
        // treats null as empty.
        showType = getIntent().getStringExtra("show");
        dividerView = findViewById(R.id.view_devider);
        dividerView.setVisibility(View.GONE);
        setupRightText();
        initTitleViews();
        setTitleText();

    }

    private void setTitleText() {
        middleTitleView = (TextView) findViewById(R.id.title_middle_tv);
        middleTitleView.setVisibility(View.VISIBLE);
        middleTitleView.setText(getIntent().getStringExtra("title"));
    }

    private void setupRightText() {
        rightTextView = (TextView) View.inflate(BlueTitleH5WebActivity.this,
                R.layout.view_cps_title_right_text, null);
        setRightView2(rightTextView);
        // Empty or missing type hides the view. "showNewFriend" sets text and a click action. Any
        // other value leaves the view visible with its layout's own text and no listener.
        if (TextUtils.isEmpty(showType)) {
            rightTextView.setVisibility(View.GONE);
        } else {
            if (showType.equals("showNewFriend")) {
                rightTextView.setText("新的好友");
                rightTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        Intent intent = new Intent(BlueTitleH5WebActivity.this, NowMonthWebActivity.class);
                        // The URL is the configured base URL, then the fixed path with
                        // "?port=app", then the account's URL parameters appended as returned.
                        intent.putExtra("url", UrlConfig.getBaseUrl() + "/Partner/Counselor/ReceiveInvite?port=app" + AccountManager.getInstance(BlueTitleH5WebActivity.this).getUrlParams());
                        intent.putExtra("title", "新的好友");
                        startActivity(intent);
                    }
                });
            }

        }
    }


    /**
     * Both hooks are overridden with empty bodies, so the base versions do not run here; the title
     * is set in setTitleText instead.
     */
    @Override
    protected void updateTitle(String title) {
    }

    @Override
    protected void initContent() {
    }

    @Override
    protected void initData() {
        // Reads the page URL and title into base-class fields; missing extras leave them null.
        url = getIntent().getStringExtra("url");
        pageTitle = getIntent().getStringExtra("title");
    }
}
