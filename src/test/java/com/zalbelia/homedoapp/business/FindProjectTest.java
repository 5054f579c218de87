package com.zalbelia.homedoapp.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.business.findproject.bean.OrdinaryDetailBean;
import com.zalbelia.homedoapp.business.findproject.net.request.ProjectDetailRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class FindProjectTest {

    /** A project's detail is asked for by demandId and its parsed data reaches the listener. */
    @Test
    public void projectDetailIsLoaded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        TestServer.answer("/findwork/projectDetail",
                "{\"respCode\":\"0000\",\"data\":{\"demandId\":77,\"demandName\":\"厂房照明改造\"}}");
        final Object[] result = new Object[1];
        ProjectDetailRequest request = new ProjectDetailRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<OrdinaryDetailBean>() {
            @Override
            public void onSuccess(OrdinaryDetailBean r) {
                result[0] = r;
            }

            @Override
            public void onFailed(String msg, int code) {
                result[0] = msg;
            }
        });
        request.request("77", "0");

        RecordedRequest sent = TestServer.takeRequest();
        assertEquals("77", sent.getRequestUrl().queryParameter("demandId"));
        assertTrue(TestServer.waitUntil(() -> result[0] != null));
        assertEquals("厂房照明改造", ((OrdinaryDetailBean) result[0]).getData().getDemandName());
    }

    /** Detail type "1" (the user's own crowd project) asks the crowd-project endpoint instead. */
    @Test
    public void ownCrowdProjectDetailUsesItsOwnEndpoint() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        TestServer.answer("/findwork/meCrowdProjectDetail",
                "{\"respCode\":\"0000\",\"data\":{\"demandName\":\"我的项目\"}}");
        final Object[] result = new Object[1];
        ProjectDetailRequest request = new ProjectDetailRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<OrdinaryDetailBean>() {
            @Override
            public void onSuccess(OrdinaryDetailBean r) {
                result[0] = r;
            }

            @Override
            public void onFailed(String msg, int code) {
                result[0] = msg;
            }
        });
        request.request("78", "1");

        assertTrue(TestServer.waitUntil(() -> result[0] != null));
        assertEquals("我的项目", ((OrdinaryDetailBean) result[0]).getData().getDemandName());
    }
}
