/*
 * Central table of base URLs and page links for the app's network calls. Constants are grouped per
 * service, with DEV, FAT and UAT variants next to the production one. Every getter that returns a
 * constant returns a production one. getPayUrl is the only lookup that reads runtime
 * configuration: it takes a pay host from HttpConfig and falls back to a fixed address when that
 * host is empty. The page-link builders append their arguments as given, so a null argument shows
 * up as the text null in the link.
 */
package com.zalbelia.homedoapp.retrofit.base;

import android.text.TextUtils;

import com.zalbelia.homedoapp.base.BaseApplication;

public class ServerAddress {

    /**
     * Environment variants of the open API host; getBaseUrl returns only the production BASE_URL.
     */
    private static final String BASE_URL_UAT = "https://api.open.uat.shop.example/";

    private static final String BASE_URL_FAT = "https://api.open.fat.shop.example/";

    private static final String BASE_URL_DEV = "https://api.open.dev.shop.example/";

    private static final String BASE_URL = "https://api.open.shop.example/";

    private static final String BASE_URL_COMMON = "https://common.open.shop.example/";

    private static final String BASE_URL_COMMON_UAT = "https://common.open.uat.shop.example/";

    private static final String BASE_URL_COMMON_FAT = "https://common.open.fat.shop.example/";

    private static final String BASE_URL_COMMON_DEV = "https://common.open.dev.shop.example/";

    /**
     * Production, FAT and UAT tracking share one host; the DEV variant is a private-network
     * address with an explicit port.
     */
    private static final String BASE_URL_TRACKING = "https://tracking.shop.example/";
    private static final String BASE_URL_TRACKING_FAT = "https://tracking.shop.example/";
    private static final String BASE_URL_TRACKING_UAT = "https://tracking.shop.example/";
    private static final String BASE_URL_TRACKING_DEV = "https://172.16.220.253:8010/";

    /**
     * As with tracking, every CPS variant except DEV holds the production host, and DEV points at
     * a private-network address with a port.
     */
    private static final String BASE_CPS_URL = "https://cpssvc.shop.example/";
    private static final String BASE_CPS_URL_UAT = "https://cpssvc.shop.example/";
    private static final String BASE_CPS_URL_DEV = "https://172.16.220.181:8080/";
    private static final String BASE_CPS_URL_FAT = "https://cpssvc.shop.example/";

    private static final String BASE_URL_JAVA = "https://app-api.shop.example/";
    private static final String BASE_URL_JAVA_UAT = "https://app-api.uat.shop.example/";
    private static final String BASE_URL_JAVA_FAT = "https://app-api.fat.shop.example/";
    private static final String BASE_URL_JAVA_DEV = "https://app-api.dev.shop.example/";
    private static final String BASE_URL_NEW_COMMON_JAVA = "https://common.shop.example/";
    private static final String BASE_URL_NEW_COMMON_JAVA_FAT = "https://common.fat.shop.example/";

    private static final String BASE_URL_COMMON_JAVA = "https://common-api.shop.example/bff-common-api/";
    private static final String BASE_URL_COMMON_JAVA_UAT = "https://common-api.uat.shop.example/bff-common-api/";
    private static final String BASE_URL_COMMON_JAVA_FAT = "https://common-api.fat.shop.example/bff-common-api/";

    private static final String APK_DOWNLOAD_URL="https://app-files.shop.example/android/app.apk";
    /**
     * All four express variants hold the same production host, so picking a variant would not
     * change the target.
     */
    private static final String BASE_URL_EXPRESS ="https://express.open.shop.example/";
    private static final String BASE_URL_EXPRESS_DEV ="https://express.open.shop.example/";
    private static final String BASE_URL_EXPRESS_FAT ="https://express.open.shop.example/";
    private static final String BASE_URL_EXPRESS_UAT ="https://express.open.shop.example/";

    private static final String BASE_URL_ACTIVITY_SECKILL_JAVA="https://activity.shop.example/bff-seckill-api/";
    private static final String BASE_URL_ACTIVITY_SECKILL_JAVA_DEV="https://activity.dev.shop.example/bff-seckill-api/";
    private static final String BASE_URL_ACTIVITY_SECKILL_JAVA_UAT="https://activity.uat.shop.example/bff-seckill-api/";
    private static final String BASE_URL_ACTIVITY_SECKILL_JAVA_FAT="https://activity.fat.shop.example/bff-seckill-api/";

    private static final String BASE_URL_JAVA_DEV_OVER ="https://apim.open.dev.shop.example/";
    private static final String BASE_URL_JAVA_FAT_OVER="https://apim.open.fat.shop.example/";
    private static final String BASE_URL_JAVA_UAT_OVER="https://apim.open.fat.shop.example/";
    private static final String BASE_URL_JAVA_OVER="https://apim.open.shop.example/";

