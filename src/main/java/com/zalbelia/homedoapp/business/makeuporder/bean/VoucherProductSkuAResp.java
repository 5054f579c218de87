/*
 * One SKU offered for a voucher. The class has getters only, so its fields are filled by
 * deserializing a response rather than by app code. MakeUpOrderAddCartAdapter shows its spec
 * description and price.
 */
package com.zalbelia.homedoapp.business.makeuporder.bean;

public class VoucherProductSkuAResp {
    /**
     * 商品编号
     */
    private String bn;

    /**
     * 默认图片id
     */
    private String imageDefaultId;

    /**
     * Item  ID
     */
    private String itemId;

    /**
     * 最小购买量
     */
    private String orderMinCount;

    /**
     * 单价
     */
    private String price;

    /**
     * SkuID
     */
    private String skuId;

    /**
     * 规格描述
     */
    private String specDesc;

    /**
     * 标题名称
     */
    private String title;

    /**
     * 代金券ID
     */
    private String voucherId;

    public String getBn() {
        return bn;
    }

    public String getImageDefaultId() {
        return imageDefaultId;
    }

    public String getItemId() {
        return itemId;
    }

    /**
     * Held as a string, so it must be parsed before comparing it with a quantity.
     */
    public String getOrderMinCount() {
        return orderMinCount;
    }

    /**
     * Held as a string; the adapter appends it after "¥" unchanged, with no number formatting.
     */
    public String getPrice() {
        return price;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSpecDesc() {
        return specDesc;
    }

    public String getTitle() {
        return title;
    }

    public String getVoucherId() {
        return voucherId;
    }
}
