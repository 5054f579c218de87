/*
 * Smoke tests that the login and shopping cart screens open with their title back button. They
 * also check that the login page shows the introduction from /auth/initialPageConf when that
 * configuration has no tip entries.
 */
package com.zalbelia.homedoapp.login;

import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.activity.shoppingcart.ShoppingCartActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    /**
     * Closes the opened screens so none carries over into the next test.
     */
    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void loginAndCartScreensOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // Both activities open with no extras and must inflate their title bar.
        LoginActivity login = Screens.open(LoginActivity.class, null);
        assertNotNull(login.findViewById(R.id.title_left_back_iv));
        ShoppingCartActivity cart = Screens.open(ShoppingCartActivity.class, null);
        assertNotNull(cart.findViewById(R.id.title_left_back_iv));
    }

    /** 登录页的配置没有注册说明条目时，登录页照常显示介绍文字。 */
    @Test
    public void loginShowsItsIntroductionWithoutTips() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        // The configuration holds only an introduction with no tip entries, and Screens.shown then
        // looks for that text on the page.
        TestServer.answer("/auth/initialPageConf", "{\"respCode\":\"0000\",\"data\":{\"introduction\":\"一站式采购\"}}");
        Screens.shown(Screens.open(LoginActivity.class, null), "一站式采购");
    }
}
