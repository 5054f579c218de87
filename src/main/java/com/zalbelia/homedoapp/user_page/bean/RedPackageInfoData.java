/*
 * Red package header with no setters, so name, valid date and state are filled only by
 * reflection-based parsing.
 */
package com.zalbelia.homedoapp.user_page.bean;

/**
 * 红包详情的头部：红包名称、有效期和状态
 */
public class RedPackageInfoData {
    private String name;
    private String validDate;
    private String state;

    public String getName() {
        return name;
    }

    public String getValidDate() {
        return validDate;
    }

    public String getState() {
        return state;
    }
}
