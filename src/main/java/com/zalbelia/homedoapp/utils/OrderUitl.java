/*
 * Totals the goods in a settlement as price times quantity. BigDecimal keeps decimal prices exact
 * until the single conversion to double at the end.
 */
package com.zalbelia.homedoapp.utils;

import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.member.OrderProductData;
import com.zalbelia.homedoapp.bean.member.SettlementData;

import java.math.BigDecimal;

/**
 * 订单金额计算
 */
public class OrderUitl {

    /**
     * 商品金额合计(单价 x 数量)，不含和币、红包、运费、安装费等
     */
    public static double calOrderMoney(SettlementData data) {
        BigDecimal sum = BigDecimal.ZERO;
        if (data == null || data.getGoodsList() == null) {
            // Null data or a null goods list gives 0.
            return 0;
        }
        for (OrderProductData goods : data.getGoodsList()) {
            // Price "12.50" with quantity "3" adds 37.50. A blank or unparsable value counts as
            // zero, so that line adds nothing.
            sum = sum.add(toDecimal(goods.getGoodsPrice()).multiply(toDecimal(goods.getGoodsSaleNum())));
        }
        return sum.doubleValue();
    }

    private static BigDecimal toDecimal(String value) {
        if (TextUtils.isEmpty(value)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
