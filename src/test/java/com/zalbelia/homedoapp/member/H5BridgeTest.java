package com.zalbelia.homedoapp.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.activity.member.CityPartnerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * H5 调用本地：页面脚本按处理器名 registerHDBridgeHandler 发来的消息经 H5BeanActionManager 交给对应 action，
 * action 打开它的页面
 */
@RunWith(RobolectricTestRunner.class)
public class H5BridgeTest {

    @Test
    public void jsCallByHandlerNameOpensTheActionsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        CityPartnerActivity activity = Robolectric.buildActivity(CityPartnerActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.bridge_webview);
        BridgeWebView.NativeInterface bridge = (BridgeWebView.NativeInterface)
                shadowOf(webView).getJavascriptInterface(BridgeWebView.NATIVE_INTERFACE);

        bridge.postMessage("{\"handlerName\":\"registerHDBridgeHandler\",\"callbackId\":\"cb_1\","
                + "\"data\":\"{\\\"name\\\":\\\"cityPartner\\\"}\"}");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CityPartnerActivity.class.getName(), next.getComponent().getClassName());
    }
}
