/*
 * A process-wide store of HTTP settings in the private SharedPreferences file "http_config". The
 * single instance keeps one Editor; every setter puts a string and commits at once, so the write
 * is done when it returns. Getters return "" for unset values, except the base, pay, APIM, OSS,
 * logistic, tracking and ZJB hosts, which return a ServerAddress value or a fixed URL. The setters
 * for those hosts store the same fallback when given null or "". A cleared host therefore reads
 * back as its default, never as empty.
 */
package com.zalbelia.retrofit_http_library.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zalbelia.homedoapp.retrofit.base.ServerAddress;

public class HttpConfig {
    //request
    public static final int DEFAULT_PAGE_SIZE = 10;
    public static final int DEFAULT_PAGE_SIZE_MAX = 1000;
    public static final int DEFAULT_PAGE_NUM = 1;
    /**
     * Not used as a preference key inside this class.
     */
    public static final String SKIN="skin";
    /**
     * These names are instance fields, unlike the static keys below, but they never change.
     */
    private final String SP_NAME = "http_config";
    private final String SP_KEY_TOKEN = "user.token";
    private final String SP_KEY_VERSION = "version";
    private final String SP_KEY_DEVICEID = "device.id";
    private final String SP_KEY_COOKIE = "cookie";
    private final String SP_KEY_ACCOUNT_ID = "accountId";

    private static final String KEY_REGISTER_ID = "register.id";
    private static final String SP_KEY_BASE_HOST = "base_host";
    private static final String SP_KEY_PAY_HOST = "pay_host";
    private static final String SP_KEY_H5_HOST = "h5_host";

    private static final String SP_KEY_APIM_HOST = "apim_host";

    private static final String SP_KEY_OSS_ADDRESS = "oss_address";
    private static final String SP_KEY_LOGISTIC_URL = "logistic_url";
    private static final String SP_KEY_SERVER_URL = "server_url";
    private static final String SP_KEY_WWW_URL="www_url";
    private static final String SP_KEY_WY_URL="wy_url";
    private static final String SP_KEY_UNION_CODE="union_code";
    private static final String SP_KEY_IMAGE_URL="image_url";
    private static final String SP_KEY_UBT_URL="ubt_url";
    private static final String SP_KEY_ZJB_URL="zjb_url";

    /**
     * One Editor is reused for every write. Each put is followed by commit, which writes to disk
     * on the calling thread and returns a result that is dropped.
     */
    private SharedPreferences.Editor mEditor;
    /**
     * Created on the first newInstance call.
     */
    private static HttpConfig mInstance = null;
    private SharedPreferences sp;
    /**
     * Keeps whichever Context was passed to the first newInstance call, for as long as the
     * instance lives.
     */
    private Context context;

    private HttpConfig(Context pContext) {
        this.context = pContext;
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        mEditor = sp.edit();
    }

    /**
     * After the first call the argument is ignored, and the same instance comes back. There is no
     * locking around the null check.
     */
    public static HttpConfig newInstance(Context pContext) {
        if (mInstance == null) {
            mInstance = new HttpConfig(pContext);
        }
        return mInstance;
    }

    public void setRegisterId(String pRegisterId) {
        // SharedPreferences treats putString with null like remove, so setRegisterId(null) clears
        // the key and getRegisterId then returns "".
        mEditor.putString(KEY_REGISTER_ID, pRegisterId).commit();
    }

    public String getRegisterId() {
        return sp.getString(KEY_REGISTER_ID, "");
    }


    public void setAccessToken(String pAccessToken) {
        mEditor.putString(SP_KEY_TOKEN, pAccessToken).commit();
    }

    public String getAccessToken() {
        return sp.getString(SP_KEY_TOKEN, "");
    }

    public void setVersion(String pVersion) {
        mEditor.putString(SP_KEY_VERSION, pVersion).commit();
    }

    public String getVersion() {
        return sp.getString(SP_KEY_VERSION, "");
    }

    public void setCookie(String pCookie) {
        mEditor.putString(SP_KEY_COOKIE, pCookie).commit();
    }

    public String getCookie() {
        return sp.getString(SP_KEY_COOKIE, "");
    }

    public void setDeviceId(String pDeviceId) {
        mEditor.putString(SP_KEY_DEVICEID, pDeviceId).commit();
    }

    public String getDeviceId() {
        return sp.getString(SP_KEY_DEVICEID, "");
    }

    public void setAccountId(String pAccount) {
        mEditor.putString(SP_KEY_ACCOUNT_ID, pAccount).commit();
    }

    public String getAccountId() {
        return sp.getString(SP_KEY_ACCOUNT_ID, "");
    }

    /**
     * TextUtils.isEmpty is true for both null and "". For example, setBaseHost("") stores
     * ServerAddress.getBaseUrl(), and getBaseHost returns that URL.
     */
    public void setBaseHost(String pHost) {
        if (TextUtils.isEmpty(pHost)) {
            mEditor.putString(SP_KEY_BASE_HOST, ServerAddress.getBaseUrl()).commit();
        } else {
            mEditor.putString(SP_KEY_BASE_HOST, pHost).commit();
        }

    }

    public String getBaseHost() {
        // The same ServerAddress default covers a key that was never written, so both paths give
        // the same value.
        return sp.getString(SP_KEY_BASE_HOST, ServerAddress.getBaseUrl());
    }

