/*
 * Hosts a web page for a company verification flow under a transparent status bar. The right title
 * button's text works as state: "在线客服" (online service) opens a chat, and "示例" (example) asks the
 * page for a demo. A "postCompanyInfo" page message enters the upload step by setting the title,
 * backButton and the "示例" text, and "companypicnext" leaves that step. While backButton is true,
 * the title back action sends "companyBack" to the page and resets the button instead of leaving.
 * Other messages go to the base class.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.detail;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BaseWebViewActivity;
import com.zalbelia.homedoapp.jsbridge.H5BeanParseManager;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;

public class MemberIdentificationWebActivity extends BaseWebViewActivity {

    public static final String SHOW_KEFU = "show.kefu";
    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";
    /**
     * True only during the upload step, between "postCompanyInfo" and either "companypicnext" or a
     * back tap.
     */
    private boolean backButton;
    private TextView rightView;

    private void setRight() {
        rightView = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        // Without SHOW_KEFU the button keeps the layout's text until a page message sets one of
        // the two texts the listener checks.
        if (getIntent().getBooleanExtra(SHOW_KEFU, false)) {
            rightView.setText("在线客服");
        }
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click action follows the button's current text, which handleH5Message and
                // titleBackAction change as the page moves between steps.
                if (rightView.getText().toString().equals("在线客服")) {
                    TianRunChatUtil.entryChat(MemberIdentificationWebActivity.this, 4, "");
                } else if (rightView.getText().toString().equals("示例")) {
                    // Sends {"name":"companyDemo"} to the page's handler, and any reply is
                    // ignored.
                    webView.callHandler("callHDBridgeHandler", "{\"name\":\"companyDemo\"}", new CallBackFunction() {

                        @Override
                        public void onCallBack(String s) {

                        }
                    });
                }
            }
        });
        setRightView2(rightView);
    }

    @Override
    protected void initTitleViews() {
        super.initTitleViews();
        // Moves the title below the status bar, since onCreate lets the content draw under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            View title = findViewById(R.id.layout_title);
            title.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // setRight runs after this, once the title bar exists to hold the right view.
        super.initTitleActivity(savedInstanceState, R.layout.activity_h5_notitle);
        setRight();
        // Pull-to-refresh is off for this flow, and the override below only passes the flag on.
        setRefreshEnabled(false);
    }


    @Override
    protected void handleH5Message(String data, CallBackFunction function) {
        // The name is read through H5BeanParseManager rather than Gson.
        String name = H5BeanParseManager.getInstance().parse(data).getName();
        if ("postCompanyInfo".equals(name)) {
            setTitle("上传证件");
            backButton = true;
            rightView.setText("示例");
        } else if ("companypicnext".equals(name)) {
            backButton = false;
            setTitle("提交认证信息");
            rightView.setText("在线客服");

        } else {
            super.handleH5Message(data, function);
        }
    }

    @Override
    protected void setRefreshEnabled(boolean canRefresh) {
        super.setRefreshEnabled(canRefresh);

    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra(KEY_URL);
        // Base-class fields: "menu" and "share" default to false, so both stay off unless the
        // caller asks for them.
        pageTitle = getIntent().getStringExtra(KEY_TITLE);
        moreMenuEnabled = getIntent().getBooleanExtra("menu", false);
        shareEnabled = getIntent().getBooleanExtra("share", false);
    }

    @Override
    protected void titleBackAction() {
        // After "postCompanyInfo" the first back tap sends "companyBack", sets the button back to
        // "在线客服" and stays on screen; the next tap reaches the base back action. The title is left
        // as the page set it.
        if (backButton){
            webView.callHandler("callHDBridgeHandler", "{\"name\":\"companyBack\"}", new CallBackFunction() {
                @Override
                public void onCallBack(String s) {

                }
            });
            backButton = false;
            rightView.setText("在线客服");
        }else{
            super.titleBackAction();
        }
    }

    @Override
    protected void initContent() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }
}
