package com.zalbelia.homedoapp.shoppingcart_page.bean;

import java.io.Serializable;

/**
 * 支付成功的数据：银联支付成功时交给监听
 */
public class PaySuccessData implements Serializable {
}
