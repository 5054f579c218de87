package com.zalbelia.homedoapp.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Tap;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.business.livebroadcast.LiveBroadcastActivity;
import com.zalbelia.homedoapp.business.livebroadcast.activity.LiveSearchResultActivity;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLessonsBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLimitTimeShopBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveLessonsRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class LiveBroadcastTest {

    /**
     * The live lessons list (as LiveLessonsView asks for it) sends its class and page and hands on
     * the courses mapped into the cards the list shows.
     */
    @Test
    public void liveLessonsListIsLoadedAsCourseCards() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        TestServer.answer("/trainning/getTrainningByClassifyId",
                "{\"respCode\":\"0000\",\"data\":{\"items\":[{\"courseId\":\"C-9\",\"title\":\"配电柜选型\",\"status\":\"2\"}]}}");
        final Object[] result = new Object[1];
        LiveLessonsRequest request = new LiveLessonsRequest(context);
        request.setNewsListener(new LiveLessonsRequest.NewsListener() {
            @Override
            public void onSuccess(LiveLessonsBean bean) {
                result[0] = bean;
            }

            @Override
            public void onFailed(String msg, int code) {
                result[0] = msg;
            }
        });
        request.requestNewsData(5, 1, 10);

        RecordedRequest sent = TestServer.takeRequest();
        String body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("\"classifyId\":5") && body.contains("\"page\":1"));
        assertTrue(TestServer.waitUntil(() -> result[0] != null));
        LiveLessonsBean bean = (LiveLessonsBean) result[0];
        LiveLimitTimeShopBean card = bean.getLimitTimeShopBean().get(0);
        assertEquals("C-9", card.getCourseId());
        assertEquals("配电柜选型", card.getTitle());
        assertEquals(2, card.getState());
        assertEquals(0, bean.getBannerItem().size());
    }

    /** A business error code from the server goes to onFailed with the server's message and code. */
    @Test
    public void liveLessonsBusinessErrorGoesToOnFailed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        TestServer.answer("/trainning/getTrainningByClassifyId", "{\"respCode\":\"9999\",\"respDesc\":\"直播维护中\"}");
        final Object[] result = new Object[1];
        LiveLessonsRequest request = new LiveLessonsRequest(context);
        request.setNewsListener(new LiveLessonsRequest.NewsListener() {
            @Override
            public void onSuccess(LiveLessonsBean bean) {
                result[0] = bean;
            }

            @Override
            public void onFailed(String msg, int code) {
                result[0] = msg + "/" + code;
            }
        });
        request.requestNewsData(5, 1, 10);

        assertTrue(TestServer.waitUntil(() -> result[0] != null));
        assertEquals("直播维护中/9999", result[0]);
    }

    /** Lays a list out at a phone's width and returns the text of a view in its first row. */
    private static String firstRow(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    /** The live home lists the replays the server answers for its first category, with their like animation. */
    @Test
    public void liveHomeShowsTheAnsweredReplays() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        TestServer.answer("/trainning/getClassifyInfoByStatus",
                "{\"respCode\":\"0000\",\"data\":[{\"cid\":\"5\",\"type\":\"0\",\"classifyName\":\"首页\"}]}");
        // the home's content area shows once its current and next courses are answered
        TestServer.answer("/trainning/getCurrentCoursesAndNext", "{\"respCode\":\"0000\",\"data\":{}}");
        TestServer.answer("/trainning/getTrainingCourses", "{\"respCode\":\"0000\",\"data\":{\"items\":[{\"courseId\":\"C-3\","
                + "\"title\":\"变频器调试回放\",\"lecturerName\":\"张工\",\"watchNum\":\"12\",\"status\":\"3\"}]}}");
        ActivityController<LiveBroadcastActivity> controller = Robolectric.buildActivity(LiveBroadcastActivity.class,
                new Intent(context, LiveBroadcastActivity.class)).setup();
        try {
            View screen = controller.get().getWindow().getDecorView();
            assertTrue(TestServer.waitUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                return Tap.find(screen, "12人观看") != null;
            }));
            assertTrue(Tap.find(screen, "变频器调试回放").isShown());
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /** A live search sends its keyword and lists the lessons found in the screen's own result list, with no empty hint. */
    @Test
    public void liveSearchListsTheLessonsFound() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        TestServer.answer("/appOnlinePlay/search", "{\"respCode\":\"0000\",\"data\":{\"pageResps\":{\"page\":1,\"size\":10,"
                + "\"count\":1,\"items\":[{\"courseId\":7,\"title\":\"变频器调试\",\"lecturerName\":\"李工\",\"status\":3}]}}}");
        Activity activity = Robolectric.buildActivity(LiveSearchResultActivity.class,
                new Intent(context, LiveSearchResultActivity.class).putExtra("key_condition", "变频器")).setup().get();

        RecordedRequest sent = TestServer.takeRequest();
        while (!sent.getPath().startsWith("/appOnlinePlay/search")) {
            sent = TestServer.takeRequest();
        }
        String body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("变频器"));
        RecyclerView results = activity.findViewById(R.id.live_recycle_view);
        assertTrue(TestServer.waitUntil(() -> results.getAdapter().getItemCount() == 1));
        assertEquals("变频器调试", firstRow(results, R.id.tv_title));
        assertNull(Tap.find(activity.getWindow().getDecorView(), "没有找到相关直播"));
    }
}
