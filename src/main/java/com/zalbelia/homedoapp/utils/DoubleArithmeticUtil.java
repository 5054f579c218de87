package com.zalbelia.homedoapp.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DoubleArithmeticUtil {

    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double sum(double v1, double v2) {
        // Double.toString gives the shortest decimal that reads back as v1, so 0.1 becomes exactly
        // 0.1 here instead of the long binary expansion that new BigDecimal(double) would give.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // The sum is exact in BigDecimal but doubleValue rounds it back to the nearest double, so
        // the returned value can still carry binary error.
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double div(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // HALF_UP at the given scale, e.g. div(2, 3, 2) gives 0.67; a zero divisor throws
        // ArithmeticException and a negative scale rounds to tens, hundreds and so on.
        return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 提供精确的向下取整除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字向下取整。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static String divDown(String v1, String v2, int scale) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.divide(b2, scale, RoundingMode.DOWN).toString();
    }

    /**
     * 提供精确的向下取整除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字向下取整。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static String divDown(double v1, double v2, int scale) {
        // Double.toString gives the shortest decimal that reads back as the double, so 0.1
        // enters as 0.1 and rounding DOWN is not thrown off by the binary expansion.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // DOWN truncates toward zero, so negative quotients move up, e.g. -7/2 at scale 0 gives
        // "-3"; toString may use exponent form for very small or very large results.
        return b1.divide(b2, scale, RoundingMode.DOWN).toString();
    }

    /**
     * 提供精确的向上取整除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字向上取整。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static String divUp(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // UP rounds away from zero, e.g. 1/3 at scale 2 gives "0.34".
        return b1.divide(b2, scale, RoundingMode.UP).toString();
    }

    /**
     * 提供精确的向上取整除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字向上取整。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static String divUp(String v1, String v2, int scale) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.divide(b2, scale, RoundingMode.UP).toString();
    }

    /**
     * 按指定的舍入模式保留小数位。
     *
     * @param v            需要处理的数字
     * @param scale        小数点后保留几位
     * @param roundingMode 舍入模式
     * @return 处理后的结果
     */
    public static double round(double v, int scale, int roundingMode) {
        // roundingMode is one of the legacy BigDecimal.ROUND_* ints; an out-of-range value throws
        // IllegalArgumentException.
        BigDecimal b = new BigDecimal(Double.toString(v));
        return b.setScale(scale, roundingMode).doubleValue();
    }

    /**
     * 比较两个金额是否相等
     */
    public static boolean isEquals(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // compareTo ignores scale, so "1.0" and "1.00" count as equal where equals would not; a
        // null or non-numeric string throws.
        return b1.compareTo(b2) == 0;
    }

    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double sum(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double sub(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double mul(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double div(String v1, String v2, int scale) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
    }

}
