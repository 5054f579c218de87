/*
 * Opens the main screen's user page while logged in, with canned answers for member data and
 * member counts. The test waits for the user name to appear, reads the score-mall order counts,
 * then lays the window out and scrolls to check that the title bar appears. A count entry must
 * open the exchange records on the matching tab. A second test starts logged out and walks the
 * device-info consent dialog and the permission prompt into the login screen. The After hook
 * closes the screens, so the page's login observer does not outlive the test.
 */
package com.zalbelia.homedoapp.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.score_mall.exchange_record.ExchangeRecordActivity;
import com.zalbelia.homedoapp.utils.UploadDeviceInformation;
import com.zalbelia.homedoapp.view.member.UserPageScrollView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * 用户中心：主页的"我的"页请求会员中心数据，显示用户名和积分商城订单数，往上滑时标题栏显现，订单数打开该状态的兑换记录
 */
@RunWith(RobolectricTestRunner.class)
public class UserPageScreenTest {

    /** 用户页在 onDestroy 里注销登录观察者，不留给后面的测试 */
    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void userPageShowsMemberData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        Screens.logIn();
        TestServer.answer("/memberCenterNew/memberCenter", "{\"respCode\":\"0000\",\"data\":{"
                + "\"memberBaseResp\":{\"userName\":\"张三五金\",\"userId\":\"1001\",\"accountNature\":\"1\"},"
                + "\"memberEmailResp\":{},\"memberNumResp\":{}}}");
        TestServer.answer("/memberCenterNew/getMemberCenterNum", "{\"respCode\":\"0000\",\"data\":{"
                + "\"memberNumResp\":{\"bePaidNum\":\"2\",\"beReceivedNum\":\"1\",\"completedNum\":\"7\"}}}");

        MainActivity activity = Screens.main("4");

        // Member data loads asynchronously. The test polls until the name from memberBaseResp is
        // shown, and only then reads the counts.
        assertTrue(TestServer.waitUntil(() -> {
            TextView name = activity.findViewById(R.id.user_tv_top_name);
            return name != null && "张三五金".equals(name.getText().toString());
        }));
        // 积分商城订单数
        assertEquals("2", ((TextView) activity.findViewById(R.id.score_order_wait_handle_num)).getText().toString());
        // Both counts come from the getMemberCenterNum answer: bePaidNum 2 fills the wait-handle
        // count and completedNum 7 fills the all count. beReceivedNum 1 is not checked.
        assertEquals("7", ((TextView) activity.findViewById(R.id.score_order_all_num)).getText().toString());

        // 在 1080×1920 的屏上往上滑，标题栏里的登录/注册随之显现
        Screens.layOut(activity.getWindow().getDecorView());
        UserPageScrollView page = activity.findViewById(R.id.user_page_with_network);
        page.scrollTo(0, 400);
        assertEquals(400, page.getScrollY());
        View title = activity.findViewById(R.id.user_page_title_layout);
        // After a 400 px scroll, the title bar must have a height and a non-zero alpha, meaning it
        // has faded in.
        assertTrue(title.getHeight() > 0 && title.getAlpha() > 0);

        // 点"已发货"打开兑换记录，选中已发货
        activity.findViewById(R.id.score_mall_has_send_layout).performClick();
        ExchangeRecordActivity screen = Screens.next(activity, ExchangeRecordActivity.class);
        // The sent-goods entry must open ExchangeRecordActivity with tab index 2 selected.
        assertEquals(2, ((TabLayout) screen.findViewById(R.id.user_order_indicator)).getSelectedTabPosition());
    }

    /** 未登录点"登录"：同意获取设备信息并允许权限后，上报设备信息并打开登录页 */
    @Test
    public void loginAfterAllowingDeviceInfoOpensTheLoginScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // The login flag lives in both AppConfig and UserInfoConfig. Both are cleared so the page
        // shows its logged-out login button.
        AppConfig.getInstance(app).setLogin(false);
        UserInfoConfig.getInstance(app).setLogin(false);
        HttpConfig.newInstance(app).setTencentAd(false);
        // the uploader is a singleton that would keep an earlier test's screen
        Field instance = UploadDeviceInformation.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Nulling the static instance makes the next use build a fresh uploader tied to this
        // test's main screen.
        instance.set(null, null);
        MainActivity main = Screens.main("4");

        main.findViewById(R.id.tv_login).performClick();
        // The positive button of the latest dialog is the consent to share device info. Idling the
        // main looper then lets the permission request that follows it run.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest prompt = shadowOf(main).getLastRequestedPermission();
        // Robolectric records the permission request but does not deliver the answer. The test
        // grants the permissions to the application and calls onRequestPermissionsResult itself
        // with every entry set to PERMISSION_GRANTED.
        shadowOf(app).grantPermissions(prompt.requestedPermissions);
        int[] granted = new int[prompt.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        main.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, granted);

        // The flow is expected to end with LoginActivity started from the main screen.
        Screens.next(main, LoginActivity.class);
    }
}
