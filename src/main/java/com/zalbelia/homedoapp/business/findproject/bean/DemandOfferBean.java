/*
 * Models an offer breakdown in four levels. Data holds offerContent, a total and a list of
 * OfferServiceDetails groups; each group holds a label, an expand flag and Details items; each
 * item holds a name, count, price, unit and Attributes rows. Counts and prices are strings at
 * every level, and nothing here sums lower levels into the totals above them.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import java.io.Serializable;
import java.util.List;

public class DemandOfferBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Lowest level: each row names up to two attributes and carries its own count, total price and
     * unit.
     */
    public static class Attributes implements Serializable {
        private String attribute1Name;
        private String attribute2Name;
        private String count;
        private String totalSalePrice;
        private String unit;

        public String getAttribute1Name() {
            return attribute1Name;
        }

        public String getAttribute2Name() {
            return attribute2Name;
        }

        public String getCount() {
            return count;
        }

        public String getTotalSalePrice() {
            return totalSalePrice;
        }

        public String getUnit() {
            return unit;
        }
    }

    public static class DataBean implements Serializable {
        private String offerContent;
        private List<OfferServiceDetails> offerServiceDetails;
        private String totalSalePrice;

        public String getOfferContent() {
            return offerContent;
        }

        public List<OfferServiceDetails> getOfferServiceDetails() {
            return offerServiceDetails;
        }

        public String getTotalSalePrice() {
            return totalSalePrice;
        }
    }

    /**
     * itemTotalCount and itemTotalPrice are stored values, not computed from attributes, and
     * attributes may be null.
     */
    public static class Details implements Serializable {
        private List<Attributes> attributes;
        private String itemName;
        private String itemTotalCount;
        private String itemTotalPrice;
        private String unit;

        public List<Attributes> getAttributes() {
            return attributes;
        }

        public String getItemName() {
            return itemName;
        }

        public String getItemTotalCount() {
            return itemTotalCount;
        }

        public String getItemTotalPrice() {
            return itemTotalPrice;
        }

        public String getUnit() {
            return unit;
        }
    }

    /**
     * Only expand and groupLabelName have setters, so they are the parts of a group that can
     * change after it is filled.
     */
    public static class OfferServiceDetails implements Serializable {
        private List<DemandOfferBean.Details> details;
        private String groupLabelName;
        /**
         * Defaults to false, so isExpand() returns false for every group until setExpand(true) is
         * called on it.
         */
        private boolean expand;

        public List<DemandOfferBean.Details> getDetails() {
            return details;
        }

        public String getGroupLabelName() {
            return groupLabelName;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        public void setGroupLabelName(String groupLabelName) {
            this.groupLabelName = groupLabelName;
        }
    }
}
