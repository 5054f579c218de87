/*
 * Holds the request parameters for the image-search result query: a Base64 image string, category
 * id and level, keyword, search type, and paging by page number and page size. Each field has its
 * own getter and setter with no checks, so the int paging fields stay 0 and the string fields stay
 * null until set.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.detail;

/**
 * 搜索-图搜-Ippr-图搜结果接口-请求参数实体类
 */
public class FindGoodsIpprResultParamsData {
    // 每页数量
    private int pageSize;
    // Base64图片
    private String base64FileStr;
    // 品类id
    private String categoryId;
    // 品类层级
    private String categoryLevel;
    // 关键字
    private String keyword;
    // 页码
    private int pageNum;
    // 搜索类型
    private String searchType;

    //get
    public String getBase64FileStr() {
        // Returns the stored text as is; nothing here encodes or checks it, so the caller supplies
        // text that is already Base64-encoded.
        return base64FileStr;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryLevel() {
        return categoryLevel;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getSearchType() {
        return searchType;
    }

    //set
    public void setBase64FileStr(String base64FileStr) {
        this.base64FileStr = base64FileStr;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryLevel(String categoryLevel) {
        this.categoryLevel = categoryLevel;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

}
