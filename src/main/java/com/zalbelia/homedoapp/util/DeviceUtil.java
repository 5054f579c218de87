/*
 * Static shortcut to DeviceInfo's device id, so callers need not fetch the singleton.
 */
package com.zalbelia.homedoapp.util;

/**
 * 设备标识
 */
public class DeviceUtil {

    public static String getDeviceId() {
        return DeviceInfo.getInstance().getDeviceId();
    }
}
