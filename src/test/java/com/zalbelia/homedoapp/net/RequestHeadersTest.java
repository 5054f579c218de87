/*
 * Uses AgainBuyRequest against TestServer to inspect what a request carries. The first test sets
 * an access token and checks the JSON body fields, plus the ticket in both a header and the key
 * query parameter. The second saves a cookie through the client's own cookie jar and checks that
 * the next request sends it.
 */
package com.zalbelia.homedoapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.net.request.member.AgainBuyRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.retrofit.base.OkHttpFactory;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Cmd 发出的请求：RequestParams 生成的 json 请求体，拦截器带上的登录 ticket，持久化的 Cookie
 */
@RunWith(RobolectricTestRunner.class)
public class RequestHeadersTest {

    @Test
    public void cmdSendsJsonBodyAndLoginTicket() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        TestServer.answer("/order/repurchase", "{\"respCode\":\"0000\"}");
        // The token must be stored before the request is built, so that it shows up in both the
        // header and the query.
        HttpConfig.newInstance(context).setAccessToken("TK-9");

        new AgainBuyRequest(context).requestBuyAgain("O-1");

        RecordedRequest sent = TestServer.takeRequest();
        JSONObject body = new JSONObject(sent.getBody().readUtf8());
        assertEquals("O-1", body.getString("orderId"));
        // remark is sent as an empty string even though only the order id is passed in.
        assertEquals("", body.getString("remark"));
        assertEquals("TK-9", sent.getHeader("ticket"));
        assertEquals("TK-9", sent.getRequestUrl().queryParameter("key"));
    }

    @Test
    public void savedCookieIsSentWithLaterRequests() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        TestServer.answer("/order/repurchase", "{\"respCode\":\"0000\"}");
        HttpUrl url = HttpUrl.parse("http://" + TestServer.host() + "/");
        Cookie cookie = Cookie.parse(url, "SESSION=S-7; Max-Age=3600");
        // The cookie is saved through the shared client's jar, the same way a response would save
        // it, for the test host URL.
        OkHttpFactory.getOkHttpClient(context).cookieJar()
                .saveFromResponse(url, Collections.singletonList(cookie));

        new AgainBuyRequest(context).requestBuyAgain("O-2");

        String sentCookies = TestServer.takeRequest().getHeader("Cookie");
        // The cookie header is passed as the assertion message, so a failure prints what was sent.
        assertTrue(sentCookies, sentCookies.contains("SESSION=S-7"));
    }
}
