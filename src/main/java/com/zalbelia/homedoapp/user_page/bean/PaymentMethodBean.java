package com.zalbelia.homedoapp.user_page.bean;

import java.io.Serializable;

/**
 * 可用的支付方式（支付校验返回的列表项）
 */
public class PaymentMethodBean implements Serializable {
}
