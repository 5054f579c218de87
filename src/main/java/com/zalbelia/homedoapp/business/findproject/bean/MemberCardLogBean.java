/*
 * Holds a paged list of log entries in three levels of nesting. The outer object's DataBean
 * carries paging numbers and a list of ItemsBean, and each ItemsBean may carry one OrderBean with
 * two int values. All members are stored as given and returned as the same reference, with no
 * validation or conversion. Unlike the entry type in MePostCrowdProjectBean, ItemsBean and
 * OrderBean are nested inside DataBean, so outside code names them DataBean.ItemsBean and
 * DataBean.ItemsBean.OrderBean.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class MemberCardLogBean extends NewBaseHttpResult {

    /**
     * Null until setData is called, so getData can return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The paging numbers default to 0 and items to null when never set. Nothing checks the list
     * length against size, count or page.
     */
    public static class DataBean {
        private int count;
        private int page;
        private int size;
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

        /**
         * demandId is held as a String here, not a long as in MePostCrowdProjectBean. createTime
         * and demandId have getters only, so code using this class can read them but cannot assign
         * them through methods.
         */
        public static class ItemsBean {
            private String address;
            /**
             * consumType is an int defaulting to 0, so an entry that never had it set reads the
             * same as one explicitly set to 0.
             */
            private int consumType;
            private String createTime;
            private String demandId;
            private String demandName;
            private int lastCount;
            /**
             * Null unless setOrder is called, so a chain such as getOrder().getMoney() needs a
             * null check on getOrder() first.
             */
            private OrderBean order;
            private int projectMemberOrderId;
            private String useChannel;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getConsumType() {
                return consumType;
            }

            public void setConsumType(int consumType) {
                this.consumType = consumType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDemandId() {
                return demandId;
            }

            public String getDemandName() {
                return demandName;
            }

            public void setDemandName(String demandName) {
                this.demandName = demandName;
            }

            public int getLastCount() {
                return lastCount;
            }

            public void setLastCount(int lastCount) {
                this.lastCount = lastCount;
            }

            public OrderBean getOrder() {
                return order;
            }

            public void setOrder(OrderBean order) {
                this.order = order;
            }

            public int getProjectMemberOrderId() {
                return projectMemberOrderId;
            }

            public void setProjectMemberOrderId(int projectMemberOrderId) {
                this.projectMemberOrderId = projectMemberOrderId;
            }

            public String getUseChannel() {
                return useChannel;
            }

            public void setUseChannel(String useChannel) {
                this.useChannel = useChannel;
            }

            /**
             * Both values are ints defaulting to 0. Because money is an int, it cannot hold a
             * fractional amount, unlike the String amounts used in the order-work beans.
             */
            public static class OrderBean {
                private int count;
                private int money;

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public int getMoney() {
                    return money;
                }

                public void setMoney(int money) {
                    this.money = money;
                }
            }
        }
    }
}
