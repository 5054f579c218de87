/*
 * Drives one cold start under Robolectric and checks that the app ends on MainActivity with
 * working tabs, while every request goes only to the local test server or to .example hosts. setUp
 * points the app at TestServer and swaps in a ProxySelector that records hosts. The test follows
 * the launcher intent, the popup, the dialogs and the chain of started activities through Screens.
 * tearDown closes the screens and then restores the JVM name and the proxy selector. idle,
 * waitForPopup, print and collect run the main looper and log the visible texts.
 */
package com.zalbelia.homedoapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.base.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

/**
 * Starts the app the way the launcher does: the Application the manifest names, the launcher
 * intent resolved through the package manager (the enabled launcher alias of WelcomeActivity), the
 * privacy popup agreed to, the device-info dialog answered, the splash timer run out, and the
 * started activities followed to MainActivity, whose five tabs are tapped by their words. No
 * server answers (the hosts are .example names), so every request ends in the code's own failure
 * path.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** The hosts the app's requests went to (OkHttp asks the default ProxySelector for each). */
    private final List<String> hosts = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Read before TestServer.start overwrites java.vm.name, so tearDown can put back the real
     * value for later tests in the same JVM.
     */
    private String vmName;
    /**
     * The JVM-wide selector in place before this test; it is restored in tearDown because every
     * client in the process shares the default.
     */
    private ProxySelector proxySelector;

    @Before
    public void setUp() throws IOException {
        // Retrofit posts its callbacks to the main thread only on Android (java.vm.name "Dalvik");
        // on the JVM it would call them on OkHttp threads.
        vmName = System.getProperty("java.vm.name");
        // The app's own host setting points its main clients at the local server, which answers
        // 404 to everything: the same failure paths as no server, and no request leaves this machine.
        TestServer.start(RuntimeEnvironment.getApplication());
        proxySelector = ProxySelector.getDefault();
        // Returning NO_PROXY makes each connection direct, so the host recorded is the one
        // actually dialled and not a proxy's.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                hosts.add(uri.getHost());
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            // Failed connects are expected where no server answers; the host was already recorded
            // in select, so nothing is done here.
            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    @After
    public void tearDown() {
        // Screens close first, while the test's proxy selector and the Dalvik name are still in
        // place, so settle can drain calls that are still running.
        Screens.closeAll();
        System.setProperty("java.vm.name", vmName);
        ProxySelector.setDefault(proxySelector);
    }

    @Test
    public void launcherStartsWelcomeThenMainWithTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);

        PackageManager pm = app.getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher intent", launch);
        ActivityInfo info = pm.getActivityInfo(launch.getComponent(), 0);
        // A launcher alias is not a class, but its entry names the real activity in
        // targetActivity; a plain activity entry uses its own name.
        String target = info.targetActivity != null ? info.targetActivity : info.name;
        System.out.println("Launcher intent: " + launch.getComponent().getClassName() + " -> " + target);

        // The launcher intent itself is passed on, so the activity sees the same action and
        // categories as a real launch.
        Activity activity = Screens.open(Class.forName(target).asSubclass(Activity.class), launch);
        idle();
        print("WelcomeActivity", activity.getWindow().getDecorView());

        // First start: the privacy popup, shown after its policy request fails.
        PopupWindow popup = waitForPopup();
        print("Privacy popup", popup.getContentView());
        popup.getContentView().findViewById(R.id.tv_agree).performClick();
        idle();

        // The dialogs the code then shows (notification permission, device info): each answered
        // with its negative button, which lets the start go on.
        Dialog dialog;
        // This loops because answering one dialog may open the next; it stops once the latest
        // dialog is gone or no longer showing.
        while ((dialog = ShadowDialog.getLatestDialog()) != null && dialog.isShowing()) {
            print("Dialog", dialog.getWindow().getDecorView());
            dialog.findViewById(R.id.common_dialog_negative).performClick();
            idle();
        }

        // The splash timer (2 s, on its own thread) and the failed host-name request route on.
        for (int i = 0; i < 20 && !(activity instanceof MainActivity); i++) {
            // Screens.next waits on the running clock for the activity the current one started, so
            // each pass moves one step along the chain. The 20 passes bound a chain that never
            // reaches MainActivity.
            activity = Screens.next(activity, Activity.class);
            print(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        }
        assertTrue("did not reach MainActivity", activity instanceof MainActivity);

        // Each tab is tapped by the word it shows (laid out at 1080×1920) and gets selected.
        String[] words = {"商品", "禾币商城", "购物车", "首页"};
        int[] tabs = {R.id.service_button, R.id.goods_button, R.id.shopping_cart_button, R.id.home_button};
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < words.length; i++) {
            // tap lays the root out, clicks the nearest parent of the word that has a listener,
            // and runs the looper before the check.
            Screens.tap(root, words[i]);
            assertTrue(words[i] + " not selected", ((RadioButton) activity.findViewById(tabs[i])).isChecked());
        }
        // 我的 is touched at the centre of its word, as a finger does (nothing may lie over the
        // tab bar), and shows the user page.
        TextView mine = Screens.find(root, "我的");
        // getLocationInWindow fills at with the word's left and top in window pixels. Adding half
        // the size gives the centre: a 60×40 word at (864, 1800) is touched at (894, 1820).
        int[] at = new int[2];
        mine.getLocationInWindow(at);
        float x = at[0] + mine.getWidth() / 2f;
        float y = at[1] + mine.getHeight() / 2f;
        // Both events carry the same down time and the up comes 50 ms later, so together they form
        // one gesture that the decor view routes to whatever lies under (x, y).
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        assertTrue("我的 not selected", ((RadioButton) activity.findViewById(R.id.user_button)).isChecked());
        assertTrue("user page not shown", activity.findViewById(R.id.user_page_all_order).isShown());

        // Requests were made and none left this machine: each went to the local server or to an
        // .example name, which never resolves; none to a fixed IP address.
        assertFalse(hosts.isEmpty());
        // The list is copied first, since OkHttp threads may still add hosts while the loop runs.
        for (String host : new ArrayList<>(hosts)) {
            assertTrue(host, host.equals(TestServer.host()) || host.endsWith(".example"));
        }
        // TreeSet drops repeated hosts and sorts them, which gives a stable log line.
        System.out.println("Requests (all failed for want of a server): " + new TreeSet<>(new ArrayList<>(hosts)));
    }

    /**
     * Runs every task due now on the main looper without moving its clock, so delayed tasks stay
     * pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 400 times, 50 ms apart (about 20 s of real time). Each pass runs the looper so a
     * failure callback arriving from a network thread can show the popup.
     */
    private static PopupWindow waitForPopup() throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup != null && popup.isShowing()) {
                return popup;
            }
            Thread.sleep(50);
            idle();
        }
        throw new AssertionError("no popup shown");
    }

    /** Prints the texts of the visible TextViews under the view. */
    private static void print(String screen, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println(screen + ": " + texts);
    }

    /**
     * Walks depth first in child order. A view that is not VISIBLE cuts off its whole subtree, and
     * empty texts are skipped.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
