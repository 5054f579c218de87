/*
 * Regex checks for user input. Every check returns false for null or empty text before any pattern
 * runs.
 */
package com.zalbelia.homedoapp.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 输入格式校验
 */
public class StringTypeVertifyUtil {

    private static boolean matches(String regex, String input) {
        // Pattern.matches needs the whole string to match, not just a part of it.
        return !TextUtils.isEmpty(input) && Pattern.matches(regex, input);
    }

    public static boolean isContainsChinese(String str) {
        // find succeeds on a single CJK ideograph anywhere in the string.
        return !TextUtils.isEmpty(str) && Pattern.compile("[\u4e00-\u9fa5]").matcher(str).find();
    }

    public static boolean isEmail(String email) {
        return matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$", email);
    }

    /**
     * 手机号：1 开头的 11 位数字
     */
    public static boolean isMobile(String mobile) {
        // The second digit must be 3 to 9, so "13800001234" passes and "12800001234" fails.
        return matches("^1[3-9]\\d{9}$", mobile);
    }

    /**
     * 是否全为数字
     */
    public static boolean isNumeric(String str) {
        return matches("^[0-9]+$", str);
    }

    /**
     * 密码：6-20 位，不含空格和中文
     */
    public static boolean isPassword(String password) {
        // Any character other than whitespace and CJK ideographs counts, so symbols are allowed.
        return matches("^[^\\s\u4e00-\u9fa5]{6,20}$", password);
    }

    /**
     * 用户名：2-20 位中文、字母、数字或下划线
     */
    public static boolean isUsername(String username) {
        return matches("^[\u4e00-\u9fa5A-Za-z0-9_]{2,20}$", username);
    }

    /**
     * 用户名是否全为下划线
     */
    public static boolean isUsernameLine(String username) {
        return matches("^_+$", username);
    }

    /**
     * 用户名是否全为数字
     */
    public static boolean isUsernameNum(String username) {
        return matches("^[0-9]+$", username);
    }
}
