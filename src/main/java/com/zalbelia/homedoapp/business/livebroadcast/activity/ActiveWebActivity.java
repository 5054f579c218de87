/*
 * Shows a web page with a transparent background and no pull-down refresh, and turns named bridge
 * messages from that page into app actions. handleH5Message parses each message, then opens login,
 * opens a linked page, or posts a LiveInteractiveMessage of type 5, 6, 7 or 8 on the default
 * EventBus, and finally passes the message to the base handler. The lastTime and isFirst fields
 * carry state from one message to the next.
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

public class ActiveWebActivity extends NewBaseWebViewActivity {

    /**
     * Time of the last posted type 8 event. Starting at 0 lets the first message pass the
     * throttle.
     */
    private long lastTime = 0;
    private long currentTime;
    private static final long TIME_INTERVAL = 2000;
    /**
     * Stays true until the first close message whose close value is yes. Later type 6 events carry
     * click false.
     */
    private boolean isFirst = true;

    @Override
    protected void handleH5Message(String data, CallBackFunction function) {

        H5Bean h5Bean = H5BeanParseManager.getInstance().parse(data);
        // Each name gets its own if check, and the names differ, so at most one branch runs. An
        // empty name returns here, so the base handler never sees the message.
        if (TextUtils.isEmpty(h5Bean.getName())) {
            return;
        }

        if (h5Bean.getName().equalsIgnoreCase("h_login")) {
            startActivity(new Intent(this, LoginActivity.class));
        }

        if (h5Bean.getName().equals("h_view_fullpage")) {
            LiveInteractiveMessage liveInteractiveMessage = new LiveInteractiveMessage();
            liveInteractiveMessage.setType(5);
            EventBus.getDefault().post(liveInteractiveMessage);
        }

        if (h5Bean.getName().equals("h_view_closepage")) {
            LiveInteractiveMessage liveInteractiveMessage = new LiveInteractiveMessage();
            // A close value of yes, in any letter case, gives type 6. A missing or other value
            // gives type 7.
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
            // An empty link opens nothing and also skips the base handler call at the end.
            if (TextUtils.isEmpty(h5Bean.getLinkUrl())) {
                return;
            }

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
            // Messages arriving within 2000 ms of the last posted one are dropped. For example,
            // after a post at 10000 ms, a message at 11500 ms is dropped, while one at 12001 ms is
            // posted and moves lastTime forward.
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
        // With no intent, the method returns before url is set and before the backgrounds turn
        // transparent.
        if (intent == null) {
            return;
        }
        url = intent.getStringExtra("url");
        // A relative address gets the server address in front of it. Anything starting with http,
        // including https, is kept as it is.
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
