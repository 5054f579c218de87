/*
 * Models a paged product-list reply. The outer object holds a DataBean plus date, ip and a
 * permission flag; the DataBean holds paging counters and a list of ListBean rows, and each row
 * describes one goods item. Every member is a private field behind a plain getter and setter with
 * no logic, so values go in through the setters and readers walk from data to list to each item.
 * The outer class extends NewBaseHttpResult.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class MyCustomAllProductResult extends NewBaseHttpResult {

    /**
     * Stays null until set, so readers must check it before reaching into getList or the paging
     * counters.
     */
    private DataBean data;
    private String date;
    private String ip;
    /**
     * A primitive boolean, so an unset value reads as false rather than null.
     */
    private boolean permission;

    public DataBean getData() {
        return data;
    }

    public String getDate() {
        return date;
    }

    public String getIp() {
        return ip;
    }

    public boolean isPermission() {
        return permission;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPermission(boolean permission) {
        this.permission = permission;
    }

    public static class DataBean {

        private String brand;
        /**
         * Typed as Object, so any shape assigned here is kept as is, and readers must test its
         * runtime type before casting.
         */
        private Object matchInfo;
        /**
         * pageIndex, pageSize and total are primitives that default to 0. Nothing here derives
         * page counts or checks that the list size matches pageSize, so callers must do that.
         */
        private int pageIndex;
        private int pageSize;
        private int total;
        /**
         * Null until set. An empty list and a missing list are different states, and readers must
         * handle each one.
         */
        private List<ListBean> list;

        public String getBrand() {
            return brand;
        }

        public List<ListBean> getList() {
            return list;
        }

        public Object getMatchInfo() {
            return matchInfo;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotal() {
            return total;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setMatchInfo(Object matchInfo) {
            this.matchInfo = matchInfo;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class ListBean {

            /**
             * Upper-case field name, read and written through getID and setID.
             */
            private String ID;
            private String activityTag;
            private String categoryid3;
            private String goodsImgUrl;
            private String goodsName;
            /**
             * The price is held as text, so any sum or comparison needs parsing by the caller, and
             * a value that is not numeric will only fail there.
             */
            private String goodsprice;
            private boolean isPresell;
            /**
             * Defaults to 0 when unset, as turnover does.
             */
            private int orderMinCount;
            private String promotionId;
            private int turnover;
            private String unit;
            private boolean isPurchase;

            public String getActivityTag() {
                return activityTag;
            }

            public String getCategoryid3() {
                return categoryid3;
            }

            public String getGoodsImgUrl() {
                return goodsImgUrl;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsprice() {
                return goodsprice;
            }

            public String getID() {
                return ID;
            }

            public int getOrderMinCount() {
                return orderMinCount;
            }

            public String getPromotionId() {
                return promotionId;
            }

            public int getTurnover() {
                return turnover;
            }

            public String getUnit() {
                return unit;
            }

            /**
             * The accessor pair is isIsPurchase and setIsPurchase, so tools that derive property
             * names from accessors see isPurchase here, while the presell pair isPresell and
             * setPresell yields presell.
             */
            public boolean isIsPurchase() {
                return isPurchase;
            }

            public boolean isPresell() {
                return isPresell;
            }

            public void setActivityTag(String activityTag) {
                this.activityTag = activityTag;
            }

            public void setCategoryid3(String categoryid3) {
                this.categoryid3 = categoryid3;
            }

            public void setGoodsImgUrl(String goodsImgUrl) {
                this.goodsImgUrl = goodsImgUrl;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGoodsprice(String goodsprice) {
                this.goodsprice = goodsprice;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setIsPurchase(boolean isPurchase) {
                this.isPurchase = isPurchase;
            }

            public void setOrderMinCount(int orderMinCount) {
                this.orderMinCount = orderMinCount;
            }

            /**
             * The parameter name differs from the field, so the plain assignment writes the field
             * without needing this.
             */
            public void setPresell(boolean presell) {
                isPresell = presell;
            }

            public void setPromotionId(String promotionId) {
                this.promotionId = promotionId;
            }

            public void setTurnover(int turnover) {
                this.turnover = turnover;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }
}
