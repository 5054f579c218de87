package com.zalbelia.homedoapp.login;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.activity.shoppingcart.ShoppingCartActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    @Test
    public void loginAndCartScreensOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        assertNotNull(login.findViewById(R.id.title_left_back_iv));
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class, new Intent(app, ShoppingCartActivity.class)).setup().get();
        assertNotNull(cart.findViewById(R.id.title_left_back_iv));
    }
}
