/*
 * String helpers for values from the server: an emptiness check that also counts the text "null",
 * numeric checks and parsing with defaults, trailing-zero trimming, and joining a property of each
 * list item.
 */
package com.zalbelia.homedoapp.utils;

import android.text.TextUtils;

import java.util.List;
import java.util.function.Function;

/**
 * 字符串处理
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        // The literal text "null" counts as empty too.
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
     * 字符串转 double，空或不是数字时为 0
     */
    public static double toDouble(String str) {
        return toDouble(str, 0);
    }

    public static double toDouble(String str, double defaultValue) {
        if (!isNumber(str)) {
            return defaultValue;
        }
        return Double.parseDouble(str.trim());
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
        // Only strings with a dot after the first character are trimmed, so "100" keeps its zeros.
        // "0+?$" is anchored at the end and removes the whole run of trailing zeros: "12.500"
        // gives "12.5", and "12.00" gives "12." and then "12".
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
        // The int is widened to double for the comparison: toInt(2.0, 2) gives "2" and toInt(2.5,
        // 2) gives "2.5".
        if (value == intValue) {
            return String.valueOf(intValue);
        }
        return String.valueOf(value);
    }

    /**
     * 取出列表中每一项的某个属性，用分隔符拼接(如商品id用 "," 拼接)
     */
    public static <T> String joinPropertyWithDelimiter(List<T> list, Function<T, String> property, String delimiter) {
        StringBuilder builder = new StringBuilder();
        if (list == null) {
            return builder.toString();
        }
        for (T item : list) {
            // The delimiter goes only between items; a null property value is appended as "null".
            if (builder.length() > 0) {
                builder.append(delimiter);
            }
            builder.append(property.apply(item));
        }
        return builder.toString();
    }
}
