/*
 * Formats amounts for display: every format and price variant, for String or double input,
 * forwards to NumberUtil.formatAfterPointTwo, while formatCount forwards to
 * MoneyUnit.getQianFenWei.
 */
package com.zalbelia.homedoapp.util;

import com.zalbelia.homedoapp.utils.MoneyUnit;
import com.zalbelia.homedoapp.utils.NumberUtil;

/**
 * 金额显示格式
 */
public class MoneyFormatter {

    /**
     * 保留两位小数
     */
    public static String format(String money) {
        return NumberUtil.formatAfterPointTwo(money);
    }

    public static String format(double money) {
        return NumberUtil.formatAfterPointTwo(money);
    }

    public static String formatMoney(double money) {
        return NumberUtil.formatAfterPointTwo(money);
    }

    public static String formatPrice(String price) {
        return NumberUtil.formatAfterPointTwo(price);
    }

    public static String formatPriceValue(double price) {
        return NumberUtil.formatAfterPointTwo(price);
    }

    /**
     * 整数加千分位(1234567 -> 1,234,567)
     */
    public static String formatCount(double count) {
        return MoneyUnit.getQianFenWei(count);
    }

    public static String formatCount(String count) {
        double value;
        // Any string that Double.parseDouble rejects, including null or an empty string, is shown
        // as 0 instead of raising, e.g. "abc" becomes getQianFenWei(0).
        try {
            value = Double.parseDouble(count);
        } catch (Exception e) {
            value = 0;
        }
        return MoneyUnit.getQianFenWei(value);
    }
}
