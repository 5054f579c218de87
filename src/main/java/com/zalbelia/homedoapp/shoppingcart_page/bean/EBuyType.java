package com.zalbelia.homedoapp.shoppingcart_page.bean;

/**
 * 购物类型
 */
public enum EBuyType {
    /** 普通购物车购买 */
    BUY_FROM_SHOP_CAR,
    /** 立即购买 */
    BUY_NOW
}
