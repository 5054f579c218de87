/*
 * Stand-in for the JVerification one-key login SDK (cn.jiguang.verifysdk.api.JVerificationInterface),
 * which no registry serves. One-key login needs the carrier's service, which is not here: the
 * environment check says no, and every request answers through the callback the caller passes that
 * the service is not available. Nothing goes to the network.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {

    /** Result code of every request here: one-key login is not available. */
    public static final int CODE_NOT_AVAILABLE = 2016;
    public static final String MESSAGE_NOT_AVAILABLE = "one-key login is not available here";

    private JVerificationInterface() {
    }

    /** Whether one-key login can run in this environment: it cannot. */
    public static boolean checkVerifyEnable(Context context) {
        // Always false in this stub, unlike the real SDK, which checks whether the device's
        // network environment allows one-key login.
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) {
            // The answer comes at once with CODE_NOT_AVAILABLE; the real SDK contacts the
            // carrier's service first.
            listener.onResult(CODE_NOT_AVAILABLE, MESSAGE_NOT_AVAILABLE, null);
        }
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        if (listener != null) {
            listener.onResult(CODE_NOT_AVAILABLE, MESSAGE_NOT_AVAILABLE, null, null);
        }
    }

    /** Sets the look of the auth page, which never opens here. */
    public static void setCustomUIWithConfig(JVerifyUIConfig portraitConfig, JVerifyUIConfig landscapeConfig) {
    }

    /** No auth page is open: the callback hears so. */
    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
        if (callback != null) {
            callback.onResult(CODE_NOT_AVAILABLE, MESSAGE_NOT_AVAILABLE);
        }
    }
}
