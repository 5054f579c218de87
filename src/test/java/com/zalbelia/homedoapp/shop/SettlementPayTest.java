/*
 * Drives the pay paths of the settlement web view and of two older cart screens, reading outcomes
 * from toasts, recorded requests and views. Alipay is started by calling the activity directly.
 * WeChat pay is chosen by posting a bridge message through the web view's JavaScript interface. A
 * WeChat pay result is sent as a PayResp through the SDK's message channel into
 * WXPayEntryActivity, and from there reaches the open settlement screen. SettleActivity and
 * ConfirmPayActivity are opened with the intent extras they read.
 */
package com.zalbelia.homedoapp.shop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.activity.webview.SettlementWebViewActivity;
import com.zalbelia.homedoapp.shoppingcart_page.ConfirmPayActivity;
import com.zalbelia.homedoapp.shoppingcart_page.SettleActivity;
import com.zalbelia.homedoapp.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SettlementPayTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * Every settlement test opens the screen the same way, with only a url extra for its page.
     */
    private static SettlementWebViewActivity openSettlement(Application app) {
        Intent intent = new Intent(app, SettlementWebViewActivity.class);
        intent.putExtra("url", "https://m.mall.example/settlement");
        return Screens.open(SettlementWebViewActivity.class, intent);
    }

    /** Alipay on the settlement screen: the server gives the order string, the SDK stand-in answers unpaid. */
    @Test
    public void alipayThatStaysUnpaidShowsPaymentFailed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // orderStr sits two data levels deep in the answer.
        TestServer.answer("order/mPaySubmit",
                "{\"respCode\":\"0000\",\"data\":{\"data\":{\"orderStr\":\"app_id=1&biz_content=x\"}}}");

        SettlementWebViewActivity activity = openSettlement(app);
        // Alipay is started directly, with no page choosing it.
        activity.alipayGoNew();

        assertTrue(TestServer.waitUntil(() -> ShadowToast.showedToast("支付失败")));
        // 支付成功 must never have shown, so an unpaid result is not also reported as paid.
        assertTrue(!ShadowToast.showedToast("支付成功"));
    }

    /** The page picks WeChat pay and the server refuses the pay token: its message shows, nothing crashes. */
    @Test
    public void refusedPayAnswerShowsServerMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        TestServer.answer("order/mPaySubmit", "{\"respCode\":\"9999\",\"respDesc\":\"支付令牌已过期\"}");
        SettlementWebViewActivity activity = openSettlement(app);
        WebView webView = activity.findViewById(R.id.bridge_webview);
        // The native bridge object is taken from the shadow web view by its registered name, so
        // postMessage reaches the app the way page script would.
        BridgeWebView.NativeInterface bridge = (BridgeWebView.NativeInterface)
                shadowOf(webView).getJavascriptInterface(BridgeWebView.NATIVE_INTERFACE);

        // data is a JSON string inside the JSON message, hence the doubled escapes. It names
        // paymethod with value 20, payment 68.00 and payToken PT1.
        bridge.postMessage("{\"handlerName\":\"registerHDBridgeHandler\",\"callbackId\":\"cb_1\",\"data\":"
                + "\"{\\\"name\\\":\\\"paymethod\\\",\\\"value\\\":\\\"20\\\",\\\"payment\\\":\\\"68.00\\\",\\\"payToken\\\":\\\"PT1\\\"}\"}");

        String body = Screens.request("/order/mPaySubmit").getBody().readUtf8();
        // The token from the page message must reach the pay submit body.
        assertTrue(body, body.contains("\"payToken\":\"PT1\""));
        // The refusal's respDesc must surface as a toast.
        assertTrue(TestServer.waitUntil(() -> ShadowToast.showedToast("支付令牌已过期")));
    }

    /**
     * WeChat hands its pay result to WXPayEntryActivity as the SDK's message intent; a cancel shows
     * 支付失败, a success reaches the waiting settlement screen, which shows 支付成功.
     */
    @Test
    public void weChatPayResultReachesSettlementScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // The settlement screen is opened first so that a success has a waiting screen to reach.
        openSettlement(app);

        payResult(app, BaseResp.ErrCode.ERR_USER_CANCEL);
        assertTrue(ShadowToast.showedToast("支付失败"));
        payResult(app, BaseResp.ErrCode.ERR_OK);
        // The success toast is read from the text view inside the latest toast's own view.
        TextView shown = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_textview);
        assertTrue("支付成功".equals(shown.getText().toString()));
    }

    /** Sends a pay result the way WeChat does (the SDK's message channel) and runs the screen it starts. */
    private static void payResult(Application app, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // toBundle writes errCode into the bundle the SDK message carries, and the token key is
        // added beside it.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        // send reports whether it dispatched. It targets this app's WXPayEntryActivity with the
        // sendresp content.
        assertTrue(MMessageActV2.send(app, args));
        Intent started = shadowOf(app).getNextStartedActivity();
        // The started intent is opened as WXPayEntryActivity, which must finish itself at once.
        // Idling the main looper then runs what it posted before the toasts are checked.
        assertTrue(Screens.open(WXPayEntryActivity.class, started).isFinishing());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The older cart settlement screen asks for the settlement of its goods and keeps the answer. */
    @Test
    public void olderSettleScreenLoadsItsSettlement() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // This older endpoint's answer has no respCode wrapper; the settlement is the whole body.
        TestServer.answer("/settle/fetchSettlement", "{\"goodsList\":[{\"name\":\"扳手\",\"canReturn\":true,\"count\":3}]}");
        Intent intent = new Intent(app, SettleActivity.class)
                .putStringArrayListExtra("goods.ids", new ArrayList<>(Collections.singletonList("1001")));
        SettleActivity activity = Screens.open(SettleActivity.class, intent);

        // The one id from goods.ids must be sent as the goodsIds array.
        assertTrue(Screens.request("/settle/fetchSettlement").getBody().readUtf8().contains("\"goodsIds\":[\"1001\"]"));
        // settlementData is read straight off the activity and stays null until the answer is
        // kept.
        assertTrue(TestServer.waitUntil(() -> activity.settlementData != null));
        assertTrue(activity.settlementData.getGoodsList().get(0).isCanReturn());
        assertFalse(activity.isFinishing());
    }

    /**
     * The older pay confirm, opened with the extras the cashier gives a user who has a pay
     * password, shows the password field and 确认支付.
     */
    @Test
    public void olderPayConfirmShowsPasswordFieldAndPayButton() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        Intent intent = new Intent(app, ConfirmPayActivity.class)
                .putExtra("order.id", "O1001").putExtra("order.money", "100").putExtra("pay.balance", "100")
                .putExtra("is.pay", true).putExtra("is.pay.password", true).putExtra("pay.offoron", "0");
        ConfirmPayActivity activity = Screens.open(ConfirmPayActivity.class, intent);

        Screens.shown(activity, "确认支付");
        View password = activity.findViewById(R.id.pay_password_et);
        // isShown alone would pass for a collapsed field, so a height above 0 is required too.
        assertTrue(password.isShown() && password.getHeight() > 0);
    }
}
