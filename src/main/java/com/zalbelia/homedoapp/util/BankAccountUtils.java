/*
 * Static pass-throughs: format and formatBankAccount both call TextUtil.formatBankAccount, and
 * maskPhone calls PhoneUtil.replacePhoneString.
 */
package com.zalbelia.homedoapp.util;

import com.zalbelia.homedoapp.utils.PhoneUtil;
import com.zalbelia.homedoapp.utils.TextUtil;

/**
 * 银行账号分段显示、手机号打码
 */
public class BankAccountUtils {

    public static String format(String account) {
        return TextUtil.formatBankAccount(account);
    }

    public static String formatBankAccount(String account) {
        return TextUtil.formatBankAccount(account);
    }

    public static String maskPhone(String phone) {
        return PhoneUtil.replacePhoneString(phone);
    }
}
