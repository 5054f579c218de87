/*
 * Static double arithmetic that forwards to DoubleArithmeticUtil; divide always passes a fixed 2
 * as the third argument of div, so callers cannot choose another value.
 */
package com.zalbelia.homedoapp.util;

import com.zalbelia.homedoapp.utils.DoubleArithmeticUtil;

/**
 * 金额加减除(避免浮点误差)
 */
public class MoneyCalculator {

    public static double add(double v1, double v2) {
        return DoubleArithmeticUtil.sum(v1, v2);
    }

    public static double subtract(double v1, double v2) {
        return DoubleArithmeticUtil.sub(v1, v2);
    }

    public static double divide(double v1, double v2) {
        return DoubleArithmeticUtil.div(v1, v2, 2);
    }
}
