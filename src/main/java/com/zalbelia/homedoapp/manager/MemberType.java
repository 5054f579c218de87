/*
 * Gives the city partner invite code, which is the current account id from UserInfoConfig turned
 * into a string.
 */
package com.zalbelia.homedoapp.manager;

import android.content.Context;

import com.zalbelia.homedoapp.config.UserInfoConfig;

/**
 * 城市合伙人邀请码(账号 id)
 */
public class MemberType {

    private final Context context;

    private MemberType(Context context) {
        // Keeps only the application context, so no Activity is held.
        this.context = context.getApplicationContext();
    }

    public static MemberType getInstance(Context context) {
        return new MemberType(context);
    }

    public String getInviteCode() {
        return String.valueOf(UserInfoConfig.getInstance(context).getAccountId());
    }
}
