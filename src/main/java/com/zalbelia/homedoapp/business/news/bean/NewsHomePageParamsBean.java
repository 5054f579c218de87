/*
 * Bundles eight string values into one Serializable object so they travel as a single unit. There
 * is no logic, only getters and setters that store and return the values unchanged.
 */
package com.zalbelia.homedoapp.business.news.bean;

import java.io.Serializable;

/**
 * 功能：原创号主页的参数
 */

public class NewsHomePageParamsBean implements Serializable{
    /**
     * 原创号id
     */
    private String code;
    /**
     * 原创号名称
     */
    private String name;
    /**
     * 原创号图标
     */
    private String icon;

    /**
     * 原创号标题
     */
    private String title;

    /**
     * 是否关注
     */
    private String follow;

    /**
     * type and sort, like every field here, are plain strings. The class declares no
     * serialVersionUID, so Java derives one from the class structure. Adding, removing or renaming
     * a field changes that value, and copies serialized before the change then fail to
     * deserialize.
     */
    private String type;
    private String sort;

    /**
     * 是否是我自己
     */
    private String mid;

    public String getCode() {
        return code;
    }

    /**
     * Returns follow as text, so any yes or no reading of it is up to the caller.
     */
    public String getFollow() {
        return follow;
    }

    public String getIcon() {
        return icon;
    }

    public String getMid() {
        return mid;
    }

    public String getName() {
        return name;
    }

    public String getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * mid is stored as given, and comparing it with the current user is left to the caller.
     */
    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
