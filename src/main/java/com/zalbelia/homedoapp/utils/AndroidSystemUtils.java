/*
 * Reads the device brand, model and OS release string from Build, and checks the brand against a
 * fixed lowercase list.
 */
package com.zalbelia.homedoapp.utils;

import android.os.Build;

import java.util.Locale;

/**
 * 系统信息：品牌、型号、系统版本
 */
public class AndroidSystemUtils {

    /**
     * 国产手机品牌
     */
    private static final String[] CHINESE_BRANDS = {"huawei", "honor", "xiaomi", "redmi", "oppo", "vivo",
            "meizu", "oneplus", "realme", "lenovo", "zte", "nubia", "smartisan", "coolpad", "iqoo"};

    /**
     * 手机品牌
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 系统版本号
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 是否国产品牌
     */
    public static boolean isChineseBrand() {
        // Lowercasing with Locale.ROOT keeps matching stable under any device locale. A null brand
        // becomes empty and matches nothing.
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
        for (String item : CHINESE_BRANDS) {
            // This is a substring match, so "HUAWEI" or a brand with extra text appended still
            // counts.
            if (brand.contains(item)) {
                return true;
            }
        }
        return false;
    }
}
