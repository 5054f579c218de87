/*
 * Hosts a ReleasePopupWindow: the activity sets its layout, shows the popup at the bottom after
 * half a second, and finishes itself once the popup is dismissed.
 */
package com.zalbelia.homedoapp.cps.release;

import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;

public class ShowPopActivity extends AppCompatActivity {

    private ReleasePopupWindow popupWindow;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_showpop);
        popupWindow = new ReleasePopupWindow(this);
        // Delayed by 500 ms so the anchor view is attached to a window before showAtLocation runs.
        handler.postDelayed(showPopupTask, 500);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending task so it cannot show the popup on a destroyed activity.
        handler.removeCallbacks(showPopupTask);
        super.onDestroy();
    }

    private Runnable showPopupTask = new Runnable() {

        @Override
        public void run() {
            ReleasePopupWindow popupWindowTemp = popupWindow;
            View view = findViewById(R.id.use_to_show);
            if (!(popupWindowTemp instanceof PopupWindow)) {
                popupWindowTemp.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                VdsAgent.showAtLocation((PopupWindow) popupWindowTemp, view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
            // Closing the popup closes this activity, so the activity lives only as long as the
            // popup is up.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    finish();
                }
            });
        }

    };

}
