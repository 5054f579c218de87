/*
 * Formats coin and money amounts for display. Values above a threshold are divided by 10000 and
 * suffixed with the name of the single MONEYUNIT constant. The threshold is 100000 for the double
 * overloads and 10000 for the String ones. Smaller values are shown as integers or as two-decimal
 * strings. Some methods truncate by cutting Double.toString output, while others use
 * DecimalFormat, BigDecimal or NumberFormat. Both getMyHebiUnit overloads that take a unit reuse
 * getIntHebi, and parseTwoDecimal reuses getMoneyUnit(double).
 */
package com.zalbelia.homedoapp.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * money单位转换
 *
 */
public class MoneyUnit {

    public enum MONEYUNIT {
        万
    }


    /**
     * 转换赫币单位
     */
    public static String getHebiUnit(double playNum, MONEYUNIT unit) {
        if (playNum == 0 || playNum == 0.0) {
            return "0";
        }
        // Above 100000 the quotient keeps all of Double.toString's decimals, so 123456 gives
        // "12.3456" plus the unit. At or below 100000 the int cast drops the fraction, so 99999.9
        // gives "99999" and 100000 gives "100000".
        if (playNum > 100000) {
            return playNum / 10000 + unit.name();
        } else {
            int i = (int) playNum;
            return i + "";
        }
    }

    /**
     * 赫币不保留小数点
     *
     * @param playNum
     * @return
     */
    public static String getIntHebi(String playNum) {
        if (TextUtils.isEmpty(playNum)) {
            playNum = "0";
        }
        // Commas are removed only for the decimal test. Without a dot, the original string is
        // returned with its commas, so "1,234" stays "1,234" while "1,234.56" becomes "1234".
        String noComma = playNum.replaceAll(",", "");
        if (noComma.contains(".")) {
            return noComma.split("\\.")[0];
        }
        return playNum;
    }

    /**
     * 转换赫币,去掉".00"
     */
    public static String getMyHebiUnit(double playNum, MONEYUNIT unit) {
        if (playNum == 0 || playNum == 0.0) {
            return "0";
        }
        String winStr;
        if (playNum > 100000) {
            // Keeps one decimal by cutting the string, not by rounding: 123456 gives "12.3" and
            // 199999 (19.9999) gives "19.9".
            winStr = playNum / 10000 + "";
            if (winStr.contains(".")) {
                int beforei = winStr.indexOf(".");
                int lengths = winStr.length();
                if (lengths > (beforei + 2))
                    winStr = winStr.substring(0, beforei + 2);
            }

            winStr += unit.name();
        } else {
            // playNum + "" yields text such as "5000.0", which getIntHebi cuts to "5000".
            winStr = playNum + "";
            winStr = getIntHebi(winStr);
        }
        return winStr;
    }


    /**
     * 转换money单位
     */
    public static String getMoneyUnit(double playNum, MONEYUNIT unit) {
        if (playNum == 0 || playNum == 0.0) {
            return "0";
        }
        if (playNum > 100000) {
            // This version rounds instead of cutting, using DecimalFormat's default HALF_EVEN:
            // 123456 gives "12.3" and 199999 gives "20.0".
            DecimalFormat df = new DecimalFormat("0.0");
            String dfs = df.format(playNum / 10000);
            return dfs + unit.name();
        } else {
            // Small values keep Double.toString form, so 500 becomes "500.0".
            return "" + playNum;
        }
    }


    /**
     * 添加千分位 即三位数后面加逗号
     *
     * @param num
     * @return
     */
    public static String getQianFenWei(double num) {
        // The ",##0" pattern groups digits by three using the default locale's separator and
        // rounds away decimals with HALF_EVEN; for example, 1234567.5 gives "1,234,568".
        DecimalFormat df = new DecimalFormat(",##0");
        return df.format(num);
    }

    /**
     * 保留两位有效小数返回money
     *
     * @param price
     * @return
     */
    public static String getMoneyUnit(double price) {
        // Always shows two decimals with HALF_EVEN rounding; the "#" digits add no padding. For
        // example, 3.14159 gives "3.14", 2 gives "2.00" and 0.125 gives "0.12".
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(price);
    }

