package com.zalbelia.homedoapp.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailsBottomBean;
import com.zalbelia.homedoapp.business.news.net.request.NewsRecommtRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /** A news detail asks for its recommendations by id and shows at most five of them. */
    @Test
    public void newsDetailRecommendationsAreLoadedAndCappedAtFive() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= 6; i++) {
            items.append(i > 1 ? "," : "").append("{\"nbid\":\"").append(i)
                    .append("\",\"title\":\"资讯").append(i).append("\"}");
        }
        TestServer.answer("/news/newsRecommend", "{\"respCode\":\"0000\",\"data\":[" + items + "]}");
        final Object[] result = new Object[1];
        NewsRecommtRequest request = new NewsRecommtRequest(context);
        request.setNewsListener(new NewsRecommtRequest.NewsListener() {
            @Override
            public void onFailed(String msg, int errorCode) {
                result[0] = msg;
            }

            @Override
            public void onSuccess(List<NewsDetailsBottomBean.RecommentBean> list) {
                result[0] = list;
            }
        });
        request.requestNewsData("42");

        RecordedRequest sent = TestServer.takeRequest();
        assertEquals("42", sent.getRequestUrl().queryParameter("newsId"));
        assertTrue(TestServer.waitUntil(() -> result[0] != null));
        @SuppressWarnings("unchecked")
        List<NewsDetailsBottomBean.RecommentBean> list = (List<NewsDetailsBottomBean.RecommentBean>) result[0];
        assertEquals(5, list.size());
        assertEquals("资讯1", list.get(0).getReCommentTitle());
    }
}
