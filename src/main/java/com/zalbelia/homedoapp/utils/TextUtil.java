/*
 * Builds display strings for money, card numbers, phone numbers, versions and multi-coloured
 * notices. The money methods add "¥" where asked and size the symbol, integer and decimal parts
 * with AbsoluteSizeSpan in dp, finding the parts by the first '.' in the text. spanColorStr joins
 * coloured server text pieces into one Spanned.
 */
package com.zalbelia.homedoapp.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.zalbelia.homedoapp.bean.shoppingcart.CalculateShopCarYunFeiResult;

import java.util.List;

/**
 * 文字样式与格式：金额字号、卡号、手机号、版本号、多色文字
 */
public class TextUtil {

    private static final String MONEY_SYMBOL = "¥";

    /**
     * 金额前的货币符号(第一个字符)用 size(dp) 字号，如 "¥12.50"
     */
    public static SpannableString changMoneyTextSize(String text, int size) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (span.length() > 0) {
            // The span covers index 0 only, and the true flag means the size is in dp. The length
            // check avoids calling setSpan on an empty string, where 0..1 would be out of range.
            span.setSpan(new AbsoluteSizeSpan(size, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * 金额前加货币符号：符号用 symbolSize，小数部分用 decimalSize(dp)
     */
    public static SpannableString changMoneyTextSize(String price, int symbolSize, int decimalSize) {
        String text = MONEY_SYMBOL + (price == null ? "" : price);
        SpannableString span = new SpannableString(text);
        span.setSpan(new AbsoluteSizeSpan(symbolSize, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int dot = text.indexOf('.');
        // Index 0 is always "¥", so any dot comes after it. "¥12.50" gets symbolSize on "¥" and
        // decimalSize on ".50", and "12" keeps the view's size; without a dot only the symbol is
        // sized.
        if (dot > 0) {
            span.setSpan(new AbsoluteSizeSpan(decimalSize, true), dot, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * 货币符号和小数部分都用 size(dp) 字号，如 "¥12.50"
     */
    public static SpannableString changMoneySimilarTextSize(String text, int size) {
        // Expects text that already starts with the symbol. For "¥12.50" at 12, both "¥" and ".50"
        // get 12 and "12" stays unchanged.
        SpannableString span = changMoneyTextSize(text, size);
        int dot = span.toString().indexOf('.');
        if (dot > 0) {
            span.setSpan(new AbsoluteSizeSpan(size, true), dot, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * 金额前加货币符号，符号用 size(dp) 字号
     */
    public static SpannableString changMoneyText(String price, int size) {
        // Adds the symbol and then reuses the one-size version, so only "¥" is resized.
        return changMoneyTextSize(MONEY_SYMBOL + (price == null ? "" : price), size);
    }

    /**
     * 购物车合计金额："¥" 与两位小数
     */
    public static SpannableString spandCartPriceText(double price) {
        // Defaults are 12 dp for the symbol and decimals and 18 dp for the integer part.
        return spandCartPriceText(price, 12, 18);
    }

    /**
     * 购物车金额：符号与小数部分用 smallSize，整数部分用 bigSize(dp)
     */
    public static SpannableString spandCartPriceText(double price, int smallSize, int bigSize) {
        String text = MONEY_SYMBOL + NumberUtil.formatAfterPointTwo(price);
        SpannableString span = new SpannableString(text);
        // formatAfterPointTwo always writes two decimals, so a dot is expected. 12.5 gives
        // "¥12.50" with the dot at 3: "¥" is small, "12" is at bigSize and ".50" is small.
        int dot = text.indexOf('.');
        span.setSpan(new AbsoluteSizeSpan(smallSize, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(bigSize, true), 1, dot, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(smallSize, true), dot, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 银行卡号每 4 位加空格
     */
    public static String formatBankAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return "";
        }
        // Spaces are removed first, so an already grouped number comes out the same. "6222 0202
        // 0000" stays as it is, and "62220202000012" becomes "6222 0202 0000 12".
        String digits = account.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }

    /**
     * 手机号中间四位隐藏(138****1234)
     */
    public static String formatPhoneNum(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone == null ? "" : phone;
        }
        // Shorter numbers are returned as given. Otherwise characters 3 to 6 are replaced, so
        // "13812341234" becomes "138****1234"; anything past the eleventh character is kept.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 审核未通过的提示：状态说明后面跟原因(原因为空时只有说明)
     */
    public static String getFailTip(String text, String remark) {
        String tip = text == null ? "" : text;
        if (TextUtils.isEmpty(remark)) {
            return tip;
        }
        // text and remark are joined with a newline, and a null text becomes "".
        return tip + "\n" + remark;
    }

    /**
     * 邀请排名文字：进入榜单时显示名次，未进榜时提示继续邀请
     */
    public static String getRankText(String rank, boolean inList) {
        if (inList) {
            // rank is inserted as given, so a null rank prints "null".
            return "您当前排名第" + rank + "名";
        }
        return "您当前排名第" + rank + "名，继续邀请好友冲榜吧";
    }

    /**
     * 版本号去掉点号和其他字符，只留数字(1.2.3 -> 123)，用于比较大小
     */
    public static String formatVersion(String version) {
        if (version == null) {
            return "0";
        }
        // Every non-digit is dropped: "1.2.3" gives "123" and "v2.0" gives "20". Null or
        // digit-free input gives "0".
        String digits = version.replaceAll("[^0-9]", "");
        return digits.length() == 0 ? "0" : digits;
    }

    /**
     * 多段不同颜色的文字拼成一段
     */
    public static Spanned spanColorStr(List<CalculateShopCarYunFeiResult.ColourAndText> list) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (list == null) {
            return builder;
        }
        for (CalculateShopCarYunFeiResult.ColourAndText item : list) {
            // Null items and items with null text are skipped entirely.
            if (item == null || item.getText() == null) {
                continue;
            }
            // start marks where this item's text begins, so the colour span covers only that
            // piece.
            int start = builder.length();
            builder.append(item.getText());
            if (!TextUtils.isEmpty(item.getColour())) {
                try {
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor(item.getColour())), start,
                            builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (IllegalArgumentException e) {
                    // An unparsable colour leaves that piece in the default colour; its text is
                    // still added.
                    e.printStackTrace();
                }
            }
        }
        return builder;
    }
}
