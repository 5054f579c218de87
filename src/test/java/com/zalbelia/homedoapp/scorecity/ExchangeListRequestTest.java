/*
 * Checks ExchangeListRequest on its own, without any screen. A listener collects every parsed
 * result, and the request is sent for one order status and page. The test then checks both the
 * orders handed to onSuccess and the body that reached the test server. The server's reply is a
 * bare JSON array of orders, each with nested goods.
 */
package com.zalbelia.homedoapp.scorecity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.request.exchange.list.ExchangeListRequest;
import com.zalbelia.homedoapp.score_mall.exchange_record.bean.ExchangeOrderStatus;
import com.zalbelia.homedoapp.score_mall.exchange_record.bean.UserExchangeOrderData;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * 积分商城兑换记录：按状态请求一页兑换订单，监听拿到解析后的订单列表
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeListRequestTest {

    @Test
    public void exchangeListPostsPageAndHandsOnOrders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        TestServer.answer("/scoreMall/exchange/list",
                "[{\"id\":\"E1\",\"orderNo\":\"NO-7\",\"totalScore\":300,\"goods\":[{\"goodsId\":\"G9\"}]}]");

        // A list is used because the anonymous listener can only change an effectively final
        // variable. Its emptiness also tells the wait below whether onSuccess has run.
        final List<List<UserExchangeOrderData>> results = new ArrayList<>();
        // 与 ExchangeRecordFragment 一样：先设监听，再按订单状态和页码请求
        ExchangeListRequest request = new ExchangeListRequest(app);
        request.setListener(new BaseHttpRequest.IRequestListener<List<UserExchangeOrderData>>() {
            @Override
            public void onSuccess(List<UserExchangeOrderData> result) {
                results.add(result);
            }

            @Override
            public void onFailed(String msg, int code) {
            }
        });
        request.request(ExchangeOrderStatus.HAS_SEND, 2);

        // The listener is called asynchronously, so the test waits instead of reading results
        // straight away.
        assertTrue(TestServer.waitUntil(() -> !results.isEmpty()));
        List<UserExchangeOrderData> orders = results.get(0);
        assertEquals(1, orders.size());
        assertEquals("NO-7", orders.get(0).getOrderNo());
        assertEquals(300, orders.get(0).getTotalScore());
        assertEquals("G9", orders.get(0).getGoods().get(0).getGoodsId());
        RecordedRequest sent = TestServer.takeRequest();
        String body = sent.getBody().readUtf8();
        // Unlike the commission list's quoted values, the page index goes out as a bare number,
        // and the status appears by its enum name.
        assertTrue(body, body.contains("\"pageIndex\":2") && body.contains("HAS_SEND"));
    }
}
