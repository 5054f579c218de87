/*
 * Holds a nested detail record that is only stored and read back. DataBean carries header values
 * such as contact, budget and totals plus a list of OfferDetailMetasBean. Each of those carries a
 * subtotal, an other price, a list of FactorMetasBean and a list of PacketServicesBean, and each
 * PacketServicesBean in turn carries a list of DetailsBean with per-item name, count, prices and
 * unit. No class here sums, sorts or validates anything, so totals at one level are never checked
 * against the values below them, and a list at any level may be null if never set.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class GetListDetailBean extends NewBaseHttpResult {


    /**
     * Null until setData is called, so every deeper getter chain has to guard against null at each
     * level.
     */
    private DataBean data;




    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Top level of the detail; every value here is text except totalCount and the packet list.
     */
    public static class DataBean {

        /**
         * Stored as text; no check limits it to a fixed set of values.
         */
        private String commitSource;
        private String contactName;
        private String contactPhone;
        /**
         * Kept as text exactly as set, so any date parsing or formatting happens in the caller.
         */
        private String createdTime;
        private String fileUrl;
        private String offerId;
        private String offerName;
        private String offerNegotiateId;
        /**
         * Budget and price fields are Strings, so arithmetic on them needs parsing first, and a
         * null or empty value has to be handled before that.
         */
        private String projectBudget;
        /**
         * The only numeric field at this level; it reads 0 when never set, so a missing count and
         * a real zero look the same.
         */
        private int totalCount;
        /**
         * Stored separately from the per-packet subtotals; nothing here checks that it equals
         * their sum.
         */
        private String totalSalePrice;
        /**
         * Each entry is one packet of the detail; the list reference is stored and returned as is.
         */
        private List<OfferDetailMetasBean> offerDetailMetas;

        public String getCommitSource() {
            return commitSource;
        }

        public void setCommitSource(String commitSource) {
            this.commitSource = commitSource;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getOfferId() {
            return offerId;
        }

        public void setOfferId(String offerId) {
            this.offerId = offerId;
        }

        public String getOfferName() {
            return offerName;
        }

        public void setOfferName(String offerName) {
            this.offerName = offerName;
        }

        public String getOfferNegotiateId() {
            return offerNegotiateId;
        }

        public void setOfferNegotiateId(String offerNegotiateId) {
            this.offerNegotiateId = offerNegotiateId;
        }

        public String getProjectBudget() {
            return projectBudget;
        }

        public void setProjectBudget(String projectBudget) {
            this.projectBudget = projectBudget;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public String getTotalSalePrice() {
            return totalSalePrice;
        }

        public void setTotalSalePrice(String totalSalePrice) {
            this.totalSalePrice = totalSalePrice;
        }

        public List<OfferDetailMetasBean> getOfferDetailMetas() {
            return offerDetailMetas;
        }

        public void setOfferDetailMetas(List<OfferDetailMetasBean> offerDetailMetas) {
            this.offerDetailMetas = offerDetailMetas;
        }

        /**
         * One packet: its id and name, its subtotal and other price as text, and two child lists.
         */
        public static class OfferDetailMetasBean {

            /**
             * Not derived from the DetailsBean prices below it; it holds whatever value was set.
             */
            private String offerSubtotal;
            private String otherPrice;
            private String packetId;
            private String packetName;
            private List<FactorMetasBean> factorMetas;
            /**
             * The two lists are independent; nothing links a factor line to a service group.
             */
            private List<PacketServicesBean> packetServices;

            public String getOfferSubtotal() {
                return offerSubtotal;
            }

            public void setOfferSubtotal(String offerSubtotal) {
                this.offerSubtotal = offerSubtotal;
            }

            public String getOtherPrice() {
                return otherPrice;
            }

            public void setOtherPrice(String otherPrice) {
                this.otherPrice = otherPrice;
            }

            public String getPacketId() {
                return packetId;
            }

            public void setPacketId(String packetId) {
                this.packetId = packetId;
            }

            public String getPacketName() {
                return packetName;
            }

            public void setPacketName(String packetName) {
                this.packetName = packetName;
            }

            public List<FactorMetasBean> getFactorMetas() {
                return factorMetas;
            }

            public void setFactorMetas(List<FactorMetasBean> factorMetas) {
                this.factorMetas = factorMetas;
            }

            public List<PacketServicesBean> getPacketServices() {
                return packetServices;
            }

            public void setPacketServices(List<PacketServicesBean> packetServices) {
                this.packetServices = packetServices;
            }

            /**
             * One factor line. Its count is text, unlike the int counts elsewhere, so it must be
             * parsed before any use as a number.
             */
            public static class FactorMetasBean {
                private String count;
                private String factorGroupName;
                private String factorName;

                public String getCount() {
                    return count;
                }

                public void setCount(String count) {
                    this.count = count;
                }

                public String getFactorGroupName() {
                    return factorGroupName;
                }

                public void setFactorGroupName(String factorGroupName) {
                    this.factorGroupName = factorGroupName;
                }

                public String getFactorName() {
                    return factorName;
                }

                public void setFactorName(String factorName) {
                    this.factorName = factorName;
                }
            }

            /**
             * A service group inside a packet, labelled by groupLabelId and groupLabelName and
             * holding its item details.
             */
            public static class PacketServicesBean {

                /**
                 * Primitive boolean, so an unset value reads false; it is exposed as enable
                 * through isEnable and setEnable.
                 */
                private boolean enable;
                private String groupLabelId;
                private String groupLabelName;
                /**
                 * Stored only; none of these classes orders packetServices by it, so any ordering
                 * by sort has to be done by the caller.
                 */
                private int sort;
                private List<DetailsBean> details;

                public boolean isEnable() {
                    return enable;
                }

                public void setEnable(boolean enable) {
                    this.enable = enable;
                }

                public String getGroupLabelId() {
                    return groupLabelId;
                }

                public void setGroupLabelId(String groupLabelId) {
                    this.groupLabelId = groupLabelId;
                }

                public String getGroupLabelName() {
                    return groupLabelName;
                }

                public void setGroupLabelName(String groupLabelName) {
                    this.groupLabelName = groupLabelName;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public List<DetailsBean> getDetails() {
                    return details;
                }

                public void setDetails(List<DetailsBean> details) {
                    this.details = details;
                }

                /**
                 * One item line within a service group.
                 */
                public static class DetailsBean {

                    private String itemName;
                    /**
                     * Text, like the prices beside it; nothing here computes totalSalePrice from
                     * salePrice and this count or checks the stored total against them.
                     */
                    private String itemTotalCount;
                    private String salePrice;
                    private String totalSalePrice;
                    private String unit;
                    /**
                     * Attribute labels for the item; may be null, and the list returned is the
                     * stored one.
                     */
                    private List<String> itemAttributeNames;

                    public String getItemName() {
                        return itemName;
                    }

                    public void setItemName(String itemName) {
                        this.itemName = itemName;
                    }

                    public String getItemTotalCount() {
                        return itemTotalCount;
                    }

                    public void setItemTotalCount(String itemTotalCount) {
                        this.itemTotalCount = itemTotalCount;
                    }

                    public String getSalePrice() {
                        return salePrice;
                    }

                    public void setSalePrice(String salePrice) {
                        this.salePrice = salePrice;
                    }

                    public String getTotalSalePrice() {
                        return totalSalePrice;
                    }

                    public void setTotalSalePrice(String totalSalePrice) {
                        this.totalSalePrice = totalSalePrice;
                    }

                    public String getUnit() {
                        return unit;
                    }

                    public void setUnit(String unit) {
                        this.unit = unit;
                    }

                    public List<String> getItemAttributeNames() {
                        return itemAttributeNames;
                    }

                    public void setItemAttributeNames(List<String> itemAttributeNames) {
                        this.itemAttributeNames = itemAttributeNames;
                    }
                }
            }
        }
    }
}
