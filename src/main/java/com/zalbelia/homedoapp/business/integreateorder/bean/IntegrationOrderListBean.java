/*
 * Response model for a paged list of integrated orders, shaped like the CRM list model but with no
 * parsing helpers. data holds count, page, size and a list of items. Each item carries an id,
 * project, contact, stage, apply state and price-expiry values, plus a list of enquiry records.
 * Each enquiry record holds an apply id, a batch number, its own id and an order id.
 */
package com.zalbelia.homedoapp.business.integreateorder.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.ArrayList;
import java.util.List;

public class IntegrationOrderListBean extends NewBaseHttpResult {

    /**
     * Stays null until setData is called or a deserializer fills it, so readers must check it
     * before walking into items.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public static class DataBean {

        private int count;
        private int page;
        private int size;
        /**
         * May be null when no list was set; this class does not default it to empty, unlike
         * orderEnquiryList below.
         */
        private List<ItemsBean> items;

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

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            private int applyState;
            private String complainName;
            private String guestName;
            /**
             * Here the item id is an int, while IntegrateOrderDetailProListBean stores its ids as
             * strings, so matching the two needs a conversion.
             */
            private int id;
            private String insertTime;
            private String mobile;
            /**
             * Held as an int with no unit stated in this class; 0 is also what an unset value
             * reads as, so 0 cannot be told apart from missing.
             */
            private int priceExpireTime;
            private String projectLinkmanName;
            private String projectMobile;
            private String projectName;
            /**
             * projectStage and applyState are bare ints with no named constants here, so their
             * meaning lives with the code that reads them.
             */
            private int projectStage;
            /**
             * Starts as an empty ArrayList so a fresh item can be iterated without a null check;
             * setOrderEnquiryList can still replace it, including with null.
             */
            private List<OrderEnquiryListBean> orderEnquiryList = new ArrayList<>();

            public int getApplyState() {
                return applyState;
            }

            public void setApplyState(int applyState) {
                this.applyState = applyState;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            /**
             * Returns the held list itself, not a copy, so adding to the result changes this item.
             */
            public List<OrderEnquiryListBean> getOrderEnquiryList() {
                return orderEnquiryList;
            }

            public void setOrderEnquiryList(List<OrderEnquiryListBean> orderEnquiryList) {
                this.orderEnquiryList = orderEnquiryList;
            }

            public int getPriceExpireTime() {
                return priceExpireTime;
            }

            public void setPriceExpireTime(int priceExpireTime) {
                this.priceExpireTime = priceExpireTime;
            }

            public String getProjectMobile() {
                return projectMobile;
            }

            public void setProjectMobile(String projectMobile) {
                this.projectMobile = projectMobile;
            }

            public String getProjectLinkmanName() {
                return projectLinkmanName;
            }

            public void setProjectLinkmanName(String projectLinkmanName) {
                this.projectLinkmanName = projectLinkmanName;
            }

            public String getGuestName() {
                return guestName;
            }

            public void setGuestName(String guestName) {
                this.guestName = guestName;
            }

            public String getComplainName() {
                return complainName;
            }

            public void setComplainName(String complainName) {
                this.complainName = complainName;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public int getProjectStage() {
                return projectStage;
            }

            public void setProjectStage(int projectStage) {
                this.projectStage = projectStage;
            }

            public String getInsertTime() {
                return insertTime;
            }

            public void setInsertTime(String insertTime) {
                this.insertTime = insertTime;
            }

            /**
             * One enquiry record: all four values are ints that default to 0, and nothing here
             * checks that orderId matches the enclosing item's id.
             */
            public static class OrderEnquiryListBean {

                private int applyId;
                private int batchNum;
                private int id;
                private int orderId;

                public int getApplyId() {
                    return applyId;
                }

                public void setApplyId(int applyId) {
                    this.applyId = applyId;
                }

                public int getBatchNum() {
                    return batchNum;
                }

                public void setBatchNum(int batchNum) {
                    this.batchNum = batchNum;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getOrderId() {
                    return orderId;
                }

                public void setOrderId(int orderId) {
                    this.orderId = orderId;
                }
            }
        }
    }
}
