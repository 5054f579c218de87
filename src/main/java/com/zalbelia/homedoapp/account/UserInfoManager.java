/*
 * Gives the older pages one read/write point for user details such as the id, token, phone,
 * company, certification text, cart count and unread messages, mostly taken from UserInfoConfig.
 * Login state, isMember and setLoggedIn are handed to AccountManager, so both classes act on the
 * same data. The id and count getters have many aliases that all return one value. saveUserInfo is
 * the only method that writes to its own preferences file.
 */
package com.zalbelia.homedoapp.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.utils.CheckNetStatusUtil;

/**
 * 旧版页面用的用户信息入口，读写 UserInfoConfig / AppConfig
 */
public class UserInfoManager {

    /**
     * volatile makes the double-checked lock in getInstance publish a fully built instance.
     */
    private static volatile UserInfoManager instance;

    private final Context context;

    private UserInfoManager(Context context) {
        // Keeps the application context so the static singleton holds no Activity.
        this.context = context.getApplicationContext();
    }

    public static UserInfoManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager(context);
                }
            }
        }
        return instance;
    }

    private UserInfoConfig userInfo() {
        return UserInfoConfig.getInstance(context);
    }

    /**
     * getAccountId, getUid, getCustomerId and getMobileUserId all return this one stored account
     * id.
     */
    public Integer getUserId() {
        return userInfo().getAccountId();
    }

    public Integer getAccountId() {
        return getUserId();
    }

    public Integer getUid() {
        return getUserId();
    }

    public Integer getCustomerId() {
        return getUserId();
    }

    public Integer getMobileUserId() {
        return getUserId();
    }

    /**
     * The account comes from AppConfig, not UserInfoConfig, so it can differ from getUserName.
     */
    public String getAccount() {
        return AppConfig.getInstance(context).getAccount();
    }

    public String getUserName() {
        return userInfo().getUserName();
    }

    /**
     * Reads the same AppConfig token as AccountManager.getToken.
     */
    public String getToken() {
        return AppConfig.getInstance(context).getAccesstoken();
    }

    public String getUserKey() {
        return getToken();
    }

    public String getMobile() {
        return userInfo().getMobile();
    }

    public String getSafePhone() {
        return userInfo().getSafeMobile();
    }

    public String getCompanyName() {
        return userInfo().getCompayName();
    }

    public String getHeadImagePath() {
        return userInfo().getUserFileName();
    }

    /**
     * 认证状态文字(“未认证”等)
     */
    public String getUserType() {
        return userInfo().getUserType();
    }

    public String getCertStatus() {
        return getUserType();
    }

    public String getCertifyStatus() {
        return getUserType();
    }

    /**
     * 账号类型代码(aType)，不是数字时为 0
     */
    public int getIdentity() {
        // Any failure gives 0: "3" returns 3, but "", "a" or null throw and return 0.
        try {
            return Integer.parseInt(userInfo().getAtype());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 推荐人(业务员)id
     */
    public Integer getRecommendId() {
        return userInfo().getAgentId();
    }

    public boolean isJiCaiUser() {
        return userInfo().isJicai();
    }

    public boolean isPartner() {
        return userInfo().getPartner();
    }

    /**
     * Delegates to AccountManager, so both classes use the same non-empty company-name rule.
     */
    public boolean isMember() {
        return AccountManager.getInstance(context).isMember();
    }

    public boolean hasCompletedSurvey() {
        return userInfo().isSurveyed();
    }

    /**
     * getShoppingCartNum is the same value.
     */
    public Integer getCartCount() {
        return userInfo().getShopCartCount();
    }

    public Integer getShoppingCartNum() {
        return getCartCount();
    }

    /**
     * getMessageCount, getUnreadCount and getUnreadMsgCount all return this count; both setters
     * write it.
     */
    public Integer getMsgCount() {
        return userInfo().getMsgCount();
    }

    public Integer getMessageCount() {
        return getMsgCount();
    }

    public Integer getUnreadCount() {
        return getMsgCount();
    }

    public Integer getUnreadMsgCount() {
        return getMsgCount();
    }

    public void setUnreadCount(int count) {
        userInfo().setMsgCount(count);
    }

    public void setUnreadMessageCount(int count) {
        userInfo().setMsgCount(count);
    }

    public void setLoggedIn(boolean login) {
        // Goes through AccountManager so the login flag is written to both AppConfig and
        // UserInfoConfig.
        AccountManager.getInstance(context).setLoggedIn(login);
    }

    public boolean isNetworkAvailable() {
        return CheckNetStatusUtil.checkNetStatuc(context);
    }

    /**
     * 用户中心返回的用户信息存一份(json)
     */
    public void saveUserInfo(Object info) {
        // Serialises the whole object to JSON under one key, replacing any earlier copy; Gson
        // writes a null argument as "null".
        SharedPreferences prefs = context.getSharedPreferences("user_info_manager", Context.MODE_PRIVATE);
        prefs.edit().putString("user_info", new Gson().toJson(info)).apply();
    }

    public void setUserInfo(Object info) {
        // Another name for saveUserInfo.
        saveUserInfo(info);
    }
}
