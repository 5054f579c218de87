/*
 * Drives the wallet screens (balance, recharge, withdrawal, bank card, red packets, balance
 * detail, 河豆 purchase and tail payment) in Robolectric against canned server replies, checking
 * what each screen shows and which requests it sends. Each test starts the test server, sets the
 * replies it needs, opens a screen and follows the next started screen with the shared Screens
 * helpers. Replies are set before the step that requests them, and some are set again midway so
 * that the following screen gets a different body. Many requests go to the same generic paths,
 * /tranfer/tranferGet and /tranfer/tranferJsonPost, so the tests tell the real endpoint apart by
 * the name carried in the request body.
 */
package com.zalbelia.homedoapp.member;

import static com.zalbelia.homedoapp.Screens.find;
import static com.zalbelia.homedoapp.Screens.next;
import static com.zalbelia.homedoapp.Screens.open;
import static com.zalbelia.homedoapp.Screens.request;
import static com.zalbelia.homedoapp.Screens.shown;
import static com.zalbelia.homedoapp.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zalbelia.homedoapp.activity.member.BalanceDetailedActivity;
import com.zalbelia.homedoapp.activity.member.BankCardActivity;
import com.zalbelia.homedoapp.activity.member.CashPaymentPwdActivity;
import com.zalbelia.homedoapp.activity.member.MyBalanceActivity;
import com.zalbelia.homedoapp.activity.member.MyRedPackageActivity;
import com.zalbelia.homedoapp.activity.member.RechargeDetailActivity;
import com.zalbelia.homedoapp.activity.member.RechargeRecordActivity;
import com.zalbelia.homedoapp.activity.member.TabsActivity;
import com.zalbelia.homedoapp.activity.member.TixianApplyActivity;
import com.zalbelia.homedoapp.activity.member.TixianResultActivity;
import com.zalbelia.homedoapp.activity.member.UserHeDouActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.bean.member.MyRed;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.shoppingcart_page.NewRedGiftForTailActivity;
import com.zalbelia.homedoapp.user_page.PaymentTailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * 钱包：我的余额页面请求余额并显示服务端给的可用、冻结、总余额；转入、提现、银行卡、红包
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WalletTest {

    /** 提现列表在 onDestroy 里注销 EventBus */
    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void balanceScreenShowsTheServerAmounts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // The reply gives 12.5, 3 and 15.5, and the assertions expect 12.50, 3.00 and 15.50, so
        // every amount is shown with two decimals.
        TestServer.answer("/tranfer/tranferGet", "{\"respCode\":\"0000\",\"data\":{\"canAmount\":12.5,"
                + "\"useAmount\":3,\"sumAmount\":15.5,\"isZJBAccount\":false}}");

        MyBalanceActivity activity = open(MyBalanceActivity.class, null);

        TextView canUse = activity.findViewById(R.id.can_user_balance);
        assertTrue(TestServer.waitUntil(() -> "12.50".equals(canUse.getText().toString())));
        // Only the available amount is waited for; the frozen and total fields are read right
        // after it without waiting, so the test expects one reply to fill all three.
        assertEquals("3.00", ((TextView) activity.findViewById(R.id.frozen_amount)).getText().toString());
        assertEquals("15.50", ((TextView) activity.findViewById(R.id.total_amount)).getText().toString());
        // The request goes to the generic path, and the endpoint name getMyBalace is found only in
        // the body.
        assertTrue(TestServer.takeRequest().getBody().readUtf8().contains("member/zjb/getMyBalace"));
    }

    @Test
    public void balanceErrorIsShownToTheUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // A non-0000 respCode carries the message in respDesc, which is expected word for word in
        // the toast's text view.
        TestServer.answer("/tranfer/tranferGet", "{\"respCode\":\"2001\",\"respDesc\":\"账户已冻结\"}");

        MyBalanceActivity activity = open(MyBalanceActivity.class, null);

        assertTrue(TestServer.waitUntil(() -> ShadowToast.getLatestToast() != null));
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("账户已冻结", ((TextView) toast.getView().findViewById(R.id.toast_textview)).getText().toString());
        // After the error the available amount stays an empty string rather than showing zero.
        assertEquals("", ((TextView) activity.findViewById(R.id.can_user_balance)).getText().toString());
    }

    /**
     * Prefix of a success reply; callers append the data value and the closing brace, e.g. OK +
     * "\"RC-9\"}" gives {"respCode":"0000","data":"RC-9"}.
     */
    private static final String OK = "{\"respCode\":\"0000\",\"data\":";

    /** 转入管理有记录时，标题栏的"转入"打开在线转入，点预设金额或输入金额，提交后进入该转入单的收银台 */
    @Test
    public void rechargeFromTheRecordsGoesToTheCashier() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // One unpaid record, R-77, lets the records screen show a row before the 转入 button is
        // used.
        TestServer.answer("/tranfer/tranferJsonPost", "{\"respCode\":\"0000\",\"bizCode\":\"1\",\"data\":{\"list\":["
                + "{\"ids\":\"R-77\",\"amount\":200.0,\"status\":\"4\",\"statusName\":\"待支付\",\"buttonList\":\"payall,cancel\"}]}}");
        // The submit reply's data RC-9 is the order id that must end up in the cashier URL.
        TestServer.answer("/tranfer/tranferGet", OK + "\"RC-9\"}");
        Intent intent = new Intent(app, RechargeRecordActivity.class).putExtra(RechargeRecordActivity.IS_ZJB, true);
        RechargeRecordActivity records = open(RechargeRecordActivity.class, intent);
        shown(records, "R-77");

        tap(records, "转入");
        RechargeDetailActivity form = next(records, RechargeDetailActivity.class);
        // 预设金额显示金额，点它即为转入金额
        tap(form, "200");
        // Tapping the preset 200 fills the amount label as 200.00.
        assertEquals("200.00", ((TextView) form.findViewById(R.id.tv_money)).getText().toString());
        // The typed amount 500 is entered after the preset was chosen, so the submitted amount
        // must come from the edit box and not the preset.
        form.findViewById(R.id.et_edit).performClick();
        ((EditText) form.findViewById(R.id.et_edit)).setText("500");
        form.findViewById(R.id.btn_submit).performClick();

        // The amount is sent as the string 500.00, with two decimals added to the typed 500.
        assertTrue(request("member/zjb/submitRecharge").getBody().readUtf8().contains("\"amount\":\"500.00\""));
        Intent cashier = next(form, BrowserWebViewActivity.class).getIntent();
        assertEquals(ConstUrl.getCashierDaskUrlNew("RC-9"), cashier.getStringExtra("url"));
    }

    /** 提现列表有记录时，"申请提现"打开申请页：超出可转出或少于 50 元不提交，否则验证短信码后提交提现 */
    @Test
    public void withdrawalFromTheListChecksTheAmountThenApplies() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // The list reply uses rows with a numeric status, unlike the recharge list, which uses
        // list and a string status.
        TestServer.answer("/tranfer/tranferGet", OK + "{\"rows\":[{\"ids\":\"T-5\",\"amount\":\"80.00\",\"status\":4,\"statusName\":\"处理中\"}]}}");
        TabsActivity list = open(TabsActivity.class, new Intent(app, TabsActivity.class).putExtra(TabsActivity.IS_ZJB, true));
        shown(list, "T-5");
        // Set only after the list has shown T-5, so this body is meant for the apply screen: a
        // balance of 120 and a bank label built as 工商银行(尾号6789).
        TestServer.answer("/tranfer/tranferGet", OK + "{\"balanceAmount\":120.0,\"isHasPayPassWord\":true,"
                + "\"isZJBAccount\":true,\"bankTailNum\":\"6789\",\"bankName\":\"工商银行\"}}");
        tap(list, "申请提现");
        TixianApplyActivity apply = next(list, TixianApplyActivity.class);
        assertTrue(TestServer.waitUntil(() -> "工商银行(尾号6789)".equals(((TextView) apply.findViewById(R.id.tv_bank_no)).getText().toString())));

        EditText money = apply.findViewById(R.id.et_money_tixian);
        TextView hint = apply.findViewById(R.id.can_tranfer_out_tv);
        // 130 is above the balance of 120, so the over-limit hint shows and the submit button is
        // disabled without any click.
        money.setText("130");
        assertEquals("您填写的转出金额超限!", hint.getText().toString());
        assertTrue(!apply.findViewById(R.id.btn_submit_tixian).isEnabled());
        // 30 is within the balance but below the 50 minimum; this check runs on click, and no
        // screen is started.
        money.setText("30");
        apply.findViewById(R.id.btn_submit_tixian).performClick();
        assertEquals("单次转出金额不能小于50元", hint.getText().toString());
        assertEquals(null, shadowOf(apply).getNextStartedActivity());

        // 60 lies between 50 and 120, so submitting opens the payment password screen.
        money.setText("60");
        apply.findViewById(R.id.btn_submit_tixian).performClick();
        CashPaymentPwdActivity pwd = next(apply, CashPaymentPwdActivity.class);
        // Both generic paths reply with success and null data, which covers the code check and the
        // cash submission.
        TestServer.answer("/tranfer/tranferGet", OK + "null}");
        TestServer.answer("/tranfer/tranferJsonPost", OK + "null}");
        ((EditText) pwd.findViewById(R.id.et_cash_pwd)).setText("112233");
        ((EditText) pwd.findViewById(R.id.et_cash_code)).setText("5566");
        pwd.findViewById(R.id.btn_cash_commit).performClick();

        next(pwd, TixianResultActivity.class);
        // The SMS code 5566 is checked with its own request, apart from the submission.
        assertTrue(request("member/zjb/CheckSafetyMobileCode").getBody().readUtf8().contains("\"code\":\"5566\""));
        String apply60 = request("member/zjb/SubmitDepositCash").getBody().readUtf8();
        // Unlike the recharge amount, the deposit amount is sent as typed, 60, without decimals,
        // together with the password 112233.
        assertTrue(apply60, apply60.contains("\"depositAmount\":\"60\"") && apply60.contains("\"payPassWord\":\"112233\""));
    }

    /** 我的余额的"银行卡"打开我的银行卡，显示服务端给的卡 */
    @Test
    public void bankCardScreenShowsTheCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // The bank card reply uses its own path and has no respCode; the card number is shown
        // already masked as given.
        TestServer.answer("/ZJB/GetBackCash", "{\"data\":{\"bankName\":\"建设银行\",\"subBankName\":\"北京分行\","
                + "\"accountNumber\":\"6217 **** 4321\"}}");
        TestServer.answer("/tranfer/tranferGet", OK + "{\"canAmount\":12.5,\"isZJBAccount\":true}}");
        MyBalanceActivity balance = open(MyBalanceActivity.class, null);
        // Waiting for 12.50 makes sure the balance screen has loaded before its bank card entry is
        // clicked.
        assertTrue(TestServer.waitUntil(() -> "12.50".equals(((TextView) balance.findViewById(R.id.can_user_balance)).getText().toString())));

        balance.findViewById(R.id.user_page_setting_bank_card).performClick();
        BankCardActivity card = next(balance, BankCardActivity.class);

        shown(card, "6217 **** 4321");
        assertTrue(find(card, "建设银行") != null);
    }

    /** 我的红包页面的 redpacketlist 打开红包列表，显示各状态数量和可使用的红包 */
    @Test
    public void redPackagePageOpensTheList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // The reply has usableCount 2 and one card with riverQuota 5000; the assertions expect
        // 可使用(2) and ¥50, so the quota is shown as one hundredth of its value.
        TestServer.answer("/member/package/getNewGetPackageItemList", "{\"data\":{\"invalidCount\":1,\"usableCount\":2,"
                + "\"usedCount\":0,\"packageItemList\":{\"rows\":[{\"currencyType\":1,\"riverQuota\":5000,"
                + "\"title\":\"新人红包\",\"packageScope\":\"全场通用\"}]}}}");
        TestServer.answer("/member/package/getDateTimePackage", "{\"data\":{\"isCounselor\":false}}");
        Intent intent = new Intent(app, BrowserWebViewActivity.class).putExtra("url", ConstUrl.URL_READ_PACKAGE);
        BrowserWebViewActivity web = open(BrowserWebViewActivity.class, intent);
        // Takes the object the bridge WebView registered for page script, so the test can post a
        // message as the loaded page would.
        BridgeWebView.NativeInterface bridge = (BridgeWebView.NativeInterface) shadowOf((WebView) web.findViewById(R.id.bridge_webview))
                .getJavascriptInterface(BridgeWebView.NATIVE_INTERFACE);

        // The data field is itself a JSON string, escaped twice, naming the redpacketlist handler
        // that opens the native red packet list.
        bridge.postMessage("{\"handlerName\":\"registerHDBridgeHandler\",\"callbackId\":\"cb_1\",\"data\":\"{\\\"name\\\":\\\"redpacketlist\\\"}\"}");
        MyRedPackageActivity red = next(web, MyRedPackageActivity.class);

        shown(red, "新人红包");
        assertTrue(find(red, "可使用(2)") != null);
        assertTrue(find(red, "¥50") != null);
    }

    /** 余额明细选了"转入"后因断网加载失败，联网后点无网络提示重试，请求的仍是转入记录 */
    @Test
    public void balanceDetailRetryKeepsTheChosenFilter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // An empty first page lets the initial load finish, and settle waits it out before the
        // network is cut.
        TestServer.answer("/tranfer/tranferGet", OK + "{\"rows\":[]}}");
        BalanceDetailedActivity detail = open(BalanceDetailedActivity.class, null);
        request("member/zjb/getBalaceDetails");
        TestServer.settle();

        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that the same connection can be restored later.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the app treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        TestServer.answer("/tranfer/tranferGet", "{\"respCode\":\"2001\",\"respDesc\":\"网络异常\"}");
        tap(detail, "全部");
        tap(shadowOf(app).getLatestPopupWindow(), "转入");
        // Choosing 转入 in the filter popup sends type 1, even though the request then fails.
        assertTrue(request("member/zjb/getBalaceDetails").getBody().readUtf8().contains("\"type\":\"1\""));
        shown(detail, "网络不给力，请检查网络设置");

        shadowOf(cm).setActiveNetworkInfo(online);
        tap(detail, "网络不给力，请检查网络设置");
        // The retry comes from tapping the offline hint; it must keep type 1 rather than fall back
        // to the 全部 filter.
        String retry = request("member/zjb/getBalaceDetails").getBody().readUtf8();
        assertTrue(retry, retry.contains("\"type\":\"1\""));
    }

    /** 河豆页选一档后立即支付；轮询一直回成功但没有数据时，试满 10 次就停，不再每秒轮询下去 */
    @Test
    public void heDouPollStopsAfterTheRetryLimit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // One tier: 100 河豆 for 10.00 under strategy 7, which is what the 100河豆 tap selects.
        TestServer.answer("/homedocoin/getDetail", OK + "{\"balance\":0,\"totalBalance\":0,\"rechargeRate\":1,"
                + "\"zalbeLiaCoinInfoRespList\":[{\"rechargeAmount\":\"100\",\"amount\":\"10.00\",\"strategyNo\":\"7\"}]}}");
        TestServer.answer("/order/homedocoin/submit", OK + "{\"orderNo\":\"HD-1\"}}");
        // The poll reply is a success with null data, so the order never shows as paid and only
        // the retry limit can end polling.
        TestServer.answer("/order/homedocoin/poll", OK + "null}");
        UserHeDouActivity page = open(UserHeDouActivity.class, null);

        tap(page, "100河豆");
        tap(page, "立即支付");
        request("/order/homedocoin/submit");
        // 每秒一次，跑 30 秒
        for (int i = 0; i < 30; i++) {
            // Settling pending network work before each simulated second lets each poll's reply
            // arrive before the next tick is due.
            TestServer.settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        TestServer.settle();
        int polls = 0;
        RecordedRequest sent;
        // Drains every recorded request and counts only the polls, each of which must carry the
        // order number HD-1 from the submit reply.
        while ((sent = TestServer.takeRequest()) != null) {
            if (sent.getRequestUrl().encodedPath().endsWith("/order/homedocoin/poll")) {
                assertEquals("HD-1", sent.getRequestUrl().queryParameter("orderNo"));
                polls++;
            }
        }
        // 30 simulated seconds at one poll per second would give 30 polls without a limit, so
        // exactly 10 shows that polling stopped.
        assertEquals(10, polls);
    }

    /** 支付尾款：选了红包后再打开红包页、不选就返回，红包仍算在内，河币超出剩下的应付金额时改回可用数 */
    @Test
    public void tailPaymentKeepsTheRedPacketAfterBackingOutOfThePicker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // Total 10.00, a 河币 balance of 800 and one 600 河币 red packet; the 800 balance is not what
        // limits the input here.
        TestServer.answer("/order/settlement/data", "{\"orderId\":\"PD-1\",\"totleMoney\":\"10.00\",\"IntegralBalance\":\"800\","
                + "\"BalanceAmount\":\"0\",\"IsCanUseIntegral\":1,\"IsCanUseRed\":1,\"HongBaoList\":[{\"Id\":\"7\","
                + "\"PackageId\":\"P7\",\"RiverQuota\":\"600\",\"CanUse\":\"true\",\"UsePlatformName\":\"全场\"}]}");
        PaymentTailActivity pay = open(PaymentTailActivity.class,
                new Intent(app, PaymentTailActivity.class).putExtra("order.id", "PD-1"));
        // Builds the result the red packet picker would return: packet 7 worth 600, with selection
        // index "0".
        MyRed red = new MyRed();
        red.Id = "7";
        red.RiverQuota = "600";
        ArrayList<MyRed> chosen = new ArrayList<>();
        chosen.add(red);
        ArrayList<String> chosenIds = new ArrayList<>();
        chosenIds.add("0");

        // 选中 600 河币的红包
        tap(pay, "选择红包");
        Intent picker = shadowOf(pay).getNextStartedActivity();
        assertEquals(NewRedGiftForTailActivity.class.getName(), picker.getComponent().getClassName());
        // Result code 4 stands for a picker selection being handed back with the chosen list and
        // the indexes.
        shadowOf(pay).receiveResult(picker, 4, new Intent().putExtra("result", chosen).putExtra("selectResult", chosenIds));
        // 再打开红包页，不选就返回
        tap(pay, "选择红包");
        // The second visit returns RESULT_CANCELED with no data, which must not clear the packet
        // chosen before.
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivity(), Activity.RESULT_CANCELED, null);

        // 应付 10.00 即 1000 河币，红包 600 后只剩 400
        ((EditText) pay.findViewById(R.id.edt_input_hebi)).setText("500");
        // 500 exceeds the 1000 − 600 = 400 河币 still payable, so the field is reset to 400.
        assertEquals("400", ((EditText) pay.findViewById(R.id.edt_input_hebi)).getText().toString());
    }
}
