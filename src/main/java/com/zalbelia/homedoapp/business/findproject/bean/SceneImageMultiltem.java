/*
 * Holds one entry of a mixed list for the chad multi-type adapter, which reads getItemType to pick
 * a row layout. That value is the same type field setType writes, so changing type moves the row
 * to another layout; path and url are independent mutable strings.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 现场图片列表的条目：type 1 图片，type 2 添加按钮
 */
public class SceneImageMultiltem implements MultiItemEntity, Serializable {
    private String path;
    private int type;
    private String url;

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
