/*
 * Gives the older pages one place to read and write account data such as the login flag, token,
 * account id, names, search hints, version and network state. Almost every call is passed on to
 * AppConfig or UserInfoConfig, so these pages and the newer ones always see the same values. Only
 * five keys live in this class's own SharedPreferences file. getInstance must be called first, and
 * it keeps the application context of whoever calls it first.
 */
package com.zalbelia.homedoapp.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.ConfigManager;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.user_page.bean.EUserOrderStatus;
import com.zalbelia.homedoapp.utils.CheckNetStatusUtil;

/**
 * 旧版页面用的账号信息入口：登录状态、令牌、账号、搜索词等都读写 AppConfig / UserInfoConfig，
 * 与新版页面共用同一份数据；只有旧版页面自己的几个标记存在本类的配置里
 */
public class AccountManager {

    /**
     * This private file only holds first-load, first-login, account-state, pay-amount and
     * location-city; every other value belongs to AppConfig or UserInfoConfig.
     */
    private static final String PREFS_NAME = "account_manager";
    private static final String KEY_FIRST_LOAD = "first_load";
    private static final String KEY_FIRST_LOGIN = "first_login";
    private static final String KEY_ACCOUNT_STATE = "account_state";
    private static final String KEY_PAY_AMOUNT = "pay_amount";
    private static final String KEY_LOCATION_CITY = "location_city";

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile AccountManager instance;

    private final Context context;
    private final SharedPreferences prefs;

