package com.zalbelia.homedoapp.utils;

import android.text.TextUtils;

public class ZalbeLiaMoneyUtil {

    /**
     * An empty string is treated as 0. A non-numeric string throws NumberFormatException.
     */
    public static double parseToMoney(String zalbelia) {
        return parseToMoney(Double.parseDouble(TextUtils.isEmpty(zalbelia)?"0":zalbelia));
    }

    /**
     * The amount is stored in hundredths, for example 1234 becomes 12.34. formatToZalbeLia reverses
     * this.
     */
    public static double parseToMoney(double zalbelia) {
        return zalbelia / 100;
    }

    public static double formatToZalbeLia(double money) {
        return money*100;
    }
}
