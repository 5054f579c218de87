/*
 * Robolectric tests of the CPS home and the screens reached from it: the needs list, releasing a
 * need, a need's detail and sign-up, job audit and payment, the user tab and a provider's detail.
 * Most tests call cpsServer, which starts the local TestServer and then swaps, by reflection, the
 * static Retrofit instance of the CPS client for one aimed at the server's base host. Without that
 * swap, CPS requests go to the fixed host, which is what the first test relies on. The helpers
 * choose, releaseBaseInfo and budgetPage walk the release screens, and serviceDetail opens a
 * provider's page. Answers are always set before the tap or pull-up that asks for them.
 */
package com.zalbelia.homedoapp.cps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.activity.member.SettingsActivity;
import com.zalbelia.homedoapp.cps.cps_user_page.MyBillListActivity;
import com.zalbelia.homedoapp.cps.main_cps.CpsMainActivity;
import com.zalbelia.homedoapp.cps.need.CommitActivity;
import com.zalbelia.homedoapp.cps.need.NeedsDetailActivity;
import com.zalbelia.homedoapp.cps.need.NeedsSignUpActivity;
import com.zalbelia.homedoapp.cps.need.SelectJobActivity;
import com.zalbelia.homedoapp.cps.need.SelectRepaymentActivity;
import com.zalbelia.homedoapp.cps.need.SuccessAvtivity;
import com.zalbelia.homedoapp.cps.release.CommitPayActivity;
import com.zalbelia.homedoapp.cps.release.ReleaseBaseInfoActivity;
import com.zalbelia.homedoapp.cps.release.ReleaseBudgetActivity;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.base.retrofit_client.RetrofitClientCps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * CPS 主页：打开"需求"标签，需求列表请求发往 CPS 的固定主机（.example，不可达），
 * 失败时收起加载框并提示网络异常
 */
@RunWith(RobolectricTestRunner.class)
public class CpsMainTest {

    @After
    public void tearDown() {
        // Closes the screens opened through Screens after every test so none is carried into the
        // next.
        Screens.closeAll();
    }

    @Test
    public void needsTabShowsNetworkErrorWhenCpsHostUnreachable() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only the server is started here and cpsServer is not called, so the CPS client still
        // names its unreachable host and its request fails.
        TestServer.start(app);

        // tabNo 1 selects the needs tab on opening.
        Intent intent = new Intent(app, CpsMainActivity.class).putExtra("tabNo", 1);
        CpsMainActivity activity = Screens.open(CpsMainActivity.class, intent);
        assertTrue(((RadioButton) activity.findViewById(R.id.cps_tab_needs)).isChecked());

