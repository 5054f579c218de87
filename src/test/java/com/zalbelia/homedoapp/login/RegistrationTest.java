/*
 * Calls AccountInfoViewDataGetter.requestNewRegister directly, with no screen, passing a filled
 * RegisterParamsHolder, and follows the chain through the test server. The register post comes
 * first, and the success callback then delivers the member-centre data. The test ends by checking
 * the stored login flag and that the access token is the one from the register answer.
 */
package com.zalbelia.homedoapp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.bean.member.UserCenterData;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.fragment.user.login.InputAccoutInfoFragmentNew;
import com.zalbelia.homedoapp.getter.user.login.AccountInfoViewDataGetter;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /**
     * Registering an account posts the account form, logs in with the token of the answer and
     * fetches the member centre before it reports the account registered.
     */
    @Test
    public void registrationLogsInAndLoadsTheMemberCentre() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        TestServer.answer("/auth/newRegister", "{\"respCode\":\"0000\",\"data\":{\"token\":\"tk-new-7\",\"accountId\":\"\"}}");
        TestServer.answer("/memberCenterNew/memberCenter", "{\"respCode\":\"0000\",\"data\":{"
                + "\"memberBaseResp\":{\"userName\":\"lisi2024\",\"userId\":\"1002\"},\"memberEmailResp\":{},\"memberNumResp\":{}}}");
        TestServer.answer("/memberCenterNew/getMemberCenterNum", "{\"respCode\":\"0000\",\"data\":{\"memberNumResp\":{}}}");
        // A one-element array lets the anonymous listener store its result for the wait below.
        final UserCenterData[] registered = new UserCenterData[1];
        AccountInfoViewDataGetter getter = new AccountInfoViewDataGetter(context);
        getter.setOnIRegisterAccountListener(new AccountInfoViewDataGetter.IRegisterAccountListener() {
            @Override
            public void successRegister(UserCenterData result) {
                registered[0] = result;
            }

            // A failure is not recorded, so the wait for a result then returns false and the test
            // fails.
            @Override
            public void failRegister(String errorMsg, int errorCode) {
            }
        });
        InputAccoutInfoFragmentNew.RegisterParamsHolder holder = new InputAccoutInfoFragmentNew.RegisterParamsHolder();
        holder.setAccount("lisi2024");
        holder.setPwd("pw123456");
        holder.setPhone("13800000003");
        holder.setCode("123456");
        holder.setModelType("2");
        getter.requestNewRegister(holder);

        // The first request sent must be the register post.
        RecordedRequest sent = TestServer.takeRequest();
        assertTrue(sent.getPath(), sent.getPath().startsWith("/auth/newRegister"));
        String body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("lisi2024") && body.contains("13800000003"));
        assertTrue(TestServer.waitUntil(() -> registered[0] != null));
        // The reported user name comes from the member-centre answer, not the register answer.
        assertEquals("lisi2024", registered[0].getBaseRespBean().getUserName());
        assertTrue(AppConfig.getInstance(context).isLogin());
        // The register answer's token must become the stored access token.
        assertEquals("tk-new-7", HttpConfig.newInstance(context).getAccessToken());
    }
}
