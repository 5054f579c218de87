/*
 * Robolectric tests of the keyword goods list and the make-up order list, both fed by JSON answers
 * registered with TestServer. Keyword tests go through searchDrills, which points the static
 * Retrofit of CommonJavaRetrofitClient at the test server, registers one goods and opens
 * GoodsListNewActivity. Make-up order tests go through openMakeUpOrderList, which logs in,
 * registers the red-packet search and sends the toMakeUpOrderList page message from a
 * CityPartnerActivity. Checks read the requests the server recorded, or wait for views that show
 * the answered goods.
 */
package com.zalbelia.homedoapp.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.activity.member.CityPartnerActivity;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.business.findgoods.activity.search.GoodsListNewActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.business.makeuporder.activity.MakeUpOrderGoodsListActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.H5BeanActionManager;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.retrofit.base.retrofit_client.CommonJavaRetrofitClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SearchGoodsListTest {

    @After
    public void tearDown() {
        Screens.closeAll();
        // openMakeUpOrderList logs in through the shared AppConfig, so the flag is reset here;
        // without this, later tests would run logged in.
        AppConfig.getInstance(RuntimeEnvironment.getApplication()).setLogin(false);
    }

    /**
     * A keyword search opens the goods list, whose pull-to-refresh starts the search: the keyword
     * goes to the red packets and the recommended shop of the search. (The goods themselves come
     * from the common Java client, whose host is fixed.)
     */
    @Test
    public void searchKeywordStartsTheSearchRequests() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        Intent intent = new Intent(app, GoodsListNewActivity.class)
                .putExtra(GoodsListNewActivity.KEY_SEARCH_KEY, "螺栓");
        Screens.open(GoodsListNewActivity.class, intent);
        // Advancing the main looper by two seconds lets delayed work run before requests are read,
        // including the refresh that starts the search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Map<String, RecordedRequest> sent = new HashMap<>();
        RecordedRequest request;
        // Drains recorded requests until both wanted paths are kept or none is left. Other paths
        // are skipped, and a repeat of a kept path replaces it without raising the count.
        while (sent.size() < 2 && (request = TestServer.takeRequest()) != null) {
            String path = request.getPath();
            if (path.startsWith("/productNewSearch/getRedPacketList") || path.startsWith("/shop/getCommendedShop")) {
                // Keys drop the query, so both requests must carry a '?'; without one, indexOf
                // returns -1 and substring throws.
                sent.put(path.substring(0, path.indexOf('?')), request);
            }
        }
        String redPacketBody = sent.get("/productNewSearch/getRedPacketList").getBody().readUtf8();
        // The red-packet request sends the keyword in its JSON body. The shop request carries it
        // in its query, so the shop request's path is checked for the keyword in encoded form.
        assertTrue(redPacketBody, redPacketBody.contains("\"keyword\":\"螺栓\""));
        assertTrue(sent.get("/shop/getCommendedShop").getPath().contains("keyword=%E8%9E%BA%E6%A0%93"));
    }

    /** Goods found for the keyword show without the no-result tip, which the recommendation block holds; a row or cell shows its menu after a long press. */
    @Test
    public void foundGoodsShowWithoutTheNoResultTip() throws Exception {
        GoodsListNewActivity activity = searchDrills("");

        CommonRecyclerAdapter<?> goods = (CommonRecyclerAdapter<?>)
                ((RecyclerView) activity.findViewById(R.id.list_view)).getAdapter();
        // getData stays null until the answer is bound, so the test waits until it is set.
        assertTrue(Screens.waitClock(() -> goods.getData() != null));
        assertEquals("冲击钻", ((GoodsListResult.ProductInfoList) goods.getData().get(0)).getName());
        assertFalse(activity.findViewById(R.id.search_tips_tv).isShown());
        // the row's menu shows only after a long press on the row
        assertNull(Screens.find(activity, "找相似"));
        RecyclerView rows = activity.findViewById(R.id.list_view);
        rows.getChildAt(0).performLongClick();
        Screens.shown(activity, "找相似");
        // so does a cell of the grid that the list switches to
        activity.findViewById(R.id.change_list).performClick();
        // After change_list the same RecyclerView shows grid cells, so the earlier menu is gone
        // and getChildAt(0) is now the first cell.
        assertNull(Screens.find(activity, "找相似"));
        rows.getChildAt(0).performLongClick();
        Screens.shown(activity, "找相似");
    }

    /** A goods with a plus price shows its plus text in its row, and in its cell of the grid. */
    @Test
    public void plusPriceShowsThePlusText() throws Exception {
        // The extra plusText field is the only difference from the plain search. The same text
        // must show in the row and, after change_list, in the grid cell.
        GoodsListNewActivity activity = searchDrills(",\"plusText\":\"PLUS价95\"");

        Screens.shown(activity, "PLUS价95");
        activity.findViewById(R.id.change_list).performClick();
        Screens.shown(activity, "PLUS价95");
    }

    /**
     * The page message toMakeUpOrderList of a logged-in user opens the make-up order list, which
     * shows the answered goods with their 购买, the sort tabs, the cart icon and the bottom bar.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void makeUpOrderListShowsItsGoodsOnScreen() throws Exception {
        // The qualifiers give a 360×640 dp xxhdpi screen so layout yields real sizes. The cart
        // check needs a height above 0, not just isShown.
        MakeUpOrderGoodsListActivity list = openMakeUpOrderList(RED_PACKET, 1, "");

        Screens.shown(list, "购买");
        // Rows here show 购买 rather than the long-press 找相似 menu of the keyword list.
        assertNull(Screens.find(list, "找相似"));
        Screens.shown(list, "销量");
        Screens.shown(list, "前往购物车");
        View cart = list.findViewById(R.id.entry_shop_cart);
        assertTrue(cart.isShown() && cart.getHeight() > 0);
    }

    /** Buying from a make-up order list that a page opened without red packet data leaves the list open instead of crashing. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void makeUpOrderBuyWithoutRedPacketKeepsTheList() throws Exception {
        // This message has no makeUpOrderRedPackage block at all, and the goods carries
        // productSource 1.
        MakeUpOrderGoodsListActivity list = openMakeUpOrderList("{\"name\":\"toMakeUpOrderList\"}", 1, ",\"productSource\":1");

        Screens.tap(list, "购买");
        assertFalse(list.isFinishing());
        Screens.shown(list, "冲击钻");
    }

    /** After paging in a make-up order list ran past the end, a new sort shows only the goods of its own first page. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void makeUpOrderSortAfterTheLastPageReplacesTheList() throws Exception {
        String search = "/productNewSearch/getRedPackItemSearch";
        // A total of 40 at pageSize 20 means a second page exists, so scrolling asks for page 2.
        // The first request for the path is consumed here so that the next Screens.request sees
        // the page-2 one.
        MakeUpOrderGoodsListActivity list = openMakeUpOrderList(RED_PACKET, 40, "");
        Screens.request(search);

        // the next page has nothing more
        TestServer.answer(search, "{\"respCode\":\"0000\"}");
        RecyclerView rows = list.findViewById(R.id.list_view);
        rows.smoothScrollBy(0, 2000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String body = Screens.request(search).getBody().readUtf8();
        // The page is sent as the JSON string "2", not as a number.
        assertTrue(body, body.contains("\"page\":\"2\""));
        // The page-2 exchange is settled before the search answer is replaced, so the new answer
        // applies to the sort's request.
        TestServer.settle();

        TestServer.answer(search, "{\"respCode\":\"0000\",\"data\":{\"total\":1,\"page\":1,\"pageSize\":20,"
                + "\"useNoResultFillQuery\":0,\"priceAsyncList\":[],\"productInfoList\":[{\"name\":\"电锤\",\"pid\":6,"
                + "\"goodsPrice\":90,\"inventory\":10,\"orderMinCount\":1}]}}");
        Screens.tap(list, "销量");
        Screens.shown(list, "电锤");
        // The sort must replace the rows: 冲击钻 from page 1 may not remain beside 电锤.
        assertNull(Screens.find(list, "冲击钻"));
    }

    /** Searches 钻 in the goods list, the server answering one 冲击钻 with {@code more} fields. */
    private static GoodsListNewActivity searchDrills(String more) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // the goods search goes to the common Java client, whose host is fixed: point it here
        Field client = CommonJavaRetrofitClient.class.getDeclaredField("retrofit");
        client.setAccessible(true);
        // Field.set with null writes the static field. newBuilder keeps the existing client's
        // setup and changes only the base URL to the test server's host.
        client.set(null, CommonJavaRetrofitClient.getRetrofit(app).newBuilder()
                .baseUrl(HttpConfig.newInstance(app).getBaseHost()).build());
        TestServer.answer("/productSearch/getItemSearchNew", "{\"respCode\":\"0000\",\"data\":{\"total\":1,"
                + "\"page\":1,\"pageSize\":20,\"useNoResultFillQuery\":0,\"priceAsyncList\":[],"
                + "\"productInfoList\":[{\"name\":\"冲击钻\",\"pid\":5,\"goodsPrice\":100" + more + "}]}}");
        return Screens.open(GoodsListNewActivity.class, new Intent(app, GoodsListNewActivity.class)
                .putExtra(GoodsListNewActivity.KEY_SEARCH_KEY, "钻"));
    }

    /**
     * A page message naming the make-up order list with red packet R1 of type 1; the buy test uses
     * a message without this block.
     */
    private static final String RED_PACKET = "{\"name\":\"toMakeUpOrderList\","
                + "\"makeUpOrderRedPackage\":{\"redPacketId\":\"R1\",\"redPacketType\":\"1\"}}";

    /**
     * Logs in and opens the make-up order list through the page message {@code message}, the
     * server answering one 冲击钻 with {@code more} fields out of {@code total}; waits for it to
     * show, as the list shows placeholder rows until the goods arrive.
     */
    private static MakeUpOrderGoodsListActivity openMakeUpOrderList(String message, int total, String more) throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        Screens.logIn();
        // Registered before the page message is sent, so the list's first search gets this answer;
        // total sets how many pages the list sees.
        TestServer.answer("/productNewSearch/getRedPackItemSearch", "{\"respCode\":\"0000\",\"data\":{\"total\":" + total
                + ",\"page\":1,\"pageSize\":20,\"useNoResultFillQuery\":0,\"priceAsyncList\":[],\"productInfoList\":[{\"name\":\"冲击钻\","
                + "\"pid\":5,\"goodsPrice\":100,\"inventory\":10,\"orderMinCount\":1" + more + "}]}}");
        CityPartnerActivity page = Screens.open(CityPartnerActivity.class, null);
        // The message is dispatched as a page would send it, with CityPartnerActivity as the page
        // and null as the third argument.
        H5BeanActionManager.getInstance().execute(message, page, null);
        MakeUpOrderGoodsListActivity list = Screens.next(page, MakeUpOrderGoodsListActivity.class);
        Screens.shown(list, "冲击钻");
        return list;
    }
}
