/*
 * Stand-in for AMap's location client (com.amap.api.location.AMapLocationClient), which no registry
 * serves at the version the app uses. No location service is here: each start answers a location
 * failure (error code ERROR_NOT_AVAILABLE) through the listener, on the main thread. Nothing goes to
 * the network.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    /** Error code of every location here (0 would be a fix): location is not available. */
    public static final int ERROR_NOT_AVAILABLE = 12;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    /**
     * Never throws here; AMap's client throws when updatePrivacyShow and updatePrivacyAgree have
     * not been called first.
     */
    public AMapLocationClient(Context context) throws Exception {
    }

    /** Records that the privacy notice was shown; the location service is not here either way. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void disableBackgroundLocation(boolean removeNotification) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    AMapLocation location = new AMapLocation("lbs");
                    location.setErrorCode(ERROR_NOT_AVAILABLE);
                    location.setErrorInfo("定位服务不可用");
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
