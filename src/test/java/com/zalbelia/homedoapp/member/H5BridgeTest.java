/*
 * Drives the JS bridge of the app's web screens under Robolectric and checks which screen each
 * action starts and with which extras. Messages are either posted into BridgeWebView's native
 * interface or passed to H5BeanActionManager.execute. The pageSends helper loads a URL, reports
 * the page as finished, posts a registerHDBridgeHandler message and returns the last JavaScript
 * the web view evaluated, which is how the reply to the page is read. The token test uses that
 * helper to check that the access token reaches replies and addresses only when the current page
 * is on ConstUrl's server. Other tests cover web view layout at a fixed screen size, a refund
 * application, the photo pager and a goods detail action.
 */
package com.zalbelia.homedoapp.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.activity.member.AfterSalesReturnPriceActivity;
import com.zalbelia.homedoapp.activity.member.CityPartnerActivity;
import com.zalbelia.homedoapp.activity.member.NowMonthWebActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.InnerShopBrandInfoActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.cps.main_cps.CpsMainActivity;
import com.zalbelia.homedoapp.inside_Purchase.InsidePurchaseGoodsListActivity;
import com.zalbelia.homedoapp.inside_Purchase.InternalCategoryActivity;
import com.zalbelia.homedoapp.inside_Purchase.InternalHomePageActivity;
import com.zalbelia.homedoapp.jsbridge.H5BeanActionManager;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.score_mall.homepage.ScoreMallCategoryActivity;
import com.zalbelia.homedoapp.score_mall.homepage.ScoreMallHomePageActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * H5 调用本地：页面脚本按处理器名 registerHDBridgeHandler 发来的消息经 H5BeanActionManager 交给对应 action，
 * action 打开它的页面
 */
@RunWith(RobolectricTestRunner.class)
public class H5BridgeTest {

    @After
    public void tearDown() {
        // Closes all screens after each test, so an Intent started in one test is not read in the
        // next.
        Screens.closeAll();
    }

    @Test
    public void jsCallByHandlerNameOpensTheActionsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        CityPartnerActivity activity = Screens.open(CityPartnerActivity.class, null);
        WebView webView = activity.findViewById(R.id.bridge_webview);
        // The bridge is reached through the object that the web view registered under
        // NATIVE_INTERFACE, the same entry a page script calls.
        BridgeWebView.NativeInterface bridge = (BridgeWebView.NativeInterface)
                shadowOf(webView).getJavascriptInterface(BridgeWebView.NATIVE_INTERFACE);

        // The outer JSON names the handler and a callback id; its data field is itself a JSON
        // string, escaped once more, that carries the action name cityPartner.
        bridge.postMessage("{\"handlerName\":\"registerHDBridgeHandler\",\"callbackId\":\"cb_1\","
                + "\"data\":\"{\\\"name\\\":\\\"cityPartner\\\"}\"}");

