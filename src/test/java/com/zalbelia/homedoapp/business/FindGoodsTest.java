package com.zalbelia.homedoapp.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Tap;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.business.findgoods.activity.category.FindGoodsActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.category.SceneActivity;
import com.zalbelia.homedoapp.business.findgoods.adapter.category.HomeGoodsNewAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.FindGoodsIpprResultParamsData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.business.findgoods.net.request.FindGoodsSearchRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class FindGoodsTest {

    /**
     * A scene screen loads its scene, shows its categories as tabs after "全部", and then asks for
     * the goods of all of them at once.
     */
    @Test
    public void sceneShowsItsCategoriesAndLoadsTheirGoods() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        TestServer.answer("/product/getScenePurchaseCoordinate",
                "{\"date\":{\"fileName\":\"bg.png\",\"list\":[{\"categoryId\":\"3\",\"categoryName\":\"灯具\",\"x\":\"10\",\"y\":\"20\",\"length\":\"30\",\"width\":\"40\"},"
                        + "{\"categoryId\":\"7\",\"categoryName\":\"开关\",\"x\":\"50\",\"y\":\"20\",\"length\":\"30\",\"width\":\"40\"}]}}");
        TestServer.answer("/productNewSearch/getItemSearch", "{\"respCode\":\"0000\",\"data\":{\"page\":1,\"pageSize\":10,\"total\":0}}");
        Intent intent = new Intent(app, SceneActivity.class)
                .putExtra(SceneActivity.SCENE_ID, "S1")
                .putExtra(SceneActivity.SCENE_NAME, "办公室照明");
        SceneActivity activity = Robolectric.buildActivity(SceneActivity.class, intent).setup().get();

        assertEquals("办公室照明", ((TextView) activity.findViewById(R.id.scene_title_tv)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.scene_tab_bottom);
        assertTrue(TestServer.waitUntil(() -> tabs.getTabCount() == 3));
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("开关", tabs.getTabAt(2).getText().toString());
        RecordedRequest sent = TestServer.takeRequest();
        while (sent != null && !sent.getPath().startsWith("/productNewSearch/getItemSearch")) {
            sent = TestServer.takeRequest();
        }
        String body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("\"category3Ids\":[\"3\",\"7\"]"));
    }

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

    /** The find-goods home loads its index, then the first page of recommended goods, and lists them. */
    @Test
    public void findGoodsHomeListsItsRecommendedGoods() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        TestServer.answer("/product/index", "{\"respCode\":\"0000\",\"data\":{\"bannerList\":[],\"cardList\":[],"
                + "\"firstCategoryList\":[],\"recruitList\":[]}}");
        TestServer.answer("/product/recommend", "{\"respCode\":\"0000\",\"data\":{\"count\":1,\"pageNum\":10,"
                + "\"list\":[{\"goodsName\":\"冲击钻\",\"pid\":5,\"goodsPrice\":100}]}}");
        ActivityController<FindGoodsActivity> controller = Robolectric.buildActivity(FindGoodsActivity.class,
                new Intent(app, FindGoodsActivity.class)).setup();

        RecyclerView goods = controller.get().findViewById(R.id.category_home_rv);
        for (int i = 0; i < 100 && goods.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("冲击钻", ((HomeGoodsNewAdapter) goods.getAdapter()).getData().get(0).getGoodsName());
        assertTrue("冲击钻 not shown", Tap.find(controller.get().getWindow().getDecorView(), "冲击钻").getHeight() > 0);
        RecordedRequest sent = TestServer.takeRequest();
        while (!sent.getPath().startsWith("/product/recommend")) {
            sent = TestServer.takeRequest();
        }
        String body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("\"pageNum\":1") && body.contains("\"pageSize\":10") && !body.contains("pid"));
        controller.pause().stop().destroy();
    }
}
