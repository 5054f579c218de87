/*
 * Serializable holder for one bottom-strip search item, with image URL, price, shop name and tag
 * text as strings.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.search;

import java.io.Serializable;

public class GoodsSearchLinearLayoutBottomBean implements Serializable {
    private String imageUrl;
    /**
     * Price is kept as a String, so any currency symbol or formatting is stored as given.
     */
    private String price;
    private String shopName;
    private String tagText;
    /**
     * pid and tagUrl have setters but no getters, so nothing in this class reads them back.
     */
    private String pid;
    private String tagUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getShopName() {
        return shopName;
    }

    public String getTagText() {
        return tagText;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public void setTagUrl(String tagUrl) {
        this.tagUrl = tagUrl;
    }
}
