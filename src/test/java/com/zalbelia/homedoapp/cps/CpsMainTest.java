package com.zalbelia.homedoapp.cps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioButton;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.cps.main_cps.CpsMainActivity;
import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * CPS 主页：打开"需求"标签，需求列表请求发往 CPS 的固定主机（.example，不可达），
 * 失败时收起加载框并提示网络异常
 */
@RunWith(RobolectricTestRunner.class)
public class CpsMainTest {

    @Test
    public void needsTabShowsNetworkErrorWhenCpsHostUnreachable() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);

        Intent intent = new Intent(app, CpsMainActivity.class).putExtra("tabNo", 1);
        ActivityController<CpsMainActivity> controller = Robolectric.buildActivity(CpsMainActivity.class, intent);
        try {
            CpsMainActivity activity = controller.setup().get();
            assertTrue(((RadioButton) activity.findViewById(R.id.cps_tab_needs)).isChecked());

            assertTrue(TestServer.waitUntil(() -> BaseCallback.MSG_NETWORK_ERROR.equals(ShadowToast.getTextOfLatestToast())));
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(TestServer.waitUntil(() -> !loading.isShowing()));
            assertEquals(activity.getString(R.string.needs),
                    ((android.widget.TextView) activity.findViewById(R.id.blue_title_middle_tv)).getText().toString());
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
