/*
 * Singleton that reads device id, model and OS version from GetDiviceInfoUtil. The id uses the
 * application context from BaseApplication, so callers need no Context of their own.
 */
package com.zalbelia.homedoapp.util;

import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.utils.GetDiviceInfoUtil;

/**
 * 设备标识、型号、系统版本
 */
public class DeviceInfo {

    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public String getDeviceId() {
        return GetDiviceInfoUtil.getInstance().getDiviceId(BaseApplication.getAppContext());
    }

    public String getDeviceName() {
        return GetDiviceInfoUtil.getInstance().getDiviceModel();
    }

    public String getOsVersion() {
        return GetDiviceInfoUtil.getInstance().getDiviceVersion();
    }
}
