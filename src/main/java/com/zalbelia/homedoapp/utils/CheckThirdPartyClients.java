/*
 * Checks through AppUtils.isInstalled whether the package com.tencent.mm is present.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;

/**
 * 第三方客户端是否安装
 */
public class CheckThirdPartyClients {

    /**
     * 是否安装了微信
     */
    public static boolean isWeixinAvilible(Context context) {
        return AppUtils.isInstalled(context, "com.tencent.mm");
    }
}
