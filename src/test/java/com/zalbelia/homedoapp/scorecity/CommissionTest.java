package com.zalbelia.homedoapp.scorecity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.city_partner.MyCommissionActivity;
import com.zalbelia.homedoapp.city_partner.QueryCommissionActivity;
import com.zalbelia.homedoapp.city_partner.model.CommissionListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * 城市合伙人我的佣金：佣金列表没有服务端接口，页面提示失败；标题栏的"查询"打开佣金查询
 */
@RunWith(RobolectricTestRunner.class)
public class CommissionTest {

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void myCommissionReportsTheMissingServiceAndOpensTheQuery() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);

        MyCommissionActivity activity = Robolectric.buildActivity(MyCommissionActivity.class).setup().get();

        assertNotNull(findText(activity.getWindow().getDecorView(), "我的佣金"));
        assertTrue(TestServer.waitUntil(() -> CommissionListModel.MSG_NO_SERVICE.equals(ShadowToast.getTextOfLatestToast())));

        TextView query = findText(activity.getWindow().getDecorView(), "查询");
        assertNotNull(query);
        query.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QueryCommissionActivity.class.getName(), next.getComponent().getClassName());
    }
}
