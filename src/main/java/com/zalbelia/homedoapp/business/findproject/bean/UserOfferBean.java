/*
 * Models a paged list of offers: data holds count, page, size and the items list, and each
 * ItemsBean carries an offer's ids, name, source, creation time, packet names and prices.
 * Everything that comes from the response is read-only. The only writable field is expand, a
 * per-item flag changed through setExpand.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import java.io.Serializable;
import java.util.List;

public class UserOfferBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int count;
        private List<ItemsBean> items;
        private int page;
        private int size;

        public int getCount() {
            return count;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public int getPage() {
            return page;
        }

        public int getSize() {
            return size;
        }

        public static class ItemsBean implements Serializable {
            private String commitSource;
            private String createdTime;
            private String offerId;
            private String offerName;
            private String offerNegotiateId;
            private List<String> packetNames;
            /**
             * Both prices are kept as strings, so any sum or comparison needs parsing first, and a
             * null means the price was not present.
             */
            private String salePrice;
            private String totalSalePrice;
            /**
             * Starts as false on every item and is not tied to any other field here. Only
             * setExpand changes it, and because the class is Serializable the flag is carried
             * along with the item.
             */
            private boolean expand;

            public String getCommitSource() {
                return commitSource;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public String getOfferId() {
                return offerId;
            }

            public String getOfferName() {
                return offerName;
            }

            public String getOfferNegotiateId() {
                return offerNegotiateId;
            }

            public List<String> getPacketNames() {
                return packetNames;
            }

            public String getSalePrice() {
                return salePrice;
            }

            public String getTotalSalePrice() {
                return totalSalePrice;
            }

            public boolean isExpand() {
                return expand;
            }

            public void setExpand(boolean expand) {
                this.expand = expand;
            }
        }
    }
}
