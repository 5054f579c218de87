/*
 * Response model for a page of recommended shops. It extends NewBaseHttpResult and wraps a
 * DataBean holding paging numbers and a list of Items, one per shop. Each Items carries the shop's
 * id, name, logo, URL, type and type name, an int level, a ProductStatusResp, a list of product
 * ids and a list of ProductList entries. Each ProductList entry is one product with an image, item
 * id, title, link, price and activity tag. Items and ProductList sit directly in the outer class
 * rather than inside DataBean, so they are referenced as GetAppShopRecommendResult.Items and
 * GetAppShopRecommendResult.ProductList.
 */
package com.zalbelia.homedoapp.bean;

import com.zalbelia.homedoapp.business.findgoods.bean.search.ProductStatusResp;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class GetAppShopRecommendResult extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * page, size and startNo are stored as received; nothing here relates them to one another
         * or to the length of the list.
         */
        private int page;
        private int size;
        private int startNo;
        /**
         * Null until set, so readers must allow for both a missing list and an empty one.
         */
        private List<Items> list;

        public List<Items> getList() {
            return list;
        }

        public int getPage() {
            return page;
        }

        public int getSize() {
            return size;
        }

        public int getStartNo() {
            return startNo;
        }

        public void setList(List<Items> list) {
            this.list = list;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStartNo(int startNo) {
            this.startNo = startNo;
        }
    }

    public static class Items {

        /**
         * shopId is a long while the entries of productIdList are Integer, so ids above
         * Integer.MAX_VALUE fit only in the shop field.
         */
        private long shopId;
        private String shopName;
        private String shopLogo;
        private String shopUrl;
        private String shopTypeName;
        private String shopType;
        private int shopLevel;
        /**
         * The ProductStatusResp is stored by reference, so later changes to that object show
         * through this shop.
         */
        private ProductStatusResp productStatusResp;
        /**
         * productIdList and productList are separate lists, and nothing here keeps their lengths
         * or order in step.
         */
        private List<Integer> productIdList;
        private List<ProductList> productList;

        public List<Integer> getProductIdList() {
            return productIdList;
        }

        public List<ProductList> getProductList() {
            return productList;
        }

        public ProductStatusResp getProductStatusResp() {
            return productStatusResp;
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

        public String getShopType() {
            return shopType;
        }

        public String getShopTypeName() {
            return shopTypeName;
        }

        public String getShopUrl() {
            return shopUrl;
        }

        public void setProductIdList(List<Integer> productIdList) {
            this.productIdList = productIdList;
        }

        public void setProductList(List<ProductList> productList) {
            this.productList = productList;
        }

        public void setProductStatusResp(ProductStatusResp productStatusResp) {
            this.productStatusResp = productStatusResp;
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

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        public void setShopTypeName(String shopTypeName) {
            this.shopTypeName = shopTypeName;
        }

        public void setShopUrl(String shopUrl) {
            this.shopUrl = shopUrl;
        }
    }

    public static class ProductList {

        private String defaultImage;
        /**
         * itemId is a long, and a missing value reads 0.
         */
        private long itemId;
        private String title;
        private String linkUrl;
        /**
         * price is a String, so its formatting and any currency text stay exactly as received, and
         * no arithmetic is done here.
         */
        private String price;
        private String activityTag;

        public String getActivityTag() {
            return activityTag;
        }

        public String getDefaultImage() {
            return defaultImage;
        }

        public long getItemId() {
            return itemId;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public void setActivityTag(String activityTag) {
            this.activityTag = activityTag;
        }

        public void setDefaultImage(String defaultImage) {
            this.defaultImage = defaultImage;
        }

        public void setItemId(long itemId) {
            this.itemId = itemId;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
