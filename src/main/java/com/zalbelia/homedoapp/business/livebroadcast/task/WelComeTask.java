/*
 * Queue task that asks the UI to show one welcome banner, then holds its worker for the banner's
 * duration. Because of that hold, with a single-thread TaskQueue each welcome waits until the
 * previous banner has finished.
 */
package com.zalbelia.homedoapp.business.livebroadcast.task;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * 欢迎用户进入直播间：通知界面显示欢迎条（昵称放在 "name" 中），再等动画播完才执行下一个
 */
public class WelComeTask extends BasicTask {

    /** 欢迎条展示时长，与界面动画一致 */
    private static final long SHOW_TIME = 2500L;

    private final String name;
    private final Handler handler;

    public WelComeTask(String name, Handler handler) {
        this.name = name;
        this.handler = handler;
    }

    @Override
    public void run() {
        // With no handler nothing is shown and the worker is released at once, without the wait.
        if (handler == null) {
            return;
        }
        // The message carries only the bundle, with what left at its default, and is handled on
        // the handler's own thread.
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        message.setData(bundle);
        handler.sendMessage(message);
        try {
            // Blocks the TaskQueue worker, not the UI thread.
            Thread.sleep(SHOW_TIME);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so that TaskQueue's loop sees it and the worker stops.
            Thread.currentThread().interrupt();
        }
    }
}
