/*
 * Goods types an order line can have; the constants carry no data of their own.
 */
package com.zalbelia.homedoapp.user_page.bean;

import java.io.Serializable;

/**
 * 订单中的商品类型
 */
public enum EUserGoodsType implements Serializable {
    SINGLE_PROMOTION, FLASH_SALE, PACKAGE, PRESENT, PACKAGE_PAVILION;
}
