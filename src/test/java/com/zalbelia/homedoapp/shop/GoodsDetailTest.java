/*
 * Robolectric tests of the goods detail screens against the test server. setUp logs out, answers
 * /product/getProductDetail with detail(1001), opens GoodsDetailActivity for that goods and waits
 * until 立即购买 shows. Most tests drive that screen, while others re-answer the detail with parts
 * removed or changed and open a fresh screen. The flows covered are logging in before buying, the
 * spec and count dialog to the cart and to settlement, plain goods without activity or delivery
 * info, the shop block of GoodsAllDetailActivity, and the ladder-price block. tearDown closes
 * screens and logs out, so no login state passes between tests.
 */
package com.zalbelia.homedoapp.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.SettlementWebViewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.config.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The goods detail screen: its spec and count dialog, to the cart and to settlement. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    private Application app;
    /**
     * The screen opened in setUp for goods 1001. Some tests open another screen beside it.
     */
    private GoodsDetailActivity detail;

    /** A goods detail as /product/getProductDetail answers it: two specs, the one of pid selected. */
    private static String detail(int pid) {
        // The goods name ends in pid, both bottom buttons have whetherPopup true, stock is 50 and
        // orderMinCount is 2. Of the two spec values, the one whose pid equals the argument gets
        // show 3 and the other gets 1, so detail(1001) marks 10mm and detail(1002) marks 13mm.
        return "{\"respCode\":\"0000\",\"data\":{\"templateType\":\"1\",\"activityInfo\":{\"activityDetail\":{}},"
                + "\"deliverInfo\":{\"deliverDate\":\"3\"},\"bottomInfo\":["
                + "{\"type\":5,\"text\":\"加入进货单\",\"whetherPopup\":true},{\"type\":6,\"text\":\"立即购买\",\"whetherPopup\":true}],"
                + "\"productInfo\":{\"consultInfo\":[],\"serviceInfo\":[],\"ordinaryServerRuleList\":[],"
                + "\"shopInfo\":{\"shopId\":3,\"shopName\":\"五金店\"},"
                + "\"goodsInfo\":{\"pid\":" + pid + ",\"goodsName\":\"冲击钻 " + pid + "\",\"productImgage\":[{\"fileName\":\"a.png\"}],\"priceInfo\":{\"price\":\"88.00\"}},"
                + "\"skuInfo\":{\"stock\":50,\"orderMinCount\":2,\"skuShowList\":[{\"sid\":\"s1\",\"name\":\"规格\",\"values\":["
                + "{\"pid\":\"1001\",\"value\":\"10mm\",\"show\":" + (pid == 1001 ? 3 : 1) + "},"
                + "{\"pid\":\"1002\",\"value\":\"13mm\",\"show\":" + (pid == 1002 ? 3 : 1) + "}]}]}}}}";
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // The screen starts for a guest, which the login step of the first test relies on.
        AppConfig.getInstance(app).setLogin(false);
        TestServer.answer("/product/getProductDetail", detail(1001));
        detail = Screens.open(GoodsDetailActivity.class,
                new Intent(app, GoodsDetailActivity.class).putExtra(GoodsDetailActivity.KEY_GOODS_ID, "1001"));
        // Waiting for 立即购买 makes sure the detail reply is bound before any test taps.
        Screens.shown(detail, "立即购买");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        AppConfig.getInstance(app).setLogin(false);
    }

    /**
     * 立即购买 sends a guest to the login screen; once logged in there, it opens the spec dialog,
     * whose 立即购买 saves the order and opens the settlement page with the key the server gives.
     */
    @Test
    public void buyNowOfALoggedInUserOpensSettlement() throws Exception {
        // The login reply carries a ticket, and the order key CK9 is what the settlement URL must
        // end with.
        TestServer.answer("/auth/micLoginUpdateLog", "{\"respCode\":\"0000\",\"data\":{\"ticket\":\"tk-1024-abc\"}}");
        TestServer.answer("order/saveSubmitOrderInfo", "{\"respCode\":\"0000\",\"data\":{\"key\":\"CK9\"}}");
        Screens.tap(detail, "立即购买");
        Activity login = Screens.next(detail, LoginActivity.class);
        // This button switches to the account-and-password form. login_button is found only after
        // that, hence the wait.
        login.findViewById(R.id.zalbelia_login_button).performClick();
        assertTrue(Screens.waitClock(() -> login.findViewById(R.id.login_button) != null));
        ((EditText) login.findViewById(R.id.account).findViewById(R.id.input_content)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.password).findViewById(R.id.input_content)).setText("pw123456");
        login.findViewById(R.id.ll_agree_check).performClick();
        login.findViewById(R.id.login_button).performClick();
        // The login screen finishing marks a successful login and returns to the detail.
        assertTrue(Screens.waitClock(login::isFinishing));

        Screens.tap(detail, "立即购买");
        // Once logged in, 立即购买 starts no activity and shows the spec dialog instead.
        assertFalse(shadowOf(detail).getNextStartedActivity() != null);
        Dialog sku = ShadowDialog.getLatestDialog();
        assertTrue(sku.isShowing());
        Screens.tap(sku, "立即购买");
        // The count 2 is the reply's orderMinCount. The products go out as an escaped JSON string
        // under value, with promotionId 0.
        assertEquals("{\"value\":\"{\\\"products\\\":[{\\\"productId\\\":\\\"1001\\\",\\\"count\\\":\\\"2\\\","
                + "\\\"promotionId\\\":\\\"0\\\"}]}\"}", Screens.request("/order/saveSubmitOrderInfo").getBody().readUtf8());
        Activity settlement = Screens.next(detail, SettlementWebViewActivity.class);
        assertTrue(settlement.getIntent().getStringExtra("url").endsWith("key=CK9"));
    }

    /** A goods without any activity is bought as well: 立即购买 in its spec dialog opens settlement. */
    @Test
    public void buyNowOfAGoodsWithoutActivityOpensSettlement() throws Exception {
        Screens.logIn();
        // Removing activityInfo leaves a goods with no activity, and the screen opened below reads
        // this reply.
        TestServer.answer("/product/getProductDetail", detail(1001).replace("\"activityInfo\":{\"activityDetail\":{}},", ""));
        TestServer.answer("order/saveSubmitOrderInfo", "{\"respCode\":\"0000\",\"data\":{\"key\":\"CK9\"}}");
        GoodsDetailActivity plain = Screens.open(GoodsDetailActivity.class,
                new Intent(app, GoodsDetailActivity.class).putExtra(GoodsDetailActivity.KEY_GOODS_ID, "1001"));
        Screens.tap(plain, "立即购买");
        Screens.tap(ShadowDialog.getLatestDialog(), "立即购买");
        Screens.next(plain, SettlementWebViewActivity.class);
    }

    /** A plain goods sent without activity and delivery info shows, and its direct 立即购买 opens settlement. */
    @Test
    public void plainGoodsWithoutActivityInfoCanBeBought() throws Exception {
        Screens.logIn();
        TestServer.answer("order/saveSubmitOrderInfo", "{\"respCode\":\"0000\",\"data\":{\"key\":\"CK9\"}}");
        // With no activity or delivery info and whetherPopup false on 立即购买, the button goes
        // straight to settlement without the spec dialog.
        TestServer.answer("/product/getProductDetail", detail(1001)
                .replace("\"activityInfo\":{\"activityDetail\":{}},\"deliverInfo\":{\"deliverDate\":\"3\"},", "")
                .replace("\"立即购买\",\"whetherPopup\":true", "\"立即购买\",\"whetherPopup\":false"));
        GoodsDetailActivity plain = Screens.open(GoodsDetailActivity.class,
                new Intent(app, GoodsDetailActivity.class).putExtra(GoodsDetailActivity.KEY_GOODS_ID, "1001"));
        Screens.tap(plain, "立即购买");
        Screens.next(plain, SettlementWebViewActivity.class);
    }

    /** The detail's own layout holds no 取消: that word belongs to the share popup it opens. */
    @Test
    public void detailShowsNoCancelOfTheSharePopup() {
        // Passes only while no view of the detail shows 取消.
        assertNull(Screens.find(detail, "取消"));
    }

    /** Another spec and one more than the minimum count go to the cart as that spec's pid and count. */
    @Test
    public void specAndCountGoToTheCart() throws Exception {
        TestServer.answer("/shopCartV2/add", "{\"respCode\":\"0000\"}");
        // Both replies are set before the dialog opens, since they are needed while it runs.
        TestServer.answer("/productInfo/getMultiCodeMinPriceSkuId", "{\"respCode\":\"0000\",\"data\":{\"skuId\":\"1002\"}}");
        Screens.tap(detail, "加入进货单");
        Dialog sku = ShadowDialog.getLatestDialog();
        Screens.shown(sku, "13mm");

        // Choosing 13mm makes the dialog load that spec, so both detail paths now answer
        // detail(1002), whose name ends in 1002.
        TestServer.answer("/product/getProductDetail", detail(1002));
        TestServer.answer("/product/getProductDetailSpecifications", detail(1002));
        Screens.tap(sku, "13mm");
        Screens.shown(sku, "冲击钻 1002");
        sku.findViewById(R.id.add).performClick();
        // The count starts at the orderMinCount of 2, and one add makes it 3.
        assertEquals("3", ((EditText) sku.findViewById(R.id.number)).getText().toString());
        Screens.tap(sku, "加入进货单");

        // The cart gets the chosen spec's pid 1002 as productId, with count 3.
        assertEquals("{\"shopCartAddList\":[{\"count\":3,\"productId\":1002}]}",
                Screens.request("/shopCartV2/add").getBody().readUtf8());
        // The dialog closes after the add succeeds.
        assertTrue(Screens.waitClock(() -> !sku.isShowing()));
    }

    /** A shop rated 4.5 shows on the detail of a shop goods, with its name, type and five stars. */
    @Test
    public void shopWithAHalfStarRatingShows() throws Exception {
        // GoodsAllDetailActivity reads two other endpoints: main info for the goods and expanded
        // info for the shop.
        TestServer.answer("/productDetail/getMainInfo", "{\"respCode\":\"0000\",\"data\":{\"spuId\":\"7\",\"skuId\":\"77\","
                + "\"goodsName\":\"电锤\",\"price\":88,\"buttons\":[],\"imageUrls\":[],\"promotionList\":[],\"serviceInfo\":[]}}");
        TestServer.answer("/productDetail/getExpandedInfo", "{\"respCode\":\"0000\",\"data\":{\"shopInfo\":"
                + "{\"shopId\":3,\"shopName\":\"五金店\",\"zalbeLiaShopTypeName\":\"旗舰店\",\"star\":\"4.5\"},\"redPackageList\":[]}}");
        GoodsAllDetailActivity page = Screens.open(GoodsAllDetailActivity.class,
                new Intent(app, GoodsAllDetailActivity.class).putExtra(GoodsAllDetailActivity.SPU_KEY, "7"));
        // The shop block is bound only once the expanded reply arrives, so the test waits until
        // the type name 旗舰店 shows.
        assertTrue(Screens.waitClock(() -> page.findViewById(R.id.tv_shop_ownername) != null
                && "旗舰店".contentEquals(((TextView) page.findViewById(R.id.tv_shop_ownername)).getText())));
        assertEquals("五金店", ((TextView) page.findViewById(R.id.tv_shop_name)).getText().toString());
        // A star value of 4.5 must still give five child views in ll_star.
        assertEquals(5, ((ViewGroup) page.findViewById(R.id.ll_star)).getChildCount());
    }

    /** On a phone's screen the detail shows the answered goods name, price and pictures. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void detailShowsTheAnsweredGoods() throws Exception {
        Screens.shown(detail, "冲击钻 1001");
        Screens.shown(detail, "88.00");
        // Under the phone-sized qualifier the picture pager is laid out, and the check below needs
        // it shown with a height above zero.
        View pictures = detail.findViewById(R.id.goods_pic_page);
        assertTrue(pictures.isShown() && pictures.getHeight() > 0);
    }

    /** A ladder-price goods sent without price info opens with its name in the ladder-price block. */
    @Test
    public void ladderPriceGoodsWithoutPriceInfoShowsItsName() throws Exception {
        // The reply changes to templateType 2 with this activityType and drops priceInfo, yet the
        // screen must still open and put the name into the ladder-price block.
        TestServer.answer("/product/getProductDetail", detail(1001).replace("\"templateType\":\"1\"", "\"templateType\":\"2\"")
                .replace("\"activityDetail\":{}", "\"activityDetail\":{\"activityType\":16384}")
                .replace(",\"priceInfo\":{\"price\":\"88.00\"}", ""));
        GoodsDetailActivity ladder = Screens.open(GoodsDetailActivity.class,
                new Intent(app, GoodsDetailActivity.class).putExtra(GoodsDetailActivity.KEY_GOODS_ID, "1001"));
        // The ladder-price layout is found only after the reply is bound, hence the wait.
        assertTrue(Screens.waitClock(() -> ladder.findViewById(R.id.goods_detail_ladder_price_layout) != null && "冲击钻 1001".contentEquals(
                ((TextView) ladder.findViewById(R.id.goods_detail_ladder_price_layout).findViewById(R.id.main_title_tv)).getText())));
    }
}
