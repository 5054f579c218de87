/*
 * Classifies products for the findgoods detail flow: one check parses a cost-price string, and the
 * other five each read the statusTextType integer nested inside a product-detail result and
 * compare it with one distinct code, so at most one of those five can return true for a given
 * result.
 */
package com.zalbelia.homedoapp.utils;

import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;

public class GoodsJudgeTask {

    /**
     * 免疫商品
     */
    public static boolean isMianYiGoods(String costPrice) {
        // Double.valueOf throws on null or non-numeric text; "0", "0.00" and "-0" all return true,
        // because -0.0 == 0.0 in Java.
        if ((Double.valueOf(costPrice)) == 0.00)  {
            return true;
        }

        return false;
    }
    /**
     * 商品库存不足
     */
    public static boolean isOutOfStock(GetProductDeatilResult goodDetailResult) {
        // This check and the four below walk getData().getProductInfo().getGoodsInfo() without
        // null checks; this one matches code 4, and the ones below match 3, 5, 1 and 2.
        if (goodDetailResult.getData().getProductInfo().getGoodsInfo().getStatusTextType() == 4) {
            return true;
        }

        return false;
    }

    /**
     * 商品已售罄
     */
    public static boolean isSoldOutGoods(GetProductDeatilResult goodDetailResult) {
        if (goodDetailResult.getData().getProductInfo().getGoodsInfo().getStatusTextType() == 3) {
            return true;
        }

        return false;
    }


    /**
     * 议价商品
     */
    public static boolean isDisscussPriceGoods(GetProductDeatilResult goodDetailResult) {
        if (goodDetailResult.getData().getProductInfo().getGoodsInfo().getStatusTextType() == 5) {
            return true;
        }

        return false;
    }

    /**
     * 活动商品库存不足
     */
    public static boolean isActivityOutOfStock(GetProductDeatilResult goodDetailResult) {
        if (goodDetailResult.getData().getProductInfo().getGoodsInfo().getStatusTextType() == 1) {
            return true;
        }

        return false;
    }

    /**
     * 活动商品已售罄
     */
    public static boolean isActivitySoldOut(GetProductDeatilResult goodDetailResult) {
        if (goodDetailResult.getData().getProductInfo().getGoodsInfo().getStatusTextType() == 2) {
            return true;
        }

        return false;
    }
}
