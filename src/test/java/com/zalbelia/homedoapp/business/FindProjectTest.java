package com.zalbelia.homedoapp.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.business.findproject.activity.ProjectSearchListActivity;
import com.zalbelia.homedoapp.business.findproject.bean.OrdinaryDetailBean;
import com.zalbelia.homedoapp.business.findproject.net.request.ProjectDetailRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class FindProjectTest {

    /** The project search list asks for projects by name and shows them in its list. */
    @Test
    public void projectSearchListShowsTheProjectsFound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        TestServer.answer("/findwork/findworklist",
                "{\"respCode\":\"0000\",\"data\":{\"count\":2,\"page\":1,\"size\":10,"
                        + "\"items\":[{\"cityName\":\"上海\"},{\"cityName\":\"苏州\"}]}}");
        Intent intent = new Intent(app, ProjectSearchListActivity.class)
                .putExtra(ProjectSearchListActivity.KEY_WORD, "照明");
        ProjectSearchListActivity activity =
                Robolectric.buildActivity(ProjectSearchListActivity.class, intent).setup().get();

        RecordedRequest sent = TestServer.takeRequest();
        while (!sent.getPath().startsWith("/findwork/findworklist")) {
            sent = TestServer.takeRequest();
        }
        String body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("照明"));
        RecyclerView list = activity.findViewById(R.id.category_home_rv);
        assertTrue(TestServer.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            return list.getAdapter().getItemCount() == 2;
        }));
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
    }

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
