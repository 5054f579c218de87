/*
 * Holds the response to a goods-return request as plain nested data. The top-level result carries
 * permission, ip and date alongside a DataBean. The DataBean holds one order id plus two lists:
 * set-meal entries, each with its own list of ProductListBeanX items, and products listed outside
 * any set meal as ProductListBean. A caller walks data, then setMealInfoList and each entry's
 * productList, and separately data's productList. Every type is only private fields with getters
 * and setters, with no checks, so references stay null, booleans false and numbers zero until set.
 */
package com.zalbelia.retrofit_http_library.models.goods_return;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

/**
 * Adds these fields to whatever BaseHttpResult declares; none of them is derived from another, and
 * no instance shares state with another.
 */
public class JavaReturnGoodsResult extends BaseHttpResult {

    /**
     * Typed as Object, so any value shape can be stored and a caller must check its runtime type
     * before casting, unlike the String date in GetSuccessInfoResult.
     */
    private Object date;
    /**
     * Null until setData is called, so callers must null-check it before reaching orderId or
     * either list.
     */
    private DataBean data;
    /**
     * A primitive boolean, so a result whose permission was never set reads as false.
     */
    private boolean permission;
    private String ip;

    public Object getDate() {
        return date;
    }

    public void setDate(Object date) {
        this.date = date;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isPermission() {
        return permission;
    }

    public void setPermission(boolean permission) {
        this.permission = permission;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Payload for one order: orderId identifies it, and its items are split between set-meal
     * entries and products listed directly under the order.
     */
    public static class DataBean {

        /**
         * A primitive int, so an absent id reads as 0 and cannot be told apart from a real id of
         * 0.
         */
        private int orderId;
        private List<SetMealInfoListBean> setMealInfoList;
        private List<ProductListBean> productList;

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
         * every later reader of this DataBean; the same holds for every list getter here.
         */
        public List<SetMealInfoListBean> getSetMealInfoList() {
            return setMealInfoList;
        }

        public void setSetMealInfoList(List<SetMealInfoListBean> setMealInfoList) {
            this.setMealInfoList = setMealInfoList;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        /**
         * One set-meal entry; its count, salesReturnCount, apply and isReturn are kept apart from
         * the same-named values on each nested ProductListBeanX, and nothing here keeps the two
         * levels consistent.
         */
        public static class SetMealInfoListBean {

            private int setMealId;
            private String name;
            /**
             * subheading and subName are Object here but String in both product types, so copying
             * them between levels needs a type check or cast.
             */
            private Object subheading;
            private Object subName;
            /**
             * Price is kept as text, so any arithmetic on it means parsing it first.
             */
            private String price;
            private int count;
            private boolean apply;
            private List<ProductListBeanX> productList;
            /**
             * The accessors are isReturn and setReturn, so by JavaBean naming the property is
             * return while the field is isReturn; a mapper that goes by fields and one that goes
             * by accessors use different names.
             */
            private boolean isReturn;
            private int salesReturnCount;

            public int getSalesReturnCount() {
                return salesReturnCount;
            }

            public void setSalesReturnCount(int salesReturnCount) {
                this.salesReturnCount = salesReturnCount;
            }

            public boolean isReturn() {
                return isReturn;
            }

            public void setReturn(boolean aReturn) {
                isReturn = aReturn;
            }

            public int getSetMealId() {
                return setMealId;
            }

            public void setSetMealId(int setMealId) {
                this.setMealId = setMealId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Object getSubheading() {
                return subheading;
            }

            public void setSubheading(Object subheading) {
                this.subheading = subheading;
            }

            public Object getSubName() {
                return subName;
            }

            public void setSubName(Object subName) {
                this.subName = subName;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public boolean isApply() {
                return apply;
            }

            public void setApply(boolean apply) {
                this.apply = apply;
            }

            public List<ProductListBeanX> getProductList() {
                return productList;
            }

            public void setProductList(List<ProductListBeanX> productList) {
                this.productList = productList;
            }

            /**
             * A product inside a set meal; it has the same fields as ProductListBean except
             * complimentary, and the two are separate types, so code handling both needs two
             * versions or a conversion.
             */
            public static class ProductListBeanX {

                /**
                 * orderItemId is text while productId and promotionId are ints, so matching one
                 * against the others needs a conversion.
                 */
                private String orderItemId;
                /**
                 * Both flags default to false; the setters setApply and setReturn drop the is
                 * prefix, as at the set-meal level.
                 */
                private boolean isApply;
                private boolean isReturn;
                private int productId;
                private int promotionId;
                private String goodsImgUrl;
                private String subheading;
                private String subName;
                private String goodsprice;
                /**
                 * count, salesReturnCount and exchangeCount are independent ints that default to
                 * 0; no method here checks the return or exchange figure against count.
                 */
                private int count;
                private int salesReturnCount;
                private int exchangeCount;

                public int getExchangeCount() {
                    return exchangeCount;
                }

                public void setExchangeCount(int exchangeCount) {
                    this.exchangeCount = exchangeCount;
                }

                public int getSalesReturnCount() {
                    return salesReturnCount;
                }

                public void setSalesReturnCount(int salesReturnCount) {
                    this.salesReturnCount = salesReturnCount;
                }

                public String getOrderItemId() {
                    return orderItemId;
                }

                public void setOrderItemId(String orderItemId) {
                    this.orderItemId = orderItemId;
                }

                public boolean isApply() {
                    return isApply;
                }

                public void setApply(boolean apply) {
                    isApply = apply;
                }

                public boolean isReturn() {
                    return isReturn;
                }

                public void setReturn(boolean aReturn) {
                    isReturn = aReturn;
                }

                public int getProductId() {
                    return productId;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public int getPromotionId() {
                    return promotionId;
                }

                public void setPromotionId(int promotionId) {
                    this.promotionId = promotionId;
                }

                public String getGoodsImgUrl() {
                    return goodsImgUrl;
                }

                public void setGoodsImgUrl(String goodsImgUrl) {
                    this.goodsImgUrl = goodsImgUrl;
                }

                public String getSubheading() {
                    return subheading;
                }

                public void setSubheading(String subheading) {
                    this.subheading = subheading;
                }

                public String getSubName() {
                    return subName;
                }

                public void setSubName(String subName) {
                    this.subName = subName;
                }

                public String getGoodsprice() {
                    return goodsprice;
                }

                public void setGoodsprice(String goodsprice) {
                    this.goodsprice = goodsprice;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }
            }
        }

        /**
         * A product listed directly under the order rather than inside a set meal; it has every
         * field of ProductListBeanX plus complimentary.
         */
        public static class ProductListBean {

            private String orderItemId;
            /**
             * Kept as a String rather than a boolean, so a caller compares text; null means it was
             * never set.
             */
            private String complimentary;
            private boolean isApply;
            private boolean isReturn;
            private int productId;
            private int promotionId;
            private String goodsImgUrl;
            private String subheading;
            private String subName;
            private String goodsprice;
            private int count;
            private int salesReturnCount;
            private int exchangeCount;

            public int getExchangeCount() {
                return exchangeCount;
            }

            public void setExchangeCount(int exchangeCount) {
                this.exchangeCount = exchangeCount;
            }

            public int getSalesReturnCount() {
                return salesReturnCount;
            }

            public void setSalesReturnCount(int salesReturnCount) {
                this.salesReturnCount = salesReturnCount;
            }

            public String getOrderItemId() {
                return orderItemId;
            }

            public void setOrderItemId(String orderItemId) {
                this.orderItemId = orderItemId;
            }

            public boolean isApply() {
                return isApply;
            }

            public void setApply(boolean apply) {
                isApply = apply;
            }

            public boolean isReturn() {
                return isReturn;
            }

            public void setReturn(boolean aReturn) {
                isReturn = aReturn;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public int getPromotionId() {
                return promotionId;
            }

            public void setPromotionId(int promotionId) {
                this.promotionId = promotionId;
            }

            public String getGoodsImgUrl() {
                return goodsImgUrl;
            }

            public void setGoodsImgUrl(String goodsImgUrl) {
                this.goodsImgUrl = goodsImgUrl;
            }

            public String getSubheading() {
                return subheading;
            }

            public void setSubheading(String subheading) {
                this.subheading = subheading;
            }

            public String getSubName() {
                return subName;
            }

            public void setSubName(String subName) {
                this.subName = subName;
            }

            public String getGoodsprice() {
                return goodsprice;
            }

            public void setGoodsprice(String goodsprice) {
                this.goodsprice = goodsprice;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            /**
             * Accessor for the one field that ProductListBean has and ProductListBeanX lacks.
             */
            public String getComplimentary() {
                return complimentary;
            }

            public void setComplimentary(String complimentary) {
                this.complimentary = complimentary;
            }
        }
    }


}
