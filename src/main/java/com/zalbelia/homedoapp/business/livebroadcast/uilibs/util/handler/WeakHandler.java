/*
 * Delivers messages on the main looper to a Handler.Callback that is held only weakly, so queued
 * messages do not keep the callback alive. Once the callback has been collected, messages still
 * arrive but are dropped in handleMessage. The caller must keep its own strong reference for as
 * long as messages should be handled.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 只弱引用回调的 Handler，避免消息队列持有界面导致泄漏；调用方需自己持有 callback
 */
public class WeakHandler {

    private final Handler handler;

    public WeakHandler(Handler.Callback callback) {
        handler = new InnerHandler(new WeakReference<>(callback));
    }

    public boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    public boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public boolean sendMessage(Message msg) {
        return handler.sendMessage(msg);
    }

    /**
     * Posted Runnables are run by the Handler itself and never reach the callback, so they still
     * run after the callback is gone.
     */
    public boolean post(Runnable r) {
        return handler.post(r);
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(r, delayMillis);
    }

    public void removeMessages(int what) {
        handler.removeMessages(what);
    }

    public void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
    }

    private static class InnerHandler extends Handler {
        private final WeakReference<Handler.Callback> callback;

        InnerHandler(WeakReference<Handler.Callback> callback) {
            // Always bound to the main looper, whatever thread builds the WeakHandler.
            super(Looper.getMainLooper());
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            Handler.Callback cb = callback.get();
            if (cb != null) {
                cb.handleMessage(msg);
            }
        }
    }
}