    /**
     * Same fallback pattern as setBaseHost, using ServerAddress.getPayUrl.
     */
    public void setPayHost(String pHost) {
        if (TextUtils.isEmpty(pHost)) {
            mEditor.putString(SP_KEY_PAY_HOST, ServerAddress.getPayUrl()).commit();
        } else {
            mEditor.putString(SP_KEY_PAY_HOST, pHost).commit();
        }
    }

    public String getPayHost() {
        return sp.getString(SP_KEY_PAY_HOST, ServerAddress.getPayUrl());
    }

    /**
     * No fallback here: "" is stored as given, and an unset value reads back as "".
     */
    public void setH5Host(String pHost) {
        mEditor.putString(SP_KEY_H5_HOST, pHost).commit();
    }

    public String getH5Host() {
        return sp.getString(SP_KEY_H5_HOST, "");
    }

    /**
     * An empty argument stores ServerAddress.getJavaBaseUrl, the same value the getter uses as its
     * default.
     */
    public void setApimHost(String pHost) {
        if (TextUtils.isEmpty(pHost)) {
            mEditor.putString(SP_KEY_APIM_HOST, ServerAddress.getJavaBaseUrl()).commit();
        } else {
            mEditor.putString(SP_KEY_APIM_HOST, pHost).commit();
        }
    }

    public String getApimHost() {
        return sp.getString(SP_KEY_APIM_HOST, ServerAddress.getJavaBaseUrl());
    }

    /**
     * Empty input falls back to ServerAddress.getUpdateAddr.
     */
    public void setOssAddress(String pAddress) {
        if (TextUtils.isEmpty(pAddress)) {
            mEditor.putString(SP_KEY_OSS_ADDRESS, ServerAddress.getUpdateAddr()).commit();
        } else {
            mEditor.putString(SP_KEY_OSS_ADDRESS, pAddress).commit();
        }
    }

    public String getOssAddress() {
        return sp.getString(SP_KEY_OSS_ADDRESS, ServerAddress.getUpdateAddr());
    }

    public void setLogisticUrl(String pLogisticUrl) {
        if (TextUtils.isEmpty(pLogisticUrl)) {
            // This literal is repeated in getLogisticUrl; the two must stay equal for "unset" and
            // "set empty" to read the same.
            mEditor.putString(SP_KEY_LOGISTIC_URL, "https://express.open.shop.example/").commit();
        } else {
            mEditor.putString(SP_KEY_LOGISTIC_URL, pLogisticUrl).commit();
        }
    }

    public String getLogisticUrl() {
        return sp.getString(SP_KEY_LOGISTIC_URL, "https://express.open.shop.example/");
    }

    /**
     * No fallback, so null removes the key and getServerUrl then returns "".
     */
    public void setServerUrl(String pServerUrl) {
        mEditor.putString(SP_KEY_SERVER_URL, pServerUrl).commit();
    }

    public String getServerUrl() {
        return sp.getString(SP_KEY_SERVER_URL, "");
    }

    public void setWwwUrl(String pWwwUrl) {
        mEditor.putString(SP_KEY_WWW_URL, pWwwUrl).commit();
    }

    public String getWwwUrl() {
        return sp.getString(SP_KEY_WWW_URL, "");
    }

    public void setWyUrl(String pWyUrl) {
        mEditor.putString(SP_KEY_WY_URL, pWyUrl).commit();
    }

    public String getWyUrl() {
        return sp.getString(SP_KEY_WY_URL, "");
    }

    /**
     * Stores the union code under "union_code", with no fallback for empty input.
     */
    public void setUnioncode(String pWyUrl) {
        mEditor.putString(SP_KEY_UNION_CODE, pWyUrl).commit();
    }

    public String getUnioncode() {
        return sp.getString(SP_KEY_UNION_CODE, "");
    }

    public void setImageUrl(String pWyUrl) {
        mEditor.putString(SP_KEY_IMAGE_URL, pWyUrl).commit();
    }

    public String getImageUrl() {
        return sp.getString(SP_KEY_IMAGE_URL, "");
    }

    /**
     * Empty input falls back to ServerAddress.getTrackingUrl, which the getter also uses as its
     * default.
     */
    public void setUbtUrl(String pWyUrl) {
        if (TextUtils.isEmpty(pWyUrl)) {
            mEditor.putString(SP_KEY_UBT_URL, ServerAddress.getTrackingUrl()).commit();
        } else {
            mEditor.putString(SP_KEY_UBT_URL, pWyUrl).commit();
        }
    }

    public String getUbtUrl() {
        return sp.getString(SP_KEY_UBT_URL, ServerAddress.getTrackingUrl());
    }

    /**
     * Empty input falls back to ServerAddress.getBaseUrlApi, the same default getZJBUrl uses.
     */
    public void setZJBUrl(String pWyUrl) {
        if (TextUtils.isEmpty(pWyUrl)) {
            mEditor.putString(SP_KEY_ZJB_URL, ServerAddress.getBaseUrlApi()).commit();
        } else {
            mEditor.putString(SP_KEY_ZJB_URL, pWyUrl).commit();
        }
    }

    public String getZJBUrl() {
        return sp.getString(SP_KEY_ZJB_URL, ServerAddress.getBaseUrlApi());
    }
}
