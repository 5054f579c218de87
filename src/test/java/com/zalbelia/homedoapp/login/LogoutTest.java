/*
 * Tests logging out and switching accounts from the settings page, reached from the user page of
 * MainActivity, starting from the logged-in state Screens.logIn sets up. The logout test first
 * waits for the member-centre data to fill the user page. It then walks through settings, the
 * confirm dialog and /auth/logout, and checks that the views it held beforehand are hidden or
 * reset. The switch-account test checks that the exchange screen opens on a reply without an
 * account list and hands a result back to settings.
 */
package com.zalbelia.homedoapp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.member.SettingsActivity;
import com.zalbelia.homedoapp.activity.newhome.ExchangeAccountActivty;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * 退出登录：我的 → 设置 → 退出登录 → 确定，发出 /auth/logout，之后"我的"页不再显示原用户的资料，显示登录/注册
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LogoutTest {

    /** 用户页和设置页注册了观察者，不留给后面的测试 */
    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void logoutFromSettingsShowsTheLoggedOutUserPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        Screens.logIn();
        // The status flag is set to the same value that Screens.main is given below.
        UserInfoConfig.getInstance(app).setUserStatusFlag("4");
        TestServer.answer("/memberCenterNew/memberCenter", "{\"respCode\":\"0000\",\"data\":{"
                + "\"memberBaseResp\":{\"userName\":\"李四建材\",\"companyName\":\"李四建材公司\",\"hpg\":\"采购商\",\"userId\":\"1001\",\"accountNature\":\"1\"},"
                + "\"memberEmailResp\":{},\"memberNumResp\":{}}}");
        TestServer.answer("/memberCenterNew/getMemberCenterNum", "{\"respCode\":\"0000\",\"data\":{"
                + "\"memberNumResp\":{\"bePaidNum\":\"2\",\"completedNum\":\"7\"}}}");
        TestServer.answer("/auth/logout", "{\"respCode\":\"0000\",\"data\":\"\"}");

        MainActivity main = Screens.main("4");
        TextView name = main.findViewById(R.id.user_tv_nike_name);
        // Waits for the member-centre reply to fill in the name, so the page is known to show the
        // logged-in user before logout.
        assertTrue(TestServer.waitUntil(() -> name.isShown() && "李四建材".equals(name.getText().toString())));
        // 原用户的名字、公司、类型标签
        int[] userViews = {R.id.user_tv_nike_name, R.id.user_tv_company, R.id.user_type_1, R.id.user_page_company};
        // getResourceEntryName labels a failing assertion with the name of the view's id.
        for (int id : userViews) {
            assertTrue(main.getResources().getResourceEntryName(id), main.findViewById(id).isShown());
        }
        TextView orders = main.findViewById(R.id.score_order_all_num);
        // The 7 comes from the getMemberCenterNum answer.
        assertEquals("7", orders.getText().toString());

        main.findViewById(R.id.user_iv_setting).performClick();
        SettingsActivity settings = Screens.next(main, SettingsActivity.class);
        View logout = settings.findViewById(R.id.user_page_setting_logout);
        assertTrue(logout.isShown() && logout.getHeight() > 0);
        logout.performClick();
        // Confirms with the positive button of the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_positive).performClick();

        // Settings finishing marks the logout as done. The request and the cleared login flag are
        // checked after that.
        assertTrue(TestServer.waitUntil(settings::isFinishing));
        Screens.request("/auth/logout");
        assertFalse(AppConfig.getInstance(app).isLogin());
        // These are the same view references held before logout, so MainActivity must update them
        // in place.
        for (int id : userViews) {
            assertFalse(main.findViewById(id).isShown());
        }
        // The order count falls back to 0 once the user data is gone.
        assertEquals("0", orders.getText().toString());
        TextView login = main.findViewById(R.id.tv_login);
        assertTrue(login.isShown());
        assertEquals("登录", login.getText().toString());
    }

    /** 设置 → 切换账号：服务端的回答里没有账号列表时，页面照常打开，点"登录"以未登录回到设置 */
    @Test
    public void switchAccountWithNoAccountListOffersAnotherLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        Screens.logIn();
        // data is an empty object without any list field.
        TestServer.answer("/memberCenterNew/getMultiAccountList", "{\"respCode\":\"0000\",\"data\":{}}");

        MainActivity main = Screens.main("4");
        main.findViewById(R.id.user_iv_setting).performClick();
        SettingsActivity settings = Screens.next(main, SettingsActivity.class);
        settings.findViewById(R.id.user_exchange_setting_logout).performClick();
        ExchangeAccountActivty exchange = Screens.next(settings, ExchangeAccountActivty.class);
        Screens.request("/memberCenterNew/getMultiAccountList");
        TestServer.settle();

        Screens.tap(exchange, "登录");
        // Tapping 登录 finishes the exchange screen and puts type "1" in the result intent that
        // settings receives.
        assertTrue(exchange.isFinishing());
        assertEquals("1", shadowOf(exchange).getResultIntent().getStringExtra("type"));
    }
}
