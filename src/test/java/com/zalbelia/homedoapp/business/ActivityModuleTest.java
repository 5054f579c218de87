/*
 * Robolectric tests for the activity module's detail screen, assistant list, assistant detail and
 * my-participation list. Each test starts TestServer on the application, scripts the answer for
 * each endpoint path it needs, opens screens through Screens, then checks texts, views or
 * lifecycle state. tearDown closes every screen opened through Screens, so screens from one test
 * do not stay open for the next. The last test drives an ActivityController by hand instead, and
 * destroys it itself in a finally block.
 */
package com.zalbelia.homedoapp.business;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.business.activitymodule.activity.ActivityDetailActivity;
import com.zalbelia.homedoapp.business.activitymodule.activity.MyParticipateActivty;
import com.zalbelia.homedoapp.business.activitynew.activity.ActivityAssistantListActivity;
import com.zalbelia.homedoapp.business.activitynew.activity.AssistantDetailActivity;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The Robolectric runner supplies the Android framework on the JVM, so activities can be created
 * and inflated without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityModuleTest {

    @After
    public void tearDown() {
        // Runs after each test, including failed ones, so screens left open by an assertion
        // failure are still closed.
        Screens.closeAll();
    }

    /** The activity detail's anchor tabs read 活动, 详情 and 资讯. */
    @Test
    public void activityDetailTabsNameTheirSections() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No endpoint is answered here, so the three tab labels checked below must appear without
        // any detail data from the server.
        TestServer.start(app);
        ActivityDetailActivity detail = Screens.open(ActivityDetailActivity.class,
                new Intent(app, ActivityDetailActivity.class).putExtra(ActivityDetailActivity.ACTIVITY_ID, "A-1"));

        assertTrue(Screens.find(detail, "活动") != null);
        assertTrue(Screens.find(detail, "详情") != null);
        assertTrue(Screens.find(detail, "资讯") != null);
    }

    /** The assistant lists the answered activities, each with a 验票 button. */
    @Test
    public void assistantRowsOfferTicketChecking() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        // The answer holds one item (count 1), whose title is the row text the test waits for.
        TestServer.answer("/activityBaseService/getActivity", "{\"respCode\":\"0000\",\"data\":{\"count\":1,"
                + "\"items\":[{\"activityId\":\"A-1\",\"title\":\"工业展\",\"activityStatic\":\"1\"}]}}");
        ActivityAssistantListActivity assistant = Screens.open(ActivityAssistantListActivity.class, null);

        // Used only to confirm that the title has appeared before the row's button is looked up;
        // its return value is ignored.
        Screens.shown(assistant, "工业展");
        assertTrue(Screens.find(assistant, "验票") != null);
    }

    /** A user who refuses the location prompt still gets the activity's detail. */
    @Test
    public void detailLoadsWhenLocationIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        TestServer.answer("/activity/activityDetail", "{\"respCode\":\"0000\",\"data\":{\"id\":\"A-1\",\"title\":\"工业展\"}}");
        ActivityDetailActivity detail = Screens.open(ActivityDetailActivity.class,
                new Intent(app, ActivityDetailActivity.class).putExtra(ActivityDetailActivity.ACTIVITY_ID, "A-1"));

        // Lets pending work finish so that the screen's permission request has been recorded
        // before the shadow is asked for it.
        TestServer.settle();
        ShadowActivity.PermissionsRequest prompt = shadowOf(detail).getLastRequestedPermission();
        // onRequestPermissionsResult pairs each result with a permission by index, so the array
        // matches the request's length. For example, two requested permissions give {DENIED,
        // DENIED}.
        int[] refused = new int[prompt.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        detail.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, refused);

        // The title comes only from the scripted detail answer, so seeing it proves the detail was
        // still fetched and shown after the refusal.
        Screens.shown(detail, "工业展");
    }

    /** Tapping the address or the ticket check while the detail has not loaded keeps the screen open. */
    @Test
    public void tapsBeforeDetailLoadsDoNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        ActivityDetailActivity detail = Screens.open(ActivityDetailActivity.class,
                new Intent(app, ActivityDetailActivity.class).putExtra(ActivityDetailActivity.ACTIVITY_ID, "A-1"));
        // The detail endpoint is never answered, so this tap lands while the screen still has no
        // detail data.
        Screens.tap(detail, "地址");
        AssistantDetailActivity assistant = Screens.open(AssistantDetailActivity.class,
                new Intent(app, AssistantDetailActivity.class).putExtra("activityId", "A-1"));
        TestServer.settle();
        Screens.tap(assistant, "确认验票");

        // A crash in either click handler would fail the test. Beyond that, the check only
        // requires that neither screen began to finish.
        assertTrue(!detail.isFinishing() && !assistant.isFinishing());
    }

    /** Scrolled to the end, my activities load and append the next page. */
    @Test
    public void myActivitiesLoadTheNextPage() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        // The template takes an id number and a title. count is 6 while each page carries one
        // item, so the list still has more to load after the first page. For example, format(page,
        // 2, "五金展") gives activityId "A-2".
        String page = "{\"respCode\":\"0000\",\"data\":{\"count\":6,\"items\":[{\"activityId\":\"A-%d\",\"title\":\"%s\"}]}}";
        TestServer.answer("/activity/selectMyActivity", String.format(page, 1, "工业展"));
        MyParticipateActivty mine = Screens.open(MyParticipateActivty.class, null);
        Screens.shown(mine, "工业展");

        // The same path is answered again with the second item before load-more is triggered, so
        // the next request gets the new title.
        TestServer.answer("/activity/selectMyActivity", String.format(page, 2, "五金展"));
        ((BGARefreshLayout) mine.findViewById(R.id.activity_my_bga)).beginLoadingMore();

        Screens.shown(mine, "五金展");
        // The first page's title is still present, so the second page was appended rather than
        // replacing the list.
        assertTrue(Screens.find(mine, "工业展") != null);
    }

    /** The assistant list, back in front after a detail it opened is closed, hides the network error when the network drops and returns. */
    @Test
    public void assistantListHearsTheNetworkAfterItsDetailClosed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // started here, not through Screens, so the list can be paused and resumed around the detail
        ActivityController<ActivityAssistantListActivity> list = Robolectric.buildActivity(ActivityAssistantListActivity.class).setup();
        // The finally block destroys the hand-built list even when the assertion fails, because
        // Screens.closeAll does not know about it.
        try {
            // Pausing first imitates the list going behind the detail, which is then created and
            // destroyed completely before the list resumes.
            list.pause();
            Robolectric.buildActivity(AssistantDetailActivity.class,
                    new Intent(app, AssistantDetailActivity.class).putExtra("activityId", "A-1")).setup().pause().stop().destroy();
            list.resume();
            TestServer.settle();

            Screens.networkDropsAndReturns();

            // errorLayout must end up hidden after the network returns, which only happens if the
            // resumed list is still listening for network changes.
            assertTrue(list.get().findViewById(R.id.errorLayout).getVisibility() == View.GONE);
        } finally {
            list.pause().stop().destroy();
        }
    }
}