        Intent next = shadowOf(activity).getNextStartedActivity();
        // The cityPartner action starts CityPartnerActivity again, on top of the one that received
        // the message.
        assertEquals(CityPartnerActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The entry actions of the score mall (home, category), CPS and internal purchase pages open their screens with the page's value. */
    @Test
    public void entryActionsOpenTheirScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        CityPartnerActivity activity = Screens.open(CityPartnerActivity.class, null);
        // One manager instance serves every call below; execute takes the action JSON, the
        // activity to start screens from, and null as its third argument.
        H5BeanActionManager actions = H5BeanActionManager.getInstance();

        // Each execute is followed at once by getNextStartedActivity, which takes the oldest
        // started Intent off Robolectric's queue, so each check stays paired with the call before
        // it.
        actions.execute("{\"name\":\"coinstore\"}", activity, null);
        assertEquals(ScoreMallHomePageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        actions.execute("{\"name\":\"CoinGoodCategory\",\"value\":\"/jf/category?cid=12\"}", activity, null);
        Intent category = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreMallCategoryActivity.class.getName(), category.getComponent().getClassName());
        // A relative value is prefixed with the server address, so /jf/category?cid=12 becomes
        // serverAddress + "/jf/category?cid=12".
        assertEquals(ConstUrl.getServerAddress() + "/jf/category?cid=12", category.getStringExtra("url"));
        actions.execute("{\"name\":\"cpshome\"}", activity, null);
        assertEquals(CpsMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        actions.execute("{\"name\":\"internal\",\"value\":\"https://m.shop.example/neicai\",\"title\":\"内采\"}", activity, null);
        Intent internal = shadowOf(activity).getNextStartedActivity();
        assertEquals(InternalHomePageActivity.class.getName(), internal.getComponent().getClassName());
        // A full address given as the value is passed on unchanged in the url extra.
        assertEquals("https://m.shop.example/neicai", internal.getStringExtra("url"));
        actions.execute("{\"name\":\"internalcategory\",\"value\":\"https://m.shop.example/cat\"}", activity, null);
        assertEquals(InternalCategoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        actions.execute("{\"name\":\"internallist\",\"value\":\"12,3\"}", activity, null);
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(InsidePurchaseGoodsListActivity.class.getName(), list.getComponent().getClassName());
        // The value "12,3" goes into the category.id extra as one string, not split at the comma.
        assertEquals("12,3", list.getStringExtra("category.id"));
    }

    /** 本站页面要登录令牌、打开消息列表和品牌页时拿得到令牌；从它点进的站外页面要令牌、打开它自己的这些页面时拿不到 */
    @Test
    public void loginTokenGoesOnlyToTheAppsOwnPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // K-7 is the token whose presence or absence is checked in each answer and address below.
        AppConfig.getInstance(app).setAccessToken("K-7");
        String own = ConstUrl.getServerAddress() + "/Member/User/CouponInfo";
        String outside = "https://pages.example/offer";
        // The page opens on the app's own address, and pageSends then moves the same web view
        // between the outside and own addresses.
        BrowserWebViewActivity page = Screens.open(BrowserWebViewActivity.class,
                new Intent(app, BrowserWebViewActivity.class).putExtra("url", own));
        WebView webView = page.findViewById(R.id.bridge_webview);

        // For the outside address, the reply to requesttoken must not contain K-7; on failure, the
        // assertion message shows the whole reply.
        String answer = pageSends(webView, outside, "requesttoken", null);
        assertFalse(answer, answer.contains("K-7"));
        answer = pageSends(webView, own, "requesttoken", null);
        assertTrue(answer, answer.contains("K-7"));

        // 旧版网页基类的页面也一样
        com.zalbelia.homedoapp.h5_parse.activity.BridgeWebviewActivity oldPage = Screens.open(
                com.zalbelia.homedoapp.h5_parse.activity.BridgeWebviewActivity.class,
                new Intent(app, com.zalbelia.homedoapp.h5_parse.activity.BridgeWebviewActivity.class).putExtra("url", own));
        WebView oldWebView = oldPage.findViewById(R.id.bridge_webview);
        // The same pair of checks runs on the older BridgeWebviewActivity base class.
        answer = pageSends(oldWebView, outside, "requesttoken", null);
        assertFalse(answer, answer.contains("K-7"));
        answer = pageSends(oldWebView, own, "requesttoken", null);
        assertTrue(answer, answer.contains("K-7"));

        // 站外页面要打开它自己的消息列表，不带令牌也不打开；本站的消息列表带着令牌打开
        pageSends(webView, outside, "workmsg", outside + "/msg?key=");
        // No screen is started when an outside page asks for workmsg, even for a list on its own
        // site.
        assertNull(shadowOf(page).getNextStartedActivity());
        pageSends(webView, own, "workmsg", ConstUrl.getServerAddress() + "/Members/NewMessage/List?type=2&key=");
        // The app's own list address ends in key= and comes back with the token appended, so
        // .../List?type=2&key= becomes .../List?type=2&key=K-7.
        assertEquals(ConstUrl.getServerAddress() + "/Members/NewMessage/List?type=2&key=K-7",
                shadowOf(page).getNextStartedActivity().getStringExtra("url"));

        // 品牌介绍和品牌分类筛选也一样
        pageSends(webView, outside, "branddescript", outside + "/brand?brandId=9");
        assertNull(shadowOf(page).getNextStartedActivity());
        pageSends(webView, own, "branddescript", ConstUrl.getServerAddress() + "/Store/BrandInfo?port=app&brandId=9");
        Intent brand = shadowOf(page).getNextStartedActivity();
        assertEquals(InnerShopBrandInfoActivity.class.getName(), brand.getComponent().getClassName());
        // For branddescript the token is added as a new parameter, so
        // ...BrandInfo?port=app&brandId=9 becomes ...&brandId=9&key=K-7.
        assertEquals(ConstUrl.getServerAddress() + "/Store/BrandInfo?port=app&brandId=9&key=K-7", brand.getStringExtra("url"));
        pageSends(webView, outside, "catesift", outside + "/sift?brandId=9");
        assertNull(shadowOf(page).getNextStartedActivity());
        pageSends(webView, own, "catesift", ConstUrl.getServerAddress() + "/Store/StoreCategory?port=app&brandId=9");
        // catesift follows the same rule and appends &key=K-7 after brandId=9.
        assertEquals(ConstUrl.getServerAddress() + "/Store/StoreCategory?port=app&brandId=9&key=K-7",
                shadowOf(page).getNextStartedActivity().getStringExtra("url"));
    }

    /** 网页加载完 url 后发来名为 name 的消息，返回本地之后交给网页的最后一段脚本 */
    private static String pageSends(WebView webView, String url, String name, String value) throws Exception {
        // Robolectric's web view fetches nothing, so after loadUrl the client's onPageFinished is
        // called by hand with the same URL to put the page into its finished state.
        webView.loadUrl(url);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        // The action JSON gets a value field only when one is given; requesttoken is sent with its
        // name alone.
        JSONObject data = new JSONObject().put("name", name);
        if (value != null) {
            data.put("value", value);
        }
        ((BridgeWebView.NativeInterface) shadowOf(webView).getJavascriptInterface(BridgeWebView.NATIVE_INTERFACE))
                .postMessage(new JSONObject().put("handlerName", "registerHDBridgeHandler").put("callbackId", "cb_1")
                        .put("data", data.toString()).toString());
        // The bridge's reply to the page is read as the last script the web view evaluated.
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    /** 页面脚本打开的余额支付页和城市合伙人的邀请页，网页都占满标题栏下的屏幕，合伙人页不显示搜索行 */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void h5PagesGiveTheirWebViewTheScreensBody() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        CityPartnerActivity activity = Screens.open(CityPartnerActivity.class, null);
        BridgeWebView.NativeInterface bridge = (BridgeWebView.NativeInterface)
                shadowOf((WebView) activity.findViewById(R.id.bridge_webview)).getJavascriptInterface(BridgeWebView.NATIVE_INTERFACE);

        // balancepayment with value O-1 must start a BrowserWebViewActivity, whose web view is
        // then measured.
        bridge.postMessage("{\"handlerName\":\"registerHDBridgeHandler\",\"callbackId\":\"cb_1\","
                + "\"data\":\"{\\\"name\\\":\\\"balancepayment\\\",\\\"value\\\":\\\"O-1\\\"}\"}");
        assertWebViewFillsTheBody(Screens.next(activity, BrowserWebViewActivity.class));
        // 我的页面的"邀请好友"这样打开合伙人邀请页
        NowMonthWebActivity invite = Screens.open(NowMonthWebActivity.class, new Intent(app, NowMonthWebActivity.class)
                .putExtra("url", ConstUrl.getServerAddress() + "/Partner/Home/Invitation?port=app&key=K")
                .putExtra("title", "邀请好友").putExtra("show", "isShow"));
        assertWebViewFillsTheBody(invite);
        // Screens.find gives null when no view shows the text, so this checks that the partner
        // page has no 搜索 row.
        assertNull(Screens.find(invite, "搜索"));
    }

    private static void assertWebViewFillsTheBody(Activity page) {
        // The whole decor view is laid out first so that the web view's parent has measured it.
        Screens.layOut(page.getWindow().getDecorView());
        // Robolectric 不给 WebView 排位置，看它的父布局量给它的高度
        int height = page.findViewById(R.id.bridge_webview).getMeasuredHeight();
        // More than 1400 of the 1920 px screen height means the web view holds most of the space
        // under the title bar; the message names the screen and the height found.
        assertTrue(page.getClass().getSimpleName() + " web view is " + height + " px high", height > 1400);
    }

    /** 页面脚本打开已有的退款申请，1,234.50 元的金额不改就提交，申请带着这笔金额发出 */
    @Test
    public void returnApplicationOfAThousandOrMoreIsSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        Screens.logIn();
        // The refund detail answers the amount as the text "1234.5", and the push answers a plain
        // success code.
        TestServer.answer("/return/cancel/detail/refundref", "{\"respCode\":\"0000\",\"data\":{\"oid\":\"401\",\"tid\":\"2001\","
                + "\"aftersalesType\":\"REFUND_ONLY\",\"reReason\":\"不想要了\",\"refundAmount\":\"1234.5\",\"reOrderNum\":1,\"orderNum\":1}}");
        TestServer.answer("/return/cancel/push", "{\"respCode\":\"0000\"}");
        CityPartnerActivity activity = Screens.open(CityPartnerActivity.class, null);

        // goReturnGoods with value 88 opens the application for an existing refund, filled from
        // the detail answer.
        H5BeanActionManager.getInstance().execute("{\"name\":\"goReturnGoods\",\"value\":\"88\"}", activity, null);
        Activity apply = Screens.next(activity, AfterSalesReturnPriceActivity.class);
        // 1234.5 is shown with a thousands separator and two decimals, as 1,234.50.
        Screens.shown(apply, "1,234.50");
        Screens.tap(apply, "提交");

        String body = Screens.request("/return/cancel/push").getBody().readUtf8();
        // Submitted unchanged, the amount goes out as the JSON number 1234.5, not as the text
        // shown on screen.
        assertTrue(body, body.contains("\"refundAmount\":1234.5"));
    }

