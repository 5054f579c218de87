/*
 * Single entry point for sharing. Requests go to one PlatformShare created from the application
 * context, and this object registers itself as that PlatformShare's listener. It passes complete,
 * error and cancel on to the one callback that is currently set. A result that arrives while no
 * callback is set is dropped. Setting a new callback also redirects the results of shares that are
 * still in progress.
 */
package com.zalbelia.homedoapp.share;

import android.content.Context;

import cn.sharesdk.framework.Platform;

/**
 * 分享入口：把分享交给 PlatformShare，并把结果转给设置的回调
 */
public class ShareManager implements PlatformShare.IShareLitener {

    private static ShareManager instance;
    private final PlatformShare platformShare;
    private ShareCallback callback;

    private ShareManager(Context context) {
        platformShare = PlatformShare.newInstance(context);
        // Registering this object here means every share result goes through the three overrides
        // below.
        platformShare.setOnShareListener(this);
    }

    /**
     * Synchronized lazy creation; the application context keeps the long-lived PlatformShare from
     * holding an activity.
     */
    public static synchronized ShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new ShareManager(context.getApplicationContext());
        }
        return instance;
    }

    public void setCallback(ShareCallback callback) {
        this.callback = callback;
    }

    /**
     * 分享图文
     */
    public void share(Context context, SharePlatform platform, ShareParams shareParams) {
        platformShare.share(context, platform, shareParams);
    }

    @Override
    public void onCancel(Platform plat) {
        if (callback != null) {
            callback.onCancel(plat);
        }
    }

    @Override
    public void onError(Platform platform, Throwable throwable) {
        if (callback != null) {
            callback.onError(platform, throwable);
        }
    }

    @Override
    public void onComplete(Platform platform) {
        if (callback != null) {
            callback.onComplete(platform);
        }
    }

    public interface ShareCallback {
        void onComplete(Platform platform);

        void onError(Platform platform, Throwable t);

        void onCancel(Platform platform);
    }
}
