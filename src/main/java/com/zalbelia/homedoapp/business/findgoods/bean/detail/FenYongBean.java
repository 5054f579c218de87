/*
 * Holds seven string fields, namely two identifiers, a goods name and link, a price, a brand link
 * and a background link, and makes the bean Serializable with a fixed version id.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.detail;

import java.io.Serializable;

public class FenYongBean implements Serializable{


    private String accountId;
    private String goodsName;
    private String goodsUrl;
    private String pid;
    /**
     * price is a String, so its formatting is kept as given and any arithmetic on it needs parsing
     * first.
     */
    private String price;
    private String shareUrlBg;
    private String brandUrl;//品牌链接


    public String getAccountId() {
        return accountId;
    }

    public String getBrandUrl() {
        return brandUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public String getPid() {
        return pid;
    }

    public String getPrice() {
        return price;
    }

    public String getShareUrlBg() {
        return shareUrlBg;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setBrandUrl(String brandUrl) {
        this.brandUrl = brandUrl;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShareUrlBg(String shareUrlBg) {
        this.shareUrlBg = shareUrlBg;
    }


    /**
     * Fixed so serialized instances stay readable when fields are added; changing the number makes
     * previously written streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -3309421650780305988L;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
