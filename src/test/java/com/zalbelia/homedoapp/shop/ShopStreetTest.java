/*
 * Drives the shop street screen, and the category goods list it leads to, against canned server
 * answers. The tests check the category tabs, the recommended shops, the sort tabs and the
 * more-price popup, relocation in the filter, and the paging of recommended shops. Each test
 * starts TestServer and sets JSON answers for the paths it needs. It then opens a screen through
 * Screens, taps and waits, and inspects views or the requests that were sent. openCategory bundles
 * the common route from the street to a SecondaryCategoryActivity that lists one goods. Two tests
 * use it.
 */
package com.zalbelia.homedoapp.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.activity.member.CityPartnerActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.category.SecondaryCategoryActivity;
import com.zalbelia.homedoapp.business.findgoods.adapter.GoodsHomeNewShopAdapter;
import com.zalbelia.homedoapp.business.shopstreet.activity.ShopStreetActivity;
import com.zalbelia.homedoapp.business.shopstreet.adapter.GoodsCategoryListAdapter;
import com.zalbelia.homedoapp.jsbridge.H5BeanActionManager;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShopStreetTest {

    /**
     * Runs after every test, so screens from one test do not stay open into the next.
     */
    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * The shop street shows its categories as tabs with the shops of the chosen one, and then the
     * first page of recommended shops.
     */
    @Test
    public void categoriesShowTheirShopsAndRecommendedShopsFollow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // Two categories, each with one shop, so a tab switch shows up as a different first entry
        // in the shop list.
        TestServer.answer("/street/index", "{\"respCode\":\"0000\",\"data\":{\"classify\":["
                + "{\"categoryId\":\"1\",\"categoryName\":\"电工\",\"shopList\":[{\"shopId\":\"11\",\"shopName\":\"电工一店\"}]},"
                + "{\"categoryId\":\"2\",\"categoryName\":\"五金\",\"shopList\":[{\"shopId\":\"21\",\"shopName\":\"五金一店\"}]}]}}");
        // count 1 with size 10 makes this the only page of recommended shops.
        TestServer.answer("/street/shopStreetPage", "{\"respCode\":\"0000\",\"data\":{\"page\":1,\"size\":10,\"count\":1,"
                + "\"items\":[{\"shopId\":\"31\",\"shopName\":\"推荐好店\"}]}}");
        ShopStreetActivity activity = Screens.open(ShopStreetActivity.class, null);

        GoodsHomeNewShopAdapter recommended = (GoodsHomeNewShopAdapter)
                ((RecyclerView) activity.findViewById(R.id.rv_home_function)).getAdapter();
        // Recommended shops arrive after the screen opens. The test advances the clock until the
        // adapter has data, and only then looks for the shop name.
        assertTrue(Screens.waitClock(() -> recommended.getData() != null));
        assertNotNull(Screens.find(activity, "推荐好店"));
        TabLayout tabs = activity.findViewById(R.id.goods_category_tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("五金", tabs.getTabAt(1).getText().toString());
        GoodsCategoryListAdapter shops = (GoodsCategoryListAdapter)
                ((RecyclerView) activity.findViewById(R.id.goods_category_list)).getAdapter();
        assertEquals("电工一店", shops.getData().get(0).getShopName());
        // Clicking the tab's view, as a user would, must replace the data of the same adapter
        // object read above with the second category's shops.
        tabs.getTabAt(1).view.performClick();
        assertEquals("五金一店", shops.getData().get(0).getShopName());
        // the category's 更多 has a size even when the answer gives no link text
        View more = activity.findViewById(R.id.goods_category_more);
        // Being shown is not enough here. A zero width or height would leave 更多 with nothing to
        // see or tap.
        assertTrue(more.isShown() && more.getWidth() > 0 && more.getHeight() > 0);

        // The first page request must ask for page 1 with a page size of 10. The path is passed as
        // the failure message, so a failure shows what was sent.
        String sent = Screens.request("/street/shopStreetPage").getPath();
        assertTrue(sent, sent.contains("pageNum=1&pageSize=10"));
    }

    /**
     * A shop street category opens its goods list, whose sort tab 销量 asks for the goods by sales;
     * a goods row shows its menu only after a long press.
     */
    @Test
    public void categorySortTabAsksForTheGoodsBySales() throws Exception {
        SecondaryCategoryActivity activity = openCategory();

        Screens.shown(activity, "冲击钻");
        // The row menu word must be absent until the first row gets a long press.
        assertNull(Screens.find(activity, "找相似"));
        ((RecyclerView) activity.findViewById(R.id.list_view)).getChildAt(0).performLongClick();
        Screens.shown(activity, "找相似");

        Screens.shown(activity, "综合");
        Screens.shown(activity, "价格");
        // Tapping 销量 must send a goods search. The request is found by the text scdesc in its
        // path, and its path must name getSearchGoodsBase.
        Screens.tap(activity, "销量");
        assertTrue(Screens.request("scdesc").getPath().contains("productSearch/getSearchGoodsBase"));
    }

    /** A goods row's 价格 opens the more-price popup: the goods, its prices and 取消, and nothing of a row. */
    @Test
    public void rowPriceOpensTheMorePricePopup() throws Exception {
        SecondaryCategoryActivity activity = openCategory();
        // This answer is set after the screen opens because only the popup asks for it. Its one
        // multi-code price is 88.00.
        TestServer.answer("/product/getOneProductMultiCodePrice", "{\"respCode\":\"0000\",\"data\":{\"productMultiCodeList\":["
                + "{\"pid\":\"6\",\"priceText\":\"88.00\",\"orderMinCount\":\"1\",\"unit\":\"台\"}]}}");
        Screens.shown(activity, "冲击钻");
        RecyclerView rows = activity.findViewById(R.id.list_view);
        // more_price_layout in the first row is the 价格 control that opens the popup.
        rows.getChildAt(0).findViewById(R.id.more_price_layout).performClick();

        // The one-slot array lets the lambda keep the popup it found. The wait ends once the
        // latest popup exists and is showing.
        PopupWindow[] shown = new PopupWindow[1];
        assertTrue(Screens.waitClock(() -> (shown[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow()) != null && shown[0].isShowing()));
        PopupWindow popup = shown[0];
        Screens.shown(popup, "88.00");
        Screens.shown(popup, "冲击钻");
        // 100.00 is the list price from openCategory's answer, shown alongside the multi-code
        // price 88.00.
        Screens.shown(popup, "100.00");
        View cancel = popup.getContentView().findViewById(R.id.cancel_button);
        assertTrue(cancel.isShown() && cancel.getWidth() > 0 && cancel.getHeight() > 0);
        // None of these words from a goods row may appear in the popup.
        for (String rowWord : new String[] {"找相似", "分享", "弹出菜单", "店铺", "添加"}) {
            assertNull(rowWord, Screens.find(popup, rowWord));
        }
        cancel.performClick();
        assertFalse(popup.isShowing());
    }

    /**
     * Each 重新定位 in the filter of a category page that an H5 page opens shows 全国 again when
     * the location fails, not the place of the failed fix before.
     */
    @Test
    public void failedRelocationShowsTheWholeCountryEachTime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // Both location permissions are granted up front, so 重新定位 runs in the test without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        TestServer.answer("productSearch/getSearchGoodsBase", "{\"respCode\":\"0000\",\"data\":{\"total\":1,\"page\":1,"
                + "\"pageSize\":20,\"priceAsyncList\":[],\"list\":[{\"goodsName\":\"冲击钻\",\"pid\":5,\"mainPid\":5,\"propertyList\":[]}]}}");
        TestServer.answer("productSearch/getSearchPreparation", "{\"respCode\":\"0000\",\"data\":{\"hideAddress\":0}}");
        CityPartnerActivity page = Screens.open(CityPartnerActivity.class, null);
        // The category page is opened the way an H5 page would open it: through the action
        // manager, with a subCategory action that names category 7 and title 五金工具.
        H5BeanActionManager.getInstance().execute("{\"name\":\"subCategory\",\"value\":\"7\",\"title\":\"五金工具\"}", page, null);
        SecondaryCategoryActivity activity = Screens.next(page, SecondaryCategoryActivity.class);
        Screens.shown(activity, "冲击钻");
        Screens.tap(activity, "筛选");
        // the filter slides in as the screen is drawn
        View root = activity.getWindow().getDecorView();
        // The 1080 by 1920 bitmap gives the decor view a surface to draw on. Drawing on each poll
        // lets the filter slide in until 重新定位 can be found.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        assertTrue(Screens.waitClock(() -> {
            root.draw(canvas);
            return Screens.find(activity, "重新定位") != null;
        }));

        // The loop runs two rounds. The second round fails if the place left by the first failed
        // fix were kept instead of 全国.
        for (int i = 0; i < 2; i++) {
            Screens.tap(activity, "重新定位");
            // The place text is the location view that shares a parent with the 重新定位 button.
            TextView place = ((View) Screens.find(activity, "重新定位").getParent()).findViewById(R.id.location);
            assertTrue(Screens.waitClock(() -> "全国".equals(place.getText().toString())));
        }
    }

    /** Opens the shop street and taps its category 五金工具, whose goods list the server answers with one goods. */
    private static SecondaryCategoryActivity openCategory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        TestServer.answer("/street/index", "{\"respCode\":\"0000\",\"data\":{\"firstCategoryList\":["
                + "{\"pid\":\"7\",\"name\":\"五金工具\"}]}}");
        // The goods is named 冲击钻 with a price of 100.00, which are the values the row and popup
        // tests look for.
        TestServer.answer("productSearch/getSearchGoodsBase", "{\"respCode\":\"0000\",\"data\":{\"total\":1,\"page\":1,"
                + "\"pageSize\":20,\"priceAsyncList\":[],\"list\":[{\"goodsName\":\"冲击钻\",\"pid\":5,\"mainPid\":5,"
                + "\"multipleCode\":true,\"stringGoodsPrice\":\"100.00\",\"propertyList\":[]}]}}");
        ShopStreetActivity street = Screens.open(ShopStreetActivity.class, null);
        // Tapping the category starts SecondaryCategoryActivity, and Screens.next returns that
        // screen.
        Screens.tap(street, "五金工具");
        return Screens.next(street, SecondaryCategoryActivity.class);
    }

    /** A page of recommended shops that fails to load is asked for again on the next pull-up, not skipped. */
    @Test
    public void failedPageOfShopsIsAskedForAgain() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        // An empty street index leaves the recommended shops as the only list to load.
        TestServer.answer("/street/index", "{\"respCode\":\"0000\",\"data\":{}}");
        // count 30 with size 10 means more pages remain, so a pull-up has a page 2 to ask for.
        TestServer.answer("/street/shopStreetPage", "{\"respCode\":\"0000\",\"data\":{\"page\":1,\"size\":10,\"count\":30,"
                + "\"items\":[{\"shopId\":\"31\",\"shopName\":\"推荐好店\"}]}}");
        ShopStreetActivity activity = Screens.open(ShopStreetActivity.class, null);
        Screens.shown(activity, "推荐好店");
        // From here on, the shop page answers with error code 9999, so the next page request
        // fails.
        TestServer.answer("/street/shopStreetPage", "{\"respCode\":\"9999\",\"respDesc\":\"繁忙\"}");
        BGARefreshLayout refresh = activity.findViewById(R.id.home_refresh);
        refresh.beginLoadingMore();
        // Waiting until the load ends lets the failed answer be handled before the second pull-up.
        assertTrue(Screens.waitClock(() -> !refresh.isLoadingMore()));
        refresh.beginLoadingMore();

        // The requests are read in turn: first page 1 from the screen's start, then the failed
        // page and its retry. Both of those must name page 2, which shows the failure did not move
        // the page number on.
        Screens.request("/street/shopStreetPage");
        assertTrue(Screens.request("/street/shopStreetPage").getPath().contains("pageNum=2&"));
        String again = Screens.request("/street/shopStreetPage").getPath();
        assertTrue(again, again.contains("pageNum=2&"));
    }
}
