/*
 * Keeps one shared UserCenterData in memory for the whole process. Reads return the cached value,
 * or fall back to MemCenterInfoConfig when nothing has been set.
 */
package com.zalbelia.homedoapp.bean.member;

import android.content.Context;

import com.zalbelia.homedoapp.config.MemCenterInfoConfig;

/**
 * 会员中心数据的内存缓存：页面请求到的数据放在这里，其他页面直接读取；
 * 还没有请求过时读 MemCenterInfoConfig 保存的数据
 */
public class InstanceUserCenterData {

    private static InstanceUserCenterData instance;
    private UserCenterData userCenterData;

    private InstanceUserCenterData() {
    }

    /**
     * The method is synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized InstanceUserCenterData getInstance() {
        if (instance == null) {
            instance = new InstanceUserCenterData();
        }
        return instance;
    }

    /**
     * The fallback result is returned but never stored. Until setUserCenterData is called, every
     * read goes back to MemCenterInfoConfig.
     */
    public UserCenterData getUserCenterData(Context context) {
        if (userCenterData == null) {
            return MemCenterInfoConfig.getUserCenterData(context);
        }
        return userCenterData;
    }

    /**
     * Passing null clears the cached value, so later reads fall back to MemCenterInfoConfig again.
     */
    public void setUserCenterData(Context context, UserCenterData userCenterData) {
        this.userCenterData = userCenterData;
    }
}
