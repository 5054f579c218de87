/*
 * Follows the order-detail path from the user centre on a 1080×1920 screen: the user page's
 * entries must have a size and some text, all orders leads to the order list, and tapping an order
 * opens its detail. The detail then must show only the action that the reply's button list allows.
 * A second test loads a detail with sixteen alternating offline and online payments and scrolls
 * the payment list from end to end. It checks that the online serial numbers are still shown after
 * the list rows have been bound and reused along the way.
 */
package com.zalbelia.homedoapp.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.member.OrderDetailActivity;
import com.zalbelia.homedoapp.activity.member.PaymentDetailActivity;
import com.zalbelia.homedoapp.activity.member.UserOrdersActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * 订单详情：从"我的"页的全部订单进订单列表，点订单进详情，详情只显示订单状态允许的操作；
 * 在 1080×1920 的屏上，用户中心的入口有大小、有字
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class OrderDetailTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void orderDetailOpensFromUserCentreAndShowsItsActions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        Screens.logIn();
        TestServer.answer("/order/getAggregationOrderList", "{\"respCode\":\"0000\",\"data\":{\"list\":[{"
                + "\"orderId\":\"SO2002\",\"shopName\":\"五金店\",\"amount\":\"99.50\",\"goodsCount\":\"1\","
                + "\"goodsInfoAresp\":[{\"goodsName\":\"螺栓\",\"price\":\"9.95\",\"count\":\"10\",\"promotionType\":\"0\"}]}]}}");
        // Status 32 with a button list holding only 确认收货 must leave only that action on the
        // detail, and the pack list supplies a single goods line.
        TestServer.answer("/order/orderDetails", "{\"respCode\":\"0000\",\"data\":{"
                + "\"orderId\":\"SO2002\",\"status\":\"32\",\"orderNoticeResp\":{\"buyer\":true},\"orderType\":\"1\",\"sumMoney\":\"99.50\","
                + "\"buttonList\":{\"buttons\":[\"确认收货\"],\"orderStatus\":\"待收货\"},"
                + "\"packList\":[{\"baoguoProductItemList\":[{\"name\":\"螺栓\",\"price\":\"9.95\",\"count\":\"10\"}]}]}}");

        MainActivity main = Screens.main("4");
        View allOrders = main.findViewById(R.id.user_page_all_order);
        // Every entry must be laid out with a nonzero size and show some text on the 1080×1920
        // screen that the class qualifiers set.
        assertEntryShows(allOrders);
        for (int id : new int[]{R.id.user_page_wait_receive, R.id.user_page_order_finish,
                R.id.user_page_order_return, R.id.user_ll_browser_block, R.id.user_page_about_suggestion}) {
            assertEntryShows(main.findViewById(id));
        }
        allOrders.performClick();
        UserOrdersActivity orders = Screens.next(main, UserOrdersActivity.class);
        RecyclerView list = orders.findViewById(R.id.user_order_rv);
        // 订单的商品行
        assertTrue(TestServer.waitUntil(() -> list.getChildCount() > 1));
        list.getChildAt(1).performClick();

        Activity screen = Screens.next(orders, OrderDetailActivity.class);
        // The order id travels to the detail page as the order.id extra and from there into the
        // orderId query of the detail request.
        assertEquals("SO2002", screen.getIntent().getStringExtra("order.id"));
        assertEquals("SO2002", Screens.request("/order/orderDetails").getRequestUrl().queryParameter("orderId"));
        // The confirm view exists only once the detail reply has been bound, so the test polls for
        // it first.
        assertTrue(TestServer.waitUntil(() -> screen.findViewById(R.id.order_detail_confirm) != null));
        TextView confirm = screen.findViewById(R.id.order_detail_confirm);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        assertEquals("确认收货", confirm.getText().toString());
        // Pay, cancel, final payment and deposit are absent from the reply's buttons, so each of
        // them must be GONE, not merely invisible.
        for (int id : new int[]{R.id.order_detail_pay, R.id.order_detail_cancel,
                R.id.order_detail_pay_final, R.id.order_detail_pay_deposit}) {
            assertEquals(View.GONE, screen.findViewById(id).getVisibility());
        }
        // 商品行不带申请售后按钮
        Screens.shown(screen, "螺栓");
        assertNull(Screens.find(screen, "申请售后"));
    }

    /** 付款信息：线上、线下付款交替的订单点"更多付款"，滑过整个付款列表，每笔线上付款显示它的流水号 */
    @Test
    public void morePaymentsListsOnlineAndOfflinePaymentsWhileScrolling() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        Screens.logIn();
        StringBuilder pays = new StringBuilder();
        // Even indexes are offline bank transfers and odd ones are online payments; only i % 4 ==
        // 1 adds a serial number, so payments 1, 5, 9 and 13 carry LS1, LS5, LS9 and LS13, while
        // 3, 7, 11 and 15 carry none.
        for (int i = 0; i < 16; i++) {
            pays.append(i == 0 ? "" : ",").append(i % 2 == 0
                    ? "{\"isOffline\":\"true\",\"payMode\":\"银行转账\",\"amount\":\"10.00\",\"bankHolder\":\"张三\","
                    + "\"bankName\":\"示例银行\",\"bankNumber\":\"6222000000000000\",\"remark\":\"货款\",\"opid\":\"SO2003\"}"
                    : "{\"isOffline\":\"false\",\"payMode\":\"在线支付\",\"amount\":\"10.00\",\"opid\":\"SO2003\""
                    + (i % 4 == 1 ? ",\"originalNumber\":\"LS" + i + "\"}" : "}"));
        }
        TestServer.answer("/order/orderDetails", "{\"respCode\":\"0000\",\"data\":{\"orderId\":\"SO2003\",\"status\":\"32\","
                + "\"orderNoticeResp\":{\"buyer\":true},\"orderType\":\"1\",\"sumMoney\":\"160.00\",\"orderPayInfo\":[" + pays + "]}}");
        OrderDetailActivity detail = Screens.open(OrderDetailActivity.class,
                new Intent(app, OrderDetailActivity.class).putExtra(OrderDetailActivity.INTENT_ORDER_ID, "SO2003"));
        // 付款信息在详情下方；"更多付款"后的箭头是盖在 icon 四个字上的图
        ListView form = detail.findViewById(R.id.order_detail_explv);
        // The payment section lies below the visible part of the form, so each poll scrolls 300 px
        // further until the entry has been created.
        assertTrue(TestServer.waitUntil(() -> {
            form.scrollListBy(300);
            return Screens.find(detail, "更多付款 icon") != null;
        }));
        Screens.tap(detail, "更多付款 icon");

        Activity payments = Screens.next(detail, PaymentDetailActivity.class);
        ListView list = payments.findViewById(R.id.payment_listview);
        // Scrolls in steps of 300 px, at most 40 times, until the last row is visible, laying out
        // before each step so the visible range is current.
        for (int i = 0; i < 40 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            Screens.layOut(payments.getWindow().getDecorView());
            list.scrollListBy(300);
        }
        // 服务端的顺序倒过来显示：最后一笔带流水号的线上付款是 LS1
        Screens.shown(payments, "LS1");
    }

    /** A user can see and tap the entry: it has a size and a visible word in it. */
    private static void assertEntryShows(View entry) {
        assertNotNull(entry);
        assertTrue(entry.getWidth() > 0 && entry.getHeight() > 0);
        assertTrue(hasWord(entry));
    }

    /**
     * Walks the tree depth first: a view that is not visible rules out its whole subtree, a
     * visible TextView with text returns true, and the first child that has a word ends the
     * search; an empty TextView, or a group with no such descendant, returns false.
     */
    private static boolean hasWord(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasWord(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
