/*
 * Calls the shop's request classes directly, without screens, against the test server started in
 * setUp. Each test registers an answer for a path and builds a request with the application
 * context. It then sets a Screens.Result as the listener, fires the call and awaits the result.
 * Finally it checks the parsed beans in data, the failure text in error, or the body and path the
 * server recorded.
 */
package com.zalbelia.homedoapp.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalbelia.homedoapp.Screens.Result;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.bean.member.UserOrderData;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddHolder;
import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.business.findgoods.net.request.GoodsDetailRequest;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.request.member.ComplaintOrderListRequest;
import com.zalbelia.homedoapp.net.request.shoppingcart.DeleteCartRequestNew;
import com.zalbelia.homedoapp.net.request.shoppingcart.GetCartListJavaRequest;
import com.zalbelia.homedoapp.net.request.shoppingcart.ShopCartAddRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

/** The shop's jobs through their Request classes, called as the screens call them. */
@RunWith(RobolectricTestRunner.class)
public class ShopRequestsTest {

    /**
     * The application context, set fresh in setUp for each test.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Started before every test so each request class talks to it.
        TestServer.start(context);
    }

    @Test
    public void cartListIsParsed() throws Exception {
        TestServer.answer("/shopCartV2/list", "{\"respCode\":\"0000\",\"data\":[{\"groupName\":\"五金店\","
                + "\"groupList\":[{\"goodsName\":\"扳手\",\"goodsCount\":2}]}]}");
        Result<ShoppingCartListResult> result = new Result<>();
        GetCartListJavaRequest request = new GetCartListJavaRequest(context);
        // The listener is set before the request is fired, the order every test here keeps; await
        // then waits for either data or an error.
        request.setListener(result);
        request.requestJavaCartList();
        result.await();
        // The answer's data array becomes one DataBean per shop group, each with its goods in
        // groupList.
        ShoppingCartListResult.DataBean shop = result.data.getData().get(0);
        assertEquals("五金店", shop.getGroupName());
        assertEquals("扳手", shop.getGroupList().get(0).getGoodsName());
        assertEquals(2, shop.getGroupList().get(0).getGoodsCount());
    }

    @Test
    public void cartAddSendsTheItemAndStoresTheNewCartCount() throws Exception {
        TestServer.answer("/shopCartV2/add", "{\"respCode\":\"0000\"}");
        TestServer.answer("/shopCart/countShopCart", "{\"respCode\":\"0000\",\"data\":{\"count\":7}}");
        ShopCartAddHolder.ShopCartAddList item = new ShopCartAddHolder.ShopCartAddList();
        item.setProductId(123);
        item.setCount(3);
        ShopCartAddHolder holder = new ShopCartAddHolder();
        holder.setShopCartAddList(Collections.singletonList(item));
        Result<Object> result = new Result<>();
        ShopCartAddRequest request = new ShopCartAddRequest(context);
        request.setListener(result);
        request.request(holder);

        // The first recorded request must be the add, carrying the item's productId 123 and count
        // 3 in its body.
        String body = TestServer.takeRequest().getBody().readUtf8();
        assertTrue(body, body.contains("\"productId\":123") && body.contains("\"count\":3"));
        result.await();
        assertEquals(null, result.error);
        // The count comes from the second answer, so the test waits for it.
        // Integer.valueOf(7).equals stays false while the stored count is still null.
        assertTrue(TestServer.waitUntil(() -> Integer.valueOf(7).equals(UserInfoConfig.getInstance(context).getShopCartCount())));
    }

    @Test
    public void cartDeleteSendsGroupedAndSingleRows() throws Exception {
        TestServer.answer("shopCart/deleteShopCart", "{\"respCode\":\"0000\"}");
        ShoppingCartListResult.GroupList single = new ShoppingCartListResult.GroupList();
        single.setPid(55);
        single.setType(1);
        ShoppingCartListResult.GroupList grouped = new ShoppingCartListResult.GroupList();
        grouped.setGroupId(9);
        grouped.setCartId(77);
        Result<Object> result = new Result<>();
        DeleteCartRequestNew request = new DeleteCartRequestNew(context);
        request.setListener(result);
        // The single row (pid 55, type 1) must go as ctype 0 with tid 55. The grouped row (groupId
        // 9, cartId 77) must go as ctype 1 with tid 77, its cart id rather than its group id.
        request.deleteCart(java.util.Arrays.asList(single, grouped));

        String body = TestServer.takeRequest().getBody().readUtf8();
        assertTrue(body, body.contains("\"ctype\":0") && body.contains("\"tid\":55"));
        assertTrue(body, body.contains("\"ctype\":1") && body.contains("\"tid\":77"));
        result.await();
        assertEquals(null, result.error);
    }

    @Test
    public void goodsDetailIsParsedAndABusinessErrorGoesToOnFailed() throws Exception {
        TestServer.answer("/product/getProductDetail",
                "{\"respCode\":\"0000\",\"data\":{\"shareTitle\":\"电钻\"}}");
        Result<GetProductDeatilResult> result = new Result<>();
        GoodsDetailRequest request = new GoodsDetailRequest(context);
        request.setListener(result);
        request.requestGoodsDetail("1001", "");
        RecordedRequest sent = TestServer.takeRequest();
        // The product id is sent in the query, as pid=1001.
        assertTrue(sent.getPath(), sent.getPath().contains("pid=1001"));
        result.await();
        assertEquals("电钻", result.data.getData().getShareTitle());

        // The same request is reused with a new listener. respCode 9999 must reach the listener's
        // error as the answer's respDesc, not as data.
        TestServer.answer("/product/getProductDetail", "{\"respCode\":\"9999\",\"respDesc\":\"商品已下架\"}");
        Result<GetProductDeatilResult> failed = new Result<>();
        request.setListener(failed);
        request.requestGoodsDetail("1001", "");
        failed.await();
        assertEquals("商品已下架", failed.error);
    }

    @Test
    public void complaintOrderListIsBoundToOrders() throws Exception {
        // Two rows: D1 with one item, and D2 with no orderItem at all.
        TestServer.answer("member/complaints/getOrderComplaintsList", "{\"respCode\":\"0000\",\"data\":{\"rows\":["
                + "{\"orderId\":\"D1\",\"orderItem\":[{\"name\":\"螺丝\",\"count\":4,\"insertTime\":\"2026-01-02\"}]},"
                + "{\"orderId\":\"D2\"}]}}");
        Result<List<UserOrderData>> result = new Result<>();
        ComplaintOrderListRequest request = new ComplaintOrderListRequest(context);
        request.setListener(result);
        request.requestComplaintOrderList(1, "");
        result.await();
        // the row without items is skipped
        assertEquals(1, result.data.size());
        assertEquals("D1", result.data.get(0).getOrderNo());
        assertEquals("螺丝", result.data.get(0).getGoodsList().get(0).getGoodsName());
        // orderId maps to the order number, and the item's numeric count 4 becomes the string
        // goods sale number "4".
        assertEquals("4", result.data.get(0).getGoodsList().get(0).getGoodsSaleNum());
    }
}
