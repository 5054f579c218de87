package com.zalbelia.homedoapp.goods_page.bean;

import java.io.Serializable;

/**
 * 商品详情的服务保障项
 */
public class ServiceProtectionData implements Serializable {
}
