/*
 * One trade and the cities it serves: categoryName plus a list of city names that stays null until
 * set.
 */
package com.zalbelia.homedoapp.cps.need.bean;

import java.util.List;

/**
 * 一个工种的服务区域
 */
public class SkillRangeItem {
    /**
     * 工种名称
     */
    private String categoryName;
    /**
     * 服务城市
     */
    private List<String> cities;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<String> getCities() {
        return cities;
    }

    public void setCities(List<String> cities) {
        this.cities = cities;
    }
}
