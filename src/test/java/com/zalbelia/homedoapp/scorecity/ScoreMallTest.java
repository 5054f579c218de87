/*
 * Drives the 积分/禾币 mall screens in Robolectric against canned replies: the home page and its score
 * cache, exchanging a goods item from the 禾币 store page through settlement to success, adding to
 * and deleting from the local exchange list, and reloading the goods list after the network
 * returns. The tests set replies first, then open a screen or post a bridge message, and follow
 * the next started screen. Some tests also read or reset static app state,
 * BaseApplication.editMode and BaseActivity.currentFragment, and the local ExchangeListDao, so
 * they set these before use.
 */
package com.zalbelia.homedoapp.scorecity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zalbelia.homedoapp.account.ScoreCache;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.db.dao.ExchangeListDao;
import com.zalbelia.homedoapp.db.model.ExchangeListItem;
import com.zalbelia.homedoapp.fragment.HebiStoreFragment;
import com.zalbelia.homedoapp.score_mall.exchange_list.ExchangeListActivity;
import com.zalbelia.homedoapp.score_mall.exchange_settle.ExchangeSettleActivity;
import com.zalbelia.homedoapp.score_mall.exchange_settle.ExchangeSuccessActivity;
import com.zalbelia.homedoapp.score_mall.goods_page.IntegralGoodsDetailActivity;
import com.zalbelia.homedoapp.score_mall.homepage.ScoreMallHomePageActivity;
import com.zalbelia.homedoapp.score_mall.score_search.ScoreGoodsListActivity;
import com.zalbelia.homedoapp.util.UrlConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * 积分商城首页：加载积分商城页面，取回账户积分并缓存，购物车按钮打开兑换清单；禾币商城页的商品兑换
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ScoreMallTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void homePageCachesTheAccountScoreAndOpensTheExchangeList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // The balance arrives as the string 120, which is what the cache must later return.
        TestServer.answer("/member/getMyAccountInfo", "{\"respCode\":\"0000\",\"data\":{\"integralBalance\":\"120\"}}");

        ScoreMallHomePageActivity activity = Screens.open(ScoreMallHomePageActivity.class, null);

        WebView webView = activity.findViewById(R.id.bridge_webview);
        // The home page loads the mall site at the base URL plus /jf?Port=app into the bridge
        // WebView.
        assertEquals(UrlConfig.getBaseUrl() + "/jf?Port=app", shadowOf(webView).getLastLoadedUrl());
        // The score reaches the cache only after the reply is handled, so the test waits for it
        // instead of reading it at once.
        assertTrue(TestServer.waitUntil(() -> "120".equals(ScoreCache.getInstance(app).getUserInfo().getScore())));

        activity.findViewById(R.id.score_shopping_cart).performClick();
        // 兑换清单以"兑换单"为标题
        Screens.shown(Screens.next(activity, ExchangeListActivity.class), "兑换单");
    }

    /** 禾币商城页点商品打开积分商品详情，立即兑换 2 件进入兑换结算，提交后到兑换成功页 */
    @Test
    public void hebiStoreGoodsIsExchangedThroughTheSettlement() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        Screens.logIn();
        // Minimum order 1 and stock 20 allow a count of 2 to be exchanged.
        TestServer.answer("/scoreMall/goods/detail", "{\"intergalGoodId\":\"G-88\",\"intergalName\":\"保温杯\","
                + "\"intergalHebiPrice\":\"300\",\"intergalOrderMinCount\":\"1\",\"intergalQuantity\":\"20\",\"state\":1}");
        // totalScore 600 matches 2 items at 300 each, and settleId 5001 must be sent back on
        // submit.
        TestServer.answer("/scoreMall/exchange/settlement", "{\"respCode\":\"0000\",\"data\":{\"settleId\":5001,\"totalScore\":600,"
                + "\"products\":[{\"goodsId\":\"G-88\",\"goodsName\":\"保温杯\",\"goodsCount\":2}],\"address\":{\"id\":\"A-3\","
                + "\"userName\":\"李四\",\"userPhone\":\"13900000000\",\"detailAdress\":\"解放路1号\",\"isDefuateAddress\":true}}}");
        TestServer.answer("/scoreMall/exchange/submit", "{\"respCode\":\"0000\",\"data\":{\"exchangeNo\":\"EX-42\"}}");
        MainActivity main = Screens.main("1");
        WebView page = null;
        // Searches the main screen's fragments for the 禾币 store and takes its WebView; page stays
        // null if that fragment is not present.
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HebiStoreFragment) {
                page = fragment.getView().findViewById(R.id.bridge_webview);
            }
        }
        ((BridgeWebView.NativeInterface) shadowOf(page).getJavascriptInterface(BridgeWebView.NATIVE_INTERFACE)).postMessage(
                "{\"handlerName\":\"registerHDBridgeHandler\",\"callbackId\":\"cb_1\","
                + "\"data\":\"{\\\"name\\\":\\\"CoinGood\\\",\\\"value\\\":\\\"G-88\\\"}\"}");
        IntegralGoodsDetailActivity detail = Screens.next(main, IntegralGoodsDetailActivity.class);
        Screens.shown(detail, "保温杯");

        Screens.tap(detail, "立即兑换");
        // The quantity popup opened by 立即兑换 is the latest popup window, and its exchange button
        // starts the settlement.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.integral_goods_number)).setText("2");
        popup.getContentView().findViewById(R.id.integral_goods_exchange).performClick();
        ExchangeSettleActivity settle = Screens.next(detail, ExchangeSettleActivity.class);
        ListView rows = settle.findViewById(R.id.settlement_explv);
        // the list's footer counts as a row, so wait for the answered address row itself
        assertTrue(TestServer.waitUntil(() -> rows.getAdapter().getCount() > 1
                && Screens.find(rows.getAdapter().getView(0, null, rows), "李四  13900000000") != null));

        Screens.tap(settle, "提交");
        assertEquals("EX-42", Screens.next(settle, ExchangeSuccessActivity.class).getIntent().getStringExtra("exchange.no"));
        // The settlement request passes the items as URL-encoded JSON in goodsIds, holding G-88
        // with count 2.
        assertTrue(Screens.request("/scoreMall/exchange/settlement").getPath().contains("goodsIds=%5B%7B%22goodsId%22%3A%22G-88%22%2C%22count%22%3A2%7D%5D"));
        assertTrue(Screens.request("/scoreMall/exchange/submit").getBody().readUtf8().contains("\"settleId\":5001"));
    }

    /** 没有起订量和库存的积分商品，加入兑换单 2 件后存进本地兑换单 */
    @Test
    public void goodsWithoutMinCountOrStockIsAddedToTheExchangeList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        Screens.logIn();
        // No minimum count or stock fields are given, so adding must work without them.
        TestServer.answer("/scoreMall/goods/detail", "{\"intergalGoodId\":\"G-90\",\"intergalName\":\"台灯\",\"intergalHebiPrice\":\"200\",\"state\":1}");
        IntegralGoodsDetailActivity detail = Screens.open(IntegralGoodsDetailActivity.class,
                new Intent(app, IntegralGoodsDetailActivity.class).putExtra("goodsId", "G-90"));
        Screens.shown(detail, "台灯");

        Screens.tap(detail, "加入兑换单");
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.integral_goods_number)).setText("2");
        popup.getContentView().findViewById(R.id.add_exchange_integral_layout).performClick();
        // Adding 2 stores the count 2 under G-90 in the local exchange list.
        assertEquals(2, new ExchangeListDao(app).getCount("G-90"));
    }

    /** 兑换单编辑状态下只勾选一件点删除，只删掉这一件 */
    @Test
    public void deletingInEditModeRemovesOnlyTheCheckedGoods() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        Screens.logIn();
        // editMode is static, so it is set before the list opens and reset afterwards to keep it
        // from leaking into other tests.
        BaseApplication.editMode = false;
        ExchangeListDao dao = new ExchangeListDao(app);
        dao.add(new ExchangeListItem("G-1", 1));
        dao.add(new ExchangeListItem("G-2", 1));
        // The count is taken after adding, so rows left by earlier tests do not change the
        // expected difference.
        int stored = dao.getAll().size();
        // One detail reply serves both stored items, so each row shows 保温杯, and the checked row is
        // whichever of them the search finds.
        TestServer.answer("/scoreMall/goods/detail", "{\"intergalName\":\"保温杯\",\"intergalHebiPrice\":\"300\",\"state\":1}");
        ExchangeListActivity list = Screens.open(ExchangeListActivity.class, null);

        Screens.tap(list, "编辑");
        // Goes two levels up from the name text to the row view that holds its check box.
        View row = (View) Screens.shown(list, "保温杯").getParent().getParent();
        row.findViewById(R.id.exchange_goods_check).performClick();
        list.findViewById(R.id.goods_count_bt).performClick();
        BaseApplication.editMode = false;
        // Only the one checked item is removed, leaving one fewer than stored.
        assertEquals(stored - 1, dao.getAll().size());
    }

    /** 积分商品列表点开商品又返回，断网再联网后，重新加载的是列表，不是已关掉的商品详情 */
    @Test
    public void goodsListReloadsWhenTheNetworkReturnsAfterItsDetailClosed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // currentFragment is static and reset here so that a value set by another test does not
        // decide what gets reloaded.
        BaseActivity.currentFragment = null;
        TestServer.answer("/scoreMall/goods/search", "[{\"id\":\"G-7\",\"name\":\"扳手\",\"hebiPrice\":\"50\"}]");
        TestServer.answer("/scoreMall/goods/detail", "{\"intergalGoodId\":\"G-7\",\"intergalName\":\"扳手\",\"state\":1}");
        // started here, not through Screens, to open the detail and come back as Android does
        ActivityController<ScoreGoodsListActivity> list = Robolectric.buildActivity(ScoreGoodsListActivity.class).setup();
        try {
            Screens.tap(list.get(), "扳手");
            // Pause, start the detail, then stop the list, as Android does when one screen opens
            // another.
            list.pause();
            ActivityController<IntegralGoodsDetailActivity> detail = Robolectric.buildActivity(
                    IntegralGoodsDetailActivity.class, shadowOf(list.get()).getNextStartedActivity()).setup();
            list.stop();
            Screens.shown(detail.get(), "扳手");
            Screens.request("/scoreMall/goods/detail");
            detail.pause();
            // Returning: the list restarts and resumes before the detail is stopped and destroyed,
            // so the detail is closed when the network changes.
            list.restart().start().resume();
            detail.stop().destroy();

            Screens.networkDropsAndReturns();
            // A new search request after the network returns shows that the list, not the closed
            // detail, reloaded.
            Screens.request("/scoreMall/goods/search");
        } finally {
            // Runs even when a step fails, letting pending requests finish and taking the list
            // built here through pause, stop and destroy.
            TestServer.settle();
            list.pause().stop().destroy();
        }
    }
}