    private AccountManager(Context context) {
        // Keeps the application context rather than the caller's, so the static singleton never
        // holds on to an Activity.
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's context is used; the context passed on later calls is ignored once the
     * instance exists.
     */
    public static AccountManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Fetched on every call rather than cached, so this class always reads AppConfig's current
     * instance.
     */
    private AppConfig appConfig() {
        return AppConfig.getInstance(context);
    }

    private UserInfoConfig userInfo() {
        return UserInfoConfig.getInstance(context);
    }

    /* 登录状态 */

    public boolean isLogin() {
        // isLoggedIn and isLoginValid return this same AppConfig flag, so all three always agree.
        return appConfig().isLogin();
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    public boolean isLoginValid() {
        return isLogin();
    }

    /**
     * Writes the flag to both AppConfig and UserInfoConfig to keep the two stores in step, but
     * isLogin reads only AppConfig's copy.
     */
    public void setLoggedIn(boolean login) {
        appConfig().setLogin(login);
        userInfo().setLogin(login);
    }

    /**
     * 退出登录，清除本地的登录信息
     */
    public void clearLoginInfo(String from) {
        // The from argument is not read here; the whole logout is ConfigManager.setLogoutStatus,
        // the same call LogoutHelper makes.
        ConfigManager.setLogoutStatus(context);
    }

    /* 令牌与账号 */

    public String getToken() {
        return appConfig().getAccesstoken();
    }

    /**
     * H5 页面地址里的 key 参数，即登录令牌
     */
    public String getUserKey() {
        return getToken();
    }

    public String getUrlParams() {
        // Assumes the URL already has a query string: a token "abc" gives "&key=abc" to append
        // after "?...".
        return "&key=" + getToken();
    }

    public String getUserId() {
        // The stored account id is turned into text, for example 1024 becomes "1024".
        return String.valueOf(userInfo().getAccountId());
    }

    public String getAccountId() {
        return getUserId();
    }

    public void setUserId(String userId) {
        // Only a decimal integer string is stored: "1024" saves 1024, while "12a" or null throws
        // NumberFormatException, which is printed, and the old id is kept.
        try {
            userInfo().setAccountId(Integer.parseInt(userId));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public void setUserName(String userName) {
        userInfo().setUserName(userName);
    }

    public String getAccountName() {
        return userInfo().getUserName();
    }

    public String getNickname() {
        return userInfo().getNickName();
    }

    public String getDisplayName() {
        return userInfo().getNickName();
    }

    public String getPhone() {
        return userInfo().getMobile();
    }

    public String getVstId() {
        return appConfig().getGuid();
    }

    public boolean isZjbOpen() {
        return userInfo().getIsOpenZJB();
    }

    /**
     * 企业会员(账号有公司名)
     */
    public boolean isMember() {
        // TextUtils.isEmpty treats both null and "" as empty, so an account with no company name
        // is never a member.
        return !TextUtils.isEmpty(userInfo().getCompayName());
    }

    public void setDeviceId(String deviceId) {
        appConfig().setDeviceId(deviceId);
    }

    public void setRegisterId(String registerId) {
        appConfig().setRegisterId(registerId);
    }

    public void setSurveyCompleted(boolean completed) {
        appConfig().setSurveyed(completed);
    }

    public String getActivityUrl() {
        return appConfig().getActivityUrl();
    }

    /**
     * 未读消息数(红点)
     */
    public int getRedDotCount() {
        return appConfig().getMessageCount();
    }

    /* 账号状态(用户中心返回的提示) */

    public void saveStatus(String status) {
        // apply updates the in-memory value at once and writes to disk in the background, so
        // getAccountState sees it straight away.
        prefs.edit().putString(KEY_ACCOUNT_STATE, status).apply();
    }

    public String getAccountState() {
        // Returns "" until saveStatus has been called.
        return prefs.getString(KEY_ACCOUNT_STATE, "");
    }

    public String getPayAmount() {
        // Returns "0" when the key has never been written.
        return prefs.getString(KEY_PAY_AMOUNT, "0");
    }

    public EUserOrderStatus getOrderStatus() {
        // Always returns WAIT_PAY, whatever is stored.
        return EUserOrderStatus.WAIT_PAY;
    }

    /* 搜索 */

    public String getSearchHint() {
        return appConfig().getSearchHint();
    }

    public String getDefaultSearchHint() {
        return appConfig().getSearchHint();
    }

    /**
     * 内采搜索框提示
     */
    public String getDefaultKeyword() {
        return appConfig().getNeicaiSearchHint();
    }

    /**
     * 逗号分隔的搜索词
     */
    public String getSearchWords() {
        return appConfig().getKeyHotSearch();
    }

    public String getSearchKeywords() {
        return appConfig().getNeicaiKeyHotSearch();
    }

    /* 版本、启动、定位 */

    public boolean isFirstStart() {
        return appConfig().isFirst();
    }

    public void setFirstStart(boolean first) {
        appConfig().setIsFirst(first);
    }

    public String getCurrentVersion() {
        return appConfig().getCurrentVersion();
    }

    public String getLastVersion() {
        return appConfig().getLastVersion();
    }

    public void setLastVersion(String version) {
        appConfig().setLastVersion(version);
    }

    public String getLocation() {
        return appConfig().getCurrentLocation();
    }

    public void setLocation(String location) {
        appConfig().setCurrentLocation(location);
    }

    public String getLocationCity() {
        return prefs.getString(KEY_LOCATION_CITY, "");
    }

    /**
     * 登录用户已拿到令牌，首页可以按账号加载
     */
    public boolean isInitialized() {
        // && stops early, so the token is only read for a logged-in user; logged in with token ""
        // gives false.
        return isLogin() && getToken().length() > 0;
    }

    public boolean isFirstLoad() {
        // Defaults to true, so a new install counts as a first load until setFirstLoad(false) is
        // called.
        return prefs.getBoolean(KEY_FIRST_LOAD, true);
    }

    public void setFirstLoad(boolean firstLoad) {
        prefs.edit().putBoolean(KEY_FIRST_LOAD, firstLoad).apply();
    }

    public boolean isFirstLogin() {
        // Same default as isFirstLoad: true until it is cleared explicitly.
        return prefs.getBoolean(KEY_FIRST_LOGIN, true);
    }

    public void setFirstLogin(boolean firstLogin) {
        prefs.edit().putBoolean(KEY_FIRST_LOGIN, firstLogin).apply();
    }

    /* 网络 */

    public boolean isNetworkAvailable() {
        // Checks the connection now through CheckNetStatusUtil, while isNetworkConnected only
        // returns the last value saved by setNetworkConnected.
        return CheckNetStatusUtil.checkNetStatuc(context);
    }

    public boolean isNetworkConnected() {
        return appConfig().getNetStatus();
    }

    public void setNetworkConnected(boolean connected) {
        appConfig().setNetStatus(connected);
    }

    /**
     * 退到后台时不结束进程
     */
    public boolean shouldKillProcessOnStop() {
        // A fixed false; no stored setting changes it.
        return false;
    }
}
