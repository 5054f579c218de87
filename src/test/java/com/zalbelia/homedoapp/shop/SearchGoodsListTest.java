package com.zalbelia.homedoapp.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.business.findgoods.activity.search.GoodsListNewActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.retrofit.base.retrofit_client.CommonJavaRetrofitClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Map<String, RecordedRequest> sent = new HashMap<>();
        RecordedRequest request;
        while (sent.size() < 2 && (request = TestServer.takeRequest()) != null) {
            String path = request.getPath();
            if (path.startsWith("/productNewSearch/getRedPacketList") || path.startsWith("/shop/getCommendedShop")) {
                sent.put(path.substring(0, path.indexOf('?')), request);
            }
        }
        String redPacketBody = sent.get("/productNewSearch/getRedPacketList").getBody().readUtf8();
        assertTrue(redPacketBody, redPacketBody.contains("\"keyword\":\"螺栓\""));
        assertTrue(sent.get("/shop/getCommendedShop").getPath().contains("keyword=%E8%9E%BA%E6%A0%93"));
    }

    /** Goods found for the keyword show without the no-result tip, which the recommendation block holds. */
    @Test
    public void foundGoodsShowWithoutTheNoResultTip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // the goods search goes to the common Java client, whose host is fixed: point it here
        Field client = CommonJavaRetrofitClient.class.getDeclaredField("retrofit");
        client.setAccessible(true);
        client.set(null, CommonJavaRetrofitClient.getRetrofit(app).newBuilder()
                .baseUrl(HttpConfig.newInstance(app).getBaseHost()).build());
        TestServer.answer("/productSearch/getItemSearchNew", "{\"respCode\":\"0000\",\"data\":{\"total\":1,"
                + "\"page\":1,\"pageSize\":20,\"useNoResultFillQuery\":0,\"priceAsyncList\":[],"
                + "\"productInfoList\":[{\"name\":\"冲击钻\",\"pid\":5,\"goodsPrice\":100}]}}");
        GoodsListNewActivity activity = Screens.open(GoodsListNewActivity.class, new Intent(app, GoodsListNewActivity.class)
                .putExtra(GoodsListNewActivity.KEY_SEARCH_KEY, "钻"));

        CommonRecyclerAdapter<?> goods = (CommonRecyclerAdapter<?>)
                ((RecyclerView) activity.findViewById(R.id.list_view)).getAdapter();
        assertTrue(Screens.waitClock(() -> goods.getData() != null));
        assertEquals("冲击钻", ((GoodsListResult.ProductInfoList) goods.getData().get(0)).getName());
        assertFalse(activity.findViewById(R.id.search_tips_tv).isShown());
    }
}
