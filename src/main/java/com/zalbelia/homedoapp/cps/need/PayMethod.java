/*
 * Names three payment methods as constants with no fields or behavior.
 */
package com.zalbelia.homedoapp.cps.need;

public enum PayMethod {
    PAY_ALI,
    PAY_WECHAT,
    PAY_UNION
}
