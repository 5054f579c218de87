package com.zalbelia.homedoapp.goods_page.bean;

import java.io.Serializable;

/**
 * 商品详情的促销信息
 */
public class PromotionData implements Serializable {
}
