/*
 * Models one page of live-sale items. data holds the items list with size, page and count paging
 * numbers. Each item describes a session with a shop, two goods images, a floor price and a nested
 * list of typed product references. Items carry a settable reservation flag, so it can be changed
 * in place on the element. Unlike in the anchor bean, startTime here is a boxed Long.
 */
package com.zalbelia.homedoapp.bean;

import java.util.List;

public class LiveSaleGoodsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ItemsBean> items;
        /**
         * size, page and count are primitive ints, each 0 when absent, and nothing here checks
         * them against items.size().
         */
        private int size;
        private int page;
        private int count;

        public List<DataBean.ItemsBean> getItems() {
            return items;
        }

        public int getSize() {
            return size;
        }

        public int getPage() {
            return page;
        }

        public int getCount() {
            return count;
        }

        public static class ItemsBean {
            private boolean reservation;
            private String playImgoto;
            /**
             * An int code with no meaning defined in this class, which reads as 0 when absent.
             */
            private int status;
            private String shopName;
            /**
             * This is a boxed Long, so it is null when absent, and unboxing it into a long without
             * a check throws NullPointerException.
             */
            private Long startTime;
            private String totalWatchTimes;
            private String title;
            private String goodImg1;
            private String goodImg2;
            /**
             * The price is held as text, not as a number.
             */
            private String floorPrices;
            /**
             * Each element pairs an int type with a productId string.
             */
            private List<DataBean.ItemsBean.QuotationInfoRespsBean> quotationInfoResps;
            private String courseId;

            public boolean isReservation() {
                return reservation;
            }

            public void setReservation(boolean reservation) {
                this.reservation = reservation;
            }

            public String getPlayImgoto() {
                return playImgoto;
            }

            public int getStatus() {
                return status;
            }

            public String getShopName() {
                return shopName;
            }

            public Long getStartTime() {
                return startTime;
            }

            public String getTotalWatchTimes() {
                return totalWatchTimes;
            }

            public String getTitle() {
                return title;
            }

            public String getGoodImg1() {
                return goodImg1;
            }

            public String getGoodImg2() {
                return goodImg2;
            }

            public String getFloorPrices() {
                return floorPrices;
            }

            public List<DataBean.ItemsBean.QuotationInfoRespsBean> getQuotationInfoResps() {
                return quotationInfoResps;
            }

            public String getCourseId() {
                return courseId;
            }

            public static class QuotationInfoRespsBean {
                /**
                 * This is a primitive int, 0 when absent.
                 */
                private int type;
                private String productId;

                public int getType() {
                    return type;
                }

                public String getProductId() {
                    return productId;
                }
            }
        }
    }
}
