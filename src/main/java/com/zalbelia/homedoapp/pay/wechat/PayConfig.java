/*
 * Holds the WeChat Pay app and merchant identifiers, a payment notify URL, and integer codes that
 * tell the three payment types apart.
 */
package com.zalbelia.homedoapp.pay.wechat;

import com.zalbelia.homedoapp.retrofit.base.ServerAddress;

public class PayConfig {
    public static final String webchat_app_id = "YOUR_WECHAT_APP_ID";
    public static final String webchat_app_key = "YOUR_WECHAT_APP_KEY";
    public static final String webchat_app_secret = "YOUR_WECHAT_APP_SECRET";
    public static final String webchat_mch_id = "YOUR_WECHAT_MCH_ID";
    /**
     * Built once when PayConfig is first loaded, so later changes to the pay URL are not reflected
     * here.
     */
    public static final String webchat_notify_url = ServerAddress.getPayUrl() + "WxPayAppDeposit/Notify";
    public static final String webchat_mini_program_id = "YOUR_WECHAT_MINI_PROGRAM_ID";

    public static final int PAY_TYPE_ALI = 19;
    public static final int PAY_TYPE_WECHAT = 20;
    public static final int PAY_TYPE_UNION = 21;

}
