/*
 * Returns 0 on any failure: "¥128" gives 128, but "¥12.50" or null gives 0.
 */
package com.zalbelia.homedoapp.utils;

/**
 * 先頭の記号（「¥」など）を削除して数値に変換する
 */
public class PriceUtils {

    public static long getLongPrice(String price) {
        try {
            price = price.substring(1, price.length());
            return Long.parseLong(price);
        } catch (Exception e) {
        }
        return 0;
    }
}
