/*
 * Opens GoodsSecKillDetailActivity with a product id and a promotion id as extras, after
 * registering a seckill detail answer with no red packet fields. It then waits for the goods name
 * and the buy button to show, and screens are closed after each test.
 */
package com.zalbelia.homedoapp.shop;

import android.app.Application;
import android.content.Intent;

import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsSecKillDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The seckill goods detail, opened with the goods and promotion ids as the home page opens it. */
@RunWith(RobolectricTestRunner.class)
public class SeckillDetailTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /** A seckill goods sent without red packets shows its name and its 立即抢购 button. */
    @Test
    public void seckillWithoutRedPacketsShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // promotionStatus 2 with buttons ["1"] is the answer under which 立即抢购 must show; price,
        // titleText and one image fill the rest of the detail.
        TestServer.answer("/product/getSecKillProductDetail", "{\"respCode\":\"0000\",\"data\":{\"goodsName\":\"冲击钻\","
                + "\"price\":\"88.00\",\"titleText\":\"限时秒杀\",\"imageUrls\":[\"a.png\"],\"promotionStatus\":2,\"buttons\":[\"1\"]}}");
        GoodsSecKillDetailActivity seckill = Screens.open(GoodsSecKillDetailActivity.class,
                new Intent(app, GoodsSecKillDetailActivity.class)
                        .putExtra(GoodsSecKillDetailActivity.KEY_PRODUCT_ID, "1001")
                        .putExtra(GoodsSecKillDetailActivity.KEY_PROMOTION_ID, "7"));
        Screens.shown(seckill, "冲击钻");
        Screens.shown(seckill, "立即抢购");
    }
}
