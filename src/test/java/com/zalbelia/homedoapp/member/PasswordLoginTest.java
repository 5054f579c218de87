/*
 * Drives LoginRequest against TestServer to check a password login end to end. First a cookie is
 * stored for the same host the login will call. The test then expects that cookie to be absent
 * from the login request, expects name and passWord in the JSON body, and expects the app to be
 * marked logged in with the returned ticket kept as the access token. Screens.Result is the
 * listener, and await blocks until a callback arrives.
 */
package com.zalbelia.homedoapp.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.request.user.login.LoginRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.cookie.CustomCookieStore;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 密码登录：清掉旧账号的 Cookie，发出账号密码，保存服务端给的 ticket 并置为已登录
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    @Test
    public void passwordLoginDropsOldCookiesAndStoresTicket() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        TestServer.answer("/auth/micLoginUpdateLog",
                "{\"respCode\":\"0000\",\"data\":{\"ticket\":\"tk-1024-abc\",\"accountId\":\"A-2\"}}");
        HttpUrl url = HttpUrl.parse("http://" + TestServer.host() + "/");
        // Seeding an old cookie for this host means the later missing Cookie header shows the
        // cookie was dropped, not that it never existed.
        new CustomCookieStore(context).add(url, Cookie.parse(url, "OLD=other; Max-Age=3600"));
        Screens.Result<Object> result = new Screens.Result<>();
        LoginRequest request = new LoginRequest(context);
        request.setListener(result);

        request.requestLogin("zhangsan", "pw123456");

        okhttp3.mockwebserver.RecordedRequest sent = TestServer.takeRequest();
        JSONObject body = new JSONObject(sent.getBody().readUtf8());
        assertEquals("zhangsan", body.getString("name"));
        assertEquals("pw123456", body.getString("passWord"));
        assertEquals(null, sent.getHeader("Cookie"));
        // Login state is only written when the response is handled, so the state checks must come
        // after await.
        result.await();
        assertTrue(AppConfig.getInstance(context).isLogin());
        assertEquals("tk-1024-abc", HttpConfig.newInstance(context).getAccessToken());
        // The expected account id 1024 is the number inside the ticket tk-1024-abc, not the
        // response's accountId "A-2".
        assertEquals(Integer.valueOf(1024), UserInfoConfig.getInstance(context).getAccountId());
    }
}
