package com.zalbelia.homedoapp.business.findgoods.bean.category;

import java.io.Serializable;
import java.util.List;

/**
 * Mutable Serializable category node with names, pictures, banner and advertising fields, string
 * ids and a selection flag. The datas list holds child categories of the same type, so one
 * instance can carry a whole tree. Every field has a plain getter and setter with no checks, so
 * nulls and empty strings pass through unchanged.
 */
public class CategoryBean implements Serializable {
    private String advertisingTitle;
    private String bannerPicUrl;
    private String categoryName;
    private String categoryPic;
    /**
     * Child nodes, null unless set. Java serialization follows references, so serializing a node
     * also writes all of its descendants, and each child must be a CategoryBean as well.
     */
    private List<CategoryBean> datas;
    /**
     * The field name starts with an uppercase H, and its accessors are getH5BannerWebviewUrl and
     * setH5BannerWebviewUrl, so code that looks the field up by name must use it exactly as
     * written.
     */
    private String H5BannerWebviewUrl;
    private String id;
    private String parentId;
    private String productid;
    private String promotionid;
    private String subName;
    private String type;
    /**
     * Defaults to false for new instances; it is read with isChoosed and written with
     * setIsChoosed.
     */
    private boolean isChoosed;

    public String getAdvertisingTitle() {
        return advertisingTitle;
    }

    public String getBannerPicUrl() {
        return bannerPicUrl;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryPic() {
        return categoryPic;
    }

    public List<CategoryBean> getDatas() {
        return datas;
    }

    public String getH5BannerWebviewUrl() {
        return H5BannerWebviewUrl;
    }

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getProductid() {
        return productid;
    }

    public String getPromotionid() {
        return promotionid;
    }

    public String getSubName() {
        return subName;
    }

    public String getType() {
        return type;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setAdvertisingTitle(String advertisingTitle) {
        this.advertisingTitle = advertisingTitle;
    }

    public void setBannerPicUrl(String bannerPicUrl) {
        this.bannerPicUrl = bannerPicUrl;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryPic(String categoryPic) {
        this.categoryPic = categoryPic;
    }

    public void setDatas(List<CategoryBean> datas) {
        this.datas = datas;
    }

    public void setH5BannerWebviewUrl(String H5BannerWebviewUrl) {
        this.H5BannerWebviewUrl = H5BannerWebviewUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsChoosed(boolean isChoosed) {
        this.isChoosed = isChoosed;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public void setPromotionid(String promotionid) {
        this.promotionid = promotionid;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
