/*
 * Robolectric tests of the city-partner commission screen against the local test server. Each test
 * starts the server, sets the reply for /partner/commission/list, opens the screen, and then
 * checks both the request the screen sent and what it shows. The first test covers page one and
 * the 查询 title button. The second drives the refresh layout through two failed load-more attempts
 * and a pull-to-refresh. tearDown closes every opened screen, so each test starts with no screens
 * left over from the one before.
 */
package com.zalbelia.homedoapp.scorecity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.city_partner.MyCommissionActivity;
import com.zalbelia.homedoapp.city_partner.QueryCommissionActivity;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 城市合伙人我的佣金：页面请求第一页佣金明细并列出服务端返回的明细；标题栏的"查询"打开佣金查询
 */
@RunWith(RobolectricTestRunner.class)
public class CommissionTest {

    @After
    public void tearDown() {
        // Runs after every test, failed ones included, so screens opened by one test never stay
        // around for the next.
        Screens.closeAll();
    }

    @Test
    public void myCommissionListsTheRowsTheServerAnswersAndOpensTheQuery() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // The reply has to be in place before the screen opens, because the screen asks for page
        // one while it starts.
        TestServer.answer("/partner/commission/list", "{\"total\":2,\"rows\":["
                + "{\"Id\":\"c1\",\"Name\":\"张三\",\"OrderTypeName\":\"商品订单\",\"InsertTime\":\"2020-05-01\",\"ReceivedAmount\":12.5},"
                + "{\"Id\":\"c2\",\"Name\":\"李四\",\"OrderTypeName\":\"服务订单\",\"InsertTime\":\"2020-05-02\",\"ReceivedAmount\":3}]}");

        MyCommissionActivity activity = Screens.open(MyCommissionActivity.class, null);

        assertNotNull(Screens.find(activity, "我的佣金"));
        RecordedRequest request = TestServer.takeRequest();
        assertEquals("/partner/commission/list", request.getRequestUrl().encodedPath());
        String body = request.getBody().readUtf8();
        // Passing the body as the message shows the sent JSON when the check fails. pageNo and
        // tabType are matched in their quoted form, so both must go out as strings.
        assertTrue(body, body.contains("\"pageNo\":\"1\"") && body.contains("\"tabType\":\"0\""));

        // 第一条明细显示在列表里，两条都交给了列表
        Screens.shown(activity, "张三");
        assertNotNull(Screens.find(activity, "¥12.5"));
        ListView list = activity.findViewById(R.id.commission_list);
        // Both rows of the reply reach the adapter, so the count is 2, matching the reply's total.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.commission_refresh_layout).getVisibility());
        // With rows present, the refresh layout stays visible and rl_red_null stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_red_null).getVisibility());

        // Robolectric records the intent of the started activity instead of running it, so the
        // tap's target is read from the shadow.
        Screens.tap(activity, "查询");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QueryCommissionActivity.class.getName(), next.getComponent().getClassName());
    }

    /** 加载更多失败后，加载中的提示收起，再加载更多仍请求第 2 页；下拉刷新后列表只有第一页，不重复 */
    @Test
    public void failedLoadMoreRetriesThePageAndRefreshShowsPageOneOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // The reply gives two rows against a total of 12, so rows remain on the server side after
        // page one.
        String page = "{\"total\":12,\"rows\":[{\"Id\":\"c1\",\"Name\":\"张三\"},{\"Id\":\"c2\",\"Name\":\"李四\"}]}";
        TestServer.answer("/partner/commission/list", page);
        MyCommissionActivity activity = Screens.open(MyCommissionActivity.class, null);
        ListView list = activity.findViewById(R.id.commission_list);
        assertTrue(Screens.waitClock(() -> list.getAdapter().getCount() == 2));
        // Reads the page-one request before load-more begins.
        Screens.request("/partner/commission/list");

        // 服务端出错：答的不是 JSON
        TestServer.answer("/partner/commission/list", "<html>");
        BGARefreshLayout refresh = activity.findViewById(R.id.commission_refresh_layout);
        // Two rounds are needed. If a failed attempt advanced the page, the second round would ask
        // for page 3 and fail the pageNo 2 check.
        for (int i = 0; i < 2; i++) {
            refresh.beginLoadingMore();
            assertTrue(Screens.request("/partner/commission/list").getBody().readUtf8().contains("\"pageNo\":\"2\""));
            TestServer.settle();
            // Waits on the test clock until the layout leaves the loading-more state after the
            // unparsable reply.
            assertTrue(Screens.waitClock(() -> !refresh.isLoadingMore()));
        }

        TestServer.answer("/partner/commission/list", page);
        // With the good reply back in place, pull-to-refresh must ask for page 1 again.
        refresh.beginRefreshing();
        TestServer.settle();
        assertTrue(Screens.request("/partner/commission/list").getBody().readUtf8().contains("\"pageNo\":\"1\""));
        TestServer.settle();
        // The count must be 2, not 4: the refresh replaces the shown rows instead of appending
        // page one to them.
        assertEquals(2, list.getAdapter().getCount());
    }
}
