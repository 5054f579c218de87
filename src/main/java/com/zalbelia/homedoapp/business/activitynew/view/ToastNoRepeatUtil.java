/*
 * Shows a centered custom toast through one shared instance while suppressing repeats. show skips
 * a message when its text and record id match the last shown ones and less than two seconds have
 * passed since that display. The instance keeps the current Toast, the last text and id, and the
 * time of the last display. detachToast cancels and drops the toast, so the next show starts
 * fresh.
 */
package com.zalbelia.homedoapp.business.activitynew.view;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseApplication;

public class ToastNoRepeatUtil {
    private static ToastNoRepeatUtil util;

    private Toast toast = null;
    //上一次提醒和时间
    private String tmepStr;
    private String tempId;
    //当前的提醒和时间
    private long initTime;
    private long currentTime;
    //toast检查间隔
    private static final long STANDRRDTIME = 2 * 1000;

    private ToastNoRepeatUtil() {

    }

    /**
     * Creates the single shared instance lazily on first use.
     */
    public static ToastNoRepeatUtil getInstance() {
        if (util == null) {
            util = new ToastNoRepeatUtil();
        }
        return util;
    }

    /**
     * Inflates the toast layout with the application context rather than an activity.
     */
    private Toast getToasts(String msg) {
        View toastLayout = View.inflate(BaseApplication.getAppContext(), R.layout.base_view_toast_textview, null);
        TextView textView = (TextView) toastLayout.findViewById(R.id.toast_textview);
        textView.setText(msg);

        Toast toast = new Toast(BaseApplication.getAppContext());

        toast.setView(toastLayout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        return toast;
    }

    public void detachToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    public void show(String msgs, String recordId) {
        if (toast == null) {
            tmepStr = msgs;
            tempId = recordId;
            toast = getToasts(msgs);
        } else {
            currentTime = System.currentTimeMillis();
            // Example: the same text and id 1.5 s after the last display return without showing;
            // at 2 s or later, or with another text or id, the old toast is cancelled and rebuilt.
            if (!msgs.equals(tmepStr) || !tempId.equals(recordId) || currentTime - initTime >= STANDRRDTIME) {
                toast.cancel();
                toast = null;
                toast = getToasts(msgs);
                tmepStr = msgs;
                tempId = recordId;
            } else {
                return;
            }
        }

        toast.show();

        // The interval is measured from the last real display, so suppressed calls do not extend
        // it.
        initTime = System.currentTimeMillis();
    }

}
