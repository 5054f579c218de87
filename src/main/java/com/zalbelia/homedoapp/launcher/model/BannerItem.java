/*
 * Serializable home banner record carrying a title, image address, jump address, goods id,
 * promotion id and a login flag. Title, image, url and goods id have setters. promotionId and
 * needLogin have only getters, so nothing shown here can move them off their defaults of null and
 * false.
 */
package com.zalbelia.homedoapp.launcher.model;

import java.io.Serializable;

/**
 * 首页 Banner：图片、标题、跳转地址；带商品 id 的打开商品详情，needLogin 的要先登录
 */
public class BannerItem implements Serializable {
    private String title;
    private String imageUrl;
    private String url;
    private String goodsId;
    private String promotionId;
    private boolean needLogin;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }
}
