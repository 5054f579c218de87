/*
 * Collects the parameters of a goods-list query as plain fields and hands some of them back in
 * converted form. Most getters return their field unchanged. getCategoryId, getIsCustom and
 * getKeyWords go through filterString, so they give DEF_STRING instead of null or an empty string.
 * getPageNo and getPageSize turn their ints into decimal strings. getFilterString and
 * getValueListString build a new JSONArray from the stored lists on each call. The isYearProduct
 * field is shared by two accessor pairs, and FilterProperty is the element type of the filter
 * list.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.search;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品列表参数保留
 *
 */
public class GoodsListParamsHolder {


    /**
     * 默认值
     */

    private final static String DEF_STRING = "";

    /**
     * Returned as stored, so it can be null. Compare keyWords and categoryId, which are passed
     * through filterString.
     */
    private String searchType;

    private String orderType;


    /**
     * Read back through filterString. An unset or empty categoryId comes out as DEF_STRING, never
     * null.
     */
    private String categoryId;
    private String sortBy;
    private String brand;
    private String isCustom;
    private int inPromotion;
    /**
     * An int starting at 0, so getPageNo yields "0" until setPageNo is called.
     */
    private int pageNo;
    private int pageSize;
    private String deliveryAddress;
    private String keyWords;
    /**
     * The source list for getFilterString, which turns each entry into one JSON object.
     */
    private List<FilterProperty> filterList;
    private String needMatch;
    private String categoryLevel;
    private int type;
    private int salesType;
    private String productUseScope;

    private String redPacketId;
    private String redPacketType;
    private String redPacketUseScope;


    /**
     * The explicit 0 matches the int default. It is written out so that the starting value is
     * visible here.
     */
    private int productSource = 0;
    private List<SearchFiltrateResult.ValueList> valueLists;
    private int isTailGoods = 0; //是否尾货商品（0:否、1：是）
    /**
     * Also read and written by isZhouNian and setZhouNian, so both pairs of accessors act on this
     * one flag.
     */
    private boolean isYearProduct;//周年专享
    private int isExcludeMianYi;//是否要过滤免疫 0 不过滤 1过滤

    //周年庆红包ID
    private String redEnvelopesId;
    //周年庆红包类型
    private int redEnvelopesType;

    /**
     * 活动id
     */
    private Long tagId = null;

    private SearchFiltrateResult.ActivityTagListBean tagList;

    public String getProductUseScope() {
        return productUseScope;
    }

    public void setProductUseScope(String productUseScope) {
        this.productUseScope = productUseScope;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCategoryLevel() {
        return categoryLevel;
    }

    public void setCategoryLevel(String categoryLevel) {
        this.categoryLevel = categoryLevel;
    }


    /**
     * Builds one JSONObject per FilterProperty, in list order, with the keys value, name, cid, key
     * and code. A null or empty list gives an empty array, not null, so callers can always add the
     * result to a request.
     */
    private JSONArray filtList(List<FilterProperty> goodsFilterProperty) {
        JSONArray filterList = new JSONArray();

        if (goodsFilterProperty == null || goodsFilterProperty.size() == 0) {
            return filterList;
        }
        for (FilterProperty fp : goodsFilterProperty) {
            JSONObject filter = new JSONObject();
            try {
                // On Android's org.json, putting a null value removes the key. So a FilterProperty
                // with a null field gives an object that lacks that key, rather than one holding a
                // null value.
                filter.put("value", fp.getValue());
                filter.put("name", fp.getName());
                filter.put("cid", fp.getCid());
                filter.put("key", fp.getKey());
                filter.put("code", fp.getCode());

            } catch (JSONException e) {
                // If a put fails, the trace is printed and the loop goes on. The object keeps
                // whatever keys were added before the failure.
                e.printStackTrace();
            }
            // The append sits outside the try, so the array always has exactly one entry per input
            // element. For example, three filters give three objects.
            filterList.put(filter);
        }
        return filterList;
    }

    /**
     * Same pattern as filtList, with the keys isSelect, level, name, parentId, sid and type. A
     * null or empty input gives an empty array.
     */
    private JSONArray valueList(List<SearchFiltrateResult.ValueList> valueListBeans) {
        JSONArray valuesArray = new JSONArray();

        if (valueListBeans == null || valueListBeans.isEmpty()) {
            return valuesArray;
        }

        for (SearchFiltrateResult.ValueList value : valueListBeans) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("isSelect", value.isSelect());
                jsonObject.put("level", value.getLevel());
                jsonObject.put("name", value.getName());
                jsonObject.put("parentId", value.getParentId());
                jsonObject.put("sid", value.getSid());
                jsonObject.put("type", value.getType());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Appended even when a put failed, so the output length always matches the input
            // length.
            valuesArray.put(jsonObject);
        }

        return valuesArray;
    }

