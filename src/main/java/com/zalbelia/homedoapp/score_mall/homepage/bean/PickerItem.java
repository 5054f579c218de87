/*
 * Plain holder for a category choice's id and display name, filled through setters and read
 * through getters.
 */
package com.zalbelia.homedoapp.score_mall.homepage.bean;

/**
 * 积分商城分类选择项
 */
public class PickerItem {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
