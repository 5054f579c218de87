/*
 * WebView calculator entry screen whose title bar switches between a history button and a confirm
 * button as the page enters and leaves its counter view. Messages from the page go through
 * handleBridgeEvent: "counter" and "counterConditionOpen" enter the counter view,
 * "counterConditionSaved" pushes a fresh token, and "calculatorRet" opens the result screen. All
 * other messages go to H5BridgeHandler. canFinish records whether back should close the activity
 * or only tell the page to leave the counter view.
 */
package com.zalbelia.homedoapp.service_page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.base.BaseWebViewActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.h5_parse.parser.H5ActionParser;
import com.zalbelia.homedoapp.h5_parse.parser.H5BridgeHandler;
import com.zalbelia.homedoapp.activity.user.AccountSaveResultActivity;
import com.zalbelia.homedoapp.util.LoginChecker;

/**
 * 计算器页面新UI入口
 */
public class CountDetailNewActivity extends BaseWebViewActivity {

    //判断是否处于counter页面，返回时据此决定关闭页面还是退出counter
    private boolean canFinish = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initActivity(savedInstanceState, R.layout.activity_count_detail_new);

        // The history button is installed at startup and restored each time the counter view is
        // left.
        resetRightHeads();
    }

    @Override
    protected void initData() {


        // The url is used exactly as passed, with no token appended.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");

    }


    @Override
    protected void handleBridgeMessage(String message) {
        handleBridgeEvent(message);
    }

    //处理ＨＴＭＬ之间和Ｈ５页面的交互
    private void handleBridgeEvent(String message) {
        H5Bean h5Bean = H5ActionParser.getInstance().parse(message);
        // "counter" and "counterConditionOpen" take the same three steps: show the confirm button,
        // set canFinish to false, and use the title the page sent.
        if ("counter".equals(h5Bean.getName())) {
            initViews();
            canFinish = false;
            setTitleText(h5Bean.getTitle());
        }
        //刷新token
        else if (h5Bean.getName().equals("counterConditionSaved")) {
            //调用token方法刷新token
            sendNameValueToWeb("token", AccountManager.getInstance(this).getToken());
        } else if (h5Bean.getName().equals("counterConditionOpen")) {
            initViews();
            canFinish = false;
            setTitleText(h5Bean.getTitle());
        } else if ("calculatorRet".equals(h5Bean.getName())) { //计算结果,打开计算器详情页
            openCalculator(this, h5Bean.getValue());
        } else {
            H5BridgeHandler.getInstance().handle(message, CountDetailNewActivity.this);
        }

    }

    /**
     * counter页面头部的确定按钮
     */
    private void initViews() {
        // A new confirm view is inflated on each entry, and setRightView replaces whatever the
        // right slot held before.
        TextView textView = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        textView.setText("确定");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                // Confirm tells the page to save, then restores the original title and the history
                // button; back sends "close" instead.
                sendNameValueToWeb("counter", "save");
                canFinish = true;
                //恢复之前的标题
                setTitleText(title);
                resetRightHeads();
            }
        });
        setRightView(textView);
    }

    /**
     * 计算详情页头部的历史记录按钮
     */
    private void resetRightHeads() {

        // Clicking runs handleShareClick, which opens AccountSaveResultActivity only when
        // LoginChecker.checkLogin passes.
        ImageView imageView = (ImageView) View.inflate(this, R.layout.view_title_right_img, null);
        imageView.setImageResource(R.drawable.icon_counte_history);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                handleShareClick();
            }
        });

        setRightView(imageView);
    }

    /**
     * 通过和h5交互传递value
     *
     * @param message 要传递给h5的信息
     */
    private void sendNameValueToWeb(String name, String message) {
        // For example, sendNameValueToWeb("counter", "save") sends
        // {"name":"counter","value":"save"}.
        bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"" +
                name + "\",\"value\":\"" +
                message + "\"}", null);
    }

    /**
     * 历史结算结果跳转到
     */
    private void handleShareClick() {

        if (LoginChecker.checkLogin(this, 0)) {
            Intent intent = new Intent(this, AccountSaveResultActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void showRedPackage() {
        // In the counter view, the first back press sends "close", resets the flag, title and
        // header, and the second back press finishes.
        if (canFinish) {
            finish();
        } else {
            sendNameValueToWeb("counter", "close");
            canFinish = true;
            setTitleText(title);
            resetRightHeads();
        }
    }

    /**
     * 页面跳转计算器详情页面
     *
     * @param context {@link Context}
     * @param url     详情页url
     */
    private void openCalculator(Context context, String url) {
        // CalculatorDetailActivity here is the one in this package, which appends the login token
        // to this url as its key.
        Intent intent = new Intent(context, CalculatorDetailActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "计算结果");
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {

        showRedPackage();
    }
}
