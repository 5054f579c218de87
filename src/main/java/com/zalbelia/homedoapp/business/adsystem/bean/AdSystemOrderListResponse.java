/*
 * Holds one page of orders. The outer result wraps a DataBean with paging numbers and a list of
 * ItemsBean rows, each a short summary of an order. The row fields use the same names and types as
 * the matching fields in AdSystemOrderDetailResponse.DataBean, but the two classes are separate
 * and share no code.
 */
package com.zalbelia.homedoapp.business.adsystem.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class AdSystemOrderListResponse extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * page, size and count are stored as given and are never checked against each other or
         * against the length of items.
         */
        private int page;
        private int size;
        private int count;
        /**
         * Stays null unless set; getItems hands back this same list object, not a copy.
         */
        private List<ItemsBean> items;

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

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            private String orderNo;
            /**
             * status is an int code that nothing here interprets; unset reads 0.
             */
            private int status;
            private String fileUrl;
            private String ordeName;
            /**
             * price and realAmount are Strings, so totals need parsing first, while quantity is an
             * int that can be used directly.
             */
            private String price;
            private int quantity;
            private String realAmount;
            /**
             * haveBargain defaults to false, so a missing value reads the same as a false that was
             * actually set.
             */
            private boolean haveBargain;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public String getOrdeName() {
                return ordeName;
            }

            public void setOrdeName(String ordeName) {
                this.ordeName = ordeName;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public String getRealAmount() {
                return realAmount;
            }

            public void setRealAmount(String realAmount) {
                this.realAmount = realAmount;
            }

            public boolean isHaveBargain() {
                return haveBargain;
            }

            public void setHaveBargain(boolean haveBargain) {
                this.haveBargain = haveBargain;
            }
        }
    }
}
