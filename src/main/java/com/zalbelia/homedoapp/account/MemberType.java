/*
 * Returns the account's aType code as stored in UserInfoConfig, with no conversion.
 */
package com.zalbelia.homedoapp.account;

import android.content.Context;

import com.zalbelia.homedoapp.config.UserInfoConfig;

/**
 * 会员类型代码(账号的 aType)
 */
public class MemberType {

    public static String getMemberType(Context context) {
        // The raw string is returned; UserInfoManager.getIdentity is the one that parses it as a
        // number.
        return UserInfoConfig.getInstance(context).getAtype();
    }
}
