/*
 * Sends analytics events through the Umeng MobclickAgent SDK. Most methods build a one-entry
 * attribute map whose key is the same as the event ID and whose value is the caller's string, then
 * pass both to onEvent. sessionCount instead sends a bare event that is counted by its ID alone.
 * The methods keep no state and do not depend on being called in any order.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class PageStatisticsUtils {

    /**
     * 从用户打开app开始，访问各个页面的情况
     */
    public static void sessionStatistics(Context context, String pageId) {
        HashMap<String, String> attributes = new HashMap<>();
        // The attribute key repeats the event ID, so the value passed as pageId is the only
        // attribute recorded on the allPageClick event.
        attributes.put("allPageClick", pageId);
        MobclickAgent.onEvent(context, "allPageClick", attributes);
    }

    /**
     * 获取用户打开app时ip和地址
     */
    public static void sessionIP(Context context, String ipAddressInfo) {
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put("getiPhoneAddress", ipAddressInfo);
        MobclickAgent.onEvent(context, "getiPhoneAddress", attributes);
    }

    /**
     * 用户设置的收获地址
     */
    public static void getAddress(Context context, String addressInfo) {
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put("getAddress", addressInfo);
        MobclickAgent.onEvent(context, "getAddress", attributes);
    }

    /**
     * 按事件ID统计次数
     *
     * @param phoneType 事件ID
     */

    public static void sessionCount(Context context, String phoneType) {
        // The second argument is used as the event ID itself, so the caller's string must match an
        // event defined on the analytics side. No attributes are attached.
        MobclickAgent.onEvent(context, phoneType);
    }

    /**
     * 商品详情浏览统计
     */
    public static void sessionShoppdetailLook(Context context, String shopdetaillook) {
        HashMap<String, String> attributes = new HashMap<String, String>();
        attributes.put("shoppdetaillook", shopdetaillook);
        MobclickAgent.onEvent(context, "shoppdetaillook", attributes);

    }

    /**
     * 进入商品详情的统计
     */

    public static void sessionUserFirst(Context context, String first) {
        HashMap<String, String> attributes = new HashMap<>();
        // The event sent is goodsDetail, and the parameter's value becomes its only attribute.
        attributes.put("goodsDetail", first);
        MobclickAgent.onEvent(context, "goodsDetail", attributes);

    }

    /**
     * 购物车页面统计
     */

    public static void sessionUserSecond(Context context, String second) {
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put("shoppingCartPage", second);
        MobclickAgent.onEvent(context, "shoppingCartPage", attributes);
    }

    /**
     * 用户性别
     */

    public static void sessionUserGender(Context context, String gender) {
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put("userGender", gender);
        MobclickAgent.onEvent(context, "userGender", attributes);
    }

}
