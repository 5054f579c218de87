/*
 * Opens the two seckill goods detail screens against canned server answers and checks what they
 * show. The full seckill detail must show a goods that comes with no red packets. The simple
 * seckill detail must send a promotion tapped in its dialog to a web page. Each test starts
 * TestServer, sets the answer for the detail path, and then opens the screen with an intent that
 * carries the goods and promotion ids. tearDown calls Screens.closeAll after every test.
 */
package com.zalbelia.homedoapp.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.activity.webview.CommonWebViewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsSecKillDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsSimpleSecKillDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The seckill goods detail, opened with the goods and promotion ids as the home page opens it. */
@RunWith(RobolectricTestRunner.class)
public class SeckillDetailTest {

    /**
     * Runs after each test, so that screens opened by one test are handed to Screens.closeAll
     * before the next test starts.
     */
    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /** A seckill goods sent without red packets shows its name and its 立即抢购 button. */
    @Test
    public void seckillWithoutRedPacketsShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // The answer carries no red-packet field at all, which is the case this test covers.
        TestServer.answer("/product/getSecKillProductDetail", "{\"respCode\":\"0000\",\"data\":{\"goodsName\":\"冲击钻\","
                + "\"price\":\"88.00\",\"titleText\":\"限时秒杀\",\"imageUrls\":[\"a.png\"],\"promotionStatus\":2,\"buttons\":[\"1\"]}}");
        // The ids go in under the activity's own key constants: product 1001 and promotion 7.
        GoodsSecKillDetailActivity seckill = Screens.open(GoodsSecKillDetailActivity.class,
                new Intent(app, GoodsSecKillDetailActivity.class)
                        .putExtra(GoodsSecKillDetailActivity.KEY_PRODUCT_ID, "1001")
                        .putExtra(GoodsSecKillDetailActivity.KEY_PROMOTION_ID, "7"));
        Screens.shown(seckill, "冲击钻");
        Screens.shown(seckill, "立即抢购");
    }

    /** A promotion with a link, tapped in the simple seckill detail's promotion dialog, opens its page. */
    @Test
    public void simpleSeckillPromotionOpensItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // The promotion list holds one entry, and its url is the one checked at the end. The empty
        // buttons, images and service info keep the rest of the page bare.
        TestServer.answer("/productDetail/getMainInfo", "{\"respCode\":\"0000\",\"data\":{\"spuId\":\"7\",\"skuId\":\"77\","
                + "\"goodsName\":\"电锤\",\"price\":88,\"buttons\":[],\"imageUrls\":[],\"serviceInfo\":[],\"promotionList\":"
                + "[{\"tag\":\"满减\",\"text\":\"满100减10\",\"type\":1,\"url\":\"https://m.example/promotion/1\"}]}}");
        GoodsSimpleSecKillDetailActivity page = Screens.open(GoodsSimpleSecKillDetailActivity.class,
                new Intent(app, GoodsSimpleSecKillDetailActivity.class)
                        .putExtra(GoodsSimpleSecKillDetailActivity.KEY_SPU_ID, "7")
                        .putExtra(GoodsSimpleSecKillDetailActivity.KEY_PROMOTION_ID, "9"));
        // Tapping 优惠活动 opens the promotion dialog. The entry is then looked up by its text in the
        // latest dialog, so that dialog must be the one shown last.
        Screens.tap(page, "优惠活动");
        Screens.tap(ShadowDialog.getLatestDialog(), "满100减10");

        // getNextStartedActivity gives null when nothing was started. The null check below turns
        // that case into a plain assertion failure rather than a NullPointerException.
        Intent web = shadowOf(page).getNextStartedActivity();
        assertTrue(web != null && CommonWebViewActivity.class.getName().equals(web.getComponent().getClassName()));
        assertEquals("https://m.example/promotion/1", web.getStringExtra("url"));
    }
}
