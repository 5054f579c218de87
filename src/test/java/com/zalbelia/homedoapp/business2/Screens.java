package com.zalbelia.homedoapp.business2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zalbelia.homedoapp.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts screens as Android would and runs their main looper with its clock. */
final class Screens {

    private Screens() {
    }

    /** Starts a screen, with a plain intent to it when none is given. */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        if (intent == null) {
            intent = new Intent(app, cls);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper and its clock forward (screens post their lists after a delay). */
    static boolean waitClock(TestServer.Condition condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.holds()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
