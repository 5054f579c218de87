package com.zalbelia.homedoapp.shop;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.activity.webview.SettlementWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettlementPayTest {

    /** Alipay on the settlement screen: the server gives the order string, the SDK stand-in answers unpaid. */
    @Test
    public void alipayThatStaysUnpaidShowsPaymentFailed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        TestServer.answer("order/mPaySubmit",
                "{\"respCode\":\"0000\",\"data\":{\"data\":{\"orderStr\":\"app_id=1&biz_content=x\"}}}");

        Intent intent = new Intent(app, SettlementWebViewActivity.class);
        intent.putExtra("url", "https://m.mall.example/settlement");
        SettlementWebViewActivity activity = Robolectric.buildActivity(SettlementWebViewActivity.class, intent)
                .setup().get();
        activity.alipayGoNew();

        assertTrue(TestServer.waitUntil(() -> ShadowToast.showedToast("支付失败")));
        assertTrue(!ShadowToast.showedToast("支付成功"));
    }
}
