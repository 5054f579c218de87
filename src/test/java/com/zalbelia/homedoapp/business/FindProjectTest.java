/*
 * Robolectric tests of the find-project flow, from searching and listing projects through loading
 * a detail and publishing a project to following an order or a provider's settings. Each test
 * registers JSON answers on TestServer per path, opens a screen with Screens or calls a request
 * with a Screens.Result listener, and then checks the request the code sent as well as what the
 * screen or listener received. Several answers leave out parts such as respCode, a latest project
 * or an order's demand, to check that the screens still work without them. Paths with no answer
 * fail, and Screens.closeAll runs after each test.
 */
package com.zalbelia.homedoapp.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.business.findproject.activity.FindProjectPowerActivity;
import com.zalbelia.homedoapp.business.findproject.activity.ProjectSearchListActivity;
import com.zalbelia.homedoapp.business.findproject.activity.ProjectSettingActivity;
import com.zalbelia.homedoapp.business.findproject.activity.ReleaseProjectActivity;
import com.zalbelia.homedoapp.business.findproject.activity.UserDemandOrderDetailActivity;
import com.zalbelia.homedoapp.business.findproject.activity.UserDetailedListActivity;
import com.zalbelia.homedoapp.business.findproject.activity.UserLookupWorkDrawingActivity;
import com.zalbelia.homedoapp.business.findproject.bean.OrdinaryDetailBean;
import com.zalbelia.homedoapp.business.findproject.net.request.ProjectDetailRequest;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class FindProjectTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /** The project search list asks for projects by name and shows them in its list. */
    @Test
    public void projectSearchListShowsTheProjectsFound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // Two items are answered, so the list should reach two entries.
        TestServer.answer("/findwork/findworklist",
                "{\"respCode\":\"0000\",\"data\":{\"count\":2,\"page\":1,\"size\":10,"
                        + "\"items\":[{\"cityName\":\"上海\"},{\"cityName\":\"苏州\"}]}}");
        // KEY_WORD carries the search word, which must appear in the request body.
        Intent intent = new Intent(app, ProjectSearchListActivity.class)
                .putExtra(ProjectSearchListActivity.KEY_WORD, "照明");
        ProjectSearchListActivity activity = Screens.open(ProjectSearchListActivity.class, intent);

        String body = Screens.request("/findwork/findworklist").getBody().readUtf8();
        assertTrue(body, body.contains("照明"));
        RecyclerView list = activity.findViewById(R.id.category_home_rv);
        assertTrue(Screens.waitClock(() -> list.getAdapter().getItemCount() == 2));
        // With items present, the empty view stays gone.
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
    }

    /** The find-project home lists the answered projects under its header, which shows its search box and no back of its own. */
    @Test
    public void projectHomeListsTheProjectsUnderItsHeader() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        TestServer.answer("/findwork/findworklist", "{\"respCode\":\"0000\",\"data\":{\"count\":1,\"page\":1,\"size\":10,"
                + "\"items\":[{\"cityName\":\"上海\"}]}}");
        FindProjectPowerActivity home = Screens.open(FindProjectPowerActivity.class, null);

        View list = home.findViewById(R.id.home_refresh);
        // home_refresh being shown means the list is on screen under the header.
        assertTrue(Screens.waitClock(() -> list.isShown()));
        assertTrue(Screens.find(home, "搜索") != null);
        // the page's title bar holds the back; the header has none
        assertNull(Screens.find(home, "返回"));
    }

    /** A project's detail is asked for by demandId and its parsed data reaches the listener. */
    @Test
    public void projectDetailIsLoaded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        TestServer.answer("/findwork/projectDetail",
                "{\"respCode\":\"0000\",\"data\":{\"demandId\":77,\"demandName\":\"厂房照明改造\"}}");
        Screens.Result<OrdinaryDetailBean> result = new Screens.Result<>();
        ProjectDetailRequest request = new ProjectDetailRequest(context);
        request.setListener(result);
        // The second argument "0" asks for an ordinary detail; the demandId travels in the query
        // string.
        request.request("77", "0");

        RecordedRequest sent = TestServer.takeRequest();
        assertEquals("77", sent.getRequestUrl().queryParameter("demandId"));
        // The demand name comes back through the bean's data part.
        assertEquals("厂房照明改造", result.await().data.getData().getDemandName());
    }

    /** Detail type "1" (the user's own crowd project) asks the crowd-project endpoint instead. */
    @Test
    public void ownCrowdProjectDetailUsesItsOwnEndpoint() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        TestServer.answer("/findwork/meCrowdProjectDetail",
                "{\"respCode\":\"0000\",\"data\":{\"demandName\":\"我的项目\"}}");
        Screens.Result<OrdinaryDetailBean> result = new Screens.Result<>();
        ProjectDetailRequest request = new ProjectDetailRequest(context);
        request.setListener(result);
        // Type "1" with only meCrowdProjectDetail answered: data arriving at all shows that
        // endpoint was called, because any other path would go unanswered and fail.
        request.request("78", "1");

        assertEquals("我的项目", result.await().data.getData().getDemandName());
    }

    /** A new project is published with the construction area tapped in the picker, region by region. */
    @Test
    public void projectIsPublishedWithTheAreaPicked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // Each answer feeds one part of the form: the company name, building types, service
        // systems, the default read count shown in max_phone, and the save result.
        TestServer.answer("/findwork/getCompanyName", "{\"respCode\":\"0000\",\"data\":{\"companyName\":\"蓝湾电气\"}}");
        TestServer.answer("/findwork/buildingType", "{\"respCode\":\"0000\",\"data\":{\"buildingTypeRespList\":[{\"id\":\"7\",\"buildTypeName\":\"厂房\"}]}}");
        TestServer.answer("/findwork/service_system", "{\"respCode\":\"0000\",\"data\":[{\"systemId\":\"S1\",\"systemName\":\"强电\"}]}");
        TestServer.answer("/findwork/demandReadGrade", "{\"respCode\":\"0000\",\"data\":{\"defaultReadTimes\":\"5\"}}");
        TestServer.answer("/findwork/saveProject", "{\"respCode\":\"0000\",\"data\":{\"integral\":0}}");
        ReleaseProjectActivity form = Screens.open(ReleaseProjectActivity.class, null);
        TextView company = form.findViewById(R.id.company_name);
        // The company name loads asynchronously, so the test waits for it before filling the form.
        assertTrue(TestServer.waitUntil(() -> "蓝湾电气".equals(company.getText().toString())));
        ((TextView) form.findViewById(R.id.contacts)).setText("王工");
        ((TextView) form.findViewById(R.id.contact_phone)).setText("13800000000");
        ((TextView) form.findViewById(R.id.project_price)).setText("20000");
        TextView maxPhone = form.findViewById(R.id.max_phone);
        assertTrue(TestServer.waitUntil(() -> "5".equals(maxPhone.getText().toString())));
        // Screens.areas works the area picker under money_layout; the regions it picks are written
        // into the money text as 江苏省南京市玄武区.
        Screens.areas(form.findViewById(R.id.money_layout));
        assertEquals("江苏省南京市玄武区", ((TextView) form.findViewById(R.id.money)).getText().toString());
        // Choosing 厂房 sets the building type to its id "7".
        Screens.choose(form.findViewById(R.id.format_layout), "厂房");
        Screens.choose(form.findViewById(R.id.work_area_layout), "强电");
        // The service-system dialog stays open after the choice and is closed with chose_cancel.
        ShadowDialog.getLatestDialog().findViewById(R.id.chose_cancel).performClick();
        form.findViewById(R.id.provide).performClick();
        // Drains every request the form has sent so far, so the next one taken is the save.
        while (TestServer.takeRequest() != null) {
            // earlier requests of the form
        }
        form.findViewById(R.id.release).performClick();

        RecordedRequest sent = TestServer.takeRequest();
        // startsWith is used because a query string may follow the path.
        assertTrue(sent.getPath(), sent.getPath().startsWith("/findwork/saveProject"));
        String body = sent.getBody().readUtf8();
        // The area ids must match the regions picked, and buildingType must be 厂房's id "7".
        assertTrue(body, body.contains("\"provinceId\":31") && body.contains("\"cityId\":32")
                && body.contains("\"districtId\":320") && body.contains("\"buildingType\":\"7\""));
        // The form finishing shows the save answer was taken as a success.
        assertTrue(TestServer.waitUntil(form::isFinishing));
    }

    /** A reminder of unvisited projects that names no latest project leaves the find-project home standing. */
    @Test
    public void feedbackReminderWithoutLatestProjectLeavesTheHomeStanding() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        // Two unvisited projects are reported, with no latest project in the data.
        TestServer.answer("/findwork/projectFeedbackRemindCount", "{\"respCode\":\"0000\",\"data\":{\"unFeedbackCount\":\"2\"}}");
        TestServer.answer("/findwork/findworklist", "{\"respCode\":\"0000\",\"data\":{\"count\":1,\"page\":1,\"size\":10,"
                + "\"items\":[{\"cityName\":\"上海\"}]}}");
        FindProjectPowerActivity home = Screens.open(FindProjectPowerActivity.class, null);

        Screens.request("/findwork/projectFeedbackRemindCount");
        // The reminder's answer is left to settle before the list is checked.
        TestServer.settle();
        View list = home.findViewById(R.id.home_refresh);
        // The list still showing means the home was not closed by the reminder.
        assertTrue(Screens.waitClock(() -> list.isShown()));
    }

    /** A quotation list row that comes without a commit source is listed as made on the phone. */
    @Test
    public void quotationWithoutCommitSourceIsListed() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        // The answer has no respCode, and its row has no commit source field.
        TestServer.answer("/findwork/userOffer", "{\"data\":{\"count\":1,\"page\":1,\"size\":10,"
                + "\"items\":[{\"offerId\":\"5\",\"offerName\":\"厂房照明清单\"}]}}");
        UserDetailedListActivity lists = Screens.open(UserDetailedListActivity.class, null);

        Screens.shown(lists, "厂房照明清单");
        // The missing source is expected to show as 移动.
        assertTrue(Screens.find(lists, "移动") != null);
    }

    /** After a load-more that the server answers without data, the next load-more asks for that page again. */
    @Test
    public void projectSearchAsksAgainForAPageAnsweredWithoutData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // A count of 25 with size 10 leaves further pages, so load-more can run.
        TestServer.answer("/findwork/findworklist", "{\"respCode\":\"0000\",\"data\":{\"count\":25,\"page\":1,\"size\":10,"
                + "\"items\":[{\"cityName\":\"上海\"}]}}");
        ProjectSearchListActivity activity = Screens.open(ProjectSearchListActivity.class,
                new Intent(app, ProjectSearchListActivity.class).putExtra(ProjectSearchListActivity.KEY_WORD, "照明"));
        RecyclerView list = activity.findViewById(R.id.category_home_rv);
        assertTrue(Screens.waitClock(() -> list.getAdapter().getItemCount() == 1));
        // Takes the first page's request, so the later calls get the load-more requests.
        Screens.request("/findwork/findworklist");

        BGARefreshLayout refresh = activity.findViewById(R.id.home_refresh);
        // From here on the list is answered with a success code but no data.
        TestServer.answer("/findwork/findworklist", "{\"respCode\":\"0000\"}");
        refresh.beginLoadingMore();
        // The first load-more goes out and meets the dataless answer.
        Screens.request("/findwork/findworklist");
        TestServer.settle();
        // Waits for loading more to stop before trying again.
        assertTrue(Screens.waitClock(() -> !refresh.isLoadingMore()));
        refresh.beginLoadingMore();

        String body = Screens.request("/findwork/findworklist").getBody().readUtf8();
        // The second load-more must still ask for page 2: the dataless answer did not advance the
        // page.
        assertTrue(body, body.contains("\"page\":2"));
    }

    /** A finished order whose demand part is missing still opens its acceptance material. */
    @Test
    public void finishedOrderWithoutItsDemandOpensTheAcceptanceMaterial() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // Status 30, named 已完成, with no demand part; orderWorkId W9 sits at the top level of the
        // data.
        TestServer.answer("/findwork/wyOrderDetail", "{\"respCode\":\"0000\",\"data\":{\"orderWorkId\":\"W9\","
                + "\"order\":{\"orderStatus\":30,\"orderStatusName\":\"已完成\",\"orderNo\":\"N9\"}}}");
        Intent intent = new Intent(app, UserDemandOrderDetailActivity.class)
                .putExtra(UserDemandOrderDetailActivity.ID, "9");
        UserDemandOrderDetailActivity detail = Screens.open(UserDemandOrderDetailActivity.class, intent);

        Screens.tap(detail, "查看验收资料");
        // Tapping 查看验收资料 must open the material screen next.
        UserLookupWorkDrawingActivity material = Screens.next(detail, UserLookupWorkDrawingActivity.class);
        // The material screen receives orderWorkId straight from the order answer.
        assertEquals("W9", material.getIntent().getStringExtra("orderWorkId"));
    }

    /** A provider with no single abilities stored taps the single-service row and is offered the abilities. */
    @Test
    public void providerWithoutSingleAbilitiesIsOfferedThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // A userType 1 provider whose data holds no single abilities.
        TestServer.answer("/findwork/unofficalProvider", "{\"respCode\":\"0000\",\"data\":{\"userType\":1,\"name\":\"王工\"}}");
        TestServer.answer("/findwork/ability", "{\"respCode\":\"0000\",\"data\":{\"list\":"
                + "[{\"abilityId\":3,\"abilityName\":\"综合布线\",\"enable\":true}]}}");
        Intent intent = new Intent(app, ProjectSettingActivity.class)
                .putExtra(ProjectSettingActivity.SETTING_PROVIDER_VIEW, false);
        ProjectSettingActivity setting = Screens.open(ProjectSettingActivity.class, intent);

        Screens.tap(setting, "单项服务");
        // The dialog must list 综合布线, the ability from /findwork/ability.
        assertTrue(Screens.waitClock(() -> ShadowDialog.getLatestDialog() != null
                && Screens.find(ShadowDialog.getLatestDialog(), "综合布线") != null));
    }
}
