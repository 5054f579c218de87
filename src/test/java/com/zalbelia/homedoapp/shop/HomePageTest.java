package com.zalbelia.homedoapp.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.scan.QrCodingActivity;
import com.zalbelia.homedoapp.activity.scan.android.CaptureActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.adapter.TabViewAdapter;
import com.zalbelia.homedoapp.bean.NewMainIndexResult;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.NewSearchNewActivity;
import com.zalbelia.homedoapp.business.livebroadcast.LiveBroadcastActivity;
import com.zalbelia.homedoapp.goods_page.GoodsCategoryActivity;
import com.zalbelia.homedoapp.launcher.ChooseModuleActivity;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.CheckUpdateUtil;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /** The home tab of MainActivity loads its index and shows the channel tabs the server names. */
    @Test
    public void homeShowsTheChannelsOfItsIndex() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        TestServer.answer("/threeHome/index", "{\"respCode\":\"0000\",\"data\":{\"channelList\":["
                + "{\"title\":\"精选推荐\",\"tabId\":\"1\"},{\"title\":\"电工电气\",\"tabId\":\"2\"}]}}");

        Activity activity = Screens.open(MainActivity.class, null);

        // the channel tab list of the home view gets the channels of the index, first one selected
        RecyclerView tabs = activity.findViewById(R.id.rv_tabview);
        assertTrue(TestServer.waitUntil(() -> tabs.getAdapter().getItemCount() == 2));
        List<NewMainIndexResult.ChannelList> channels = ((TabViewAdapter) tabs.getAdapter()).getData();
        assertEquals("精选推荐", channels.get(0).getTitle());
        assertEquals("电工电气", channels.get(1).getTitle());
        assertTrue(channels.get(0).isSelect());
        // both channels show side by side in the tab row
        assertTrue(Screens.find(activity, "电工电气") != null);
        // with no live floor the live bar stays hidden
        assertFalse(activity.findViewById(R.id.line2).isShown());
    }

    /** Opens the home's scanner and hands it a decoded code; returns the screen it starts. */
    private static Intent scan(Activity main, String code) throws Exception {
        main.findViewById(R.id.icon_scan).performClick();
        CaptureActivity scanner = Screens.next(main, CaptureActivity.class);
        scanner.handleDecode(new Result(code, null, null, BarcodeFormat.QR_CODE),
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), 1f);
        return shadowOf(scanner).getNextStartedActivity();
    }

    /** A scanned goods link opens that goods' detail; another link of the shop opens its web page. */
    @Test
    public void scannedLinksOpenGoodsDetailOrWebPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Screens.open(MainActivity.class, null);
        Intent detail = scan(main, "https://b2b.zalbelia.com/goods/12345.html");
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("12345", detail.getStringExtra("goodsId"));
        Intent web = scan(main, "https://www.zalbelia.com/help/index.html");
        assertEquals(BrowserWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.zalbelia.com/help/index.html", web.getStringExtra("url"));
    }

    /** A scanned seckill link that names no promotion opens its web page instead of closing the app. */
    @Test
    public void scannedSeckillLinkWithoutPromotionOpensItsWebPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Screens.open(MainActivity.class, null);
        Intent web = scan(main, "https://m.zalbelia.com/goods/seckill?pid=123");
        assertEquals(BrowserWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.zalbelia.com/goods/seckill?pid=123", web.getStringExtra("url"));
    }

    /** A scanned shop link opens its page in the app; a shop link of another host is shown first, and opens outside when the user chooses to open it. */
    @Test
    public void scannedShopLinkOfAnotherHostIsShownFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Screens.open(MainActivity.class, null);
        Intent shop = scan(main, "https://shop.zalbelia.com/index.html?shop_id=7");
        assertEquals(BrowserWebViewActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("https://shop.zalbelia.com/index.html?shop_id=7", shop.getStringExtra("url"));
        assertNull(scan(main, "https://shop.other.example/index.html?shop_id=7"));
        assertNotNull(Screens.find(ShadowDialog.getLatestDialog(), "https://shop.other.example/index.html?shop_id=7"));
        Screens.tap(ShadowDialog.getLatestDialog(), "打开链接");
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
    }

    /** Opens the scan screen and hands its scanning view's listener a decoded code, as the camera does; returns the screen it starts. */
    private static Intent scanOnScanScreen(String code) throws Exception {
        QrCodingActivity scanner = Screens.open(QrCodingActivity.class, null);
        QRCodeView view = scanner.findViewById(R.id.zxing_view);
        Field delegate = QRCodeView.class.getDeclaredField("delegate");
        delegate.setAccessible(true);
        ((QRCodeView.Delegate) delegate.get(view)).onScanQRCodeSuccess(code);
        return shadowOf(scanner).getNextStartedActivity();
    }

    /** On the scan screen a shop link of the mall opens in the app; a shop link of another host is only shown for the user to choose. */
    @Test
    public void scanScreenShowsAShopLinkOfAnotherHostFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent shop = scanOnScanScreen("https://shop.mall.example/index.html?shop_id=7");
        assertEquals(BrowserWebViewActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("https://shop.mall.example/index.html?shop_id=7", shop.getStringExtra("url"));
        assertNull(scanOnScanScreen("https://shop.other.example/index.html?shop_id=7"));
        assertNotNull(Screens.find(ShadowDialog.getLatestDialog(), "https://shop.other.example/index.html?shop_id=7"));
    }

    /** On the scan screen seckill, code and spike links open their pages, with their goods and promotion when they name one. */
    @Test
    public void scanScreenOpensLinksWithOrWithoutPromotion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent promoted = scanOnScanScreen("https://m.mall.example/goods/seckill?pid=123&promotionId=9");
        assertEquals(BrowserWebViewActivity.class.getName(), promoted.getComponent().getClassName());
        assertEquals("123", promoted.getStringExtra("key.value"));
        assertEquals("9", promoted.getStringExtra("key.promtionid"));
        Intent plain = scanOnScanScreen("https://m.mall.example/goods/seckill?pid=123");
        assertEquals(BrowserWebViewActivity.class.getName(), plain.getComponent().getClassName());
        assertEquals("https://m.mall.example/goods/seckill?pid=123", plain.getStringExtra("url"));
        Intent code = scanOnScanScreen("https://m.mall.example/CodeGo?goods_id=123");
        assertEquals("https://m.mall.example/CodeGo?goods_id=123", code.getStringExtra("url"));
        Intent spike = scanOnScanScreen("https://www.mall.example/SpikeContent.shtml?PromotionId=9");
        assertEquals(GoodsDetailActivity.class.getName(), spike.getComponent().getClassName());
    }

    /** A scanned login code is sent to the server once: the scanner stops reading while the answer is on its way. */
    @Test
    public void scannedLoginCodeStopsScanningWhileItIsSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        QrCodingActivity scanner = Screens.open(QrCodingActivity.class, null);
        QRCodeView view = scanner.findViewById(R.id.zxing_view);
        Field delegate = QRCodeView.class.getDeclaredField("delegate");
        Field spotting = QRCodeView.class.getDeclaredField("spotting");
        delegate.setAccessible(true);
        spotting.setAccessible(true);
        ((QRCodeView.Delegate) delegate.get(view)).onScanQRCodeSuccess("{\"login\":\"L-1\"}");
        assertFalse((Boolean) spotting.get(view));
    }

    /** An activity link to the older main screen opens a page of the shop in the app's browser, and no page of another host. */
    @Test
    public void activityLinkOpensOnlyPagesOfTheShop() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zalbelia://activity,sale,%E4%BF%83%E9%94%80,//www.shop.example/actm/sale.shtml"));
        link.setClass(app, ChooseModuleActivity.class);
        Intent web = shadowOf(Screens.open(ChooseModuleActivity.class, link)).getNextStartedActivity();
        assertEquals(BrowserWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.shop.example/actm/sale.shtml", web.getStringExtra("url"));
        assertEquals("促销", web.getStringExtra("title"));
        Intent other = new Intent(Intent.ACTION_VIEW, Uri.parse("zalbelia://activity,sale,%E4%BF%83%E9%94%80,//www.other.example/sale.shtml"));
        other.setClass(app, ChooseModuleActivity.class);
        assertNull(shadowOf(Screens.open(ChooseModuleActivity.class, other)).getNextStartedActivity());
    }

    /** On the older main screen's home tab, a category whose goods fill less than a page asks for no further page on a pull-up. */
    @Test
    public void olderHomeGoodsShorterThanAPageEndTheLoadMore() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        TestServer.answer("product/getFirstCategoryList", "{\"respCode\":\"0000\",\"data\":[{\"pid\":\"5\",\"name\":\"传感器\"}]}");
        TestServer.answer("productSearch/getSearchGoods", "{\"respCode\":\"0000\",\"data\":{\"pageNum\":1,\"pageSize\":10,"
                + "\"list\":[{\"goodsName\":\"温度传感器\",\"pid\":1},{\"goodsName\":\"压力传感器\",\"pid\":2}]}}");
        Activity home = Screens.open(ChooseModuleActivity.class, null);
        Screens.shown(home, "压力传感器");
        BGARefreshLayout refresh = home.findViewById(R.id.refresh_layout);
        refresh.beginLoadingMore();

        assertFalse(refresh.isLoadingMore());
    }

    /** When the start's version check answers that an upgrade is needed, the update dialog shows it and can be closed. */
    @Test
    public void startShowsTheUpdateDialogOfTheVersionAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // the checker is a singleton that would keep an earlier test's screen
        Field instance = CheckUpdateUtil.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        TestServer.answer("/appVersion/getNewVersion", "{\"respCode\":\"0000\",\"data\":{\"needUpgrade\":true,"
                + "\"upgradeContent\":\"修复已知问题\",\"versionCode\":\"9.9.9\",\"upgradeType\":0}}");
        Screens.open(MainActivity.class, null);
        assertTrue(TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && Screens.find(ShadowDialog.getLatestDialog(), "版本号：V9.9.9") != null));
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(Screens.find(update, "修复已知问题").isShown());
        update.findViewById(R.id.cancel_update).performClick();
        assertFalse(update.isShowing());
    }

    /** The search box flips through the hot words the server answers; a word opens the search screen. */
    @Test
    public void searchBoxShowsTheAnsweredHotWords() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        TestServer.answer("/productSearch/queryHotWord", "{\"respCode\":\"0000\",\"data\":{"
                + "\"hotDownCount\":1,\"hotDownList\":[\"扳手\"],\"hotInnerList\":[\"电钻\",\"螺丝\"]}}");
        MainActivity main = Screens.open(MainActivity.class, null);

        ViewFlipper words = main.findViewById(R.id.input_goods_name);
        assertTrue(TestServer.waitUntil(() -> words.getChildCount() == 2));
        assertTrue(words.isShown());
        assertEquals("电钻", ((TextView) words.getCurrentView().findViewById(R.id.item_name)).getText().toString());
        assertEquals("螺丝", ((TextView) words.getChildAt(1).findViewById(R.id.item_name)).getText().toString());
        // the word shown lies inside the search box
        TextView word = Screens.shown(main, "电钻");
        int[] at = new int[2];
        int[] box = new int[2];
        word.getLocationInWindow(at);
        words.getLocationInWindow(box);
        assertTrue(at[1] >= box[1] && at[1] + word.getHeight() <= box[1] + words.getHeight());
        words.getCurrentView().performClick();
        assertEquals(NewSearchNewActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A live floor in the index shows the home's live bar with its title; tapping the bar opens the live screen. */
    @Test
    public void liveFloorBarOpensTheLiveScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        TestServer.answer("/threeHome/index", "{\"respCode\":\"0000\",\"data\":{\"channelList\":[{\"title\":\"精选推荐\",\"tabId\":\"1\"}],"
                + "\"appApplicationRespList\":[],\"appHomeBannerRespList\":[],\"appHomeFiveBannerList\":[],\"appHomeNineBannerList\":[],"
                + "\"appHomeRespList\":[{\"applicableLocation\":\"1\",\"applicableType\":\"1\",\"floorNum\":2,\"itemInFloorType\":2,"
                + "\"title\":\"变频器直播间\",\"liveId\":\"L-1\"}]}}");
        MainActivity main = Screens.open(MainActivity.class, null);

        Screens.tap(main, "变频器直播间");
        Screens.next(main, LiveBroadcastActivity.class);
    }

    /** An image floor that lists no images shows; a goods cell of a floor's list whose item names no type opens that goods' detail. */
    @Test
    public void floorsMissingImagesOrTypeShowAndOpenTheirGoods() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        TestServer.answer("/threeHome/index", "{\"respCode\":\"0000\",\"data\":{\"channelList\":[{\"title\":\"精选推荐\",\"tabId\":\"1\"}],"
                + "\"appApplicationRespList\":[],\"appHomeBannerRespList\":[],\"appHomeFiveBannerList\":[],\"appHomeNineBannerList\":[],"
                + "\"appHomeRespList\":[{\"applicableLocation\":\"1\",\"applicableType\":\"all\",\"floorNum\":2,\"itemInFloorType\":1,"
                + "\"floorContentType\":\"product\",\"title\":\"精选好物\",\"productRespList\":[{\"pid\":\"321\",\"price\":88.5,\"goType\":0}]},"
                + "{\"applicableLocation\":\"left\",\"applicableType\":\"half\",\"floorNum\":3,\"floorContentType\":\"image\",\"title\":\"品牌馆\"}]}}");
        MainActivity main = Screens.open(MainActivity.class, null);

        Screens.shown(main, "品牌馆");
        Screens.tap(main, "88.5");
        assertEquals("321", Screens.next(main, GoodsDetailActivity.class).getIntent().getStringExtra("goodsId"));
    }

    /** The older goods category screen, opened from home with a category, shows its 分类 and 品牌馆 tabs once they are set up. */
    @Test
    public void olderCategoryScreenShowsItsTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        GoodsCategoryActivity activity = Screens.open(GoodsCategoryActivity.class,
                new Intent(app, GoodsCategoryActivity.class).putExtra("category_id", "7"));

        Screens.shown(activity, "分类");
        Screens.shown(activity, "品牌馆");
    }

    /** When the offered update's download fails, its progress dialog closes and the app can be used again. */
    @Test
    public void failedUpdateDownloadClosesItsProgressDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // the checker is a singleton that would keep an earlier test's screen
        Field instance = CheckUpdateUtil.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        HttpConfig.newInstance(app).setOssAddress(HttpConfig.newInstance(app).getBaseHost() + "app.apk");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestServer.answer("/appVersion/getNewVersion", "{\"respCode\":\"0000\",\"data\":{\"needUpgrade\":true,"
                + "\"upgradeContent\":\"修复已知问题\",\"versionCode\":\"9.9.9\",\"upgradeType\":0}}");
        Screens.open(MainActivity.class, null);
        assertTrue(TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && Screens.find(ShadowDialog.getLatestDialog(), "版本号：V9.9.9") != null));

        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_update).performClick();
        assertTrue(Screens.waitClock(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog
                && !ShadowDialog.getLatestDialog().isShowing()));
    }
}
