/*
 * Bundles the filters and paging for one listing query: search kind, keyword, category, province
 * and city, delivery mode, page, size, status and type. It is a plain mutable holder with no base
 * class and no checks. A caller sets the fields it needs and leaves the rest at their Java
 * defaults.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.bean;

/**
 * 货源 / 求购列表的查询条件
 */
public class SourceGoodsHolder {
    // 1 货源，2 求购
    private String searchType;
    private String productName;
    private long categoryId;
    /**
     * Province and city ids are Strings, as in SourceGoodsDetailResult and unlike the int ids in
     * SaveSourceProductResult.DateBean.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private int logisticsType;
    /**
     * Nothing here sets a first page or a default size, so a caller that never sets page and size
     * leaves both at 0.
     */
    private int page;
    private int size;
    private int status;
    /**
     * type is a free String kept separately from searchType; the two are independent fields.
     */
    private String type;

    /**
     * searchType is a String even though its listed codes are numbers, so compare it with
     * "1".equals(searchType), not with ==.
     */
    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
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

    public int getLogisticsType() {
        return logisticsType;
    }

    public void setLogisticsType(int logisticsType) {
        this.logisticsType = logisticsType;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
