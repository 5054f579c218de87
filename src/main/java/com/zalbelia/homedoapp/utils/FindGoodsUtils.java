/*
 * Formats goods quantities, prices and sales for display, switching to units of 10,000 marked with
 * 万 once a value reaches the threshold.
 */
package com.zalbelia.homedoapp.utils;

public class FindGoodsUtils {


    /**
     * 起送量的显示
     */
    public static String getOrderMinCount(int orderMinCount){

        if (orderMinCount < 10000){
            return String.valueOf(orderMinCount);
        } else {
            // Integer division drops the remainder, so 25000 shows as 2万 and 19999 as 1万.
            return orderMinCount/10000+"万";
        }

    }

    /**
     * 价格的显示
     */
    public static String getPrice(String goodsPrice){
        StringBuilder showPrice = new StringBuilder();
        double price = 0;
        try{
            price = Double.parseDouble(goodsPrice);
        } catch (Exception e){
            price=0;
        }
        // Unparseable input and a price of zero both show 面议.
        if (price == 0){
            return showPrice.append("面议").toString();
        } else if (price <= 10000){
            return NumberUtil.formatAfterPointTwoWithout(price);
        } else {
            // Above 10000 the price is divided by 10000 and truncated to two decimals, so 12345.67
            // gives 1.23万.
            showPrice.append(DoubleArithmeticUtil.divDown(price, 10000, 2)).append("万");
            return showPrice.toString();
        }
    }

    /**
     * 总销量的转化
     */
    public static String getSalesCount(int salesAmount){
        if(salesAmount < 10000){
            return String.valueOf(salesAmount);
        } else {
            StringBuilder showSales = new StringBuilder();
            int w = salesAmount / 10000;
            // Keeps one truncated decimal of 万: 123456 gives w = 12, ws = 3456 and qs = 3, so
            // 12.3万; a zero tenths digit is left out, so 50000 gives 5万.
            int ws = salesAmount % 10000;
            int q = ws % 1000;
            int qs = ws / 1000;

            if (qs == 10){
                w++;
                qs = qs % 10;
            }

            showSales.append(w);
            if (qs > 0){
                showSales.append("."+qs);
            }

            showSales.append("万");
            return showSales.toString();
        }
    }
}
