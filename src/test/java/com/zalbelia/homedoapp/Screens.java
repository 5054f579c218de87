package com.zalbelia.homedoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Test support: starts screens as Android does and closes them after the test, finds and taps what
 * shows a word on a screen laid out at a phone's 1080×1920, as a user would, runs the main looper
 * with its clock, and takes the requests the local server got. A screen is an Activity, Dialog,
 * PopupWindow or View.
 */
public final class Screens {

    private static final String AREAS = "/area/getCityDistrict";

    /** The screens started; their title bars and pages register observers, so each test closes them. */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    private Screens() {
    }

    /** Starts a screen as Android would, with a plain intent to it when none is given. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent != null ? intent : new Intent(app, cls));
        started.add(controller);
        return controller.setup().get();
    }

    /** Starts MainActivity on tab number {@code tab}, counted from 0 (首页; "3" 进货单, "4" 我的). */
    public static MainActivity main(String tab) {
        Application app = RuntimeEnvironment.getApplication();
        return open(MainActivity.class, new Intent(app, MainActivity.class).putExtra(MainActivity.KEY_TAB_NO, tab));
    }

    /** Marks the user logged in, in both settings that keep it. */
    public static void logIn() {
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.getInstance(app).setLogin(true);
        UserInfoConfig.getInstance(app).setLogin(true);
    }

    /** Starts the screen {@code from} asked for, waiting for it; it must be a {@code cls} (any for Activity). */
    public static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
        Intent[] intent = new Intent[1];
        assertTrue(from.getClass().getSimpleName() + " started nothing",
                waitClock(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null));
        String name = intent[0].getComponent().getClassName();
        if (cls != Activity.class) {
            assertEquals(cls.getName(), name);
        }
        return cls.cast(open(Class.forName(name).asSubclass(Activity.class), intent[0]));
    }

    /**
     * Lets the answers still on their way reach their screens, then destroys the screens the test
     * started, the last first (an answer landing after the test would run on the next test's looper).
     */
    public static void closeAll() {
        try {
            TestServer.settle();
            for (int i = started.size() - 1; i >= 0; i--) {
                started.get(i).pause().stop().destroy();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            started.clear();
        }
    }

    /** Lays a view out at a phone's 1080×1920, as a screen's window is. */
    public static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Lays the screen out and returns the shown TextView with a size whose text is {@code word}, or null. */
    public static TextView find(Object screen, String word) {
        View root = root(screen);
        layOut(root);
        return search(root, word);
    }

    /** Waits, with the clock running, for the screen to show {@code word} and returns its view. */
    public static TextView shown(Object screen, String word) throws InterruptedException {
        TextView[] found = new TextView[1];
        assertTrue("nothing shows " + word, waitClock(() -> (found[0] = find(screen, word)) != null));
        return found[0];
    }

    /** Taps what shows {@code word} as a finger would: its nearest listening parent, or its row in a list. */
    public static void tap(Object screen, String word) throws InterruptedException {
        for (View v = shown(screen, word); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            assertTrue(word + " has no size", v.getWidth() > 0 && v.getHeight() > 0);
            if (v.hasOnClickListeners()) {
                v.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail(word + " cannot be tapped");
    }

    /** Taps {@code row}, waits for the dialog it opens to offer {@code choice}, and taps the choice. */
    public static void choose(View row, String choice) throws InterruptedException {
        row.performClick();
        assertTrue(choice + " not offered", waitClock(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog(), choice) != null));
        tap(ShadowDialog.getLatestDialog(), choice);
    }

    /**
     * Opens the area picker with {@code trigger} and taps 江苏省 (31), 南京市 (32) and 玄武区 (320),
     * the server answering each level with the regions under the one tapped before.
     */
    public static void areas(View trigger) throws InterruptedException {
        TestServer.answer(AREAS, region(31, "江苏省", 0));
        trigger.performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shown(picker, "江苏省");
        TestServer.answer(AREAS, region(32, "南京市", 31));
        tap(picker, "江苏省");
        shown(picker, "南京市");
        TestServer.answer(AREAS, region(320, "玄武区", 32));
        tap(picker, "南京市");
        tap(picker, "玄武区");
    }

    private static String region(int id, String name, int parentId) {
        return "{\"respCode\":\"0000\",\"data\":[{\"pid\":" + id + ",\"name\":\"" + name + "\",\"parentId\":" + parentId + "}]}";
    }

    /** Runs the main looper and its clock in 50 ms steps until the condition holds; gives up after 5 s and 100 steps. */
    public static boolean waitClock(TestServer.Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        for (int i = 0; i < 100 || System.currentTimeMillis() < end; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.holds()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** The network drops and returns, as the system broadcasts it, each change settled before the next. */
    public static void networkDropsAndReturns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestServer.settle();
        shadowOf(cm).setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestServer.settle();
    }

    /** The next request for {@code name}, passing over the others: to a path ending with it, or forwarding it in its body. */
    public static RecordedRequest request(String name) throws InterruptedException {
        RecordedRequest sent;
        while ((sent = TestServer.takeRequest()) != null) {
            if (sent.getRequestUrl().encodedPath().endsWith(name) || sent.getBody().snapshot().utf8().contains(name)) {
                return sent;
            }
        }
        throw new AssertionError("no request for " + name);
    }

    /** Keeps what a request hands its listener: the data, or the failure message and code. */
    public static final class Result<T> implements BaseHttpRequest.IRequestListener<T> {
        public T data;
        public String error;
        public int code;
        private volatile boolean done;

        @Override
        public void onSuccess(T t) {
            data = t;
            done = true;
        }

        @Override
        public void onFailed(String msg, int code) {
            error = msg;
            this.code = code;
            done = true;
        }

        /** Waits for the answer, which must hold data or a message. */
        public Result<T> await() throws InterruptedException {
            assertTrue("no answer", TestServer.waitUntil(() -> done));
            assertTrue("an empty answer", data != null || error != null);
            return this;
        }
    }

    private static View root(Object screen) {
        if (screen instanceof Activity) {
            return ((Activity) screen).getWindow().getDecorView();
        }
        if (screen instanceof Dialog) {
            return ((Dialog) screen).getWindow().getDecorView();
        }
        if (screen instanceof PopupWindow) {
            return ((PopupWindow) screen).getContentView();
        }
        return (View) screen;
    }

    private static TextView search(View view, String word) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && view.getWidth() > 0 && view.getHeight() > 0
                && word.equals(((TextView) view).getText().toString().trim())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = search(((ViewGroup) view).getChildAt(i), word);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
