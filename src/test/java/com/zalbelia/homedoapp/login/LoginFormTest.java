/*
 * Drives the login activity under Robolectric on a fixed 360x640dp xxhdpi screen, using the
 * touches a user would make. Each test starts from the account-and-password form opened in
 * openLoginForm. It types into fields and taps controls, then checks the requests the test server
 * recorded and what the screen shows. top() re-reads the current screen after every step, because
 * taps replace fragments. tap() sends a down/up pair through the root view and drains the main
 * looper. Server answers are registered before the action that triggers them, and waitUntil covers
 * the replies that arrive asynchronously.
 */
package com.zalbelia.homedoapp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.view.popupwindow.AdvertPopupWin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * 登录页的表单：勾选协议后登录、免费注册、忘记密码，各输入栏显示提示。从登录页的"账号密码登录"进入，点的是用户看得见的控件。
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LoginFormTest {

    /**
     * The test's application. Its shadow reports the latest popup window, which is how the
     * verification popup and the register-type popup are found.
     */
    private Application app;
    /**
     * The login screen opened before each test. Its fragment manager holds the stack of forms that
     * top() searches.
     */
    private LoginActivity activity;

    /**
     * The register identities are answered before the activity opens because they load when the
     * login page opens, and registerTypes depends on that. idle() lets the first screen settle
     * before the tap on the account-password entry brings up the form every test starts from.
     */
    @Before
    public void openLoginForm() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // Two identities. registerTypes waits until the popup lists exactly two, and the register
        // tests pick the second one, 个人注册.
        TestServer.answer("/auth/registerIdentity", "{\"respCode\":\"0000\",\"data\":["
                + "{\"name\":\"企业注册\",\"type\":\"1\"},{\"name\":\"个人注册\",\"type\":\"2\"}]}");
        activity = Screens.open(LoginActivity.class, null);
        idle();
        tap(top().findViewById(R.id.zalbelia_login_button));
    }

    /** The login screens register observers; none is left to the next test. */
    @After
    public void closeLoginScreen() {
        Screens.closeAll();
    }

    /** 表单在标题栏下、盖住下面的登录方式，各栏有提示；未勾选协议时登录只提示；点协议前的勾选框后，登录发出账号和密码。 */
    @Test
    public void loginNeedsTheTickedAgreement() throws Exception {
        View form = top();
        // The form's main layout must start at or below the bottom edge of the title bar, so the
        // title is never covered.
        assertTrue(form.findViewById(R.id.relative_layout).getTop() >= form.findViewById(R.id.layout_title).getBottom());
        // 表单不透出下面的登录方式，点标志旁边的空白也不落到它们上
        assertNotNull(form.getBackground());
        // Counting fragments before and after a tap beside the logo shows the tap did not reach a
        // login-method control underneath, which would add a fragment.
        int fragments = activity.getSupportFragmentManager().getFragments().size();
        // x is 1000 window pixels. At 360dp and xxhdpi (3x) the window is 1080 pixels wide, so the
        // tap lands near the right edge, level with the logo row.
        tap(form.findViewById(R.id.login_icon_layout), 1000);
        assertEquals(fragments, activity.getSupportFragmentManager().getFragments().size());
        assertEquals("请输入账号", hint(form, R.id.account));
        assertEquals("请输入密码", hint(form, R.id.password));
        assertEquals("请输入手机号", hint(form, R.id.sms_code));
        type(form, R.id.account, "zhangsan");
        type(form, R.id.password, "pw123456");
        // With the agreement unticked, the login button only shows a toast. The toast's custom
        // view holds its text in toast_textview.
        tap(form.findViewById(R.id.login_button));
        assertEquals(app.getString(R.string.please_read_and_agree), ((TextView) ShadowToast.getLatestToast()
                .getView().findViewById(R.id.toast_textview)).getText().toString());

        // Once cb_isagree is ticked, the same tap must reach /auth/micLoginUpdateLog with both the
        // account and the password in the body.
        tap(form.findViewById(R.id.cb_isagree));
        tap(form.findViewById(R.id.login_button));
        RecordedRequest sent = Screens.request("/auth/micLoginUpdateLog");
        String body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("zhangsan") && body.contains("pw123456"));
    }

    /** 密码连错四次弹出图形验证；用户点外面关掉它后再错一次，图形验证又弹出，用户能接着验证。 */
    @Test
    public void verificationShowsAgainAfterItWasClosed() throws Exception {
        // Every login is answered with the 密码错误 failure, so each of the four taps fails.
        TestServer.answer("/auth/micLoginUpdateLog", "{\"respCode\":\"1001\",\"respDesc\":\"密码错误\"}");
        View form = top();
        type(form, R.id.account, "zhangsan");
        type(form, R.id.password, "wrong123");
        tap(form.findViewById(R.id.cb_isagree));
        View login = form.findViewById(R.id.login_button);
        // Each pass waits for the login button to be enabled again before the next tap, so the
        // four attempts do not overlap.
        for (int i = 0; i < 4; i++) {
            tap(login);
            assertTrue(TestServer.waitUntil(login::isEnabled));
        }
        // After the fourth failure, the latest popup must be an AdvertPopupWin and still showing.
        PopupWindow verification = shadowOf(app).getLatestPopupWindow();
        assertTrue(verification instanceof AdvertPopupWin && verification.isShowing());
        // dismiss() closes the popup the way a tap outside it would.
        verification.dismiss();

        // One more failure must show the same popup instance again, not a new one.
        tap(login);
        assertTrue(TestServer.waitUntil(login::isEnabled));
        assertTrue(verification.isShowing());
    }

    /** 点免费注册直到弹出的列表有两种注册身份，返回这个列表 */
    private RecyclerView registerTypes() throws Exception {
        // 注册身份在登录页打开时加载；加载完成前弹出的列表为空，用户会再点一次
        PopupWindow[] pop = new PopupWindow[1];
        // Each pass closes the previous pass's popup, taps 免费注册 again and takes the latest popup.
        // The loop ends once that popup shows two items in middle_rv. The one-element array lets
        // the lambda keep the popup between passes, because a lambda can only capture effectively
        // final locals.
        assertTrue(TestServer.waitUntil(() -> {
            if (pop[0] != null) {
                pop[0].dismiss();
            }
            tap(top().findViewById(R.id.register));
            pop[0] = shadowOf(app).getLatestPopupWindow();
            return pop[0] != null && pop[0].isShowing() && ((RecyclerView) pop[0].getContentView()
                    .findViewById(R.id.middle_rv)).getAdapter().getItemCount() == 2;
        }));
        // pop[0] is the popup from the last pass, the one that passed the check.
        return pop[0].getContentView().findViewById(R.id.middle_rv);
    }

    /** 免费注册列出服务端给的注册身份，选个人注册后填手机、验证码和账号，发出注册请求。 */
    @Test
    public void freeRegisterOffersTheTypesAndSendsTheForm() throws Exception {
        // These answer the three steps: the code check, an account-name check with no existing
        // items, and a register that returns a token.
        TestServer.answer("/auth/verifyCode", "{\"respCode\":\"0000\",\"data\":\"\"}");
        TestServer.answer("/auth/checkAccount", "{\"respCode\":\"0000\",\"data\":{\"items\":[]}}");
        TestServer.answer("/auth/newRegister", "{\"respCode\":\"0000\",\"data\":{\"token\":\"tk-9\",\"accountId\":\"\"}}");
        RecyclerView types = registerTypes();
        // Position 1 is the second identity in the answer, 个人注册.
        View personal = types.getLayoutManager().findViewByPosition(1);
        assertEquals("个人注册", ((TextView) personal.findViewById(R.id.bottom_pop_item_tv)).getText().toString());
        personal.performClick();
        idle();

        View form = top();
        assertEquals("请输入手机号", hint(form, R.id.sms_code));
        assertEquals("请输入短信验证码", hint(form, R.id.input_sms_code));
        type(form, R.id.sms_code, "13800000003");
        type(form, R.id.input_sms_code, "123456");
        // The agreement row is ticked before 下一步 is pressed, and the verifyCode body must then
        // carry the phone number.
        form.findViewById(R.id.ll_agree_check).performClick();
        form.findViewById(R.id.next_button).performClick();
        assertTrue(Screens.request("/auth/verifyCode").getBody().readUtf8().contains("13800000003"));
        // The account form replaces the phone form after the code is accepted. The wait polls
        // top() until a view with user_name_layout appears.
        assertTrue(TestServer.waitUntil(() -> top().findViewById(R.id.user_name_layout) != null));

        View account = top();
        assertEquals("请输入用户名", hint(account, R.id.user_name_layout));
        assertEquals("邮箱（选填）", hint(account, R.id.email_layout));
        assertEquals("介绍人（选填）", hint(account, R.id.user_intro_layout));
        assertEquals("请输入密码", hint(account, R.id.user_pwd_layout));
        // 点进用户名栏输入后，它的清除按钮有大小
        tap(account.findViewById(R.id.user_name_layout));
        type(account, R.id.user_name_layout, "lisi2024");
        View clear = account.findViewById(R.id.user_name_layout).findViewById(R.id.del_button);
        // Laying out the root gives the clear button measured width and height before they are
        // checked.
        Screens.layOut(account.getRootView());
        assertTrue(clear.isShown() && clear.getWidth() > 0 && clear.getHeight() > 0);
        type(account, R.id.user_pwd_layout, "pw123456");
        View submit = account.findViewById(R.id.login_button);
        submit.performClick();
        // 账号名查重通过后按钮置灰，发出注册
        assertTrue(TestServer.waitUntil(() -> !submit.isEnabled()));
        // The register body must combine the account name from this form with the phone and code
        // from the previous form.
        String body = Screens.request("/auth/newRegister").getBody().readUtf8();
        assertTrue(body, body.contains("lisi2024") && body.contains("13800000003") && body.contains("123456"));
    }

    /** 忘记密码：校验手机验证码，再以新密码重置，成功后关闭登录页。 */
    @Test
    public void forgetPasswordVerifiesTheCodeThenResets() throws Exception {
        TestServer.answer("/auth/verifyCode", "{\"respCode\":\"0000\",\"data\":\"\"}");
        TestServer.answer("/auth/resetPwd", "{\"respCode\":\"0000\",\"data\":\"\"}");
        // forget_password on the login form opens the phone-and-code step.
        tap(top().findViewById(R.id.forget_password));

        View form = top();
        assertEquals("请输入手机号", hint(form, R.id.sms_code));
        assertEquals("请输入短信验证码", hint(form, R.id.input_sms_code));
        type(form, R.id.sms_code, "13800000004");
        type(form, R.id.input_sms_code, "654321");
        form.findViewById(R.id.next_button).performClick();
        // The verifyCode body must carry the code that was entered.
        assertTrue(Screens.request("/auth/verifyCode").getBody().readUtf8().contains("654321"));
        // The new-password screen replaces the code screen once verifyCode is answered.
        assertTrue(TestServer.waitUntil(() -> top().findViewById(R.id.password_layout) != null));

        View reset = top();
        assertEquals("请输入新密码", hint(reset, R.id.password_layout));
        type(reset, R.id.password_layout, "newpw888");
        reset.findViewById(R.id.finish).performClick();
        String body = Screens.request("/auth/resetPwd").getBody().readUtf8();
        assertTrue(body, body.contains("13800000004") && body.contains("newpw888"));
        // A successful reset finishes the whole LoginActivity, not only the reset fragment.
        assertTrue(TestServer.waitUntil(activity::isFinishing));
    }

    /** The view of the fragment shown last, on top of the others in the login container. */
    private View top() {
        // Draining the looper first lets pending fragment transactions finish, so the list matches
        // what is on screen.
        idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Walks back from the last-added fragment and skips fragments that have no view. It
        // returns null if none has one, and callers then fail on the null.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).getView() != null) {
                return fragments.get(i).getView();
            }
        }
        return null;
    }

    /**
     * Each field is a compound layout whose EditText has the id input_content. setText fills it
     * directly, without focus or key events.
     */
    private static void type(View form, int inputId, String text) {
        ((EditText) form.findViewById(inputId).findViewById(R.id.input_content)).setText(text);
    }

    /** The hint the field shows, in a colour other than the white of the form. */
    private static String hint(View form, int inputId) {
        EditText input = form.findViewById(inputId).findViewById(R.id.input_content);
        // A white hint would be invisible on the form, so the check fails in that case.
        // String.valueOf turns a null hint into the text "null".
        assertNotEquals(Color.WHITE, input.getCurrentHintTextColor());
        return String.valueOf(input.getHint());
    }

    /** A finger's tap at the middle of the view, as the window dispatches it. */
    private static void tap(View view) {
        // Taps the centre of the view: a view at window x 30 that is 300 wide is tapped at x 180.
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        tap(view, xy[0] + view.getWidth() / 2f);
    }

    /** A finger's tap at window column {@code x}, level with the middle of the view. */
    private static void tap(View view, float x) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        // y is the vertical middle of the view in window coordinates.
        float y = xy[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Dispatching through the root view runs the window's hit testing, so a view lying on top
        // of the target takes the tap, just as it would from a real finger.
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down, well under the long-press timeout, so it counts
        // as a click.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the posted click handling before the method returns.
        idle();
    }

    private static void idle() {
        // Runs the tasks that are due on the main looper, which carries click handlers and
        // fragment transactions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 注册成功但会员中心没有用户名时改用账号登录；登录失败后注册按钮恢复可点，用户能再试。 */
    @Test
    public void failedLoginAfterRegisterLetsTheUserRetry() throws Exception {
        TestServer.answer("/auth/verifyCode", "{\"respCode\":\"0000\",\"data\":\"\"}");
        TestServer.answer("/auth/checkAccount", "{\"respCode\":\"0000\",\"data\":{\"items\":[]}}");
        TestServer.answer("/auth/newRegister", "{\"respCode\":\"0000\",\"data\":{\"token\":\"tk-9\",\"accountId\":\"\"}}");
        // memberBaseResp is empty, so there is no user name. The app then logs in with the
        // account, and the 1001 answer below makes that login fail.
        TestServer.answer("/memberCenterNew/memberCenter", "{\"respCode\":\"0000\",\"data\":{\"memberBaseResp\":{}}}");
        TestServer.answer("/memberCenterNew/getMemberCenterNum", "{\"respCode\":\"0000\",\"data\":{\"memberNumResp\":{}}}");
        TestServer.answer("/auth/micLoginUpdateLog", "{\"respCode\":\"1001\",\"respDesc\":\"密码错误\"}");
        // Picks the second identity, 个人注册, as in the register test.
        registerTypes().getLayoutManager().findViewByPosition(1).performClick();
        View form = top();
        type(form, R.id.sms_code, "13800000003");
        type(form, R.id.input_sms_code, "123456");
        form.findViewById(R.id.ll_agree_check).performClick();
        form.findViewById(R.id.next_button).performClick();
        assertTrue(TestServer.waitUntil(() -> top().findViewById(R.id.user_name_layout) != null));
        View account = top();
        type(account, R.id.user_name_layout, "lisi2024");
        type(account, R.id.user_pwd_layout, "pw123456");
        View submit = account.findViewById(R.id.login_button);
        submit.performClick();
        // The button must first turn disabled while register and login run, then enabled again
        // after the login fails.
        assertTrue(TestServer.waitUntil(() -> !submit.isEnabled()));

        assertTrue(TestServer.waitUntil(submit::isEnabled));
        // The fallback login request must have been sent.
        Screens.request("/auth/micLoginUpdateLog");
    }

    /** 重置密码提交后用户按返回（先关加载框，再离开重置页）；之后到达的失败回复不让应用崩溃，用户回到登录表单。 */
    @Test
    public void resetFailingAfterTheUserLeftKeepsTheApp() throws Exception {
        TestServer.answer("/auth/verifyCode", "{\"respCode\":\"0000\",\"data\":\"\"}");
        // The reset is answered with a failure, 验证码已失效.
        TestServer.answer("/auth/resetPwd", "{\"respCode\":\"1001\",\"respDesc\":\"验证码已失效\"}");
        tap(top().findViewById(R.id.forget_password));
        View form = top();
        type(form, R.id.sms_code, "13800000004");
        type(form, R.id.input_sms_code, "654321");
        form.findViewById(R.id.next_button).performClick();
        assertTrue(TestServer.waitUntil(() -> top().findViewById(R.id.password_layout) != null));

        View reset = top();
        type(reset, R.id.password_layout, "newpw888");
        reset.findViewById(R.id.finish).performClick();
        // Back closes the loading dialog from the submit first. The activity's back then leaves
        // the reset page before the reply is handled.
        ShadowDialog.getLatestDialog().onBackPressed();
        activity.onBackPressed();
        // The reset request is taken only after leaving, so the failure reaches a page that is no
        // longer shown.
        Screens.request("/auth/resetPwd");
        // Settles the server before the final check, which needs the login form with
        // forget_password back on top and no crash.
        TestServer.settle();
        assertNotNull(top().findViewById(R.id.forget_password));
    }
}
