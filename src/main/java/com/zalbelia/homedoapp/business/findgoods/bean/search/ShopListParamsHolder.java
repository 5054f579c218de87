/*
 * Holds the parameters for a shop-list search as public fields with matching getters and setters.
 * Filter properties are kept as a list and turned into a JSON array only when getFilterString is
 * called. The private pageNo is a separate counter from the public page field, set as an int and
 * read back as a String.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.search;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺列表参数对象
 */
public class ShopListParamsHolder {
    public String areaId;

    /**
     * Stored as given; nothing is copied or converted until getFilterString runs.
     */
    private List<GoodsListParamsHolder.FilterProperty> filterList;
    public  boolean isStockSearch;
    public  boolean isReturnProduct;
    public  String shopType;
    /**
     * Separate from page; defaults to 0, so getPageNo returns "0" until setPageNo is called.
     */
    private int pageNo;
    public long categoryId1;
    public String sort;
    public String keyword;
    // 第几页
    public int page;
    public int pageSize;
    /**
     * Builds one JSONObject per filter with the keys value, name, cid, key and code; a null or
     * empty list yields an empty array, never null.
     */
    private JSONArray filtList(List<GoodsListParamsHolder.FilterProperty> goodsFilterProperty) {
        JSONArray jsonArray = new JSONArray();
        if (goodsFilterProperty != null && goodsFilterProperty.size() != 0) {
            for (GoodsListParamsHolder.FilterProperty filterProperty1 : goodsFilterProperty) {
                JSONObject object = new JSONObject();
                // If a put throws, the stack trace is printed and the partly filled object is
                // still appended below, so the array keeps one entry per filter.
                try {
                    object.put("value", filterProperty1.getValue());
                    object.put("name", filterProperty1.getName());
                    object.put("cid", filterProperty1.getCid());
                    object.put("key", filterProperty1.getKey());
                    object.put("code", filterProperty1.getCode());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(object);
            }
        }

        return jsonArray;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public long getCategoryId1() {
        return categoryId1;
    }

    public void setCategoryId1(long categoryId1) {
        this.categoryId1 = categoryId1;
    }

    public List<GoodsListParamsHolder.FilterProperty> getFilterList() {
        return filterList;
    }

    public void setFilterList(List<GoodsListParamsHolder.FilterProperty> filterList) {
        this.filterList = filterList;
    }

    /**
     * Builds a fresh JSONArray on every call, so later edits to the list do not reach arrays
     * already returned.
     */
    public JSONArray getFilterString() {
        return filtList(filterList);
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    /**
     * Returns the int as its decimal text, e.g. setPageNo(3) gives "3".
     */
    public String getPageNo() {
        return String.valueOf(pageNo);
    }


    public boolean isStockSearch() {
        return isStockSearch;
    }

    public void setStockSearch(boolean stockSearch) {
        isStockSearch = stockSearch;
    }

    public boolean isReturnProduct() {
        return isReturnProduct;
    }

    public void setReturnProduct(boolean returnProduct) {
        isReturnProduct = returnProduct;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }
}
