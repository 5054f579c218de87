package com.zalbelia.homedoapp.utils;

import android.text.TextUtils;

/**
 * 字符串处理
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str) || "null".equals(str);
    }

    /**
     * 是否为数字(可带小数)
     */
    public static boolean isNumber(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return str.trim().matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * 去掉小数末尾的 0
     */
    public static String subZero(String str) {
        return subZeroAndDot(str);
    }

    /**
     * 去掉小数末尾的 0 和多余的小数点(12.50 -> 12.5，12.00 -> 12)
     */
    public static String subZeroAndDot(String str) {
        if (str == null) {
            return "";
        }
        if (str.indexOf('.') > 0) {
            str = str.replaceAll("0+?$", "");
            str = str.replaceAll("[.]$", "");
        }
        return str;
    }

    /**
     * 整数值显示为整数，否则按原值显示(2.0 -> 2，2.5 -> 2.5)
     */
    public static String toInt(double value, int intValue) {
        if (value == intValue) {
            return String.valueOf(intValue);
        }
        return String.valueOf(value);
    }
}
