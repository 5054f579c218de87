/*
 * Carries the full record of one listing in data, on top of NewBaseHttpResult. The record covers
 * product and stock facts, price terms, pictures, delivery mode, category, region, contact
 * details, a status code with its text, and two viewer flags. Its fields mirror
 * SaveSourceProductResult.DateBean and add regularId, status, statusName, canBuy and canMe, but
 * the region ids are kept as Strings. Every member is a plain getter or setter, with no checks and
 * no derived values.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 货源详情
 */
public class SourceGoodsDetailResult extends NewBaseHttpResult {
    /**
     * A single object, not a list, and null until setData is called.
     */
    private DateBean data;

    public DateBean getData() {
        return data;
    }

    public void setData(DateBean data) {
        this.data = data;
    }

    public static class DateBean {
        /**
         * regularId has the same long type as the ids in RecommendGoodsResult and in the
         * viewed-history Items, so a value read from any of them needs no conversion.
         */
        private long regularId;
        private String productName;
        private String brand;
        private String specification;
        private int stockNum;
        private String stockUint;
        // 1 为面议
        private int allowDisc;
        /**
         * The price keeps its own value whatever the negotiable flag above holds; the flag does
         * not zero it.
         */
        private double price;
        private String productDesc;
        /**
         * getProductPicList returns this same reference, and it can be null or empty, so both
         * cases need handling before indexing.
         */
        private List<String> productPicList;
        // 1 供方配送，2 需方自提，3 全部支持
        private int logisticsType;
        private long categoryId;
        private String categoryName;
        /**
         * Region ids are Strings here but ints in SaveSourceProductResult.DateBean, so moving a
         * record into that bean needs parsing. For example, Integer.parseInt("12") gives 12, while
         * an empty or null id throws NumberFormatException.
         */
        private String provinceId;
        private String provinceName;
        private String cityId;
        private String cityName;
        private String areaId;
        private String areaName;
        private String company;
        private String linkMan;
        private String mobile;
        /**
         * The contact fields have the same names and types as in SaveSourceProductResult.DateBean,
         * so they copy across directly.
         */
        private String qq;
        // 0 显示公司名称
        private int showCompany;
        // 2 已下架，3 已失效
        private int status;
        /**
         * statusName carries the text for status separately, and nothing here keeps the two in
         * step.
         */
        private String statusName;
        // 是否已付费查看
        private boolean canBuy;
        // 是否本人发布
        private boolean canMe;

        public long getRegularId() {
            return regularId;
        }

        public void setRegularId(long regularId) {
            this.regularId = regularId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public int getStockNum() {
            return stockNum;
        }

        public void setStockNum(int stockNum) {
            this.stockNum = stockNum;
        }

        public String getStockUint() {
            return stockUint;
        }

        public void setStockUint(String stockUint) {
            this.stockUint = stockUint;
        }

        public int getAllowDisc() {
            return allowDisc;
        }

        public void setAllowDisc(int allowDisc) {
            this.allowDisc = allowDisc;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public void setProductDesc(String productDesc) {
            this.productDesc = productDesc;
        }

        public List<String> getProductPicList() {
            return productPicList;
        }

        public void setProductPicList(List<String> productPicList) {
            this.productPicList = productPicList;
        }

        /**
         * An unset value reads as 0, which is none of the three codes listed on the field.
         */
        public int getLogisticsType() {
            return logisticsType;
        }

        public void setLogisticsType(int logisticsType) {
            this.logisticsType = logisticsType;
        }

        public long getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public void setLinkMan(String linkMan) {
            this.linkMan = linkMan;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        /**
         * An unset int is 0, which lands on the case noted on the field.
         */
        public int getShowCompany() {
            return showCompany;
        }

        public void setShowCompany(int showCompany) {
            this.showCompany = showCompany;
        }

        /**
         * Any code other than the two listed on the field, including the default 0, falls outside
         * those two states.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        /**
         * canBuy is a primitive boolean, so a missing value reads as false; the getter uses the is
         * prefix, giving isCanBuy rather than getCanBuy.
         */
        public boolean isCanBuy() {
            return canBuy;
        }

        public void setCanBuy(boolean canBuy) {
            this.canBuy = canBuy;
        }

        /**
         * canMe is also false unless it is set to true.
         */
        public boolean isCanMe() {
            return canMe;
        }

        public void setCanMe(boolean canMe) {
            this.canMe = canMe;
        }
    }
}
