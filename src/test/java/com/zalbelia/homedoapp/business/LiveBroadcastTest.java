package com.zalbelia.homedoapp.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLessonsBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLimitTimeShopBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveLessonsRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