    private static final String BASE_URL_COMMON_JAVA_DEV="https://common-api.dev.shop.example/bff-common-api/";
    private static final String PAY_BASE_URL_DEV ="https://pay.dev.shop.example/";
    private static final String PROJECT_PAY_BASE_URL_DEV = "https://payment.dev.shop.example/";
    private static final String PAY_BASE_URL_FAT = "https://pay.fat.shop.example/";
    private static final String PAY_BASE_URL_UAT = "https://pay.uat.shop.example/";
    private static final String PROJECT_PAY_BASE_URL_FAT = "https://payment.fat.shop.example/";
    private static final String PAY_BASE_URL = "https://pay.shop.example/";
    private static final String PAY_BASE_URL_AD_UAT = "https://pay2.uat.shop.example/";
    private static final String PAY_BASE_URL_AD_DEV = "https://pay2.dev.shop.example/";
    private static final String PAY_BASE_URL_AD_FAT = "https://pay2.fat.shop.example/";
    private static final String PAY_BASE_AD_URL = "https://pay2.shop.example/";
    private static final String PROJECT_PAY_BASE_URL = "https://payment.shop.example/";
    private static final String BASE_URL_FY_FAT= "https://micro-doc.fat.shop.example/";
    private static final String PAY_BASE_URL_DEV_NEW = "https://scfin-payment-restws.dev.shop.example/";
    private static final String PAY_BASE_URL_FAT_NEW = "https://scfin-payment-restws.fat.shop.example/";
    private static final String PAY_BASE_URL_NEW = "https://scfin-payment-restws.shop.example/";
    private static final String PAY_BASE_URL_UAT_NEW = "https://scfin-payment-restws.uat.shop.example/";
    private static final String PROJECT_PAY_BASE_URL_UAT = "https://payment.uat.shop.example/";

    private static final String BASE_URL_API = "https://api.shop.example/";

    private static final String BASE_URL_API_UAT =  "https://api.uat.shop.example/";

    private static final String BASE_URL_API_DEV =  "https://api.dev.shop.example/";

    private static final String BASE_URL_API_FAT =  "https://api.fat.shop.example/";

    public static String getBaseUrl(){
        return BASE_URL;
    }

    /**
     * The count parameter is left empty: goodsNo 123 gives a link ending in sku=123&count= with no
     * count value, and a null goodsNo gives sku=null.
     */
    public static String getPriceCalculationUrl(String goodsNo) {
       return  "https://www.shop.example/actm/pricecalculation.shtml?sku="+goodsNo+"&count=";
    }

    /**
     * 分享购物车
     */
    public static String getShareShopcartUrl(String shareCode,String accountId) {
        // shareCode and accountId are appended without encoding, so characters such as & or = in
        // them would split the query into extra parameters.
        return  "https://m.shop.example/shopping/cartListShare"+"?shareCode="+shareCode+"&accountId="+accountId;
    }



    /**
     * 获取商品阶梯报价
     */
    public static String getTieredPricingUrl(String skuId) {
        // The relative page path and sku query are built first and then joined to the site root,
        // e.g. skuId 42 gives a path ending in tieredpricing.shtml?sku=42.
        String jumpID= "actm/tieredpricing.shtml"+"?sku="+skuId;
        return  "https://www.shop.example/"+jumpID;
    }



    /**
     * Despite FAT in its name, this returns the production common-API address, the same value as
     * getCommonJavaBaseUrl.
     */
    public static String getBaseUrlFyFat(){
        return BASE_URL_COMMON_JAVA;
    }


    public static String getBaseUrlApi(){
         return BASE_URL_API;

    }

    /**
     * Returns the production over host, not any of its DEV, FAT or UAT variants.
     */
    public static String getOverHost(){
        return BASE_URL_JAVA_OVER;
    }

    public static String getNewCommonJavaBaseUrl() {
        return BASE_URL_NEW_COMMON_JAVA;
    }


    public static String getCommonJavaBaseUrl(){
        return BASE_URL_COMMON_JAVA;
    }

    public static String getJavaBaseUrl(){
        return BASE_URL_JAVA;
    }

    public static String getExpressUrl(){
        return BASE_URL_EXPRESS;
    }

    public static String getCpsBaseUrl() {
        return BASE_CPS_URL;
    }



    /**
     * Returns a full APK file link rather than a base URL, so it is not meant as a prefix for API
     * paths.
     */
    public static String getUpdateAddr() {
        return APK_DOWNLOAD_URL;
    }

    /**
     * Returns the production tracking host, which has the same value as its FAT and UAT variants.
     */
    public static String getTrackingUrl() {
        return BASE_URL_TRACKING;
    }

    public static String getAcititySeckillBaseUrl() {
        return BASE_URL_ACTIVITY_SECKILL_JAVA;
    }

    public static String getCommonUrl() {
        return BASE_URL_COMMON;
    }

    public static String getPayUrl() {
        // HttpConfig is created from the application context on every call. A null or empty pay
        // host falls back to the literal below, which equals PAY_BASE_URL.
        String payUrl = HttpConfig.newInstance(BaseApplication.getAppContext()).getPayHost();
        if (!TextUtils.isEmpty(payUrl)) {
            return payUrl;
        }
        return "https://pay.shop.example/";
    }

    /**
     * Unlike getPayUrl, this ignores HttpConfig and always returns the production AD pay constant.
     */
    public static String getPayADUrl() {
        return PAY_BASE_AD_URL;
    }

    /**
     * 获取项目信息采购域名
     */
    public static String getCaiGouPublicUrl() {
        // This and the next method return literals rather than constants, so no environment
        // variant applies to them.
        return "https://msupply.shop.example/submitInfo/";
    }

    /**
     * 获取购物街域名
     */
    public static String getStreetShopNewUrl() {
        return "https://m.shop.example/shop";
    }

    /**
     * Of the four NEW pay constants, only the production one is ever returned.
     */
    public static String getPayUrlNew() {
        return PAY_BASE_URL_NEW;
    }

}
