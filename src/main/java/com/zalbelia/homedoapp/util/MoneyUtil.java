/*
 * Amount arithmetic that forwards to DoubleArithmeticUtil, with overloads for double values and
 * for decimal strings; toFen and yuanToFen are the same multiplication.
 */
package com.zalbelia.homedoapp.util;

import com.zalbelia.homedoapp.utils.DoubleArithmeticUtil;

/**
 * 金额运算(元与分、河币换算)
 */
public class MoneyUtil {

    public static double multiply(String v1, String v2) {
        return DoubleArithmeticUtil.mul(v1, v2);
    }

    public static double add(double v1, double v2) {
        return DoubleArithmeticUtil.sum(v1, v2);
    }

    public static double addDecimal(String v1, String v2) {
        return DoubleArithmeticUtil.sum(v1, v2);
    }

    public static double subtract(double v1, double v2) {
        return DoubleArithmeticUtil.sub(v1, v2);
    }

    public static double subtractDecimal(String v1, String v2) {
        return DoubleArithmeticUtil.sub(v1, v2);
    }

    /**
     * 元转分：金额乘以倍数(传 "100")
     */
    public static double toFen(String yuan, String rate) {
        // The multiplier comes from the caller rather than a constant, so a rate of "100" turns
        // "12.34" into 1234, and any other rate scales by that amount.
        return DoubleArithmeticUtil.mul(yuan, rate);
    }

    public static double yuanToFen(String yuan, String rate) {
        return DoubleArithmeticUtil.mul(yuan, rate);
    }
}
