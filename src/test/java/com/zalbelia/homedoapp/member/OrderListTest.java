/*
 * Checks the order list three ways: once through OrderListLoader and its listener, and twice
 * through the UI from the main screen's user page into UserOrdersActivity. Each test starts
 * TestServer and registers a canned JSON answer for the aggregation order list before anything
 * sends a request. It then reads either the recorded request and the bound UserOrderData, or the
 * text on screen. The After hook closes every screen that Screens opened, so no activity is left
 * over for the next test.
 */
package com.zalbelia.homedoapp.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.widget.PopupWindow;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.member.UserOrdersActivity;
import com.zalbelia.homedoapp.bean.member.EUserOrderStatus;
import com.zalbelia.homedoapp.bean.member.UserOrderData;
import com.zalbelia.homedoapp.user_page.model.OrderListLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /** The order list of a status asks for that status and binds each order row with its goods. */
    @Test
    public void waitPayOrdersAreAskedForAndBound() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        // This answer must be registered before loadOrders runs. An unanswered path gets a 404
        // from TestServer, as NewBaseCallbackTest relies on.
        TestServer.answer("/order/getAggregationOrderList", "{\"respCode\":\"0000\",\"data\":{\"list\":[{"
                + "\"orderId\":\"SO1001\",\"shopName\":\"五金店\",\"orderStatus\":\"待支付\",\"orderStatusCode\":\"8\","
                + "\"amount\":\"99.50\",\"buttons\":[\"pay\",\"cancel\"],"
                + "\"goodsInfoAresp\":[{\"goodsName\":\"螺栓\",\"price\":\"9.95\",\"count\":\"10\"}]}]}}");
        // A one-element array lets the anonymous listener store the result, because locals
        // captured by an inner class must be effectively final. It stays null until the callback
        // runs, and that is the condition waitUntil polls.
        final List<?>[] loaded = new List<?>[1];
        OrderListLoader loader = new OrderListLoader();
        loader.setOnOrdersLoadedListener(new OrderListLoader.OnOrdersLoadedListener() {
            @Override
            public void onOrdersLoaded(List<UserOrderData> orders) {
                loaded[0] = orders;
            }

            // Failures are ignored here, so a failed load shows up only as waitUntil returning
            // false.
            @Override
            public void onLoadFailed(String errorMsg) {
            }
        });
        loader.loadOrders(EUserOrderStatus.WAIT_PAY, context, 1, false, null);

        RecordedRequest sent = TestServer.takeRequest();
        String body = sent.getBody().readUtf8();
        // WAIT_PAY must be sent as orderStatus "8" in the JSON body. The body is passed as the
        // assertion message, so a failure prints what was actually sent.
        assertTrue(body, body.contains("\"orderStatus\":\"8\""));
        // The answer arrives asynchronously, so the test waits for the listener instead of reading
        // loaded[0] straight away.
        assertTrue(TestServer.waitUntil(() -> loaded[0] != null));
        UserOrderData order = (UserOrderData) loaded[0].get(0);
        // The test expects this mapping: orderId becomes the order number, orderStatusCode "8"
        // maps back to WAIT_PAY, the buttons array is joined into "pay,cancel", and the goods
        // count string "10" becomes the int 10 on the first product of the first goods group.
        assertEquals("SO1001", order.getOrderNo());
        assertEquals(EUserOrderStatus.WAIT_PAY, order.getOrderStatus());
        assertEquals("pay,cancel", order.getButtonList());
        assertEquals("螺栓", order.getOrderGoodsDatas().get(0).getProductList().get(0).getName());
        assertEquals(10, order.getOrderGoodsDatas().get(0).getProductList().get(0).getCount());
    }

    /** 我的 → 全部订单，标题里选河币订单：商品价格只带一个单位 */
    @Test
    public void coinOrderPricesShowOneUnit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        Screens.logIn();
        TestServer.answer("/order/getAggregationOrderList", "{\"respCode\":\"0000\",\"data\":{\"list\":[{"
                + "\"orderId\":\"HB3003\",\"shopName\":\"河币商城\",\"amount\":\"99.50\",\"goodsCount\":\"1\","
                + "\"goodsInfoAresp\":[{\"goodsName\":\"手套\",\"price\":\"9.95\",\"count\":\"10\",\"promotionType\":\"0\"}]}]}}");
        // Opens MainActivity with "4", which lands on the page that holds the all-orders entry
        // followed in the next lines.
        MainActivity main = Screens.main("4");
        main.findViewById(R.id.user_page_all_order).performClick();
        UserOrdersActivity orders = Screens.next(main, UserOrdersActivity.class);
        orders.findViewById(R.id.title_middle_layout).performClick();
        // Tapping the title opens a popup of order types. The latest popup window Robolectric
        // recorded is that popup.
        PopupWindow types = shadowOf(app).getLatestPopupWindow();
        Screens.shown(types, "河币订单");
        // Choosing the coin-order option reloads the list. The goods price 9.95 must then read
        // "9.95河币", carrying its unit once.
        types.getContentView().findViewById(R.id.enginner_rb).performClick();
        Screens.shown(orders, "9.95河币");
    }

    /** 我的 → 全部订单：商品不带促销类型的订单照样列出 */
    @Test
    public void orderGoodsWithoutPromotionTypeAreListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        Screens.logIn();
        TestServer.answer("/order/getAggregationOrderList", "{\"respCode\":\"0000\",\"data\":{\"list\":[{"
                + "\"orderId\":\"SO2002\",\"shopName\":\"五金店\",\"amount\":\"99.50\",\"goodsCount\":\"1\","
                + "\"goodsInfoAresp\":[{\"goodsName\":\"扳手\",\"price\":\"9.95\",\"count\":\"10\"}]}]}}");
        MainActivity main = Screens.main("4");
        main.findViewById(R.id.user_page_all_order).performClick();
        // Unlike the coin test, these goods carry no promotionType, and their name must still
        // appear in the list.
        Screens.shown(Screens.next(main, UserOrdersActivity.class), "扳手");
    }
}
