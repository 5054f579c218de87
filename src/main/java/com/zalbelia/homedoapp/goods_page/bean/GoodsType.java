package com.zalbelia.homedoapp.goods_page.bean;

/**
 * Kinds of goods as listed in the comments; the order sets each constant's ordinal.
 */
public enum  GoodsType {
    NORMAL,//正常商品
    SPECIAL_PRICE,//特价商品
    SEND_GIFT,//买赠商品
    HUOPIN,
    JICAI,
    NEW_USER,//新人特权商品
    PACKAGE//套餐商品

}
