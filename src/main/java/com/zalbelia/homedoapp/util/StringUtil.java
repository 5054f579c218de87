/*
 * Builds delimited strings from lists; in both methods a null list gives an empty string.
 */
package com.zalbelia.homedoapp.util;

import com.zalbelia.homedoapp.shoppingcart_page.bean.ShoppingCartItemJava;

import java.util.List;

/**
 * 列表拼接成字符串
 */
public class StringUtil {

    public static String join(List<?> list, String delimiter) {
        StringBuilder builder = new StringBuilder();
        if (list == null) {
            return builder.toString();
        }
        for (Object item : list) {
            // The check is on the builder's length, so leading items that print as empty add
            // neither text nor a delimiter: ["", "a"] with "," gives "a". A null item appends
            // "null".
            if (builder.length() > 0) {
                builder.append(delimiter);
            }
            builder.append(item);
        }
        return builder.toString();
    }

    /**
     * 套餐按 “活动id:数量” 拼接，多个套餐用 “,” 分隔
     */
    public static String joinTaoCanIdQtys(List<ShoppingCartItemJava.ProductChildItem> items) {
        StringBuilder builder = new StringBuilder();
        if (items == null) {
            return builder.toString();
        }
        for (ShoppingCartItemJava.ProductChildItem item : items) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            // Each entry is promotionId:countNum, e.g. ids 7 and 9 with counts 2 and 1 give
            // "7:2,9:1".
            builder.append(item.getPromotionId()).append(":").append(item.getCountNum());
        }
        return builder.toString();
    }
}