        // The failed request must end in the shared network-error toast.
        assertTrue(TestServer.waitUntil(() -> BaseCallback.MSG_NETWORK_ERROR.equals(ShadowToast.getTextOfLatestToast())));
        // The latest dialog is the loading dialog shown for the request, and it must be dismissed
        // once the request has failed.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(TestServer.waitUntil(() -> !loading.isShowing()));
        // The title must still switch to the needs tab's name even though the list failed to load.
        assertEquals(activity.getString(R.string.needs),
                ((android.widget.TextView) activity.findViewById(R.id.blue_title_middle_tv)).getText().toString());
    }

    /** CPS 我的（已登录）：设置图标有大小、点开设置；"我的账单"点开账单列表 */
    @Test
    public void userTabOpensSettingsAndBills() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        Screens.logIn();
        // tabNo 2 opens the user tab directly.
        CpsMainActivity main = Screens.open(CpsMainActivity.class, new Intent(app, CpsMainActivity.class).putExtra("tabNo", 2));
        Screens.tap(main, "我的账单");
        Screens.next(main, MyBillListActivity.class);

        View setting = main.findViewById(R.id.iv_account_setting);
        // Views are measured only on layout, so without it the icon's width and height would read
        // zero.
        Screens.layOut(main.getWindow().getDecorView());
        assertTrue(setting.isShown() && setting.getWidth() > 0 && setting.getHeight() > 0);
        setting.performClick();
        Screens.next(main, SettingsActivity.class);
    }

    /** Taps a row that opens a choice screen, checks a box there (0 for none), taps the words and hands the choice back. */
    private static void choose(Activity host, int row, int box, String... words) throws Exception {
        host.findViewById(row).performClick();
        // The started intent is peeked before Screens.next handles it, because receiveResult later
        // needs that same request intent to route the result back.
        Intent intent = shadowOf(host).peekNextStartedActivity();
        Activity choice = Screens.next(host, Activity.class);
        // Waiting for the first word shows that the choice screen has loaded its list before
        // anything is tapped.
        Screens.shown(choice, words[0]);
        // A zero box means the screen has nothing to check first.
        if (box != 0) {
            choice.findViewById(box).performClick();
        }
        for (String word : words) {
            Screens.tap(choice, word);
        }
        // Feeds the choice screen's result code and intent back to the host, standing in for the
        // system returning a result when the choice screen closes.
        shadowOf(host).receiveResult(intent, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
    }

    /** A need without a name stops at the base info page; with one, the choices made are released. */
    @Test
    public void needIsReleasedOnlyWithAName() throws Exception {
        Application app = cpsServer();
        Activity base = releaseBaseInfo(app);
        // The name field is still empty at this point.
        base.findViewById(R.id.release_base_next).performClick();
        assertEquals("请输入需求名称", ShadowToast.getTextOfLatestToast());
        // No next page may start while the name is missing.
        assertNull(shadowOf(base).peekNextStartedActivity());

        Activity budget = budgetPage(base);
        // The job list reads the same dictionary path, so this answer replaces the building-type
        // answer given on the base page, now offering job id 8.
        TestServer.answer("cps/dict/buildingType", "{\"data\":[{\"id\":8,\"name\":\"电工\"}]}");
        choose(budget, R.id.release_budget_job_layout, 0, "电工", "确定");
        // The service side and the area are both left unlimited by checking that box.
        choose(budget, R.id.release_budget_service_side_layout, R.id.cb_unlimited, "确定");
        choose(budget, R.id.release_budget_area_layout, R.id.cb_unlimited, "确定");
        choose(budget, R.id.release_budget_type_layout, R.id.cb_not_budget, "确定");
        // Picking the no-invoice entry ends the invoice choice without a confirm tap.
        choose(budget, R.id.release_budget_invoice_layout, 0, "不需要发票");
        TestServer.answer("cps/project/release", "{}");
        budget.findViewById(R.id.release_budget_submit).performClick();

        String body = Screens.request("/cps/project/release").getBody().readUtf8();
        // Building type 3 was chosen on the base page and job 8 here; choosing no invoice must
        // send isNeedReceipt 0.
        assertTrue(body, body.contains("\"name\":\"配电房改造\"") && body.contains("\"buildingType\":\"3\"")
                && body.contains("\"workerTypes\":\"8\"") && body.contains("\"isNeedReceipt\":0"));
        // The pay page is started only after the release answer is handled, so the test waits for
        // it.
        assertTrue(TestServer.waitUntil(() -> shadowOf(budget).peekNextStartedActivity() != null));
        assertEquals(CommitPayActivity.class.getName(), shadowOf(budget).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the CPS home and, through its release button, the base info page of a consultation. */
    private static Activity releaseBaseInfo(Application app) throws Exception {
        // Opened with no intent, so the home's own starting tab is used.
        CpsMainActivity main = Screens.open(CpsMainActivity.class, null);
        main.findViewById(R.id.release_button).performClick();
        // The release button opens a popup, and its consultation entry leads to the base info
        // page.
        Screens.tap(shadowOf(app).getLatestPopupWindow(), "咨询");
        return Screens.next(main, ReleaseBaseInfoActivity.class);
    }

    /** Fills the base info page with a name, an address and a building type, and goes on to the budget page. */
    private static Activity budgetPage(Activity base) throws Exception {
        ((TextView) base.findViewById(R.id.release_base_name)).setText("配电房改造");
        ((TextView) base.findViewById(R.id.release_base_address)).setText("南京市玄武区");
        // The building-type list offers a single type, id 3, which the release body is later
        // checked for.
        TestServer.answer("cps/dict/buildingType", "{\"data\":[{\"id\":3,\"name\":\"厂房\"}]}");
        choose(base, R.id.release_base_building_layout, 0, "厂房", "确定");
        // With a name filled in, the next button must move on to the budget page.
        base.findViewById(R.id.release_base_next).performClick();
        return Screens.next(base, ReleaseBudgetActivity.class);
    }

    /** Starts the local server and points the CPS client, which names a fixed .example host, at it. */
    private static Application cpsServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // The CPS client keeps its Retrofit in a private static field, so the only way to aim it
        // at the local server is to set that field by reflection.
        Field client = RetrofitClientCps.class.getDeclaredField("retrofit");
        client.setAccessible(true);
        // The field is static, hence the null target; the new instance is built from the current
        // one and differs only in its base URL, taken from the app's HTTP config.
        client.set(null, RetrofitClientCps.getRetrofit(app).newBuilder().baseUrl(HttpConfig.newInstance(app).getBaseHost()).build());
        return app;
    }

    /** On the budget page, leaving the job list after it failed to load does not crash, and a service side checked and unchecked again is not chosen. */
    @Test
    public void budgetChoicesAfterFailedLoadOrUncheck() throws Exception {
        Activity budget = budgetPage(releaseBaseInfo(cpsServer()));

        // A body that is not JSON makes the job list load fail.
        TestServer.answer("cps/dict/buildingType", "x");
        budget.findViewById(R.id.release_budget_job_layout).performClick();
        Activity jobs = Screens.next(budget, Activity.class);
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog must be dismissed after the failure before leaving, so back is
        // pressed on a list that failed to load.
        assertTrue(TestServer.waitUntil(() -> !loading.isShowing()));
        jobs.onBackPressed();
        assertTrue(jobs.isFinishing());

        budget.findViewById(R.id.release_budget_service_side_layout).performClick();
        // Peeked before Screens.next so the result can be routed back to the budget page below.
        Intent intent = shadowOf(budget).peekNextStartedActivity();
        Activity side = Screens.next(budget, Activity.class);
        side.findViewById(R.id.cb_unlimited).performClick();
        // The second click unchecks the box, so nothing is chosen when confirming.
        side.findViewById(R.id.cb_unlimited).performClick();
        Screens.tap(side, "确定");
        shadowOf(budget).receiveResult(intent, shadowOf(side).getResultCode(), shadowOf(side).getResultIntent());
        // The service side field must stay empty after an unchecked choice.
        assertEquals("", ((TextView) budget.findViewById(R.id.release_budget_service_side)).getText().toString());
    }

    /** From the needs tab: a publisher's job list answered empty, and a provider's sign-up with a price begun with a dot, paid with an invoice. */
    @Test
    public void needDetailJobsAndSignUp() throws Exception {
        Application app = cpsServer();
        Screens.logIn();
        // The needs list offers one need, P1, whose detail is answered next with role 1 and an
        // audit task pending, which leads to the audit entry.
        TestServer.answer("cps/project/list", "{\"page_list\":[{\"pid\":\"P1\",\"name\":\"配电房改造\"}]}");
        TestServer.answer("cps/project/detail", "{\"pid\":\"P1\",\"name\":\"配电房改造\",\"userRole\":\"1\",\"hasAuditTask\":true}");
        CpsMainActivity main = Screens.open(CpsMainActivity.class, new Intent(app, CpsMainActivity.class).putExtra("tabNo", 1));
        Screens.tap(main, "配电房改造");
        Activity detail = Screens.next(main, NeedsDetailActivity.class);
        // An empty object for the task list: the job list must still load and dismiss its loading
        // dialog.
        TestServer.answer("cps/task/list", "{}");
        Screens.tap(detail, "审核作业");
        Screens.next(detail, SelectJobActivity.class);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(TestServer.waitUntil(() -> !loading.isShowing()));

        // The detail is answered again, this time with role 0, for the same need opened a second
        // time.
        TestServer.answer("cps/project/detail", "{\"pid\":\"P1\",\"name\":\"配电房改造\",\"userRole\":\"0\",\"isRealNameAuth\":\"20\","
                + "\"isQuotation\":\"0\",\"zone\":\"南京市\",\"address\":\"玄武区\"}");
        Screens.tap(main, "配电房改造");
        Activity provider = Screens.next(main, NeedsDetailActivity.class);
        // The sign-up entry leads to the sign-up form.
        Screens.tap(provider, "我要报名");
        Activity signUp = Screens.next(provider, NeedsSignUpActivity.class);
        TextView offer = signUp.findViewById(R.id.input_offer);
        // A price that starts with a dot is rewritten with a leading zero, so "." reads "0.".
        offer.setText(".");
        assertEquals("0.", offer.getText().toString());
        offer.setText("5");
        ((TextView) signUp.findViewById(R.id.detail_miaoshu)).setText("按图施工");
        ((TextView) signUp.findViewById(R.id.input_lvyuejin)).setText("100");
        // The invoice choice opens a popup whose "需要" entry must set the invoice flag to 1.
        signUp.findViewById(R.id.need_invoice).performClick();
        Screens.tap(shadowOf(app).getLatestPopupWindow(), "需要");
        Screens.tap(signUp, "提交并支付");
        // Submitting with pay must send the typed price as a string and the invoice flag.
        String body = Screens.request("cps/project/apply").getBody().readUtf8();
        assertTrue(body, body.contains("\"quotationPrice\":\"5\"") && body.contains("\"isNeedActingInvoice\":1"));
    }

    /** On the needs tab, a filter chosen after a second page was loaded shows the first page of its results. */
    @Test
    public void needsFilterAfterSecondPageStartsAtFirst() throws Exception {
        Application app = cpsServer();
        // Builds a full page of ten needs, 需求1 to 需求10 with pids P1 to P10, so a pull-up asks for
        // a second page.
        StringBuilder page = new StringBuilder("{\"page_list\":[");
        for (int i = 1; i <= 10; i++) {
            page.append(i > 1 ? "," : "").append("{\"pid\":\"P").append(i).append("\",\"name\":\"需求").append(i).append("\"}");
        }
        TestServer.answer("cps/project/list", page + "]}");
        CpsMainActivity main = Screens.open(CpsMainActivity.class, new Intent(app, CpsMainActivity.class).putExtra("tabNo", 1));
        Screens.shown(main, "需求1");
        ((BGARefreshLayout) main.findViewById(R.id.cps_refresh_layout)).beginLoadingMore();
        // Lets the second-page request settle so the filter's request is the one matched next.
        TestServer.settle();
        Screens.tap(main, "报名中");
        // The request is looked up by the orderBy value the test expects from the filter.
        String body = Screens.request("\"orderBy\":\"2\"").getBody().readUtf8();
        // The comma keeps pageNo 1 from matching 10 or more, so only a restart at the first page
        // passes.
        assertTrue(body, body.contains("\"pageNo\":1,"));
    }

    /**
     * CPS 我的：服务方详情没有技能认证时照常显示实名认证；编辑里的技能管理在服务范围没取到时点服务工种不崩溃；
     * 设置、帐号安全里设支付密码时核对的是短信验证码
     */
    @Test
    public void userTabShowsAuthOpensSkillsAndSetsPaymentPassword() throws Exception {
        Application app = cpsServer();
        Screens.logIn();
        // The member-center answers carry empty objects, enough for the user tab to load.
        TestServer.answer("/memberCenterNew/memberCenter", "{\"respCode\":\"0000\",\"data\":{\"memberBaseResp\":{}}}");
        TestServer.answer("/memberCenterNew/getMemberCenterNum", "{\"respCode\":\"0000\",\"data\":{\"memberNumResp\":{}}}");
        // The provider detail has a real-name status but no skill fields.
        TestServer.answer("cps/provider/detail", "{\"userName\":\"李工\",\"isRealNameAuth\":\"20\"}");
        CpsMainActivity main = Screens.open(CpsMainActivity.class, new Intent(app, CpsMainActivity.class).putExtra("tabNo", 2));
        // The real-name line must be shown even though the skill data is missing.
        Screens.shown(main, "实名认证：已认证");

        Screens.tap(main, "编辑");
        Activity edit = Screens.next(main, Activity.class);
        Screens.tap(edit, "技能管理");
        Activity skills = Screens.next(edit, Activity.class);
        // Lets the skills page finish its requests, answered or not, before the job entry is
        // tapped.
        TestServer.settle();
        // The service range was not fetched, and this tap must not crash.
        Screens.tap(skills, "服务工种");
        Screens.tap(edit, "设置");
        Activity setting = Screens.next(edit, Activity.class);
        Screens.tap(setting, "帐号安全");
        Activity safe = Screens.next(setting, Activity.class);
        Screens.tap(safe, "管理支付密码");
        // The payment-password form is shown in a popup, so its fields are found in the popup's
        // content view.
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        ((TextView) popup.findViewById(R.id.payment_psw_new)).setText("112233");
        ((TextView) popup.findViewById(R.id.payment_psw_confirm)).setText("112233");
        ((TextView) popup.findViewById(R.id.payment_psw_code)).setText("5566");
        Screens.tap(popup, "确定");
        // The check must go to the safety mobile code endpoint with the typed SMS code, not the
        // password.
        String body = Screens.request("member/zjb/CheckSafetyMobileCode").getBody().readUtf8();
        assertTrue(body, body.contains("\"code\":\"5566\""));
    }

    /** CPS 我的（已登录）：点头像选"拍照"，相机交回照片（结果里没有数据）后，裁剪的是刚拍的照片 */
    @Test
    public void avatarPhotoFromTheCameraGoesToCropping() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        Screens.logIn();
        CpsMainActivity main = Screens.open(CpsMainActivity.class, new Intent(app, CpsMainActivity.class).putExtra("tabNo", 2));
        main.findViewById(R.id.user_icon).performClick();
        // Runs the queued main-thread work so the photo choice dialog is shown.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(ShadowDialog.getLatestDialog(), "拍照");
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // The camera hands back RESULT_OK with no data intent, so the photo must be found through
        // the output location given to the camera.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop must be asked for the very location the camera was told to write to.
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.getData());
    }

    /** 作业审核通过、需要付款时，点"立即支付"把这个需求的付款提交出去 */
    @Test
    public void approvedJobPaymentIsSubmitted() throws Exception {
        Application app = cpsServer();
        Screens.logIn();
        TestServer.answer("cps/project/list", "{\"page_list\":[{\"pid\":\"P1\",\"name\":\"配电房改造\"}]}");
        TestServer.answer("cps/project/detail", "{\"pid\":\"P1\",\"name\":\"配电房改造\",\"userRole\":\"1\",\"hasAuditTask\":true}");
        // The task list offers one job, T1, and its detail names the submitter shown on the audit
        // page.
        TestServer.answer("cps/task/list", "{\"list\":[{\"taskId\":\"T1\",\"taskName\":\"配电柜接线\"}]}");
        TestServer.answer("cps/task/detail", "{\"taskId\":\"T1\",\"taskName\":\"配电柜接线\",\"pid\":\"P1\",\"submitter\":\"李工\"}");
        TestServer.answer("cps/task/audit", "{}");
        // paymentRequired true is what leads the approved page to offer payment.
        TestServer.answer("cps/task/auditStatus", "{\"paymentRequired\":true}");
        CpsMainActivity main = Screens.open(CpsMainActivity.class, new Intent(app, CpsMainActivity.class).putExtra("tabNo", 1));
        Screens.tap(main, "配电房改造");
        Activity detail = Screens.next(main, NeedsDetailActivity.class);
        Screens.tap(detail, "审核作业");
        Activity jobs = Screens.next(detail, SelectJobActivity.class);
        Screens.tap(jobs, "配电柜接线");
        Activity audit = Screens.next(jobs, Activity.class);
        Screens.shown(audit, "提交人:李工");
        Screens.tap(audit, "通过");
        Activity commit = Screens.next(audit, Activity.class);
        Screens.shown(commit, "恭喜，配电柜接线已审核通过");
        // Set only now, after the approved page is shown and before paying.
        TestServer.answer("cps/payment/submit", "{}");
        Screens.tap(commit, "立即支付");
        String body = Screens.request("cps/payment/submit").getBody().readUtf8();
        assertTrue(body, body.contains("\"pid\":\"P1\""));
    }

    /** 付款状态查不到时提示原因，审核通过页仍显示，可"继续审核"返回 */
    @Test
    public void approvedJobPageWorksWhenItsStatusFails() throws Exception {
        Application app = cpsServer();
        // Opened directly with only a pid; the status endpoint is given no answer here, so the
        // status lookup fails.
        Activity commit = Screens.open(CommitActivity.class, new Intent(app, CommitActivity.class).putExtra("pid", "P1"));
        Screens.shown(commit, "作业已审核通过");
        // The failure must be reported by a toast, whatever its text.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // Continuing must close the page, showing it still works after the failed lookup.
        Screens.tap(commit, "继续审核");
        assertTrue(commit.isFinishing());
    }

    /** 分期方式：还没选任何一项时按"确定"不打开成功页，选了期数后才打开 */
    @Test
    public void repaymentConfirmWaitsForAChoice() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        Activity repayment = Screens.open(SelectRepaymentActivity.class, null);
        TextView confirm = Screens.shown(repayment, "确定");
        // The confirm button is pressed by touch events, not performClick.
        press(confirm);
        // Nothing is chosen yet, so confirm must start nothing.
        assertNull(shadowOf(repayment).getNextStartedActivity());
        repayment.findViewById(R.id.repayment_stage_two).performClick();
        press(confirm);
        Screens.next(repayment, SuccessAvtivity.class);
    }

    /** Presses and lifts a finger on the view, as a touch does. */
    private static void press(View view) {
        // Down and up fall at the same point, 50 ms apart, which the view reads as a tap.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // Runs the click that the up event posts to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the recommended services from the CPS home and, from their list, the detail of provider 李工. */
    private static Activity serviceDetail(Application app) throws Exception {
        // One recommended provider, 李工 as U1, with a matching detail answer.
        TestServer.answer("cps/provider/recommend", "{\"page_list\":[{\"userId\":\"U1\",\"userName\":\"李工\"}]}");
        TestServer.answer("cps/provider/detail", "{\"userName\":\"李工\"}");
        // Opened with no intent, as from the home's default tab.
        CpsMainActivity main = Screens.open(CpsMainActivity.class, null);
        Screens.tap(main, "推荐服务");
        Activity services = Screens.next(main, Activity.class);
        Screens.tap(services, "李工");
        return Screens.next(services, Activity.class);
    }

    /** 服务方详情的工作经历：首次为空，下拉刷新取到记录后空页不再显示；再刷新为空时旧记录不再列出 */
    @Test
    public void providerRecordsRefreshedAfterAnEmptyFirstLoad() throws Exception {
        Activity detail = serviceDetail(cpsServer());
        // The first load of work records is empty, so the empty view must show.
        TestServer.answer("cps/provider/serviceRecord", "{\"page_list\":[]}");
        Screens.tap(detail, "工作经历");
        View empty = detail.findViewById(R.id.service_null);
        assertTrue(TestServer.waitUntil(() -> empty.getVisibility() == View.VISIBLE));
        TestServer.answer("cps/provider/serviceRecord", "{\"page_list\":[{\"projectName\":\"配电房改造\"}]}");
        BGARefreshLayout refresh = detail.findViewById(R.id.cps_refresh_layout);
        // The pull-down must request the records again and show the new one.
        refresh.beginRefreshing();
        Screens.shown(detail, "配电房改造");
        // The empty view must hide once records are shown.
        assertEquals(View.GONE, empty.getVisibility());

        TestServer.answer("cps/provider/serviceRecord", "{\"page_list\":[]}");
        // A second, empty refresh must show the empty view again and clear the old record from the
        // list.
        refresh.beginRefreshing();
        assertTrue(TestServer.waitUntil(() -> empty.getVisibility() == View.VISIBLE));
        assertNull(Screens.find(detail, "配电房改造"));
    }

    /** 服务方详情的技能展示：工作经历列出公司名 */
    @Test
    public void providerSkillsShowTheCompany() throws Exception {
        Activity detail = serviceDetail(cpsServer());
        // The work-experience answer lists one company, which the skills tab must show.
        TestServer.answer("cps/provider/workExperience", "{\"data\":[{\"company\":\"华东电力\",\"position\":\"电工\"}]}");
        Screens.tap(detail, "技能展示");
        Screens.shown(detail, "华东电力");
    }
}
