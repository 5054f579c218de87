/*
 * The price bounds are doubles that default to 0.0, so an item whose setters were never called has
 * the range 0 to 0, and check starts as false.
 */
package com.zalbelia.homedoapp.business.findsomeone.bean;

/**
 * 筛选弹窗里的一个选项（名称、id、价格区间、是否选中）
 */
public class ChooseItemBean {
    private String id;
    private String name;
    /**
     * Nothing here keeps minPrice at or below maxPrice; the setters store any pair as given.
     */
    private double minPrice;
    private double maxPrice;
    private boolean check;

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

    public double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
