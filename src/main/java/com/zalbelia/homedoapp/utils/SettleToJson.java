/*
 * Builds settlement request JSON by filling a Parameterdata object with products, promotions and
 * ZBProducts lists and serializing it with Gson. The three Parameterdata overloads differ in which
 * list carries real data: a single product, a single promotion, or two lists of cart items. The
 * last overload emits only a bare promotion array. Every call builds a fresh Gson and keeps no
 * state, so calls may come in any order. listToString is a separate joining helper.
 */
package com.zalbelia.homedoapp.utils;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.bean.shoppingcart.Parameterdata;
import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.ShoppingCartItemJava;

import java.util.ArrayList;
import java.util.List;

public class SettleToJson {
    /**
     * Single-product payload with buySource "1". The product entry carries all four arguments,
     * while promotions and ZBProducts each hold one empty entry, so every list in the JSON has
     * exactly one element.
     */
    public static String getSettleJson(String ProductId, String PromotionId, String Count, String PinDanRuleId) {
        Parameterdata mData = new Parameterdata();
        mData.setBuySource("1");
        ArrayList<Parameterdata.Promotion> mPromotion = new ArrayList<Parameterdata.Promotion>();
        Parameterdata.Promotion promotion = new Parameterdata.Promotion();
        mPromotion.add(promotion);
        ArrayList<Parameterdata.Product> mProduct = new ArrayList<Parameterdata.Product>();
        Parameterdata.Product product = new Parameterdata.Product();
        product.setPromotionId(PromotionId);
        product.setProductId(ProductId);
        product.setCount(Count);
        product.setPinDanRuleId(PinDanRuleId);
        mProduct.add(product);
        mData.setProducts(mProduct);
        mData.setPromotions(mPromotion);
        ArrayList<Parameterdata.ZBProduct> mZBProduct = new ArrayList<Parameterdata.ZBProduct>();
        Parameterdata.ZBProduct zbproduct = new Parameterdata.ZBProduct();
        mZBProduct.add(zbproduct);
        mData.setZBProducts(mZBProduct);
        return new Gson().toJson(mData);
    }

    /**
     * Appends each element followed by sp, then cuts one final character: [a, b] with "," gives
     * "a,b," and then "a,b". Only one character is cut, so a clean result needs a one-character sp
     * and a non-empty list.
     */
    public static String listToString(List list, String sp) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            sb.append(sp);
        }
        return sb.toString().substring(0, sb.toString().length() - 1);
    }

    /**
     * Mirror of the single-product overload: the promotion entry carries the id and count, the
     * product entry stays empty, and buySource is still "1".
     */
    public static String getSettleJson(String PromotionId, String Count) {
        Parameterdata mData = new Parameterdata();
        mData.setBuySource("1");
        ArrayList<Parameterdata.Promotion> mPromotion = new ArrayList<Parameterdata.Promotion>();
        Parameterdata.Promotion promotion = new Parameterdata.Promotion();
        promotion.setPromotionId(PromotionId);
        promotion.setCount(Count);
        mPromotion.add(promotion);
        ArrayList<Parameterdata.Product> mProduct = new ArrayList<Parameterdata.Product>();
        Parameterdata.Product product = new Parameterdata.Product();
        mProduct.add(product);
        mData.setProducts(mProduct);
        mData.setPromotions(mPromotion);
        ArrayList<Parameterdata.ZBProduct> mZBProduct = new ArrayList<Parameterdata.ZBProduct>();
        Parameterdata.ZBProduct zbproduct = new Parameterdata.ZBProduct();
        mZBProduct.add(zbproduct);
        mData.setZBProducts(mZBProduct);
        return new Gson().toJson(mData);
    }

    /**
     * Cart payload with buySource "2". It adds one promotion per taocanIds element, counted by
     * getCountNum, and one product per goodsIds element, counted by getShowCount; +"" turns the
     * counts into strings. No pinDanRuleId is set here. Empty input lists give empty arrays, while
     * ZBProducts still gets one empty entry.
     */
    public static String getSettleJson(ArrayList<ShoppingCartItemJava.ProductChildItem> goodsIds, ArrayList<ShoppingCartItemJava.ProductChildItem> taocanIds) {
        Parameterdata mData = new Parameterdata();
        mData.setBuySource("2");

        ArrayList<Parameterdata.Promotion> mPromotion = new ArrayList<Parameterdata.Promotion>();
        ArrayList<Parameterdata.Product> mProduct = new ArrayList<Parameterdata.Product>();

        for (int j = 0; j < taocanIds.size(); j++) {
            Parameterdata.Promotion promotion = new Parameterdata.Promotion();
            promotion.setPromotionId(taocanIds.get(j).getPromotionId());
            promotion.setCount(taocanIds.get(j).getCountNum() + "");
            mPromotion.add(promotion);
        }

        for (int i = 0; i < goodsIds.size(); i++) {
            Parameterdata.Product product = new Parameterdata.Product();
            product.setPromotionId(goodsIds.get(i).getPromotionId());
            product.setProductId(goodsIds.get(i).getProductId());
            product.setCount(goodsIds.get(i).getShowCount() + "");
            mProduct.add(product);
        }
        mData.setProducts(mProduct);
        mData.setPromotions(mPromotion);
        ArrayList<Parameterdata.ZBProduct> mZBProduct = new ArrayList<Parameterdata.ZBProduct>();
        Parameterdata.ZBProduct zbproduct = new Parameterdata.ZBProduct();
        mZBProduct.add(zbproduct);
        mData.setZBProducts(mZBProduct);
        return new Gson().toJson(mData);
    }

    /**
     * Returns a JSON array of promotions, not a Parameterdata object. Each group gives one entry
     * with its promotion id and goods count as strings, and an empty list gives "[]".
     */
    public static String getSettleJson(ArrayList<ShoppingCartListResult.GroupList> mBundleList) {
        ArrayList<Parameterdata.Promotion> mPromotion = new ArrayList<Parameterdata.Promotion>();
        for (int i = 0; i < mBundleList.size(); i++){
            Parameterdata.Promotion promotion = new Parameterdata.Promotion();
            promotion.setPromotionId(mBundleList.get(i).getPromotionId()+"");
            promotion.setCount(mBundleList.get(i).getGoodsCount()+"");
            mPromotion.add(promotion);
        }
        return new Gson().toJson(mPromotion);
    }
}
