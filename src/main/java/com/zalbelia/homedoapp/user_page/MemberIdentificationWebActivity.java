/*
 * Hosts the member-certification H5 flow in a bridge web view, with one title-bar button whose
 * label picks its action. The bridge message "postCompanyInfo" moves the page to the upload step:
 * title "上传证件", button "示例", isCompanyDemo true. "companypicnext" moves it to the submit step:
 * title "提交认证信息", button "联系客服". Other messages go to the base class. While isCompanyDemo is set,
 * back tells the page "companyBack" and returns to the submit step instead of leaving. Pull-down
 * refresh is turned off at creation.
 */
package com.zalbelia.homedoapp.user_page;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseWebViewActivity;
import com.zalbelia.homedoapp.h5_parse.parser.H5ActionParser;
import com.zalbelia.homedoapp.util.ChatUtil;

/**
 * 会员认证页面
 */
public class MemberIdentificationWebActivity extends BaseWebViewActivity {
    private TextView rightButton;
    /**
     * True only between a postCompanyInfo message and the next companypicnext message or back
     * press; handleBack reads it.
     */
    private boolean isCompanyDemo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState, R.layout.activity_h5_notitle);

        initViews();
        enablePullDownRefresh(false);
    }

    private void initViews() {
        rightButton = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        // The "show.kefu" extra starts the button as "联系客服"; initTitle reads the same extra so
        // title and button start on the same step.
        if (getIntent().getBooleanExtra("show.kefu", false)) {
            rightButton.setText("联系客服");
        }
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The action depends on the displayed text, so these literals must match the
                // labels set in handleBridgeMessage and handleBack exactly.
                if (rightButton.getText().toString().equals("联系客服")) {
                    // 打开客服聊天界面
                    ChatUtil.startChat(MemberIdentificationWebActivity.this, null, "");
                } else if (rightButton.getText().toString().equals("示例")) {
                    // 查看示例
                    bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"companyDemo\"}", new CallBackFunction() {
                        @Override
                        public void onCallBack(String s) {

                        }
                    });
                }
            }
        });
        setRightView(rightButton);
    }

    @Override
    protected void handleBridgeMessage(String data) {
        String name = H5ActionParser.getInstance().parse(data).getName();
        if ("postCompanyInfo".equals(name)) {
            // 上传证件
            setTitleText("上传证件");
            isCompanyDemo = true;
            rightButton.setText("示例");
        } else if ("companypicnext".equals(name)){
            // 提交认证信息
            isCompanyDemo = false;
            setTitleText("提交认证信息");
            rightButton.setText("联系客服");
        } else {
            super.handleBridgeMessage(data);
        }
    }

    @Override
    protected void enablePullDownRefresh(boolean toEnable) {
        super.enablePullDownRefresh(toEnable);
    }

    @Override
    protected void handleBack() {
        if (isCompanyDemo) {
            // The page's reply is ignored; the activity stays open and only the web content is
            // told to go back.
            bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"companyBack\"}", new CallBackFunction() {
                @Override
                public void onCallBack(String s) {

                }
            });
            isCompanyDemo = false;
            setTitleText("提交认证信息");
            rightButton.setText("联系客服");
        } else {
            // Outside the upload step, the title is reset and base back handling runs.
            setTitleText("提交认证信息");
            super.handleBack();
        }
    }

    @Override
    protected void setPageTitle(String title) {
    }

    @Override
    protected void initTitle() {
        if (getIntent().getBooleanExtra("show.kefu", false)) {
            setTitleText("提交认证信息");
        } else {
            setTitleText("会员认证");
        }
    }

    @Override
    protected void readIntentExtras() {
        // getStringExtra gives null when "url" is absent, leaving url null.
        url = getIntent().getStringExtra("url");
        showShareAppraise = getIntent().getBooleanExtra("share", false);
    }
}
