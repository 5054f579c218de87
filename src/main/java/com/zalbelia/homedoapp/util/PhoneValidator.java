/*
 * Checks a mobile number by returning PhoneUtil.isMobile's result unchanged.
 */
package com.zalbelia.homedoapp.util;

import com.zalbelia.homedoapp.utils.PhoneUtil;

/**
 * 手机号校验
 */
public class PhoneValidator {

    public static boolean isMobile(String mobile) {
        return PhoneUtil.isMobile(mobile);
    }
}
