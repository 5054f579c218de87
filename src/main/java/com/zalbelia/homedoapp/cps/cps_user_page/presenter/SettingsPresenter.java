/*
 * Wires the four settings rows to a SettingsView and shows the cache-size text it is given. The
 * presenter does no work itself: each tap is forwarded to the view, and taps made before
 * setSettingsView are ignored.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.presenter;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

/**
 * 设置页：帐号安全、清除缓存、返回首页、退出登录
 */
public class SettingsPresenter {

    public interface SettingsView {
        void openAccountSafe();

        void openHome();

        void logout();

        void refreshAfterClear();
    }

    private SettingsView settingsView;
    private TextView cacheSizeText;

    public SettingsPresenter(Activity activity, Window window) {
        cacheSizeText = (TextView) window.findViewById(R.id.user_setting_cache_size);
        window.findViewById(R.id.user_setting_account_safe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingsView != null) {
                    settingsView.openAccountSafe();
                }
            }
        });
        // The clear-cache row only calls refreshAfterClear; the clearing itself and the new size,
        // shown through showCacheSize, are left to the view.
        window.findViewById(R.id.user_setting_clear_cache).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingsView != null) {
                    settingsView.refreshAfterClear();
                }
            }
        });
        window.findViewById(R.id.user_setting_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingsView != null) {
                    settingsView.openHome();
                }
            }
        });
        window.findViewById(R.id.user_setting_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingsView != null) {
                    settingsView.logout();
                }
            }
        });
    }

    public void setSettingsView(SettingsView settingsView) {
        this.settingsView = settingsView;
    }

    /**
     * Shows the text exactly as given, with no formatting or unit added.
     */
    public void showCacheSize(String cacheSize) {
        cacheSizeText.setText(cacheSize);
    }
}
