package com.zalbelia.homedoapp.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowHomeHolder;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowHomeResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.HomeHotListRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class IndustryKnowledgeTest {

    /** The knowledge home's hot list is asked for by page, and its questions come back parsed. */
    @Test
    public void knowledgeHomeHotListIsLoaded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        TestServer.answer("/knowledge/homeHotList",
                "{\"respCode\":\"0000\",\"data\":{\"homeList\":{\"count\":1,\"page\":1,\"size\":10,"
                        + "\"items\":[{\"title\":\"电缆怎么选\",\"answerNum\":3}]}}}");
        final Object[] result = new Object[1];
        HomeHotListRequest request = new HomeHotListRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<KnowHomeResult>() {
            @Override
            public void onSuccess(KnowHomeResult r) {
                result[0] = r;
            }

            @Override
            public void onFailed(String msg, int code) {
                result[0] = msg;
            }
        });
        KnowHomeHolder holder = new KnowHomeHolder();
        holder.setPage(1);
        holder.setSize(10);
        holder.setTitle("");
        request.request(holder);

        RecordedRequest sent = TestServer.takeRequest();
        String body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("\"page\":1") && body.contains("\"size\":10"));
        // an empty title is left out of the filter
        assertFalse(body, body.contains("title"));
        assertTrue(TestServer.waitUntil(() -> result[0] != null));
        KnowHomeResult home = (KnowHomeResult) result[0];
        assertEquals(1, home.getData().getHomeList().getItems().size());
        assertEquals("电缆怎么选", home.getData().getHomeList().getItems().get(0).getTitle());
    }
}
