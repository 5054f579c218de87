/*
 * Formats numeric strings with thousands separators and exactly two decimals.
 */
package com.zalbelia.homedoapp.business.findproject.utils;

import com.zalbelia.homedoapp.utils.StringUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;

public class Consent {

    /**
     * 为数字字符串添加千分符，保留两位小数
     *
     * @param src src为字符型
     */
    public static String num2thousand00(String src) {

        String res = "";
        if (StringUtils.isEmpty(src)) {
            return res;
        }
        NumberFormat numberFormat = NumberFormat.getInstance();
        DecimalFormat df;

        df = new DecimalFormat("#,##0.00");

        Number number = null;
        try {
            // Parsing uses the default locale, so in a US locale "1234.5" yields "1,234.50"; input
            // that cannot be parsed leaves res as the empty string.
            number = numberFormat.parse(src);

            res = df.format(number);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return res;
    }


}
