package com.zalbelia.homedoapp.user_page.bean;

/**
 * VIP缴费页的一个会员等级：全额缴费金额和补差价金额
 */
public class VipLevelBean {
    private String levelId;
    private String levelName;
    // 全额付费金额
    private String price;
    // 补差价金额
    private String diffPrice;

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiffPrice() {
        return diffPrice;
    }

    public void setDiffPrice(String diffPrice) {
        this.diffPrice = diffPrice;
    }
}