    /** 评价图片的大图页翻到第二张时，屏上那一页的序号是 2/3 */
    @Test
    public void evaluatePhotoPagerShowsTheShownPagesNumber() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        CityPartnerActivity activity = Screens.open(CityPartnerActivity.class, null);
        // The evaluate action carries three image addresses and starts at position 0.
        H5BeanActionManager.getInstance().execute("{\"name\":\"evaluate\",\"imgPosition\":0,"
                + "\"imgs\":[\"https://img.example/1.png\",\"https://img.example/2.png\",\"https://img.example/3.png\"]}", activity, null);
        // Fragment transactions run through the main looper, so it is idled before the dialog
        // fragment is looked up by its tag ZOOM.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment zoom = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ZOOM");
        ViewPager pager = zoom.getDialog().findViewById(R.id.photo_view_pager);
        // Layout is needed before paging, so the pager has a width and its page children have
        // positions.
        Screens.layOut(pager.getRootView());

        // Item 1 is the second of three images, so the page on screen must read 2/3.
        pager.setCurrentItem(1, false);
        Screens.layOut(pager.getRootView());
        View shown = null;
        // The pager keeps neighbouring pages as children too, so the page on screen is the child
        // whose left edge equals the pager's scroll position.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) shown = pager.getChildAt(i);
        }
        assertEquals("2/3", ((TextView) shown.findViewById(R.id.viewpager_index)).getText().toString());
    }

    /** 原生页打开时，页面脚本发来的联营商品详情（带 SKU id）打开商品详情页 */
    @Test
    public void fullGoodDetailWithSkuOpensGoodsDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        CityPartnerActivity activity = Screens.open(CityPartnerActivity.class, null);
        // The native page flag is set only around this call and reset in finally, so it is false
        // again even if execute throws.
        HttpConfig.newInstance(app).setApp_IsNativePage(true);
        try {
            H5BeanActionManager.getInstance().execute("{\"name\":\"fullgooddetail\",\"spuid\":\"P-1\",\"id\":\"S-2\"}", activity, null);
        } finally {
            HttpConfig.newInstance(app).setApp_IsNativePage(false);
        }
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsAllDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the SKU id S-2 under GOODS_KEY, not the spuid P-1.
        assertEquals("S-2", detail.getStringExtra(GoodsAllDetailActivity.GOODS_KEY));
    }
}
