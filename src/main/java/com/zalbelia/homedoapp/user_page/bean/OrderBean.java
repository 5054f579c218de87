package com.zalbelia.homedoapp.user_page.bean;

import java.io.Serializable;

/**
 * 订单类型（支付校验返回的订单列表项）
 */
public class OrderBean implements Serializable {
}
