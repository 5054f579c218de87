/*
 * Formats numbers as display strings: fixed decimals with half-up rounding or with truncation,
 * trailing-zero trimming, two-digit time parts and counts in units of ten thousand. The String
 * overloads parse first and fall back to 0.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 数字、金额格式化
 */
public class NumberUtil {

    /**
     * Null, empty or non-numeric text becomes 0, so bad input is shown as "0.00" rather than
     * throwing.
     */
    private static double toDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 不保留小数
     */
    public static String formatAfterPointNone(double value) {
        return new DecimalFormat("0").format(value);
    }

    /**
     * 保留两位小数(四舍五入)
     */
    public static String formatAfterPointTwo(double value) {
        DecimalFormat format = new DecimalFormat("0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    public static String formatAfterPointTwo(String value) {
        return formatAfterPointTwo(toDouble(value));
    }

    /**
     * 保留两位小数，多余位数直接舍去(不四舍五入)
     */
    public static String formatAfterPointTwoWithout(double value) {
        // Going through Double.toString keeps the short decimal form. 0.29 stays 0.29 and
        // truncates to "0.29", whereas new BigDecimal(0.29) would start at 0.2899… and give
        // "0.28".
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.DOWN).toPlainString();
    }

    public static String formatAfterPointTwoWithout(String value) {
        return formatAfterPointTwoWithout(toDouble(value));
    }

    /**
     * 整数，不带小数
     */
    public static String formatAfterPointTwoWithoutInt(int value) {
        return String.valueOf(value);
    }

    /**
     * 保留两位小数
     */
    public static String formatAfterTwo(double value) {
        return formatAfterPointTwo(value);
    }

    /**
     * 保留两位小数并去掉末尾的 0(10.50 -> 10.5，10.00 -> 10)
     */
    public static String formatPriceWithoutZero(String value) {
        // "10.50" is formatted to "10.50" and then trimmed to "10.5"; "10" becomes "10.00" and
        // then "10".
        return StringUtils.subZeroAndDot(formatAfterPointTwo(toDouble(value)));
    }

    /**
     * 时间补足两位(5 -> 05)
     */
    public static String formatTime(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * 保留一位小数
     */
    public static String formatToOnePoint(String value) {
        DecimalFormat format = new DecimalFormat("0.0");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(toDouble(value));
    }

    /**
     * 成交量：一万以上以“万”为单位，保留一位小数
     */
    public static String formatTransactionCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // RoundingMode.DOWN never rounds up into the next unit. 12345 becomes 1.2345 and is shown
        // as "1.2万", 19999 is shown as "1.9万", and 10000 is shown as "1万" because "#" drops a zero
        // decimal.
        DecimalFormat format = new DecimalFormat("0.#");
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(count / 10000d) + "万";
    }

    /**
     * 价格，两位小数
     */
    public static String getPrice(Context context, String price) {
        return formatAfterPointTwo(price);
    }

    /**
     * 价格，两位小数并去掉末尾的 0
     */
    public static String getPriceWithoutZero(Context context, String price) {
        return formatPriceWithoutZero(price);
    }
}
