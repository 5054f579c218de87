/*
 * Holds string constants for configuring third-party SDKs: app ids, an ad platform's secret key
 * and conversion action set id, and the customer-chat id, key and two setting ids.
 */
package com.zalbelia.homedoapp.common;

/**
 * 公共参数信息
 */
public class Constant {
    //抖音id
    public static final String BYTE_DANCE_APP_ID = "YOUR_BYTE_DANCE_APP_ID";
    //广点通APP秘钥
    public static final String GDT_APP_SECRET_KEY = "YOUR_GDT_APP_SECRET_KEY";
    //广点通转化id
    public static final String GDT_USER_ACTION_SET_ID = "YOUR_GDT_USER_ACTION_SET_ID";
    //钉钉appid
    public static final String DING_TALK_APP_ID = "YOUR_DING_TALK_APP_ID";
    //-----------------------小能配置
    public static final String KEY_XIAONENG_ID = "YOUR_XIAONENG_ID";
    public static final String KEY_XIAONENG_KEY = "YOUR_XIAONENG_KEY";
    public static final String KEY_SETTING_ID = "YOUR_XIAONENG_SETTING_ID";
    public static final String KEY_SETTING_ID_JICAI = "YOUR_XIAONENG_SETTING_ID_JICAI";
}
