package com.zalbelia.homedoapp.shop;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.homedoapp.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Test support for the shop's screens: starts them as Android does (the next one from the intent
 * the last one started), destroys them after the test (they register observers), runs the main
 * looper with its clock while the local server answers, and taps the view that shows a word.
 */
final class ShopScreens {

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Starts the screen that {@code from} asked for. */
    Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    void destroyAll() {
        for (ActivityController<? extends Activity> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    /** Runs the main looper and its clock until the condition holds, for up to five seconds. */
    static boolean until(TestServer.Condition condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.holds()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Lays the screen out at a phone's 1080×1920, so that list rows (and list headers) are on it. */
    static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Clicks the view that listens for clicks and shows this word (itself or a child of it). */
    static void tap(View root, String word) {
        View view = find(root, word);
        while (view != null && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        assertNotNull("nothing to tap shows " + word, view);
        view.performClick();
    }

    static View find(View view, String word) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && word.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
