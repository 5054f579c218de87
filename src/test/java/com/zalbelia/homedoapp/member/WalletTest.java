package com.zalbelia.homedoapp.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.Toast;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.activity.member.MyBalanceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * 钱包：我的余额页面请求余额并显示服务端给的可用、冻结、总余额
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void balanceScreenShowsTheServerAmounts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        TestServer.answer("/tranfer/tranferGet", "{\"respCode\":\"0000\",\"data\":{\"canAmount\":12.5,"
                + "\"useAmount\":3,\"sumAmount\":15.5,\"isZJBAccount\":false}}");

        MyBalanceActivity activity = Robolectric.buildActivity(MyBalanceActivity.class).setup().get();

        TextView canUse = activity.findViewById(R.id.can_user_balance);
        assertTrue(TestServer.waitUntil(() -> "12.50".equals(canUse.getText().toString())));
        assertEquals("3.00", ((TextView) activity.findViewById(R.id.frozen_amount)).getText().toString());
        assertEquals("15.50", ((TextView) activity.findViewById(R.id.total_amount)).getText().toString());
        assertTrue(TestServer.takeRequest().getBody().readUtf8().contains("member/zjb/getMyBalace"));
    }

    @Test
    public void balanceErrorIsShownToTheUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        TestServer.answer("/tranfer/tranferGet", "{\"respCode\":\"2001\",\"respDesc\":\"账户已冻结\"}");

        MyBalanceActivity activity = Robolectric.buildActivity(MyBalanceActivity.class).setup().get();

        assertTrue(TestServer.waitUntil(() -> ShadowToast.getLatestToast() != null));
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("账户已冻结", ((TextView) toast.getView().findViewById(R.id.toast_textview)).getText().toString());
        assertEquals("", ((TextView) activity.findViewById(R.id.can_user_balance)).getText().toString());
    }
}
