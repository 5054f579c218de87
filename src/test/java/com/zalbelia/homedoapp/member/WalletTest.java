package com.zalbelia.homedoapp.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Toast;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.TestServer;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zalbelia.homedoapp.activity.member.BankCardActivity;
import com.zalbelia.homedoapp.activity.member.CashPaymentPwdActivity;
import com.zalbelia.homedoapp.activity.member.MyBalanceActivity;
import com.zalbelia.homedoapp.activity.member.MyRedPackageActivity;
import com.zalbelia.homedoapp.activity.member.RechargeDetailActivity;
import com.zalbelia.homedoapp.activity.member.RechargeRecordActivity;
import com.zalbelia.homedoapp.activity.member.TabsActivity;
import com.zalbelia.homedoapp.activity.member.TixianApplyActivity;
import com.zalbelia.homedoapp.activity.member.TixianResultActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.net.api.ConstUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * 钱包：我的余额页面请求余额并显示服务端给的可用、冻结、总余额；转入、提现、银行卡、红包
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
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

    private static final String OK = "{\"respCode\":\"0000\",\"data\":";

    /** The path and body of the next request that names this path (in either), e.g. a forwarded member/zjb call. */
    public static String sent(String path) throws Exception {
        RecordedRequest request;
        while ((request = TestServer.takeRequest()) != null) {
            String sent = request.getPath() + " " + request.getBody().readUtf8();
            if (sent.contains(path)) {
                return sent;
            }
        }
        throw new AssertionError("no request for " + path);
    }

    private static Intent started(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        assertTrue(TestServer.waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        return next[0];
    }

    /** 转入管理有记录时，标题栏的"转入"打开在线转入，提交金额后进入该转入单的收银台 */
    @Test
    public void rechargeFromTheRecordsGoesToTheCashier() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        TestServer.answer("/tranfer/tranferJsonPost", "{\"respCode\":\"0000\",\"bizCode\":\"1\",\"data\":{\"list\":["
                + "{\"ids\":\"R-77\",\"amount\":200.0,\"status\":\"4\",\"statusName\":\"待支付\",\"buttonList\":\"payall,cancel\"}]}}");
        TestServer.answer("/tranfer/tranferGet", OK + "\"RC-9\"}");
        Intent intent = new Intent(app, RechargeRecordActivity.class).putExtra(RechargeRecordActivity.IS_ZJB, true);
        RechargeRecordActivity records = Robolectric.buildActivity(RechargeRecordActivity.class, intent).setup().get();
        assertTrue(TestServer.waitUntil(() -> CityPartnerTest.findText(records.getWindow().getDecorView(), "R-77") != null));

        CityPartnerTest.findText(records.getWindow().getDecorView(), "转入").performClick();
        RechargeDetailActivity form = Robolectric.buildActivity(RechargeDetailActivity.class, started(records)).setup().get();
        form.findViewById(R.id.et_edit).performClick();
        ((EditText) form.findViewById(R.id.et_edit)).setText("500");
        form.findViewById(R.id.btn_submit).performClick();

        assertTrue(sent("member/zjb/submitRecharge").contains("\"amount\":\"500.00\""));
        Intent cashier = started(form);
        assertEquals(BrowserWebViewActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals(ConstUrl.getCashierDaskUrlNew("RC-9"), cashier.getStringExtra("url"));
    }

    /** 提现列表有记录时，"申请提现"打开申请页：超出可转出或少于 50 元不提交，否则验证短信码后提交提现 */
    @Test
    public void withdrawalFromTheListChecksTheAmountThenApplies() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        TestServer.answer("/tranfer/tranferGet", OK + "{\"rows\":[{\"ids\":\"T-5\",\"amount\":\"80.00\",\"status\":4,\"statusName\":\"处理中\"}]}}");
        ActivityController<TabsActivity> list = Robolectric.buildActivity(TabsActivity.class,
                new Intent(app, TabsActivity.class).putExtra(TabsActivity.IS_ZJB, true)).setup();
        try {
            assertTrue(TestServer.waitUntil(() -> CityPartnerTest.findText(list.get().getWindow().getDecorView(), "T-5") != null));
            TestServer.answer("/tranfer/tranferGet", OK + "{\"balanceAmount\":120.0,\"isHasPayPassWord\":true,"
                    + "\"isZJBAccount\":true,\"bankTailNum\":\"6789\",\"bankName\":\"工商银行\"}}");
            CityPartnerTest.findText(list.get().getWindow().getDecorView(), "申请提现").performClick();
            TixianApplyActivity apply = Robolectric.buildActivity(TixianApplyActivity.class, started(list.get())).setup().get();
            assertTrue(TestServer.waitUntil(() -> "工商银行(尾号6789)".equals(((TextView) apply.findViewById(R.id.tv_bank_no)).getText().toString())));

            EditText money = apply.findViewById(R.id.et_money_tixian);
            TextView hint = apply.findViewById(R.id.can_tranfer_out_tv);
            money.setText("130");
            assertEquals("您填写的转出金额超限!", hint.getText().toString());
            assertTrue(!apply.findViewById(R.id.btn_submit_tixian).isEnabled());
            money.setText("30");
            apply.findViewById(R.id.btn_submit_tixian).performClick();
            assertEquals("单次转出金额不能小于50元", hint.getText().toString());
            assertEquals(null, shadowOf(apply).getNextStartedActivity());

            money.setText("60");
            apply.findViewById(R.id.btn_submit_tixian).performClick();
            CashPaymentPwdActivity pwd = Robolectric.buildActivity(CashPaymentPwdActivity.class, started(apply)).setup().get();
            TestServer.answer("/tranfer/tranferGet", OK + "null}");
            TestServer.answer("/tranfer/tranferJsonPost", OK + "null}");
            ((EditText) pwd.findViewById(R.id.et_cash_pwd)).setText("112233");
            ((EditText) pwd.findViewById(R.id.et_cash_code)).setText("5566");
            pwd.findViewById(R.id.btn_cash_commit).performClick();

            assertEquals(TixianResultActivity.class.getName(), started(pwd).getComponent().getClassName());
            assertTrue(sent("member/zjb/CheckSafetyMobileCode").contains("\"code\":\"5566\""));
            String apply60 = sent("member/zjb/SubmitDepositCash");
            assertTrue(apply60, apply60.contains("\"depositAmount\":\"60\"") && apply60.contains("\"payPassWord\":\"112233\""));
        } finally {
            // 提现列表在 onDestroy 里注销 EventBus
            list.pause().stop().destroy();
        }
    }

    /** 我的余额的"银行卡"打开我的银行卡，显示服务端给的卡 */
    @Test
    public void bankCardScreenShowsTheCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        TestServer.answer("/ZJB/GetBackCash", "{\"data\":{\"bankName\":\"建设银行\",\"subBankName\":\"北京分行\","
                + "\"accountNumber\":\"6217 **** 4321\"}}");
        TestServer.answer("/tranfer/tranferGet", OK + "{\"canAmount\":12.5,\"isZJBAccount\":true}}");
        MyBalanceActivity balance = Robolectric.buildActivity(MyBalanceActivity.class).setup().get();
        assertTrue(TestServer.waitUntil(() -> "12.50".equals(((TextView) balance.findViewById(R.id.can_user_balance)).getText().toString())));

        balance.findViewById(R.id.user_page_setting_bank_card).performClick();
        BankCardActivity card = Robolectric.buildActivity(BankCardActivity.class, started(balance)).setup().get();

        assertTrue(TestServer.waitUntil(() -> CityPartnerTest.findText(card.getWindow().getDecorView(), "6217 **** 4321") != null));
        assertTrue(CityPartnerTest.findText(card.getWindow().getDecorView(), "建设银行") != null);
    }

    /** 我的红包页面的 redpacketlist 打开红包列表，显示各状态数量和可使用的红包 */
    @Test
    public void redPackagePageOpensTheList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        TestServer.answer("/member/package/getNewGetPackageItemList", "{\"data\":{\"invalidCount\":1,\"usableCount\":2,"
                + "\"usedCount\":0,\"packageItemList\":{\"rows\":[{\"currencyType\":1,\"riverQuota\":5000,"
                + "\"title\":\"新人红包\",\"packageScope\":\"全场通用\"}]}}}");
        TestServer.answer("/member/package/getDateTimePackage", "{\"data\":{\"isCounselor\":false}}");
        Intent intent = new Intent(app, BrowserWebViewActivity.class).putExtra("url", ConstUrl.URL_READ_PACKAGE);
        BrowserWebViewActivity web = Robolectric.buildActivity(BrowserWebViewActivity.class, intent).setup().get();
        BridgeWebView.NativeInterface bridge = (BridgeWebView.NativeInterface) shadowOf((WebView) web.findViewById(R.id.bridge_webview))
                .getJavascriptInterface(BridgeWebView.NATIVE_INTERFACE);

        bridge.postMessage("{\"handlerName\":\"registerHDBridgeHandler\",\"callbackId\":\"cb_1\",\"data\":\"{\\\"name\\\":\\\"redpacketlist\\\"}\"}");
        MyRedPackageActivity red = Robolectric.buildActivity(MyRedPackageActivity.class, started(web)).setup().get();

        assertTrue(TestServer.waitUntil(() -> CityPartnerTest.findText(red.getWindow().getDecorView(), "新人红包") != null));
        assertTrue(CityPartnerTest.findText(red.getWindow().getDecorView(), "可使用(2)") != null);
        assertTrue(CityPartnerTest.findText(red.getWindow().getDecorView(), "¥50") != null);
    }
}
