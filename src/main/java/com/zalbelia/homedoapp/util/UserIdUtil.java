/*
 * convert and encode return the constant 0 for any input, null included.
 */
package com.zalbelia.homedoapp.util;

/**
 * 客服登录用的用户等级：账号、手机号都按普通用户(0)
 */
public class UserIdUtil {

    public static int convert(String account) {
        return 0;
    }

    public static int encode(String mobile) {
        return 0;
    }
}
