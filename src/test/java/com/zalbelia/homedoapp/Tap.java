package com.zalbelia.homedoapp;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test support: finds views by the words they show on a screen laid out at a phone's size
 * (1080×1920) and taps them as a user would: the view or row that listens, which must have a size.
 */
public final class Tap {

    private static final String AREAS = "/area/getCityDistrict";

    private Tap() {
    }

    /** Taps what shows {@code text} under {@code root}: its nearest listening parent, or its row in a list. */
    public static void text(View root, String text) {
        TextView shown = find(root, text);
        assertTrue("nothing shows " + text, shown != null);
        for (View v = shown; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            assertTrue(text + " has no size", v.getWidth() > 0 && v.getHeight() > 0);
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
        fail(text + " cannot be tapped");
    }

    /** Lays {@code root} out at 1080×1920 and returns the shown TextView whose text is {@code text}, or null. */
    public static TextView find(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return search(root, text);
    }

    private static TextView search(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = search(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps {@code row}, waits for the dialog it opens to list {@code choice}, and taps the choice. */
    public static void choose(View row, String choice) throws InterruptedException {
        row.performClick();
        assertTrue(choice + " not offered", TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), choice) != null));
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), choice);
    }

    /**
     * Opens the area picker with {@code trigger} and taps 江苏省 (31), 南京市 (32) and 玄武区 (320),
     * the server answering each level with the regions under the one tapped before.
     */
    public static void areas(View trigger) throws InterruptedException {
        TestServer.answer(AREAS, region(31, "江苏省", 0));
        trigger.performClick();
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        area(picker, "江苏省", region(32, "南京市", 31));
        area(picker, "南京市", region(320, "玄武区", 32));
        area(picker, "玄武区", null);
    }

    private static void area(View picker, String name, String nextLevel) throws InterruptedException {
        assertTrue(name + " not listed", TestServer.waitUntil(() -> find(picker, name) != null));
        if (nextLevel != null) {
            TestServer.answer(AREAS, nextLevel);
        }
        text(picker, name);
    }

    private static String region(int id, String name, int parentId) {
        return "{\"respCode\":\"0000\",\"data\":[{\"pid\":" + id + ",\"name\":\"" + name + "\",\"parentId\":" + parentId + "}]}";
    }
}
