/*
 * Shows a web page with a transparent background and no pull-down refresh, and maps named bridge
 * messages from that page to app actions. handleH5Message parses each message into an H5Bean and
 * takes one of these actions: starting login, opening a linked page, or posting a
 * LiveInteractiveMessage of type 5, 6, 7, 8 or 10 on the default EventBus. It then hands the
 * message to the base handler. The closeProp and h_view_showmsg branches share one throttle
 * timestamp, and isFirst marks only the first confirmed close.
 */
package com.zalbelia.homedoapp.business.livebroadcast.activity;

import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.activity.webview.CommonWebViewActivity;
import com.zalbelia.homedoapp.activity.webview.NewBaseWebViewActivity;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveInteractiveMessage;
import com.zalbelia.homedoapp.jsbridge.H5BeanParseManager;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.youth.banner.util.LogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 活动详情页面的web页面
 */

public class ActiveWebLotteryActivity extends NewBaseWebViewActivity {

    /**
     * Shared by the type 10 and type 8 branches, so a post from either one holds back both for the
     * next 2000 ms. Its start value of 0 lets the first message through.
     */
    private long lastTime = 0;
    private long currentTime;
    private static final long TIME_INTERVAL = 2000;
    /**
     * True only until the first close message with close set to yes. It is then cleared for the
     * life of the activity.
     */
    private boolean isFirst = true;

    @Override
    protected void handleH5Message(String data, CallBackFunction function) {

        H5Bean h5Bean = H5BeanParseManager.getInstance().parse(data);
        // An empty name returns before any branch runs and before the base handler is called.
        if (TextUtils.isEmpty(h5Bean.getName())) {
            return;
        }

        if (h5Bean.getName().equalsIgnoreCase("h_login")) {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // Name matching ignores case here and for h_login, h_openpage and h_view_showmsg. The two
        // h_view page names must match exactly.
        if (h5Bean.getName().equalsIgnoreCase("closeProp")) {
            currentTime = System.currentTimeMillis();
            // Posts only if more than 2000 ms have passed since the last post from this branch or
            // the showmsg branch. For example, a showmsg posted at 5000 ms blocks a closeProp at
            // 6000 ms, but one at 7001 ms passes.
            if ((currentTime - lastTime) > TIME_INTERVAL) {
                lastTime = currentTime;
                LiveInteractiveMessage liveInteractiveMessage = new LiveInteractiveMessage();
                liveInteractiveMessage.setType(10);
                liveInteractiveMessage.setMessage(h5Bean.getMsg());
                EventBus.getDefault().post(liveInteractiveMessage);
            }
        }
        if (h5Bean.getName().equals("h_view_fullpage")) {
            LiveInteractiveMessage liveInteractiveMessage = new LiveInteractiveMessage();
            liveInteractiveMessage.setType(5);
            EventBus.getDefault().post(liveInteractiveMessage);
        }
        if (h5Bean.getName().equals("h_view_closepage")) {
            LiveInteractiveMessage liveInteractiveMessage = new LiveInteractiveMessage();
            // A close value of yes, in any letter case, gives type 6 with the click flag. An empty
            // or other value gives type 7 without it.
            if(!TextUtils.isEmpty(h5Bean.getClose())&&h5Bean.getClose().equalsIgnoreCase("yes")) {
                liveInteractiveMessage.setClick(isFirst);
                liveInteractiveMessage.setType(6);
                isFirst = false;
            } else {
                liveInteractiveMessage.setType(7);
            }
            EventBus.getDefault().post(liveInteractiveMessage);
        }
        if (h5Bean.getName().equalsIgnoreCase("h_openpage")) {
            // With an empty link, nothing opens and the base handler is skipped.
            if (TextUtils.isEmpty(h5Bean.getLinkUrl())) {
                return;
            }

            // Links accepted by ConstUrl.isNewH5Url open in CommonWebViewActivity. Others open in
            // BrowserWebViewActivity with the share extra set to true.
            if (ConstUrl.isNewH5Url(h5Bean.getLinkUrl())) {
                Intent intent = new Intent(this, CommonWebViewActivity.class);
                intent.putExtra("url", h5Bean.getLinkUrl());
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, BrowserWebViewActivity.class);
                intent.putExtra("url", h5Bean.getLinkUrl());
                intent.putExtra("share", true);
                startActivity(intent);
            }
        }
        if (h5Bean.getName().equalsIgnoreCase("h_view_showmsg")) {
            currentTime = System.currentTimeMillis();
            // This uses the same gap rule and timestamp as the closeProp branch above, so the two
            // kinds of event throttle each other.
            if ((currentTime - lastTime) > TIME_INTERVAL) {
                lastTime = currentTime;
                LiveInteractiveMessage liveInteractiveMessage = new LiveInteractiveMessage();
                liveInteractiveMessage.setType(8);
                liveInteractiveMessage.setMessage(h5Bean.getMsg());
                EventBus.getDefault().post(liveInteractiveMessage);
            }
        }
        super.handleH5Message(data, function);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initView() {
        super.initView();
        // 获取传递过来的数据
        Intent intent = getIntent();
        // A missing intent leaves url unset and skips the transparent backgrounds below.
        if (intent == null) {
            return;
        }
        url = intent.getStringExtra("url");
        // A relative path is appended to the server address, while addresses starting with http
        // are kept unchanged.
        if (!url.startsWith("http")) {
            url = ConstUrl.getServerAddress() + url;
        }

        webView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        refreshLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        refreshLayout.setPullDownRefreshEnable(false);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_active_web;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.e("=================ondestroy");
    }
}
