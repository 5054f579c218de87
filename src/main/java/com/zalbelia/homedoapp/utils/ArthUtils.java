/*
 * Decimal arithmetic on doubles: each operand goes through Double.toString into BigDecimal, the
 * operation runs exactly, and the result is converted back to double.
 */
package com.zalbelia.homedoapp.utils;

import java.math.BigDecimal;

/**
 * 精确的加减乘除(金额计算)
 */
public class ArthUtils {

    private static final int DIV_SCALE = 10;

    public static double add(double v1, double v2) {
        // Double.toString gives the shortest decimal form. add(0.1, 0.2) therefore works on 0.1
        // and 0.2 and returns 0.3, where plain double addition gives 0.30000000000000004. NaN or
        // infinite inputs throw NumberFormatException.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double div(double v1, double v2) {
        // Rounds half-up at 10 decimal places, so div(1, 3) is 0.3333333333. A zero divisor throws
        // ArithmeticException.
        return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(Double.toString(v2)), DIV_SCALE,
                BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
