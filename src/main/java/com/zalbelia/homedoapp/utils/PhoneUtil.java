/*
 * Validates and masks phone numbers using regexes and character loops. isMobile accepts an
 * 11-digit string that starts with 1. isPhome accepts a landline number: an area code of 3 to 4
 * digits starting with 0, then 7 to 8 digits, with or without a hyphen between them. The two
 * replace methods mask characters for display, and formatSpacePhone checks with isMobile before
 * splitting a number into groups of 3, 4 and 4 digits.
 */
package com.zalbelia.homedoapp.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneUtil {
    /**
     * 判断是否为以1开头的11位手机号
     *
     * @param str
     * @return
     */
    public static boolean isMobile(String str) {
        // Example: 13812345678 matches, while 23812345678 or any 12-digit string does not.
        String regExp = "^1[0-9]{10}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * 判断固定电话是否符合要求
     *
     * @param phoneNumber
     * @return
     */
    public static boolean isPhome(String phoneNumber) {
        // Example: 010-12345678 and 075512345678 both match. An area code without the leading 0,
        // or a local part of only 5 digits, does not.
        String regEx = "^((0\\d{2,3}-\\d{7,8})|(0\\d{2,3}\\d{7,8}))$";
        Pattern p = Pattern.compile(regEx);
        Matcher matcher = p.matcher(phoneNumber);
        return matcher.matches();
    }

    /**
     * 替换联系人首字符以外的字符 字符串输出
     *
     * @param phone
     * @return
     */
    public static String replaceLianXiRenString(String phone) {
        String replaceStr = phone;
        // Only the first character survives, so "abc" becomes "a**". A null or empty name is
        // returned unchanged.
        if (!TextUtils.isEmpty(phone) && phone.length() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            char c;
            for (int i = 0; i < replaceStr.length(); i++) {
                c = replaceStr.charAt(i);
                if (i >= 1) {
                    c = '*';
                }
                stringBuilder.append(c);
            }
            replaceStr = stringBuilder.toString();
        }

        return replaceStr;
    }

    /**
     * 替换电话中间的字符 字符串输出
     *
     * @param phone
     * @return
     */
    public static String replacePhoneString(String phone) {
        String replaceStr = phone;
        // Strings shorter than 6 characters are returned as they are. Indices 3 through 6 are
        // masked, so 13812345678 becomes 138****5678. A 6-character string has only indices 3 to 5
        // masked, because the loop stops at its length.
        if (!TextUtils.isEmpty(phone) && phone.length() >= 6) {
            StringBuilder stringBuilder = new StringBuilder();
            char c;
            for (int i = 0; i < replaceStr.length(); i++) {
                c = replaceStr.charAt(i);
                if (i >= 3 && i <= 6) {
                    c = '*';
                }
                stringBuilder.append(c);
            }
            replaceStr = stringBuilder.toString();
        }
        return replaceStr;
    }


    /**
     * 格式化电话号码，添加空格
     * Formatting phone number, adding space
     *
     * @param phone
     * @return
     */
    public static String formatSpacePhone(String phone) {
        String result;
        String replace;
        String first;
        String second;
        String third;

        if (TextUtils.isEmpty(phone)) return "";
        replace = phone.trim();

        // Spaces inside the number are removed before validation, so an already formatted "138
        // 1234 5678" passes and is formatted the same way again.
        replace = replace.replace(" ", "");
        if (TextUtils.isEmpty(replace)) return "";

        // Anything that is not an 11-digit mobile number is returned in its original, untrimmed
        // form.
        if (!isMobile(replace)) return phone;
        // isMobile has already required exactly 11 characters, so the substrings split 13812345678
        // into 138, 1234 and 5678. If the split fails anyway, the catch returns the input
        // unchanged.
        try {
            first = replace.substring(0, 3);
            second = replace.substring(3, 7);
            third = replace.substring(7, 11);

            result = first + " " + second + " " + third;
        } catch (IndexOutOfBoundsException e) {
            result = phone;
        }
        return result;
    }

}
