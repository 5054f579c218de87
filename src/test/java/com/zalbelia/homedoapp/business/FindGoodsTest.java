package com.zalbelia.homedoapp.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.FindGoodsIpprResultParamsData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.business.findgoods.net.request.FindGoodsSearchRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class FindGoodsTest {

    /** The goods search posts the search fields as JSON and hands the parsed goods list back. */
    @Test
    public void searchPostsTheKeywordAndDeliversTheGoodsList() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        TestServer.answer("/productSearch/getImageSearchAfter",
                "{\"data\":{\"keyword\":\"螺栓\",\"total\":2,\"list\":[{\"goodsImgUrl\":\"a.png\"},{\"goodsImgUrl\":\"b.png\"}]}}");
        final Object[] result = new Object[1];
        FindGoodsSearchRequest request = new FindGoodsSearchRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<GetProductListResult>() {
            @Override
            public void onSuccess(GetProductListResult r) {
                result[0] = r;
            }

            @Override
            public void onFailed(String msg, int code) {
                result[0] = msg;
            }
        });
        FindGoodsIpprResultParamsData params = new FindGoodsIpprResultParamsData();
        params.setKeyword("螺栓");
        params.setPageNum(1);
        request.requestFindGoodsData(params);

        RecordedRequest sent = TestServer.takeRequest();
        String body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("\"keyword\":\"螺栓\"") && body.contains("\"pageNum\":1"));
        assertTrue(TestServer.waitUntil(() -> result[0] != null));
        GetProductListResult list = (GetProductListResult) result[0];
        assertEquals(2, list.getData().getTotal());
        assertEquals(2, list.getData().getList().size());
    }

    /** A server that does not answer (404) ends in the listener's onFailed. */
    @Test
    public void searchFailureGoesToOnFailed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        final Object[] result = new Object[1];
        FindGoodsSearchRequest request = new FindGoodsSearchRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<GetProductListResult>() {
            @Override
            public void onSuccess(GetProductListResult r) {
                result[0] = r;
            }

            @Override
            public void onFailed(String msg, int code) {
                result[0] = "failed";
            }
        });
        request.requestFindGoodsData(null);
        assertTrue(TestServer.waitUntil(() -> result[0] != null));
        assertEquals("failed", result[0]);
    }
}
