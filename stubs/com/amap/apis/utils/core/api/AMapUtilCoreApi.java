/*
 * Stand-in for AMap's data collection switch (com.amap.apis.utils.core.api.AMapUtilCoreApi): nothing
 * is collected here either way.
 */
package com.amap.apis.utils.core.api;

public class AMapUtilCoreApi {

    private AMapUtilCoreApi() {
    }

    public static void setCollectInfoEnable(boolean enable) {
    }
}
