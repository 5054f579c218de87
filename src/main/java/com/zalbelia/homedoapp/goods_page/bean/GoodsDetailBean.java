package com.zalbelia.homedoapp.goods_page.bean;

import java.io.Serializable;

/**
 * 商品详情数据，由详情加载器交给 onDetailBeanLoaded 回调
 */
public class GoodsDetailBean implements Serializable {
}
