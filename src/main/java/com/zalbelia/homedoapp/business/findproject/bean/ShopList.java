/*
 * Describes one shop and the products shown for it. ShopList carries the shop's id, level, name,
 * logo, type, source flag, three page addresses and a product status object, while ShopProduct
 * describes each entry of the product list. ShopList is the payload type of ShopAdResult. Both
 * classes only store values, and nothing links a ShopProduct's own shopId to the enclosing shop's
 * shopId, so callers that need the two to match must check it themselves.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.business.findgoods.bean.search.ProductStatusResp;

import java.util.List;

/**
 * 店铺及其商品列表
 */
public class ShopList {

    private ProductStatusResp productStatusResp; // 商品状态
    /**
     * Holds the caller's list reference and may be null or empty. getProducts() returns that same
     * list, so changes made through it alter this object.
     */
    private List<ShopProduct> products;  // 商品列表
    private long shopId; // 商家id
    /**
     * shopLevel and shopSource are plain ints that default to 0 when never set; this class
     * attaches no meaning to any particular value.
     */
    private int shopLevel; // 店铺等级
    private String shopLogo; // 商家logo
    private String shopName; // 店铺name
    private int shopSource; // 数据来源标识
    private String shopType; // 商家类型
    private String shopTypeName; // 商家类型name
    /**
     * Three separate addresses are kept in shopUrl, shopWapUrl and shuziShopUrl. None is derived
     * from another, so each must be set on its own.
     */
    private String shopUrl;
    private String shopWapUrl; // 商家店铺链接
    private String shuziShopUrl;

    public ProductStatusResp getProductStatusResp() {
        return productStatusResp;
    }

    public List<ShopProduct> getProducts() {
        return products;
    }

    public long getShopId() {
        return shopId;
    }

    public int getShopLevel() {
        return shopLevel;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public int getShopSource() {
        return shopSource;
    }

    public String getShopType() {
        return shopType;
    }

    public String getShopTypeName() {
        return shopTypeName;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public String getShopWapUrl() {
        return shopWapUrl;
    }

    public String getShuziShopUrl() {
        return shuziShopUrl;
    }

    public void setProductStatusResp(ProductStatusResp productStatusResp) {
        this.productStatusResp = productStatusResp;
    }

    public void setProducts(List<ShopProduct> products) {
        this.products = products;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setShopLevel(int shopLevel) {
        this.shopLevel = shopLevel;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopSource(int shopSource) {
        this.shopSource = shopSource;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public void setShopTypeName(String shopTypeName) {
        this.shopTypeName = shopTypeName;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public void setShopWapUrl(String shopWapUrl) {
        this.shopWapUrl = shopWapUrl;
    }

    public void setShuziShopUrl(String shuziShopUrl) {
        this.shuziShopUrl = shuziShopUrl;
    }

    /**
     * One product in a shop's list; like ShopList it only holds values.
     */
    public static class ShopProduct {

        private String activityTag; // 活动标签
        private long categoryId1;
        private String fileNameDefault; // 商品封面地址
        /**
         * Read through isNotMianyi() and written through setNotMianyi, so bean-style tools see the
         * property as notMianyi. It stays false until set.
         */
        private boolean isNotMianyi;
        private String name; // 商品名称
        /**
         * The accessors getpId and setpId keep the lowercase p, so bean-style tools derive the
         * property name pId from them.
         */
        private long pId; // 商品id
        /**
         * Price is a double, so sums across products can carry binary rounding error; for example,
         * 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double price; // 商品价格
        private int productSource; // 数据来源标识
        /**
         * An int that defaults to 0, so an unset count reads the same as zero sales.
         */
        private int salesCount; // 销量
        private long shopId; // 商家id

        public String getActivityTag() {
            return activityTag;
        }

        public long getCategoryId1() {
            return categoryId1;
        }

        public String getFileNameDefault() {
            return fileNameDefault;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public int getProductSource() {
            return productSource;
        }

        public int getSalesCount() {
            return salesCount;
        }

        public long getShopId() {
            return shopId;
        }

        public long getpId() {
            return pId;
        }

        public boolean isNotMianyi() {
            return isNotMianyi;
        }

        public void setActivityTag(String activityTag) {
            this.activityTag = activityTag;
        }

        public void setCategoryId1(long categoryId1) {
            this.categoryId1 = categoryId1;
        }

        public void setFileNameDefault(String fileNameDefault) {
            this.fileNameDefault = fileNameDefault;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNotMianyi(boolean notMianyi) {
            isNotMianyi = notMianyi;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProductSource(int productSource) {
            this.productSource = productSource;
        }

        public void setSalesCount(int salesCount) {
            this.salesCount = salesCount;
        }

        public void setShopId(long shopId) {
            this.shopId = shopId;
        }

        public void setpId(long pId) {
            this.pId = pId;
        }
    }
}
