/*
 * Gets the device's position through the AMap location SDK and hands the result to callers through
 * a two-method callback. The one shared instance is built by getGDLocationService, whose
 * constructor configures a high-accuracy option, records the privacy consents and creates the
 * client, in that order. getCurrentLocation makes a one-shot request: the client is stopped at the
 * first non-null callback. A successful fix is kept in a static field, and getLocation answers
 * from it without starting a new request.
 */
package com.zalbelia.homedoapp.service;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.apis.utils.core.api.AMapUtilCoreApi;

/**
 * 高德定位service
 */

public class GDLocationService {
    /**
     * volatile is what lets the unlocked first null check in getGDLocationService see only a fully
     * constructed instance.
     */
    private static volatile GDLocationService gdLocationService;
    private AMapLocationClient locationClient = null;
    private static AMapLocationClientOption locationOption = null;
    /**
     * Last successful fix. No shown code clears it, so after the first success getLocation keeps
     * returning this same fix.
     */
    private static AMapLocation mLocation;

    public interface MyLocationListener {
        void result(AMapLocation location);
        void error(String msg);
    }

    private GDLocationService(Context context) {
        init(context);
    }

    /**
     * DCL双锁单例
     */
    public static GDLocationService getGDLocationService(Context context) {
        if(gdLocationService == null) {
            synchronized (GDLocationService.class) {
                if(gdLocationService == null) {
                    // Only the first caller's context reaches init; contexts passed on later calls
                    // are ignored.
                    gdLocationService = new GDLocationService(context);
                }
            }
        }
        return gdLocationService;
    }

    private void init(Context context) {
        //初始化定位
        if (locationOption == null) {
            locationOption = new AMapLocationClientOption();
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationOption.setOnceLocationLatest(true);
            locationOption.setNeedAddress(true);//返回地址信息
        }

        //关闭高德SDK信息采集
        AMapUtilCoreApi.setCollectInfoEnable(false);

        //合规认证
        AMapLocationClient.updatePrivacyShow(context,true,true);
        // Both consent calls run before the client is constructed below, so the client is created
        // after the consents are set.
        AMapLocationClient.updatePrivacyAgree(context,true);

        //初始化client
        if (locationClient == null) {
            try{
                locationClient = new AMapLocationClient(context);
            }catch (Exception e){
                // The checked exception is rethrown unchecked, so the singleton's constructor
                // fails, gdLocationService stays null, and the next getGDLocationService call
                // tries again.
                throw new RuntimeException(e);
            }
            if(locationClient != null){
                locationClient.disableBackgroundLocation(true);//禁止后台定位
                locationClient.setLocationOption(locationOption);
            }
        }
    }

    public void getCurrentLocation(final MyLocationListener listener) {
        if (locationClient == null) {
            return;
        }
        // Each call replaces the client's listener. If two requests overlap, only the latest
        // caller's listener is notified.
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location != null) {
                    // Stopping on the first callback turns the continuous client into a single
                    // request, whether that callback reports success or an error code.
                    locationClient.stopLocation();
                    // Zero is the SDK's success code. Only then is the fix cached in mLocation;
                    // any other code forwards the SDK's error text.
                    if (location.getErrorCode() == 0) {
                        mLocation = location;
                        listener.result(location);
                    } else {
                        listener.error(location.getErrorInfo());
                    }
                } else {
                    listener.error("定位失败");
                }
            }
        });
        locationClient.startLocation();
    }

    public void getLocation(MyLocationListener listener) {
        // Example: the first call with no cached fix starts a request. Once that request succeeds,
        // every later call gets the cached fix synchronously through result().
        if (mLocation == null) {
            getCurrentLocation(listener);
        } else {
            listener.result(mLocation);
        }
    }
}
