/*
 * Applies window settings to an activity: fullscreen without a title bar, a portrait or landscape
 * lock, and a transparent status bar that the layout draws behind. The instance holds no state,
 * and getInstance is synchronized so that only one instance is created.
 */
package com.zalbelia.homedoapp.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 设置屏幕的状态管理
 * NOTE: 所有的工具类 尽量以单例类
 */

public class ScreenManager {
    private static ScreenManager instance;

    private ScreenManager() {
    }

    public static synchronized ScreenManager getInstance() {
        if (instance == null) {
            instance = new ScreenManager();
        }
        return instance;
    }

    /**
     * 设置全屏全屏显示，不显示状态栏
     *
     * @param enable    如果是全屏传递进来值为 true
     * @param mActivity 上下文
     */
    public void setFullScreen(boolean enable, Activity mActivity) {
        // Passing false does nothing; it does not leave fullscreen.
        if (!enable) return;
        // requestWindowFeature throws if it runs after the activity's content has been set, so
        // this method must be called early in onCreate.
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 隐藏标题栏
        mActivity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * 设置是否是横屏还是竖屏模式
     *
     * @param enable    true 为竖屏模式
     * @param mActivity 上下文
     */
    public void setScreenRoate(boolean enable, Activity mActivity) {
        if (enable) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // false locks the screen to landscape; it does not release the orientation lock.
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * 设置透明状态栏
     *
     * @param enable    true 使用setStatusBar
     * @param mActivity 上下文
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setStatusBar(boolean enable, Activity mActivity) {
        if (!enable) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Translucent navigation is also applied on Lollipop and later, because this check
            // also holds on those versions.
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // LAYOUT_FULLSCREEN lets the content extend under the status bar while the bar stays
            // visible, and the transparent color lets the page show through it.
            mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            mActivity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
