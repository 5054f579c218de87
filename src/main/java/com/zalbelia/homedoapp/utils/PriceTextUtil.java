/*
 * Builds styled price strings in which the first character, the currency symbol, gets one text
 * appearance and the rest of the string gets another. Each method fills the price into a template,
 * wraps the result in a SpannableString and applies two TextAppearanceSpans. The template is the
 * browse_history_price resource, except in getPriceOrderListPayTotalStyle, where the caller
 * supplies it. The variants differ only in which pair of styles they use. Because the split is
 * fixed at index 1, the formatted text must start with a one-character symbol.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;

import com.zalbelia.homedoapp.R;

public class PriceTextUtil {
    /**
     * 提供正常模式的 最基本的 价格样式：货币符号与数字分别设置样式
     *
     * @param view  上下文
     * @param price 价格字符串传入
     * @return
     */
    public static SpannableString getPriceNormalStyle(Context view, String price) {

        // String.format puts the price into the resource's placeholder. For example, if the result
        // is "¥128", index 0 holds the symbol and indices 1 to 3 hold the digits.
        String source = String.format(view.getResources().getString(R.string.browse_history_price), price);
        SpannableString spStr = new SpannableString(source);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps a span from growing over text inserted at its edges. If
        // the formatted string were empty, the 0..1 range would be past its end and setSpan would
        // throw.
        spStr.setSpan(new TextAppearanceSpan(view, R.style.money_symbol_normal), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spStr.setSpan(new TextAppearanceSpan(view, R.style.money_num_normal), 1, source.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spStr;
    }

    /**
     * 提供正常模式的 订单详情 价格样式：货币符号与数字分别设置样式
     *
     * @param view  上下文
     * @param price 价格字符串传入
     * @return
     */
    public static SpannableString getPriceOrderDetailStyle(Context view, String price) {

        String source = String.format(view.getResources().getString(R.string.browse_history_price), price);
        SpannableString spStr = new SpannableString(source);
        spStr.setSpan(new TextAppearanceSpan(view, R.style.money_symbol_order_detail), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spStr.setSpan(new TextAppearanceSpan(view, R.style.money_num_order_detail), 1, source.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spStr;
    }

    /**
     * 订单列表预约费用
     *
     * @param view  上下文
     * @param price 价格
     * @return
     */
    public static SpannableString getPriceOrderListPayStyle(Context view, String price) {
        String source = String.format(view.getResources().getString(R.string.browse_history_price), price);
        SpannableString spStr = new SpannableString(source);
        spStr.setSpan(new TextAppearanceSpan(view, R.style.order_list_money_symbol), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spStr.setSpan(new TextAppearanceSpan(view, R.style.order_list_money_count), 1, source.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spStr;
    }

    /**
     * 订单列表实付总价
     *
     * @param view          上下文
     * @param priceTemplete 价格模板
     * @param price         价格
     * @return
     */
    public static SpannableString getPriceOrderListPayTotalStyle(Context view, String priceTemplete, String price) {
        // Here the caller supplies the template, so it needs a format placeholder and must still
        // begin with a one-character symbol for the 0..1 split to hold.
        String source = String.format(priceTemplete, price);
        SpannableString spStr = new SpannableString(source);
        spStr.setSpan(new TextAppearanceSpan(view, R.style.order_list_money_symbol), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This differs from getPriceOrderListPayStyle only in the style of the digits,
        // order_list_money_count_sum.
        spStr.setSpan(new TextAppearanceSpan(view, R.style.order_list_money_count_sum), 1, source.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spStr;
    }

    /**
     * 支付详情 价格样式：货币符号与数字分别设置样式
     *
     * @param view  上下文
     * @param price 价格字符串传入
     * @return
     */
    public static SpannableString getPriceOrderPayDetailStyle(Context view, String price) {

        String source = String.format(view.getResources().getString(R.string.browse_history_price), price);
        SpannableString spStr = new SpannableString(source);
        spStr.setSpan(new TextAppearanceSpan(view, R.style.money_symbol_order_pay_detail), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spStr.setSpan(new TextAppearanceSpan(view, R.style.money_num_order_pay_detail), 1, source.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spStr;
    }
}
