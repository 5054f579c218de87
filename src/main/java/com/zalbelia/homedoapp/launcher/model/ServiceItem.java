/*
 * Serializable home service entry whose name, icon address and page address are fixed by the
 * constructor.
 */
package com.zalbelia.homedoapp.launcher.model;

import java.io.Serializable;

/**
 * 首页的服务入口：名称、图标和打开的 h5 地址
 */
public class ServiceItem implements Serializable {
    private String name;
    private String iconUrl;
    private String url;

    public ServiceItem(String name, String iconUrl, String url) {
        this.name = name;
        this.iconUrl = iconUrl;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "ServiceItem{name=" + name + ", url=" + url + "}";
    }
}
