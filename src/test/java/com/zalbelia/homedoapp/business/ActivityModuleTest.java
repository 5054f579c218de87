package com.zalbelia.homedoapp.business;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.business.activitymodule.activity.ActivityDetailActivity;
import com.zalbelia.homedoapp.business.activitynew.activity.ActivityAssistantListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityModuleTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /** The activity detail's anchor tabs read 活动, 详情 and 资讯. */
    @Test
    public void activityDetailTabsNameTheirSections() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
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
        TestServer.answer("/activityBaseService/getActivity", "{\"respCode\":\"0000\",\"data\":{\"count\":1,"
                + "\"items\":[{\"activityId\":\"A-1\",\"title\":\"工业展\",\"activityStatic\":\"1\"}]}}");
        ActivityAssistantListActivity assistant = Screens.open(ActivityAssistantListActivity.class, null);

        Screens.shown(assistant, "工业展");
        assertTrue(Screens.find(assistant, "验票") != null);
    }
}
