/*
 * Collects the query parameters for a goods list request and hands them out as Strings. Blank id,
 * tag and sort fields come back as "", page numbers come back as decimal text, and the selected
 * filters come back as an escaped JSON array. Setters only store values and all conversion happens
 * in the getters, so each call recomputes its result from the current fields. keyword and
 * storeCode are returned exactly as stored and can be null.
 */
package com.zalbelia.homedoapp.goods_page.bean;

import android.text.TextUtils;
import android.util.Log;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsListParamsHolder {

    private String brandIds; //品牌ids
    private String categoryIds; //分类ids
    private List<FilterProperty> filterProperties;
    private String tagIds; //标签ids
    private String sortBy; //排序字段名称
    private String sortType; //排序类型
    private String storeCode; //门店编号
    private String keyword; //关键字
    private int pageNo;
    private int pageSize;
    private boolean enabled;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    /**
     * Serializable name and value pair for one selected filter.
     */
    public static class FilterProperty implements Serializable {
        private String Value;
        private String Name;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String value) {
            Value = value;
        }

        /**
         * For Name "Color" and Value "Red" this gives FilterProperty{Name='Color', Value='Red'}.
         */
        @Override
        public String toString() {
            return "FilterProperty{" +
                    "Name='" + Name + '\'' +
                    ", Value='" + Value + '\'' +
                    '}';
        }
    }

    /**
     * Null or "" both come back as "" through emptyIfBlank.
     */
    public String getBrandIds() {
        return emptyIfBlank(brandIds);
    }

    public void setBrandIds(String brandIds) {
        this.brandIds = brandIds;
    }

    public String getCategoryIds() {
        return emptyIfBlank(categoryIds);
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    public void setFilterProperties(List<FilterProperty> filterProperties) {
        this.filterProperties = filterProperties;
    }

    /**
     * Rebuilt from the current filter list on every call; nothing is cached.
     */
    public String getFilterJson() {
        return buildFilterJson(filterProperties);
    }

    public String getTagIds() {
        return emptyIfBlank(tagIds);
    }

    public void setTagIds(String tagIds) {
        this.tagIds = tagIds;
    }

    public String getSortBy() {
        return emptyIfBlank(sortBy);
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public String getSortType() {
        return emptyIfBlank(sortType);
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    /**
     * pageNo defaults to 0, so an unset page yields "0".
     */
    public String getPageNo() {
        return String.valueOf(pageNo);
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return String.valueOf(pageSize);
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * TextUtils.isEmpty is true for null and "", so only those become ""; a whitespace-only value
     * such as " " is returned unchanged.
     */
    private String emptyIfBlank(String argument) {
        if (TextUtils.isEmpty(argument)) {
            return "";
        }

        return argument;
    }

    // Builds an escaped JSON array of the selected filters, "[]" when none
    private String buildFilterJson(List<FilterProperty> selectedFilters) {
        String selectKey = "[]";
        // A null or empty list keeps the unescaped "[]".
        if(selectedFilters!=null&&selectedFilters.size()!=0){
            JSONArray jsonArray = new JSONArray();
            for(FilterProperty selectedFilter:selectedFilters){
                JSONObject jsonObject = new JSONObject();
                // If a put throws, the exception is only printed and the object is still appended,
                // possibly missing a key.
                try {
                    jsonObject.put("Value",selectedFilter.getValue());
                    jsonObject.put("Name",selectedFilter.getName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject);
            }
            // Each double quote gets a backslash in front of it, so a segment like {"Value":"Red"}
            // becomes {\"Value\":\"Red\"}.
            selectKey = jsonArray.toString().replace("\"","\\\"");
            // Logs the escaped string at error level under the tag "selectKey" every time filters
            // are present.
            Log.e("selectKey",selectKey);
        }
        return selectKey;
    }

}
