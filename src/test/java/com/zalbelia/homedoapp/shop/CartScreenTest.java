/*
 * Robolectric tests of the cart tab of the main screen against the test server. openCart logs in,
 * answers the cart list and the freight query, and opens the main screen with "3". It then waits
 * until the list and bottom total are bound, and each test works on that state through main and
 * list. CART is filled by String.format with the total and count, so a test re-answers
 * /shopCartV2/list with new figures before the action that makes the screen reload. Each test
 * checks the exact body sent and the total shown afterwards. close then closes screens and logs
 * out.
 */
package com.zalbelia.homedoapp.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.webview.SettlementWebViewActivity;
import com.zalbelia.homedoapp.config.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** 进货单页（主页第四个标签）：运费提示、改数量、勾选、删除、结算，每步看发出的请求和页面随后显示的 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CartScreenTest {

    /** 一个店铺两件已勾选的商品：扳手（第 1 行）和螺丝刀（第 2 行），合计和件数由参数给出 */
    private static final String CART = "{\"respCode\":\"0000\",\"data\":[{\"groupId\":5,\"groupType\":1,"
            + "\"groupName\":\"五金店\",\"isChecked\":1,\"amountResp\":{\"selectedTotalAmount\":%s,\"selectedCount\":%s},"
            + "\"groupList\":[{\"cartId\":901,\"pid\":1001,\"shopId\":5,\"goodsName\":\"扳手\",\"goodsCount\":2,"
            + "\"goodsPrice\":20.0,\"isChecked\":1,\"whetherSales\":true,\"stock\":99,\"orderMinCount\":1},"
            + "{\"cartId\":902,\"pid\":1002,\"shopId\":5,\"goodsName\":\"螺丝刀\",\"goodsCount\":1,"
            + "\"goodsPrice\":8.0,\"isChecked\":1,\"whetherSales\":true,\"stock\":99,\"orderMinCount\":1}]}]}";

    /**
     * Set in openCart before every test; total() and row() read from these.
     */
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void openCart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        Screens.logIn();
        // 48.0 is 2 × 20.0 + 1 × 8.0 for the two checked goods, and 3 is their combined count.
        TestServer.answer("/shopCartV2/list", String.format(CART, "48.0", "3"));
        TestServer.answer("product/getCalculateFreight", "{\"respCode\":\"0000\",\"data\":[{\"shopId\":5,"
                + "\"titleList\":[{\"text\":\"还差12元免运费\",\"colour\":\"#ff0000\"}]}]}");
        main = Screens.main("3");
        list = main.findViewById(R.id.shopping_cart_recycler);
        // The one shop gives four adapter items. row(1) and row(2) are the two goods, and row(0)
        // is the shop header.
        assertTrue(Screens.waitClock(() -> list.getAdapter().getItemCount() == 4 && total().contains("48.00")));
    }

    @After
    public void close() {
        // 进货单在 onCreate 里登记了登录观察者
        Screens.closeAll();
        // Logging out keeps the login state, and the observer it notifies, from reaching the next
        // test.
        AppConfig.getInstance(RuntimeEnvironment.getApplication()).setLogin(false);
    }

    /** 打开进货单时按勾选的商品问运费，店铺标题显示回答的运费提示 */
    @Test
    public void freightOfCheckedGoodsShowsInShopHeader() throws Exception {
        String body = Screens.request("product/getCalculateFreight").getBody().readUtf8();
        // The freight query names each checked goods by its pid under tid, with 扳手's count of 2.
        assertTrue(body, body.contains("\"tid\":1001") && body.contains("\"tid\":1002") && body.contains("\"count\":2"));
        // The shop header's left title shows the first text of the answered titleList.
        assertTrue(Screens.waitClock(() -> "还差12元免运费".equals(((TextView) row(0).findViewById(R.id.shop_title_left)).getText().toString())));
        // 点运费提示打开运费规则，点其中的"关闭"关掉
        Screens.tap(main, "还差12元免运费");
        PopupWindow rules = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(rules.isShowing());
        Screens.tap(rules, "关闭");
        assertFalse(rules.isShowing());
    }

    /** 数量框里加一再确定：发出新数量，重新载入后底部显示新合计 */
    @Test
    public void changedCountIsSentAndNewTotalShown() throws Exception {
        // Row 1 is 扳手 with count 2. Its count area opens a dialog, and the add button there makes
        // the count 3.
        row(1).findViewById(R.id.count_plus_less_ll).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.shop_cart_add).performClick();
        // Both replies are set before confirming, because confirming sends the update and then
        // reloads the list.
        TestServer.answer("/shopCartV2/update", "{\"respCode\":\"0000\"}");
        // 68.0 is 3 × 20.0 + 8.0, with a combined count of 4.
        TestServer.answer("/shopCartV2/list", String.format(CART, "68.0", "4"));
        dialog.findViewById(R.id.common_dialog_positive).performClick();

        // The update names the cart row by cartId 901, not by pid 1001, and keeps it checked.
        assertEquals("{\"shopCartUpdates\":[{\"count\":3,\"id\":901,\"isChecked\":1}]}",
                Screens.request("/shopCartV2/update").getBody().readUtf8());
        assertTrue(Screens.waitClock(() -> total().contains("68.00")));
    }

    /** 点掉一件商品的勾：发出未勾选，底部显示服务端重算的合计 */
    @Test
    public void uncheckedGoodsIsSentAndNewTotalShown() throws Exception {
        // The replies are set first, because the check box click sends the update at once.
        TestServer.answer("/shopCartV2/update", "{\"respCode\":\"0000\"}");
        // With 螺丝刀 unchecked, 40.0 is what remains: 2 × 20.0, with a count of 2.
        TestServer.answer("/shopCartV2/list", String.format(CART, "40.0", "2"));
        row(2).findViewById(R.id.select_ll).performClick();

        // Only row 902 goes out, with isChecked 0 and its count still 1.
        assertEquals("{\"shopCartUpdates\":[{\"count\":1,\"id\":902,\"isChecked\":0}]}",
                Screens.request("/shopCartV2/update").getBody().readUtf8());
        assertTrue(Screens.waitClock(() -> total().contains("40.00")));
    }

    /** 长按商品选删除：发出它的进货单 id，重新载入后底部显示新合计 */
    @Test
    public void longPressDeleteSendsCartIdAndNewTotalShown() throws Exception {
        // A long press on row 2 opens a dialog whose delete_goods item reads 删除.
        row(2).performLongClick();
        TextView delete = ShadowDialog.getLatestDialog().findViewById(R.id.delete_goods);
        assertEquals("删除", delete.getText().toString());
        TestServer.answer("/shopCart/delete", "{\"respCode\":\"0000\"}");
        TestServer.answer("/shopCartV2/list", String.format(CART, "40.0", "2"));
        delete.performClick();

        // The delete goes to /shopCart/delete and carries the cartId 902 in a list.
        assertEquals("{\"cartIds\":[902]}", Screens.request("/shopCart/delete").getBody().readUtf8());
        assertTrue(Screens.waitClock(() -> total().contains("40.00")));
    }

    /** 点底部写着“结算”的按钮：勾选的商品换来订单缓存 key，结算页带着这个 key 打开 */
    @Test
    public void settleOpensSettlementPageWithOrderKey() throws Exception {
        TestServer.answer("order/saveSubmitOrderInfo", "{\"respCode\":\"0000\",\"data\":{\"key\":\"K-77\"}}");
        Screens.tap(main, "结算");

        String body = Screens.request("order/saveSubmitOrderInfo").getBody().readUtf8();
        // The products travel as a JSON string nested in the body, hence the escaped quotes.
        // productId and count are strings inside it.
        assertTrue(body, body.contains("\\\"productId\\\":\\\"1001\\\"") && body.contains("\\\"count\\\":\\\"2\\\""));
        String url = Screens.next(main, SettlementWebViewActivity.class).getIntent().getStringExtra("url");
        // The settlement page URL ends with the key from the reply as its query.
        assertTrue(url, url.endsWith("?key=K-77"));
    }

    private String total() {
        // Returns the total as displayed, formatting included, so the checks look for two
        // decimals.
        return ((TextView) main.findViewById(R.id.price_total)).getText().toString();
    }

    /** 列表第 position 行（先滚到它，像用户那样） */
    private View row(int position) {
        // Scrolling and then idling the main looper for 50 ms lets the RecyclerView lay the row
        // out. Without it, a row off screen could have no view holder.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
