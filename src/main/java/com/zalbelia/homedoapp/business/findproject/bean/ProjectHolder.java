/*
 * Collects the filter and paging values for a demand search in one mutable object. A caller sets
 * the city, budget range, sort order, keyword, system ids, page and size, then reads them back
 * when building a request. No checks are made, so every field keeps whatever was last set.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

/**
 * 找项目-需求广场-筛选参数
 */
public class ProjectHolder {

    /**
     * cityIds and serviceSystemIds are single strings, so several ids must already be joined into
     * one value by the caller.
     */
    private String city; // 城市
    private String cityIds; // 城市id
    /**
     * Both budgets default to 0.0, and nothing enforces minBudget <= maxBudget; setting a minimum
     * of 5000 and a maximum of 1000 keeps both as given.
     */
    private double maxBudget; // 最大预算
    private double minBudget; // 最小预算
    private String orderByType; // 排序方式
    private int page; // 页码
    /**
     * Starts empty rather than null, so getProjectName() returns non-null unless null is set.
     */
    private String projectName = ""; // 关键字搜索
    private String serviceSystemIds; // 搜系统id
    private int size; // 页大小



    public String getCity() {
        return city;
    }

    public String getCityIds() {
        return cityIds;
    }

    public double getMaxBudget() {
        return maxBudget;
    }

    public double getMinBudget() {
        return minBudget;
    }

    public String getOrderByType() {
        return orderByType;
    }

    public int getPage() {
        return page;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getServiceSystemIds() {
        return serviceSystemIds;
    }

    public int getSize() {
        return size;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityIds(String cityIds) {
        this.cityIds = cityIds;
    }

    public void setMaxBudget(double maxBudget) {
        this.maxBudget = maxBudget;
    }

    public void setMinBudget(double minBudget) {
        this.minBudget = minBudget;
    }

    public void setOrderByType(String orderByType) {
        this.orderByType = orderByType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setServiceSystemIds(String serviceSystemIds) {
        this.serviceSystemIds = serviceSystemIds;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
