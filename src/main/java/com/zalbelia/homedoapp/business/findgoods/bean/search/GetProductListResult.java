/*
 * Models a product search response. The outer object wraps DataBean, which carries the result
 * rows, paging numbers, the keyword and the side data for filtering: attributes with their
 * second-level values, brands, category lists, and a list of ids that need prices fetched
 * asynchronously. All nested types are static and declared at the top level of this class, except
 * ProductMultiCodeList, which is nested in Row and holds its per-code variants. Response-only
 * types have getters alone, while Row, Brand, the category types and ProductMultiCodeList also
 * expose setters, so rows can be adjusted after loading.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.search;

import java.io.Serializable;
import java.util.List;

public class GetProductListResult implements Serializable {
    /**
     * Null until filled; every other value in the response is reached through it, so callers check
     * it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * An attribute group for filtering: a name, a pid, an int type and its secondData values;
     * secondData is null when the group has no values.
     */
    public static class AttributeList implements Serializable {
        private String name;
        private String pid;
        private java.util.List<GetProductListResult.SecondData> secondData;
        private int type;

        public String getName() {
            return name;
        }

        public String getPid() {
            return pid;
        }

        public java.util.List<GetProductListResult.SecondData> getSecondData() {
            return secondData;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * select is the only mutable field here and defaults to false, so a brand starts unselected
     * until setSelect(true) is called.
     */
    public static class Brand implements Serializable {
        private String bid;
        private String fileName;
        private String name;
        private boolean select;

        public String getBid() {
            return bid;
        }

        public String getFileName() {
            return fileName;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * A top-level category with its child CategoryListBean entries. The id and name can be reset
     * through setters, but the child list has no setter.
     */
    public static class CategoryAllListBean implements Serializable {
        private String categoryId;
        private List<CategoryListBean> categoryList;
        private String categoryName;

        public String getCategoryId() {
            return categoryId;
        }

        public List<CategoryListBean> getCategoryList() {
            return categoryList;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public static class CategoryListBean implements Serializable {
            private String categoryId;
            private String categoryName;

            public String getCategoryId() {
                return categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }
        }
    }

    /**
     * Differs from DataBean.categoryList, which holds plain strings: this type carries an id, a
     * name and a link, and only the id and name are writable.
     */
    public static class CategoryList implements Serializable {
        private String categoryId;
        private String categoryName;
        private String link;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getLink() {
            return link;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }

    /**
     * The response body; pageNum, pageSize and total are ints that read 0 when absent.
     */
    public static class DataBean implements Serializable {
        private List<GetProductListResult.AttributeList> attributeList;
        private List<GetProductListResult.Brand> brandList;
        private java.util.List<GetProductListResult.CategoryAllListBean> categoryAllList;
        /**
         * categoryList holds bare strings, unlike categoryAllList, whose entries carry ids, names
         * and children.
         */
        private List<String> categoryList;
        private String keyword;
        private java.util.List<GetProductListResult.Row> list;
        /**
         * No page count is computed here. A caller deriving one must round up (total 45 with
         * pageSize 20 gives 3 pages) and must guard against a pageSize of 0 before dividing.
         */
        private int pageNum;
        private int pageSize;
        private String pid;
        /**
         * Each entry pairs a pid string with a type string; the list stays null when the payload
         * has none.
         */
        private java.util.List<GetProductListResult.PriceAsyncList> priceAsyncList;
        private int total;
        private String writeText;

        public List<GetProductListResult.AttributeList> getAttributeList() {
            return attributeList;
        }

        public List<GetProductListResult.Brand> getBrandList() {
            return brandList;
        }

        public java.util.List<GetProductListResult.CategoryAllListBean> getCategoryAllList() {
            return categoryAllList;
        }

        public List<String> getCategoryList() {
            return categoryList;
        }

        public String getKeyword() {
            return keyword;
        }

        public java.util.List<GetProductListResult.Row> getList() {
            return list;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public String getPid() {
            return pid;
        }

        public java.util.List<GetProductListResult.PriceAsyncList> getPriceAsyncList() {
            return priceAsyncList;
        }

        public int getTotal() {
            return total;
        }

        public String getWriteText() {
            return writeText;
        }
    }

    /**
     * One piece of match information for a row, holding only its text.
     */
    public static class MatchItem implements Serializable {
        private String text;

        public String getText() {
            return text;
        }
    }

    /**
     * Identifies a product by pid string together with a type string; both are read-only.
     */
    public static class PriceAsyncList implements Serializable {
        private String pid;
        private String type;

        public String getPid() {
            return pid;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * One search result row. Several values appear twice, once numeric and once as a string: pid
     * and stringPid, goodsPrice and stringGoodsPrice, turnover and stringTurnover, lowestPid and
     * stringLowestPid, categoryId3 and stringCategoryId3. Each pair is two separate fields, and
     * nothing here converts between them.
     */
    public static class Row implements Serializable {
        private String activityImgUrl;
        private String activityTextTag;
        private String activityTypeTag;
        private long categoryId3;
        private String compensateTextTag;
        private int dataType;
        private String goodsAttr;
        private String goodsImgUrl;
        private String goodsName;
        private String goodsPicShapeBg;
        /**
         * goodsPrice is a double and goodsPriceText is a separate display string; setting one
         * leaves the other unchanged.
         */
        private double goodsPrice;
        private String goodsPriceText;
        private String linkUrl;
        /**
         * lowestPid, mainPid and pid are longs that read 0 when absent, so 0 cannot be told apart
         * from a missing id.
         */
        private long lowestPid;
        private long mainPid;
        private List<GetProductListResult.MatchItem> matchInfo;
        private int orderMinCount;
        private long pid;
        private String platformLableText;
        /**
         * Null when the row has no per-code entries; multipleCode is a separate flag that this
         * class does not derive from the list.
         */
        private List<GetProductListResult.Row.ProductMultiCodeList> productMultiCodeList;
        /**
         * productStatusResp is a type declared elsewhere; Java serialization of a Row succeeds
         * only if that type is serializable as well.
         */
        private ProductStatusResp productStatusResp;
        private List<String> propertyList;
        private String shopName;
        private int stock;
        private String stringCategoryId3;
        private String stringGoodsPrice;
        private String stringLowestPid;
        private String stringPid;
        /**
         * stringPromotionId has no numeric twin, unlike the other string-prefixed fields.
         */
        private String stringPromotionId;
        private String stringTurnover;
        private String subName;
        private int turnover;
        private int type;
        private String unit;
        /**
         * whetherShowStyle and dataType are int codes that read 0 when absent; their meanings are
         * not defined in this class.
         */
        private int whetherShowStyle;
        /**
         * multipleCode, presell and whetherPurchase default to false; only multipleCode and
         * whetherPurchase have setters.
         */
        private boolean multipleCode;
        private boolean presell;
        private boolean whetherPurchase;

        public String getActivityImgUrl() {
            return activityImgUrl;
        }

        public String getActivityTextTag() {
            return activityTextTag;
        }

        public String getActivityTypeTag() {
            return activityTypeTag;
        }

        public long getCategoryId3() {
            return categoryId3;
        }

        public String getCompensateTextTag() {
            return compensateTextTag;
        }

        public int getDataType() {
            return dataType;
        }

        public String getGoodsAttr() {
            return goodsAttr;
        }

        public String getGoodsImgUrl() {
            return goodsImgUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPicShapeBg() {
            return goodsPicShapeBg;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public String getGoodsPriceText() {
            return goodsPriceText;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public long getLowestPid() {
            return lowestPid;
        }

        public long getMainPid() {
            return mainPid;
        }

        public List<GetProductListResult.MatchItem> getMatchInfo() {
            return matchInfo;
        }

        public int getOrderMinCount() {
            return orderMinCount;
        }

        public long getPid() {
            return pid;
        }

        public String getPlatformLableText() {
            return platformLableText;
        }

        public List<GetProductListResult.Row.ProductMultiCodeList> getProductMultiCodeList() {
            return productMultiCodeList;
        }

        public ProductStatusResp getProductStatusResp() {
            return productStatusResp;
        }

        public List<String> getPropertyList() {
            return propertyList;
        }

        public String getShopName() {
            return shopName;
        }

        public int getStock() {
            return stock;
        }

        public String getStringCategoryId3() {
            return stringCategoryId3;
        }

        public String getStringGoodsPrice() {
            return stringGoodsPrice;
        }

        public String getStringLowestPid() {
            return stringLowestPid;
        }

        public String getStringPid() {
            return stringPid;
        }

        public String getStringPromotionId() {
            return stringPromotionId;
        }

        public String getStringTurnover() {
            return stringTurnover;
        }

        public String getSubName() {
            return subName;
        }

        public int getTurnover() {
            return turnover;
        }

        public int getType() {
            return type;
        }

        public String getUnit() {
            return unit;
        }

        public int getWhetherShowStyle() {
            return whetherShowStyle;
        }

        public boolean isMultipleCode() {
            return multipleCode;
        }

        public boolean isPresell() {
            return presell;
        }

        public boolean isWhetherPurchase() {
            return whetherPurchase;
        }

        /**
         * Setters exist for only some of Row's fields, so ids, names, links, stock and the string
         * twins cannot be changed after loading.
         */
        public void setActivityImgUrl(String activityImgUrl) {
            this.activityImgUrl = activityImgUrl;
        }

        public void setActivityTextTag(String activityTextTag) {
            this.activityTextTag = activityTextTag;
        }

        public void setCategoryId3(long categoryId3) {
            this.categoryId3 = categoryId3;
        }

        public void setCompensateTextTag(String compensateTextTag) {
            this.compensateTextTag = compensateTextTag;
        }

        public void setGoodsPicShapeBg(String goodsPicShapeBg) {
            this.goodsPicShapeBg = goodsPicShapeBg;
        }

        /**
         * Writes goodsPrice only. stringGoodsPrice and goodsPriceText keep their old values, so a
         * caller changing the price must also update them if it shows them.
         */
        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setGoodsPriceText(String goodsPriceText) {
            this.goodsPriceText = goodsPriceText;
        }

        public void setMultipleCode(boolean multipleCode) {
            this.multipleCode = multipleCode;
        }

        /**
         * Stores the given list reference as is, so later changes made through the caller's
         * reference show up in this row.
         */
        public void setProductMultiCodeList(List<GetProductListResult.Row.ProductMultiCodeList> productMultiCodeList) {
            this.productMultiCodeList = productMultiCodeList;
        }

        public void setProductStatusResp(ProductStatusResp productStatusResp) {
            this.productStatusResp = productStatusResp;
        }

        public void setPropertyList(List<String> propertyList) {
            this.propertyList = propertyList;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setWhetherPurchase(boolean whetherPurchase) {
            this.whetherPurchase = whetherPurchase;
        }

        public void setWhetherShowStyle(int whetherShowStyle) {
            this.whetherShowStyle = whetherShowStyle;
        }

        /**
         * One code variant of a row, with all values held as strings and every field writable
         * through a setter.
         */
        public static class ProductMultiCodeList implements Serializable {
            private String activityTextTag;
            private String descText;
            private String huoPinText;
            /**
             * orderMinCount is a String here but an int on Row, so comparing the two needs
             * Integer.parseInt, which throws NumberFormatException on non-numeric text.
             */
            private String orderMinCount;
            /**
             * pid is a String here, while Row.pid is a long, so matching a variant to its row
             * needs a conversion.
             */
            private String pid;
            private String plusText;
            private String priceText;
            private ProductStatusResp productStatusResp;
            private String unit;

            public String getActivityTextTag() {
                return activityTextTag;
            }

            public String getDescText() {
                return descText;
            }

            public String getHuoPinText() {
                return huoPinText;
            }

            public String getOrderMinCount() {
                return orderMinCount;
            }

            public String getPid() {
                return pid;
            }

            public String getPlusText() {
                return plusText;
            }

            public String getPriceText() {
                return priceText;
            }

            public ProductStatusResp getProductStatusResp() {
                return productStatusResp;
            }

            public String getUnit() {
                return unit;
            }

            public void setActivityTextTag(String activityTextTag) {
                this.activityTextTag = activityTextTag;
            }

            public void setDescText(String descText) {
                this.descText = descText;
            }

            public void setHuoPinText(String huoPinText) {
                this.huoPinText = huoPinText;
            }

            public void setOrderMinCount(String orderMinCount) {
                this.orderMinCount = orderMinCount;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public void setPlusText(String plusText) {
                this.plusText = plusText;
            }

            public void setPriceText(String priceText) {
                this.priceText = priceText;
            }

            public void setProductStatusResp(ProductStatusResp productStatusResp) {
                this.productStatusResp = productStatusResp;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }

    /**
     * A second-level attribute value: a name, a pid and a fileName, all read-only strings.
     */
    public static class SecondData implements Serializable {
        private String fileName;
        private String name;
        private String pid;

        public String getFileName() {
            return fileName;
        }

        public String getName() {
            return name;
        }

        public String getPid() {
            return pid;
        }
    }
}