    /**
     * 保留两位有效小数返回money
     *
     * @param price
     * @return
     */
    public static String parseTwoDecimal(String price) {
        // Empty and unparsable input both end as "0.00", and the LogUtil.e call on the failure
        // path prints nothing.
        if (TextUtils.isEmpty(price)) return "0.00";
        try {
            return getMoneyUnit(Double.valueOf(price).doubleValue());
        } catch (NumberFormatException e) {
            LogUtil.e("NumberFormatException", "parseTwoDecimalPleace" + price);
        }
        return "0.00";
    }

    /**
     * 获取我的小明币不保留两位小数只超过10000以上才显示
     *
     * @param playNum
     * @param unit
     * @return
     */
    public static String getMyHebiUnit(String playNum, MONEYUNIT unit) {
        // The literal text "null" is treated like a missing value, but parseDouble still throws on
        // any other non-numeric text.
        if (playNum == null || playNum.equals("null")) {
            playNum = "0.00";
        }
        if (TextUtils.isEmpty(playNum)) {
            playNum = "0.00";
        }
        double playNumD = Double.parseDouble(playNum);
        if (playNumD == 0 || playNumD == 0.0) {
            return "0";
        }
        String winStr;
        // The threshold here is 10000: "12345" gives 1.2345, cut to "1.2" plus the unit, while
        // "10000" becomes "10000.0" and then "10000".
        if (playNumD > 10000) {
            winStr = playNumD / 10000 + "";
            if (winStr.contains(".")) {
                int beforei = winStr.indexOf(".");
                int lengths = winStr.length();
                if (lengths > (beforei + 2))
                    winStr = winStr.substring(0, beforei + 2);
            }

            winStr += unit.name();
        } else {
            winStr = playNumD + "";
            winStr = getIntHebi(winStr);
        }
        return winStr;
    }

    /**
     * 获取我的小明币，取整后加千分位
     *
     * @param playNum
     * @return
     */
    public static String getMyHebiUnit(String playNum) {
        if (TextUtils.isEmpty(playNum)) {
            playNum = "0";
        }
        playNum = playNum.replaceAll(",", "");
        double playNumD = Double.parseDouble(playNum);
        // The int cast truncates first, so setScale(2, ROUND_UP) has no fraction to round. For
        // example, "1,234.99" becomes 1234 and is formatted with US grouping as "1,234".
        BigDecimal bd = new BigDecimal((int) playNumD).setScale(2, BigDecimal.ROUND_UP);
        return NumberFormat.getInstance(Locale.US).format(bd.intValue()) + "";
    }

    /**
     * 如果playNum超过1W以上的, 就转为以“万+单位”类似：
     *
     * @param playNum
     * @param unit
     * @return
     */
    public static String getPlayNum(String playNum, MONEYUNIT unit) {
        if (TextUtils.isEmpty(playNum)||playNum.equals("null")) return "0";
        // Integer.parseInt rejects decimals and commas, so "1.5" or "1,000" throws
        // NumberFormatException.
        int pNum = Integer.parseInt(playNum);
        if (pNum == 0) return "0";
        if (pNum > 10000) {
            BigDecimal bd = new BigDecimal(pNum);
            // Mode 4 is BigDecimal.ROUND_HALF_UP at scale 0, so 15000 gives "2" plus the unit and
            // 14999 gives "1".
            bd = bd.divide(BigDecimal.valueOf(10000), 0, 4);
            return bd.toString() + unit.name();
        }
        return String.valueOf(pNum);
    }

    /**
     * 如果金额超过1W以上的, 就转为以“万+单位”类似：1万
     *
     * @param credit
     * @return
     */
    public static String parseCreditUnit(String credit) {
        if (credit == null || credit.equals("null") || TextUtils.isEmpty(credit)) {
            credit = "0.00";
        }
        // Above 10000 the same one-decimal cut applies, so "25000" gives "2.5万". At or below 10000
        // the string is returned unchanged, including the "0.00" that replaces null, "null" or
        // empty input.
        double creditD = Double.parseDouble(credit);
        String winStr;
        if (creditD > 10000) {
            winStr = creditD / 10000 + "";
            if (winStr.contains(".")) {
                int beforei = winStr.indexOf(".");
                int lengths = winStr.length();
                if (lengths > (beforei + 2))
                    winStr = winStr.substring(0, beforei + 2);
            }
            winStr += MONEYUNIT.万.name();
        } else {
            winStr = credit;
        }
        return winStr;
    }

}
