/*
 * Singleton that asks GDLocationService for the current location and turns the AMapLocation into
 * province, city and district for a single LocationListener. The listener field is read when the
 * result arrives, so the listener set last at that moment gets it. Setting a new listener replaces
 * the old one, and with none the result is dropped.
 */
package com.zalbelia.homedoapp.util;

import com.amap.api.location.AMapLocation;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.service.GDLocationService;

/**
 * 定位一次，把省、市、区回调给当前的监听
 */
public class LocationHelper {

    private static final LocationHelper INSTANCE = new LocationHelper();

    private LocationListener listener;

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    public void setLocationListener(LocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        GDLocationService.getGDLocationService(BaseApplication.getAppContext())
                .getCurrentLocation(new GDLocationService.MyLocationListener() {
                    @Override
                    public void result(AMapLocation location) {
                        if (listener != null) {
                            // The listener's area argument receives the location's district.
                            listener.onLocated(location.getProvince(), location.getCity(), location.getDistrict());
                        }
                    }

                    @Override
                    public void error(String msg) {
                        if (listener != null) {
                            listener.onLocationFailed();
                        }
                    }
                });
    }

    public interface LocationListener {
        void onLocated(String province, String city, String area);

        void onLocationFailed();
    }
}
