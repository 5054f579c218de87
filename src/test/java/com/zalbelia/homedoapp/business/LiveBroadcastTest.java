package com.zalbelia.homedoapp.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveMainBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveMainRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveBroadcastTest {

    /** The live home loads its sections and hands them on mapped into the screen's bean. */
    @Test
    public void liveHomeLoadsAndMapsItsSections() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        TestServer.answer("/trainning/homeIndexInfo",
                "{\"respCode\":\"0000\",\"data\":{\"codePicture\":[{\"title\":\"扫码看直播\",\"picUrl\":\"c.png\"}]}}");
        final Object[] result = new Object[1];
        LiveMainRequest request = new LiveMainRequest(context);
        request.setNewsListener(new LiveMainRequest.NewsListener() {
            @Override
            public void onFailed(String s, int i) {
                result[0] = s;
            }

            @Override
            public void onSuccess(LiveMainBean bean) {
                result[0] = bean;
            }
        });
        request.requestNewsData();

        assertTrue(TestServer.waitUntil(() -> result[0] != null));
        LiveMainBean bean = (LiveMainBean) result[0];
        assertEquals(1, bean.getCodePicture().size());
        assertEquals("扫码看直播", bean.getCodePicture().get(0).getTitle());
        // a section the server left out comes back as an empty list
        assertEquals(0, bean.getBottomBanner().size());
    }

    /** A business error code from the server goes to onFailed with the server's message. */
    @Test
    public void liveHomeBusinessErrorGoesToOnFailed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        TestServer.answer("/trainning/homeIndexInfo", "{\"respCode\":\"9999\",\"respDesc\":\"直播维护中\"}");
        final Object[] result = new Object[1];
        LiveMainRequest request = new LiveMainRequest(context);
        request.setNewsListener(new LiveMainRequest.NewsListener() {
            @Override
            public void onFailed(String s, int i) {
                result[0] = s + "/" + i;
            }

            @Override
            public void onSuccess(LiveMainBean bean) {
                result[0] = bean;
            }
        });
        request.requestNewsData();

        assertTrue(TestServer.waitUntil(() -> result[0] != null));
        assertEquals("直播维护中/9999", result[0]);
    }
}
