/*
 * Holds only the result code string, exposed through a single getter with no setter.
 */
package com.zalbelia.homedoapp.shoppingcart_page.bean;

import java.io.Serializable;

/**
 * 余额（密码）支付的结果：code为"0"时支付成功
 */
public class PayResult implements Serializable {

    // 结果码，"0"为支付成功
    private String code;

    public String getCode() {
        return code;
    }
}
