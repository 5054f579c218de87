/*
 * Extends NewBaseHttpResult with one DataBean payload that nests three levels deep. DataBean holds
 * count, page, size and a list of ListBean items. Each ListBean is one refund entry with a status
 * code and name, a creation time, a data type, order and return-order ids, a service number and a
 * list of GoodsListBean. Each GoodsListBean describes one product in that entry. Every class only
 * stores and returns values, so each level from getData() down to getGoodsList() can be null and
 * needs a check before use.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class RefundListResult extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * count, page and size are three separate ints, and none is derived from another. A
         * response that never sets them reads 0 for each, which looks the same as real zeros.
         */
        private int count;
        private int page;
        private int size;
        /**
         * The setter keeps the caller's list and the getter returns that same list, so adding to
         * the list from getItems() changes this object's items.
         */
        private List<ListBean> items;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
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

        public List<ListBean> getItems() {
            return items;
        }

        public void setItems(List<ListBean> items) {
            this.items = items;
        }

        public static class ListBean {

            /**
             * appStatus is an int code and appStatusName a String label, each set on its own;
             * nothing here checks that they agree.
             */
            private int appStatus;
            private String appStatusName;
            private String createTime;
            /**
             * dataType is an int that defaults to 0 when not set, so 0 cannot be told apart from a
             * missing value.
             */
            private int dataType;
            /**
             * This orderId sits on the entry, while GoodsListBean has its own orderId. The two are
             * independent fields and nothing keeps them equal.
             */
            private String orderId;
            private String returnOrderId;
            private String serviceNo;
            private List<GoodsListBean> goodsList;

            public int getAppStatus() {
                return appStatus;
            }

            public void setAppStatus(int appStatus) {
                this.appStatus = appStatus;
            }

            public String getAppStatusName() {
                return appStatusName;
            }

            public void setAppStatusName(String appStatusName) {
                this.appStatusName = appStatusName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getDataType() {
                return dataType;
            }

            public void setDataType(int dataType) {
                this.dataType = dataType;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getReturnOrderId() {
                return returnOrderId;
            }

            public void setReturnOrderId(String returnOrderId) {
                this.returnOrderId = returnOrderId;
            }

            public String getServiceNo() {
                return serviceNo;
            }

            public void setServiceNo(String serviceNo) {
                this.serviceNo = serviceNo;
            }

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(List<GoodsListBean> goodsList) {
                this.goodsList = goodsList;
            }

            /**
             * It is static nested inside ListBean, which is itself inside DataBean, so outside
             * code names it RefundListResult.DataBean.ListBean.GoodsListBean. It can still be
             * created without any outer instance.
             */
            public static class GoodsListBean {

                private String goodsName;
                private String productId;
                private String fileName;
                private String specInfo;
                /**
                 * isReturn and count are Strings, not a boolean and an int, so callers parse them
                 * and must handle null, which each holds until set.
                 */
                private String isReturn;
                private String count;
                private String orderId;
                private String subName;

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public String getProductId() {
                    return productId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public String getFileName() {
                    return fileName;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public String getSpecInfo() {
                    return specInfo;
                }

                public void setSpecInfo(String specInfo) {
                    this.specInfo = specInfo;
                }

                public String getIsReturn() {
                    return isReturn;
                }

                public void setIsReturn(String isReturn) {
                    this.isReturn = isReturn;
                }

                public String getCount() {
                    return count;
                }

                public void setCount(String count) {
                    this.count = count;
                }

                public String getOrderId() {
                    return orderId;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
                }

                public String getSubName() {
                    return subName;
                }

                public void setSubName(String subName) {
                    this.subName = subName;
                }
            }
        }
    }
}
