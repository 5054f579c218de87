/*
 * Wraps utils.CheckUpdateUtil for version checks. checkUpdate brackets a getUpdateInfo call with
 * the listener's start and finish callbacks, and check, request and start all just run
 * checkUpdate. open calls getUpdateAboutUs without any listener callbacks.
 */
package com.zalbelia.homedoapp.util;

import android.content.Context;

import com.zalbelia.homedoapp.utils.CheckUpdateUtil;

/**
 * 检查版本更新(启动、设置页、关于我们)，交给 utils.CheckUpdateUtil；检查开始和发出后通知 listener
 */
public class AboutUsHandler {

    private final Context context;
    private final UpdateListener listener;

    public AboutUsHandler(Context context, UpdateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Both factories build a new handler on every call; there is no shared instance.
     */
    public static AboutUsHandler create(Context context, UpdateListener listener) {
        return new AboutUsHandler(context, listener);
    }

    public static AboutUsHandler getInstance(Context context, UpdateListener listener) {
        return new AboutUsHandler(context, listener);
    }

    public void checkUpdate() {
        if (listener != null) {
            listener.onLoadStarted();
        }
        // onLoadFinished follows as soon as getUpdateInfo returns; no result from the check comes
        // back through this class.
        new CheckUpdateUtil(context, null).getUpdateInfo();
        if (listener != null) {
            listener.onLoadFinished();
        }
    }

    public void check() {
        checkUpdate();
    }

    public void request() {
        checkUpdate();
    }

    public void start() {
        checkUpdate();
    }

    /**
     * 关于我们页的版本检查
     */
    public void open(String type) {
        new CheckUpdateUtil(context, null).getUpdateAboutUs(type);
    }

    public interface UpdateListener {
        void onLoadStarted();

        void onLoadFinished();
    }
}
