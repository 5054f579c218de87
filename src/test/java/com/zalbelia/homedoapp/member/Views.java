package com.zalbelia.homedoapp.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.homedoapp.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

/** What a user sees and reaches on the member screens, laid out at a phone's size. */
final class Views {

    /** The screens started here; their title bars register observers, so each test closes them. */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    private Views() {
    }

    /** Starts a screen as Android would, with a plain intent to it when none is given. */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        started.add(controller);
        return controller.setup().get();
    }

    /** Destroys the screens the test started, the last first. */
    static void closeAll() {
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
        started.clear();
    }

    /** The shown view with this text under root, or null; root is laid out 1080 wide first. */
    static View find(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return search(root, text);
    }

    /** The same on the activity's window, waiting for it to show. */
    static View shown(Activity activity, String text) throws InterruptedException {
        View[] found = new View[1];
        TestServer.waitUntil(() -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null);
        if (found[0] == null) {
            throw new AssertionError("not shown: " + text);
        }
        return found[0];
    }

    private static View search(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.getWidth() > 0) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = search(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The next request to a path ending with pathEnd, passing over the others. */
    static RecordedRequest request(String pathEnd) throws InterruptedException {
        RecordedRequest sent;
        while ((sent = TestServer.takeRequest()) != null) {
            if (sent.getRequestUrl().encodedPath().endsWith(pathEnd)) {
                return sent;
            }
        }
        throw new AssertionError("no request to " + pathEnd);
    }

    /** Starts the screen the activity just opened, which must be of this class. */
    static <T extends Activity> T next(Activity activity, Class<T> cls) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }
}
