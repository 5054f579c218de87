/*
 * A city shown in the selection grids. CityPresenter overwrites selected on every bind from its
 * own list of names, so the flag mirrors that list rather than driving it.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.bean;

/**
 * 可选择的城市
 */
public class CityItem {
    /**
     * 城市名
     */
    private String name;
    /**
     * 是否选中
     */
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
