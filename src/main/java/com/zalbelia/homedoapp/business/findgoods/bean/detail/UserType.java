/*
 * Offers one static check on a membership level string.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.detail;

import android.text.TextUtils;

/**
 * 会员认证类型
 */
public class UserType {

    /**
     * 是否已认证：认证类型为空或为“未认证”时视为未认证
     */
    public static boolean hasVertifyed(String levelType) {
        // The match is exact and case-sensitive, so a value with extra spaces around 未认证 counts as
        // verified.
        return !TextUtils.isEmpty(levelType) && !"未认证".equals(levelType);
    }
}
