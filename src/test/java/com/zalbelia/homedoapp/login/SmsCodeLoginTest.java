/*
 * Sends an SMS-code login through VerificationCodeLoginRequest with no screen and checks that the
 * request carries the phone number. Once the listener has its result, the app must be marked
 * logged in and the answer's ticket stored as the access token.
 */
package com.zalbelia.homedoapp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.request.user.login.VerificationCodeLoginRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SmsCodeLoginTest {

    @Test
    public void smsCodeLoginStoresTheTicketAsLoggedIn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        TestServer.answer("/auth/newSms/registerLogin",
                "{\"respCode\":\"0000\",\"data\":{\"ticket\":\"T-1\",\"accountId\":\"A-1\"}}");
        // Screens.Result acts as the request's listener, and await() is called on it before the
        // stored state is checked.
        Screens.Result<Object> result = new Screens.Result<>();
        VerificationCodeLoginRequest request = new VerificationCodeLoginRequest(context);
        request.setListener(result);
        request.verityCodeRequest("13800000000", "123456");

        RecordedRequest sent = TestServer.takeRequest();
        assertTrue(sent.getBody().readUtf8().contains("13800000000"));
        result.await();
        assertTrue(AppConfig.getInstance(context).isLogin());
        // The ticket, not the accountId, is stored as the token.
        assertEquals("T-1", HttpConfig.newInstance(context).getAccessToken());
    }
}
