/*
 * Stores and reads the app's network-related settings in one private SharedPreferences file: the
 * access token, version, device and push IDs, flags, cached image and logo values, and the hosts
 * of several back ends. newInstance creates one shared instance on its first call and keeps the
 * context passed then. Every setter writes one key and commits at once, and every getter returns a
 * fixed default when its key is absent. For most hosts that default comes from ServerAddress, and
 * their setters store the same default when given null or an empty string.
 */
package com.zalbelia.homedoapp.retrofit.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class HttpConfig {
    /**
     * Private, so instances come only from newInstance. Opens the file once and keeps a single
     * Editor that every setter reuses.
     */
    private HttpConfig(Context context) {
        this.context = context;
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        mEditor = sp.edit();
    }

    private static HttpConfig mInstance;

    /**
     * The first call builds the instance with the context it receives. Later calls return that
     * same instance whatever context they pass.
     */
    public static HttpConfig newInstance(Context context) {

        if (mInstance == null) {
            mInstance = new HttpConfig(context);
        }
        return mInstance;
    }

    private Context context;

    private SharedPreferences sp;
    /**
     * Shared by all setters. Each put is followed by commit, which writes on the calling thread
     * and returns only after the write has finished.
     */
    private SharedPreferences.Editor mEditor;

    /**
     * Name of the preferences file. Renaming it would leave every stored value behind under the
     * old name.
     */
    private final String SP_NAME = "http_config";

    // 设置 TOKEN
    private final String SP_KEY_TOKEN = "user.token";

    /**
     * getAccessToken reads this back in BaseHttpCmd.getParams, which sends it as the key parameter
     * on each request.
     */
    public void setAccessToken(String token){
        mEditor.putString(SP_KEY_TOKEN, token).commit();
    }

    // 获取 app token
    public String getAccessToken() {
        return sp.getString(SP_KEY_TOKEN, "");
    }

    // 设置 版本号
    private final String SP_KEY_VERSION = "version";
    public void setVersion(String version){
        mEditor.putString(SP_KEY_VERSION, version).commit();
    }
    // 获取版本号
    public String getVersion() {
        // Returns 9.9.9 when setVersion has never been called. BaseHttpCmd sends this value as the
        // version parameter.
        return sp.getString(SP_KEY_VERSION, "9.9.9");
    }

    // 设置 device id
    private final String SP_KEY_DEVICEID = "device.id";
    public void setDeviceId(String deviceId){
        mEditor.putString(SP_KEY_DEVICEID, deviceId).commit();
    }
    // 获取设备编号
    public String getDeviceId() {
        // Returns a fixed fallback string until setDeviceId runs. BaseHttpCmd sends this one value
        // as both Identification and Idfa.
        return sp.getString(SP_KEY_DEVICEID, "android00000");
    }
    // uuid
    private final String UUID = "uuid";
    /**
     * Uses the same fallback string as getDeviceId but reads its own key, so the two values can
     * differ once either is set.
     */
    public String getUUID() {
        return sp.getString(UUID, "android00000");
    }

    public void setUUID(String uuid) {
        mEditor.putString(UUID, uuid).commit();
    }

    // 末级来源
    public String getRecommandSource() {
        // The key is written as a literal here and in the setter, so both must be changed
        // together.
        return sp.getString("recommendedSource", "");
    }

    public void setRecommandSource(String recommendedSource) {
        mEditor.putString("recommendedSource", recommendedSource).commit();
    }

    // cookie
    private final String SP_KEY_COOKIE = "cookie";
    public void setCookie(String cookie){
        mEditor.putString(SP_KEY_COOKIE, cookie).commit();
    }
    public String getCookie() {
        return sp.getString(SP_KEY_COOKIE, "");
    }

    // 是否已点亮腾讯广告的标志
    private static final String KEY_TENCENTAD = "isFirst";

    /**
     * Writes the boolean under the key isFirst. getTencentAd reads it back and returns false until
     * it is set.
     */
    public void setTencentAd(boolean isFirst) {
        mEditor.putBoolean(KEY_TENCENTAD, isFirst).commit();
    }

    public boolean getTencentAd() {
        return sp.getBoolean(KEY_TENCENTAD, false);
    }

    // 是否已点亮百度广告的标志
    private static final String KEY_BAIDUAD = "isFirst.baiduAd";

    /**
     * Uses its own key, isFirst.baiduAd, so this flag is independent of the one above.
     */
    public void setBaiduAd(boolean isFirst) {
        mEditor.putBoolean(KEY_BAIDUAD, isFirst).commit();
    }

    public boolean getBaiduAd() {
        return sp.getBoolean(KEY_BAIDUAD, false);
    }

    // 渠道号
    private static final String SP_KEY_UNION_CODE = "union_code";

    /**
     * The value goes to the union_code key, and getUnioncode reads it back, empty until set.
     */
    public void setUnioncode(String channelType) {
        mEditor.putString(SP_KEY_UNION_CODE, channelType).commit();
    }

    public String getUnioncode() {
        return sp.getString(SP_KEY_UNION_CODE,"");
    }

    public static final String SKIN = "skin";

    // 获取accountId
    private final String SP_KEY_ACCOUNT_ID = "accountId";

    public void setAccountId(String accountId) {
        mEditor.putString(SP_KEY_ACCOUNT_ID, accountId).commit();
    }

    /**
     * Returns an empty string until setAccountId is called.
     */
    public String getAccountId() {
        return sp.getString(SP_KEY_ACCOUNT_ID, "");
    }

    // 推送注册Id
    private static final String KEY_REGISTER_ID = "register.id";

    public void setRegisterId(String registerId){
        mEditor.putString(KEY_REGISTER_ID, registerId).commit();
    }

    /**
     * BaseHttpCmd sends this as registrationID on every request and logs it. It stays empty until
     * setRegisterId runs.
     */
    public String getRegisterId() {
        return sp.getString(KEY_REGISTER_ID, "");
    }

    private static final String KEY_ANDROID_ID = "androidId";
    public void setAndroidID(String id){
        mEditor.putString(KEY_ANDROID_ID, id).commit();
    }
    public String getAndroidID() {
        return sp.getString(KEY_ANDROID_ID, "");
    }

    private static final String KEY_OAID = "oaid";
    public void setOaid(String id){
        mEditor.putString(KEY_OAID, id).commit();
    }
    public String getOaid() {
        return sp.getString(KEY_OAID, "");
    }

    private static final String KEY_CITY = "city";
    public void setCity(String city){
        mEditor.putString(KEY_CITY, city).commit();
    }
    public String getCity() {
        return sp.getString(KEY_CITY, "");
    }

    // app离线id
    private final String SP_KEY_APP_OFFLINE_ID = "app_offline_id";
    public void setAppOffLineId(String appOffLineId){
        mEditor.putString(SP_KEY_APP_OFFLINE_ID, appOffLineId).commit();
    }
    // 获取app离线id
    public String getAppOffLineId() {
        return sp.getString(SP_KEY_APP_OFFLINE_ID, "");
    }

    private static final String KEY_APP_ISNATIVEPAGE = "key_app_isNativepage";
    public void setApp_IsNativePage(boolean mIsNativepage){
        mEditor.putBoolean(KEY_APP_ISNATIVEPAGE, mIsNativepage).commit();
    }

    public boolean getApp_IsNativePage(){
        return sp.getBoolean(KEY_APP_ISNATIVEPAGE, false);
    }

    // 最后一次检查权限的时间
    private static final String LAST_PERMISSION_CHECK_TIME = "last_permission_check_time";
    /**
     * Stores the long exactly as given. The getter returns 0 both before any write and after 0 is
     * written, so the two cases can't be told apart.
     */
    public void setLastPermissionCheckTime(long LastPermissionCheckTime){
        mEditor.putLong(LAST_PERMISSION_CHECK_TIME, LastPermissionCheckTime).commit();
    }

    public long getLastPermissionCheckTime() {
        return sp.getLong(LAST_PERMISSION_CHECK_TIME, 0);
    }


    private final String SP_STRATEGY_TOKEN = "strategy-token";
    public void setStrategyToken(String strategyToken){
        mEditor.putString(SP_STRATEGY_TOKEN, strategyToken).commit();
    }

    private static final String KEY_LOGIN_LOGO = "key.login.icon";

    public void setKeyLoginLogo(String keyLoginLogo) {
        mEditor.putString(KEY_LOGIN_LOGO, keyLoginLogo).commit();
    }

    /**
     * The logo values use two separate keys, key.login.icon and key.login.icon.m, and each is
     * empty until set.
     */
    public String getKeyLoginLogo() {
        return sp.getString(KEY_LOGIN_LOGO, "");
    }

    private static final String KEY_LOGIN_LOGO_M = "key.login.icon.m";

    public void setKeyLoginLogoM(String keyLoginLogoM) {
        mEditor.putString(KEY_LOGIN_LOGO_M, keyLoginLogoM).commit();
    }

    public String getKeyLoginLogoM() {
        return sp.getString(KEY_LOGIN_LOGO_M, "");
    }

    private static final String KEY_SEARCH_NOT_RESULT = "search.not.result";

    public void setKeySearchNotResult(String keySearchNotResult) {
        mEditor.putString(KEY_SEARCH_NOT_RESULT, keySearchNotResult).commit();
    }

    public String getKeySearchNotResult() {
        return sp.getString(KEY_SEARCH_NOT_RESULT, "");
    }
    private static final String SP_KEY_IMAGE_URL = "image_url";

    public void setImageUrl(String imageUrl) {
        mEditor.putString(SP_KEY_IMAGE_URL, imageUrl).commit();
    }

    /**
     * Image URL values default to an empty string and are stored without any check.
     */
    public String getImageUrl() {
        return sp.getString(SP_KEY_IMAGE_URL,"");
    }

    private static final String SP_KEY_ICON_IMAGE_URL = "icon_image_url";

    public void setIconImageUrl(String iconImageUrl) {
        mEditor.putString(SP_KEY_ICON_IMAGE_URL, iconImageUrl).commit();
    }

    public String getIconImageUrl() {
        return sp.getString(SP_KEY_ICON_IMAGE_URL, "");
    }


    // 分页默认值
    public static final int DEFAULT_PAGE_NUM = 1;
    /**
     * Paging constants used by callers. They are plain constants and are not kept in preferences.
     */
    public static final int DEFAULT_PAGE_SIZE = 10;
    public static final int DEFAULT_PAGE_SIZE_MAX = 1000;
    public static final int DEFAULT_SHOP_PAGE_SIZE = 15;

    /**
     * Key names for the host addresses below. Each key pairs with one getter and one setter.
     */
    private static final String SP_KEY_OSS_ADDRESS = "oss_address";
    private static final String SP_KEY_NEW_PAY_HOST = "new_pay_host";
    private static final String SP_KEY_BASE_HOST = "base_host";
    private static final String SP_KEY_APIM_HOST = "apim_host";
    private static final String SP_KEY_UBT_URL = "ubt_url";
    private static final String SP_KEY_LOGISTIC_URL = "logistic_url";
    private static final String SP_KEY_ZJB_URL = "zjb_url";

    private static final String SP_KEY_WWW_URL = "www_url";
    private static final String SP_KEY_SERVER_URL = "server_url";
    private static final String SP_KEY_H5_HOST = "h5_host";
    private static final String SP_KEY_PAY_HOST = "pay_host";
    private static final String SP_KEY_WY_URL = "wy_url";
    public String getOssAddress() {
        // When the key is absent, ServerAddress.getUpdateAddr supplies the default, and it is
        // called again on each read.
        return sp.getString(SP_KEY_OSS_ADDRESS, ServerAddress.getUpdateAddr());
    }

    public void setOssAddress(String ossAddress) {
        // Null or empty input stores the ServerAddress default instead of clearing the key.
        // Example: after setOssAddress(""), getOssAddress() returns getUpdateAddr(), just as it
        // did before any set.
        if (TextUtils.isEmpty(ossAddress)) {
            mEditor.putString(SP_KEY_OSS_ADDRESS, ServerAddress.getUpdateAddr()).commit();
        } else {
            mEditor.putString(SP_KEY_OSS_ADDRESS, ossAddress).commit();
        }
    }

    public String getNewPayHost() {
        return sp.getString(SP_KEY_NEW_PAY_HOST, ServerAddress.getPayUrlNew());
    }

    public void setNewPayHost(String newPayHost) {
        if (TextUtils.isEmpty(newPayHost)) {
            mEditor.putString(SP_KEY_NEW_PAY_HOST, ServerAddress.getPayUrlNew()).commit();
        } else {
            mEditor.putString(SP_KEY_NEW_PAY_HOST, newPayHost).commit();
        }
    }

    public String getBaseHost() {
        // The default comes from ServerAddress.getJavaBaseUrl, the same value that setBaseHost
        // stores for blank input.
        return sp.getString(SP_KEY_BASE_HOST, ServerAddress.getJavaBaseUrl());
    }

    public void setBaseHost(String baseHost) {
        if (TextUtils.isEmpty(baseHost)) {
            mEditor.putString(SP_KEY_BASE_HOST, ServerAddress.getJavaBaseUrl()).commit();
        }else {
            mEditor.putString(SP_KEY_BASE_HOST, baseHost).commit();
        }
    }

    public String getApimHost() {
        return sp.getString(SP_KEY_APIM_HOST, ServerAddress.getOverHost());
    }

    /**
     * Same pattern as setBaseHost: blank input stores ServerAddress.getOverHost.
     */
    public void setApimHost(String apimHost) {
        if (TextUtils.isEmpty(apimHost)) {
            mEditor.putString(SP_KEY_APIM_HOST, ServerAddress.getOverHost()).commit();
        }else {
            mEditor.putString(SP_KEY_APIM_HOST, apimHost).commit();
        }
    }

    public String getUbtUrl() {
        return sp.getString(SP_KEY_UBT_URL, ServerAddress.getTrackingUrl());
    }

    public void setUbtUrl(String ubtUrl) {
        // Blank input stores ServerAddress.getTrackingUrl, matching the getter's default.
        if (TextUtils.isEmpty(ubtUrl)) {
            mEditor.putString(SP_KEY_UBT_URL, ServerAddress.getTrackingUrl()).commit();
        }else {
            mEditor.putString(SP_KEY_UBT_URL, ubtUrl).commit();
        }
    }

    public String getLogisticUrl() {
        // This default is a string literal, not a ServerAddress value, and the setter stores the
        // same literal for blank input.
        return sp.getString(SP_KEY_LOGISTIC_URL, "https://express.example/");
    }

    public void setLogisticUrl(String logisticUrl) {
        if (TextUtils.isEmpty(logisticUrl)) {
            mEditor.putString(SP_KEY_LOGISTIC_URL, "https://express.example/").commit();
        }else {
            mEditor.putString(SP_KEY_LOGISTIC_URL, logisticUrl).commit();
        }
    }

    public String getZJBUrl() {
        return sp.getString(SP_KEY_ZJB_URL, ServerAddress.getBaseUrlApi());
    }

    public void setZJBUrl(String zJBUrl) {
        // Blank input stores ServerAddress.getBaseUrlApi, matching the getter's default.
        if (TextUtils.isEmpty(zJBUrl)) {
            mEditor.putString(SP_KEY_ZJB_URL, ServerAddress.getBaseUrlApi()).commit();
        }else {
            mEditor.putString(SP_KEY_ZJB_URL, zJBUrl).commit();
        }
    }

    public String getWwwUrl() {
        // These hosts default to an empty string, and their setters store input without checking
        // it.
        return sp.getString(SP_KEY_WWW_URL,"");
    }

    public void setWwwUrl(String wwwUrl) {
        mEditor.putString(SP_KEY_WWW_URL, wwwUrl).commit();
    }

    public void setServerUrl(String serverUrl) {
        mEditor.putString(SP_KEY_SERVER_URL, serverUrl).commit();
    }

    public String getServerUrl() {
        return sp.getString(SP_KEY_SERVER_URL,"");
    }

    public void setH5Host(String h5Host) {
        mEditor.putString(SP_KEY_H5_HOST, h5Host).commit();
    }

    public String getH5Host() {
        return sp.getString(SP_KEY_H5_HOST,"");
    }

    public String getPayHost() {
        return sp.getString(SP_KEY_PAY_HOST,"");
    }

    public void setPayHost(String payHost) {
        // Blank input stores an empty string, which equals the getter's default, so a blank value
        // and an unset one read back the same.
        if (TextUtils.isEmpty(payHost)) {
            mEditor.putString(SP_KEY_PAY_HOST, "").commit();
        }else {
            mEditor.putString(SP_KEY_PAY_HOST, payHost).commit();
        }
    }

    public String getWyUrl() {
        return sp.getString(SP_KEY_WY_URL,"");
    }

    public void setWyUrl(String wyUrl) {
        mEditor.putString(SP_KEY_WY_URL, wyUrl).commit();
    }
}