    /**
     * For example, null gives DEF_STRING, an empty string gives DEF_STRING, and "12" gives "12".
     * Strings made only of spaces are not empty, so they pass through unchanged.
     */
    private String filterString(String originStr) {
        return TextUtils.isEmpty(originStr) ? DEF_STRING : originStr;
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    public String getRedPacketType() {
        return redPacketType;
    }

    public void setRedPacketType(String redPacketType) {
        this.redPacketType = redPacketType;
    }

    public String getRedPacketUseScope() {
        return redPacketUseScope;
    }

    public void setRedPacketUseScope(String redPacketUseScope) {
        this.redPacketUseScope = redPacketUseScope;
    }

    public String getCategoryId() {
        return filterString(categoryId);
    }

    public int getProductSource() {
        return productSource;
    }

    public void setProductSource(int productSource) {
        this.productSource = productSource;
    }

    /**
     * Builds a fresh array on each call. Changes made to the returned array never reach
     * filterList, while later changes to filterList do show up on the next call.
     */
    public JSONArray getFilterString() {
        return filtList(filterList);
    }

    /**
     * Converts valueLists through valueList each time. An unset list gives an empty array.
     */
    public JSONArray getValueListString() {
        return valueList(valueLists);
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public int getSalesType() {
        return salesType;
    }

    public void setSalesType(int salesType) {
        this.salesType = salesType;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getIsCustom() {
        return filterString(isCustom);
    }

    public void setIsCustom(String isCustom) {
        this.isCustom = isCustom;
    }

    public int getInPromotion() {
        return inPromotion;
    }

    public void setInPromotion(int inPromotion) {
        this.inPromotion = inPromotion;
    }

    /**
     * Converts with String.valueOf. For example, a page number of 2 gives "2". The setter takes an
     * int, so the result is never null.
     */
    public String getPageNo() {
        return String.valueOf(pageNo);
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    /**
     * Same conversion as getPageNo. An unset size comes out as "0".
     */
    public String getPageSize() {
        return String.valueOf(pageSize);
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    /**
     * Gives DEF_STRING when no keywords have been set, so callers can put the result straight into
     * a request without a null check.
     */
    public String getKeyWords() {
        return filterString(keyWords);
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getNeedMatch() {
        return needMatch;
    }

    public void setNeedMatch(String needMatch) {
        this.needMatch = needMatch;
    }

    /**
     * Returns the stored list itself, unlike getFilterString, so changes made through this
     * reference alter later JSON output.
     */
    public List<FilterProperty> getFilterList() {
        return filterList;
    }

    public void setFilterList(List<FilterProperty> filterList) {
        this.filterList = filterList;
    }

    public int getIsTailGoods() {
        return isTailGoods;
    }

    public void setIsTailGoods(int isTailGoods) {
        this.isTailGoods = isTailGoods;
    }

    /**
     * Boxed and null until set. Unboxing the result into a long before checking it would throw a
     * NullPointerException.
     */
    public Long getTagId() {
        return tagId;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }

    public List<SearchFiltrateResult.ValueList> getValueLists() {
        return valueLists;
    }

    public void setValueLists(List<SearchFiltrateResult.ValueList> valueLists) {
        this.valueLists = valueLists;
    }

    public SearchFiltrateResult.ActivityTagListBean getTagList() {
        return tagList;
    }

    public void setTagList(SearchFiltrateResult.ActivityTagListBean tagList) {
        this.tagList = tagList;
    }

    /**
     * Reads the same field as isZhouNian. Either setter changes what both getters return.
     */
    public boolean isYearProduct() {
        return isYearProduct;
    }

    public void setYearProduct(boolean yearProduct) {
        isYearProduct = yearProduct;
    }

    public String getRedEnvelopesId() {
        return redEnvelopesId;
    }

    public void setRedEnvelopesId(String redEnvelopesId) {
        this.redEnvelopesId = redEnvelopesId;
    }

    public int getRedEnvelopesType() {
        return redEnvelopesType;
    }

    public void setRedEnvelopesType(int redEnvelopesType) {
        this.redEnvelopesType = redEnvelopesType;
    }

    /**
     * Returns isYearProduct. For example, after setZhouNian(true), isYearProduct() also returns
     * true.
     */
    public boolean isZhouNian() {
        return isYearProduct;
    }

    /**
     * Writes isYearProduct, overwriting any value set earlier through setYearProduct.
     */
    public void setZhouNian(boolean zhouNian) {
        isYearProduct = zhouNian;
    }

    public int getIsExcludeMianYi() {
        return isExcludeMianYi;
    }

    public void setIsExcludeMianYi(int isExcludeMianYi) {
        this.isExcludeMianYi = isExcludeMianYi;
    }

    /**
     * Five string fields, each copied by filtList into a JSON key of the same name. The class
     * implements Serializable, so instances can be passed wherever a Serializable is required.
     */
    public static class FilterProperty implements Serializable {

        private String name;
        private String cid;
        private String value;

        private String key;

        private String code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

}
