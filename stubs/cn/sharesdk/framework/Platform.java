/*
 * Stand-in for ShareSDK's platform (cn.sharesdk.framework.Platform), which no registry serves. A
 * platform here has no client, no account and no network: sharing and sign-in report through the
 * listener the caller set that the platform is not available here.
 */
package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.HashMap;

public abstract class Platform {

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_WXMINIPROGRAM = 11;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Whether the platform's app is installed: no platform app is here. */
    public void isClientValid(ShareSDKCallback<Boolean> callback) {
        // Always answers false, unlike the real SDK, which checks whether the platform's client
        // app is installed.
        callback.onCallback(false);
    }

    /** Whether a sign-in is stored: none is. */
    public boolean isAuthValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void SSOSetting(boolean disabled) {
    }

    public void share(ShareParams params) {
        notAvailable(ACTION_SHARE);
    }

    public void showUser(String account) {
        notAvailable(ACTION_USER_INFOR);
    }

    /**
     * share and showUser only report onError to the listener and never reach the platform, as the
     * real SDK does; with no listener set, nothing is reported.
     */
    private void notAvailable(int action) {
        if (listener != null) {
            listener.onError(this, action, new Throwable(getName() + " is not available here"));
        }
    }

    /** What to share: kept as given, for the platform that never sends it. */
    public static class ShareParams {

        private final HashMap<String, Object> params = new HashMap<>();

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }

        public void setTitle(String title) {
            params.put("title", title);
        }

        public String getTitle() {
            return (String) params.get("title");
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public void setImagePath(String imagePath) {
            params.put("imagePath", imagePath);
        }

        public String getImagePath() {
            return (String) params.get("imagePath");
        }

        public void setImageData(Bitmap imageData) {
            params.put("imageData", imageData);
        }

        public void setScence(int scence) {
            params.put("scence", scence);
        }

        public void setWxUserName(String wxUserName) {
            params.put("wxUserName", wxUserName);
        }

        public void setWxPath(String wxPath) {
            params.put("wxPath", wxPath);
        }

        public void setWxMiniProgramType(int wxMiniProgramType) {
            params.put("wxMiniProgramType", wxMiniProgramType);
        }
    }
}
