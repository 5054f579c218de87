/*
 * Builds a no-network notice from a layout and places it at the top of a given container. Its
 * settings button opens the system wireless settings screen. The notice holds no state, and each
 * call to attach adds a new copy.
 */
package com.zalbelia.homedoapp.cps.home_page.view;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;

/**
 * 无网络提示，可打开系统的网络设置
 */
public class NoNetworkView {

    private Activity activity;

    public NoNetworkView(Activity activity) {
        this.activity = activity;
    }

    /**
     * 把提示加到容器的最前面
     */
    public void attach(LinearLayout container) {
        // Inflated against the container with attachToRoot false, so it gets the container's
        // layout params but is not added until addView below.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_cps_no_network, container, false);
        view.findViewById(R.id.cps_no_network_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a system settings activity from the stored activity; the notice stays in
                // place when the user comes back.
                activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
        });
        // Index 0 puts the notice before any existing children; calling attach twice stacks two
        // notices.
        container.addView(view, 0);
    }
}
