/*
 * Robolectric tests of the tail-goods screens: each test starts the local TestServer, gives it
 * canned JSON answers by path, opens a screen through Screens and then checks what the screen
 * shows or the request body the server recorded. The search helper builds the search-list intent
 * from a keyword and a search type, while the other tests open their screens directly. An answer
 * is set before the screen that asks for it is opened or pulled up, since opening or pulling up is
 * what sends the request.
 */
package com.zalbelia.homedoapp.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.business.tailgoodsmodule.activity.ProductSearchListActivity;
import com.zalbelia.homedoapp.business.tailgoodsmodule.activity.ShopSearchListActivity;
import com.zalbelia.homedoapp.business.tailgoodsmodule.activity.TailGoodsReleaseActivity;
import com.zalbelia.homedoapp.business.tailgoodsmodule.activity.TailGoodsSearchActivity;
import com.zalbelia.homedoapp.business.tailgoodsmodule.activity.TailGoodsSearchListActivity;
import com.zalbelia.homedoapp.business.tailgoodsmodule.activity.TailGoodsShopActivity;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class TailGoodsTest {

    @After
    public void tearDown() {
        // Runs after every test so no activity opened through Screens is carried into the next
        // test.
        Screens.closeAll();
    }

    /**
     * Opens the search list the way the search page would, with the keyword and the search type as
     * extras; the type decides which list the screen asks for.
     */
    private static Activity search(String keyword, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TailGoodsSearchListActivity.class);
        intent.putExtra(TailGoodsSearchListActivity.KEY_WORD, keyword);
        intent.putExtra(TailGoodsSearchActivity.KEY_SEARCH_TYPE, type);
        return Screens.open(TailGoodsSearchListActivity.class, intent);
    }

    /** A supply ("货源") search asks the supply list for the keyword and lists what it answers. */
    @Test
    public void supplySearchListsTheGoodsFound() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        TestServer.answer("/stock/listSourceProduct", "{\"respCode\":\"0000\",\"data\":{\"page\":1,\"size\":10,"
                + "\"count\":1,\"items\":[{\"regularId\":7,\"type\":1,\"productName\":\"库存钢管\"}]}}");
        Activity activity = search("钢管", "货源");

        // The request taken here is the one the list sent on opening.
        RecordedRequest sent = TestServer.takeRequest();
        String body = sent.getBody().readUtf8();
        // The keyword must be sent, and paging must begin at 1.
        assertTrue(body, body.contains("钢管") && body.contains("\"page\":1"));
        RecyclerView list = activity.findViewById(R.id.category_home_rv);
        // The answer arrives asynchronously, so the test waits until the adapter holds the single
        // answered item before touching its views.
        assertTrue(Screens.waitClock(() -> list.getAdapter().getItemCount() == 1));
        // Children exist only after layout, so without this getChildAt(0) would find no row.
        Screens.layOut(list);
        TextView title = list.getChildAt(0).findViewById(R.id.title);
        assertEquals("库存钢管", title.getText().toString().trim());
    }

    /** Any other search type goes to the want-to-buy list (only it is answered); an empty answer shows the empty view. */
    @Test
    public void wantToBuySearchWithNoResultShowsEmptyView() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        TestServer.answer("/stock/listWantBuy", "{\"respCode\":\"0000\",\"data\":{\"page\":1,\"size\":10,"
                + "\"count\":0,\"items\":[]}}");
        Activity activity = search("钢管", "求购");

        View list = activity.findViewById(R.id.home_refresh);
        // The list is hidden only after the empty answer is handled, and the empty view takes its
        // place.
        assertTrue(Screens.waitClock(() -> list.getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
    }

    /** Tail goods on offer are published with their area tapped in the area picker, region by region. */
    @Test
    public void supplyIsPublishedWithTheAreaPicked() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        TestServer.answer("/product/getFirstCategoryList", "{\"respCode\":\"0000\",\"data\":[{\"pid\":\"5\",\"name\":\"电线电缆\"}]}");
        TestServer.answer("/stock/getPriceInfoByCondition", "{\"respCode\":\"0000\",\"data\":{\"homeBean\":0}}");
        TestServer.answer("/stock/saveSourceProduct", "{\"respCode\":\"0000\",\"data\":\"ok\"}");
        TestServer.answer("/stock/getLastUserDetail", "{\"respCode\":\"0000\",\"data\":{\"linkMan\":\"王工\",\"mobile\":\"13800000000\"}}");
        Activity form = Screens.open(TailGoodsReleaseActivity.class, null);
        TextView contacts = form.findViewById(R.id.contacts);
        // The contact comes from the getLastUserDetail answer, so waiting for it shows that the
        // form has finished loading before fields are typed in; the same name must later appear in
        // the saved body as linkMan.
        assertTrue(Screens.waitClock(() -> "王工".equals(contacts.getText().toString())));
        ((TextView) form.findViewById(R.id.goods_name)).setText("库存电缆");
        ((TextView) form.findViewById(R.id.brand_name)).setText("远东");
        ((TextView) form.findViewById(R.id.goods_number)).setText("100");
        ((TextView) form.findViewById(R.id.price)).setText("12.5");
        // The category offered here is the one answered by getFirstCategoryList.
        Screens.choose(form.findViewById(R.id.goods_category_layout), "电线电缆");
        Screens.choose(form.findViewById(R.id.unit_name), "件");
        form.findViewById(R.id.logistics_one).performClick();
        // The region picked region by region must give the full province, city and district text
        // checked next.
        Screens.areas(form.findViewById(R.id.area_layout));
        assertEquals("江苏省南京市玄武区", ((TextView) form.findViewById(R.id.area)).getText().toString());
        form.findViewById(R.id.submit).performClick();

        // The form closes itself only once the save has been answered.
        assertTrue(Screens.waitClock(form::isFinishing));
        String body = Screens.request("/stock/saveSourceProduct").getBody().readUtf8();
        // The saved body must carry the ids of the picked province, city and district and the
        // contact filled in from the earlier answer.
        assertTrue(body, body.contains("\"provinceId\":31") && body.contains("\"cityId\":32")
                && body.contains("\"areaId\":320") && body.contains("\"linkMan\":\"王工\""));
    }

    /** A pull-up answered with no page of shops ends, so the shop list can be pulled up again. */
    @Test
    public void shopPageWithoutDataEndsTheLoadMore() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        // Both answers omit data; only respCode is sent.
        TestServer.answer("/shop/getConditionOld", "{\"respCode\":\"0000\"}");
        TestServer.answer("/shop/search", "{\"respCode\":\"0000\",\"data\":{\"page\":1,\"size\":10,\"count\":30,"
                + "\"items\":[{\"shopId\":9,\"shopName\":\"尾货一店\"}]}}");
        Activity activity = Screens.open(TailGoodsShopActivity.class, null);
        Screens.shown(activity, "尾货一店");
        // The next page is answered with a respCode and no data at all.
        TestServer.answer("/shop/search", "{\"respCode\":\"0000\"}");
        BGARefreshLayout refresh = activity.findViewById(R.id.home_refresh);
        refresh.beginLoadingMore();

        // The load-more state must be cleared, or the layout would refuse a further pull-up.
        assertTrue(Screens.waitClock(() -> !refresh.isLoadingMore()));
    }

    /** A pull-up on the shop search answered with no page of shops ends, so the list can be pulled up again. */
    @Test
    public void shopSearchPageWithoutDataEndsTheLoadMore() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        TestServer.answer("/shop/getConditionOld", "{\"respCode\":\"0000\"}");
        // count 30 with page size 10 leaves more pages to load, so a pull-up is allowed.
        TestServer.answer("/shop/search", "{\"respCode\":\"0000\",\"data\":{\"page\":1,\"size\":10,\"count\":30,"
                + "\"items\":[{\"shopId\":9,\"shopName\":\"尾货二店\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopSearchListActivity.class);
        intent.putExtra(ShopSearchListActivity.KEY_WORD, "钢管");
        Activity activity = Screens.open(ShopSearchListActivity.class, intent);
        Screens.shown(activity, "尾货二店");
        TestServer.answer("/shop/search", "{\"respCode\":\"0000\"}");
        BGARefreshLayout refresh = activity.findViewById(R.id.home_refresh);
        refresh.beginLoadingMore();

        assertTrue(Screens.waitClock(() -> !refresh.isLoadingMore()));
    }

    /** A shop search pull-up that fails asks for the same page again on the next pull-up, so no shops are skipped. */
    @Test
    public void shopSearchFailedPageIsAskedForAgain() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        TestServer.answer("/shop/getConditionOld", "{\"respCode\":\"0000\"}");
        TestServer.answer("/shop/search", "{\"respCode\":\"0000\",\"data\":{\"page\":1,\"size\":10,\"count\":30,"
                + "\"items\":[{\"shopId\":9,\"shopName\":\"尾货二店\"}]}}");
        // No keyword extra is set here, unlike the previous test.
        Activity activity = Screens.open(ShopSearchListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopSearchListActivity.class));
        Screens.shown(activity, "尾货二店");
        // The pull-up is answered with a failure code, which must not move the page counter
        // forward.
        TestServer.answer("/shop/search", "{\"respCode\":\"9999\",\"respDesc\":\"网络异常\"}");
        BGARefreshLayout refresh = activity.findViewById(R.id.home_refresh);
        refresh.beginLoadingMore();
        // The failed pull-up must still end, or the second pull-up could not start.
        assertTrue(Screens.waitClock(() -> !refresh.isLoadingMore()));
        // Two earlier /shop/search requests are taken here, so that the one read after the second
        // pull-up is the retried page.
        Screens.request("/shop/search");
        Screens.request("/shop/search");
        refresh.beginLoadingMore();

        String body = Screens.request("/shop/search").getBody().readUtf8();
        // Page 1 was loaded and page 2 failed, so the retry must ask for page 2 again, not page 3.
        assertTrue(body, body.contains("\"page\":2"));
    }

    /** Special-offer goods go on loading past page 10 while every page comes back full. */
    @Test
    public void offerGoodsLoadPastPageTen() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        Activity activity = null;
        BGARefreshLayout refresh = null;
        // Eleven pages are loaded in turn, one past page 10.
        for (int page = 1; page <= 11; page++) {
            StringBuilder rows = new StringBuilder();
            for (int i = 0; i < 10; i++) {
                // Each row gets a pid unique across pages: page 3 gives 30 to 39 and page 11 gives
                // 110 to 119.
                rows.append(i > 0 ? "," : "").append("{\"goodsName\":\"钢管\",\"pid\":").append(page * 10 + i).append(",\"propertyList\":[]}");
            }
            // Each page is full, ten rows against pageSize 10, and total 200 leaves more pages to
            // come, so loading must not stop.
            TestServer.answer("productSearch/getSearchGoodsBase", "{\"respCode\":\"0000\",\"data\":{\"pageNum\":" + page
                    + ",\"pageSize\":10,\"total\":200,\"priceAsyncList\":[],\"list\":[" + rows + "]}}");
            // The first page is loaded by opening the screen and every later page by a pull-up.
            if (page == 1) {
                activity = Screens.open(ProductSearchListActivity.class, null);
                refresh = activity.findViewById(R.id.refresh_layout);
            } else {
                refresh.beginLoadingMore();
            }
            String body = Screens.request("productSearch/getSearchGoodsBase").getBody().readUtf8();
            // Quotes are stripped so a quoted or unquoted pageNum both match, and the trailing
            // comma keeps page 1 from matching pageNum:11.
            assertTrue(body, body.replace("\"", "").contains("pageNum:" + page + ","));
            // Lets the answer settle before the next page is set and pulled up.
            TestServer.settle();
        }
    }
}
