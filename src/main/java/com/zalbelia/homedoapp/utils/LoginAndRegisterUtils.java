package com.zalbelia.homedoapp.utils;

import android.content.Context;

import com.obtaren.ObtarenAgent;

import java.util.HashMap;
import java.util.Map;

public class LoginAndRegisterUtils {

    /**
     * 按钮埋点
     * @param activityName 页面
     * @param btnName 按钮名称
     * @param desc 描述
     */
    public static void btnBurialPoint(Context mContext, String activityName, String btnName, String desc) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("$title", activityName);
        properties.put("btn_name", btnName);
        properties.put("desc", desc);
        ObtarenAgent.track(mContext, "btn_click", properties);
    }

    /**
     * 登录弹窗
     * @param method 登录手段
     * @param userId 用户id
     * @param isSuccess 登录是否成功
     * @param reason 失败原因
     */
    public static void loginBurialPoint(Context mContext, String method, String userId, boolean isSuccess, String reason) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("method", method);
        properties.put("user_id", userId);
        properties.put("is_success", isSuccess);
        properties.put("reason", reason);
        ObtarenAgent.track(mContext, "login_in", properties);
    }

    /**
     * 注册
     * @param activityName 登录页面地址
     * @param method 登录手段
     * @param userId 用户id
     * @param isSuccess 注册是否成功
     * @param reason 失败原因
     */
    public static void registerBurialPoint(Context mContext, String activityName, String method, String userId, boolean isSuccess, String reason) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("$title", activityName);
        properties.put("method", method);
        properties.put("user_id", userId);
        properties.put("is_success", isSuccess);
        properties.put("reason", reason);
        ObtarenAgent.track(mContext, "register", properties);
    }
}
