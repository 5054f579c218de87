/*
 * Holds a detail payload as nested read-only objects. data wraps one DataBean whose fields include
 * goods text, prices kept as strings, three long time values, counts, flags, and lists of
 * advertisement items, promotion entries and service entries. Every class in the tree implements
 * Serializable, so the whole object can go through Java serialization, for example as an Intent
 * extra. Callers read values through getters, and PromotionListBean is the only class that adds
 * setters.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.detail;

import java.io.Serializable;
import java.util.List;

public class GoodsSeckillBean implements Serializable {
    /**
     * Null until assigned, so callers check it before using any DataBean getter.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * A field never set keeps its Java default: null for strings and lists, 0 for int and long,
     * and false for boolean, so an absent number cannot be told apart from zero.
     */
    public static class DataBean implements Serializable {
        private String activityImgUrl;
        private AdvertisementBean advertisement;
        private List<String> buttons;
        private String deliverInfo;
        /**
         * endDate, nowDate and startDate are plain longs; this class does not compare them or
         * check their order.
         */
        private long endDate;
        private String goodsName;
        private String goodsPicShapeBg;
        private String headWolf;
        private List<String> imageUrls;
        private String introduceUrl;
        private int limitCount;
        /**
         * Price values are strings and are not parsed or validated here, so callers that convert
         * them must handle empty or malformed text.
         */
        private String limitPrice;
        private long nowDate;
        /**
         * orderMaxCount and orderMinCount are not checked against each other or against stock.
         */
        private int orderMaxCount;
        private int orderMinCount;
        private String price;
        private String priceDesc;
        private String priceOrigin;
        private String priceReduceText;
        /**
         * The fully qualified nested name refers to the same PromotionListBean type defined below.
         */
        private List<GoodsSeckillBean.DataBean.PromotionListBean> promotionList;
        private int promotionStatus;
        private String promotionTag;
        private String realProductId;
        private String redPackageLink;
        private List<String> redPackageList;
        private List<ServiceInfoBean> serviceInfo;
        private long startDate;
        private int stock;
        private String subName;
        private String titleBackgroundImgUrl;
        private String titleLink;
        private String titleText;
        private int turnover;
        private String vipText;
        private boolean negotiation;
        /**
         * The field itself is named isNew, so its getter is isNew() rather than a prefixed form.
         */
        private boolean isNew;
        private boolean promotionNegotiation;
        private boolean stepShow;
        private boolean vipFlag;

        public String getActivityImgUrl() {
            return activityImgUrl;
        }

        public AdvertisementBean getAdvertisement() {
            return advertisement;
        }

        public List<String> getButtons() {
            return buttons;
        }

        public String getDeliverInfo() {
            return deliverInfo;
        }

        public long getEndDate() {
            return endDate;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPicShapeBg() {
            return goodsPicShapeBg;
        }

        public String getHeadWolf() {
            return headWolf;
        }

        public List<String> getImageUrls() {
            return imageUrls;
        }

        public String getIntroduceUrl() {
            return introduceUrl;
        }

        public int getLimitCount() {
            return limitCount;
        }

        public String getLimitPrice() {
            return limitPrice;
        }

        public long getNowDate() {
            return nowDate;
        }

        public int getOrderMaxCount() {
            return orderMaxCount;
        }

        public int getOrderMinCount() {
            return orderMinCount;
        }

        public String getPrice() {
            return price;
        }

        public String getPriceDesc() {
            return priceDesc;
        }

        public String getPriceOrigin() {
            return priceOrigin;
        }

        public String getPriceReduceText() {
            return priceReduceText;
        }

        public List<GoodsSeckillBean.DataBean.PromotionListBean> getPromotionList() {
            return promotionList;
        }

        public int getPromotionStatus() {
            return promotionStatus;
        }

        public String getPromotionTag() {
            return promotionTag;
        }

        public String getRealProductId() {
            return realProductId;
        }

        public String getRedPackageLink() {
            return redPackageLink;
        }

        public List<String> getRedPackageList() {
            return redPackageList;
        }

        public List<ServiceInfoBean> getServiceInfo() {
            return serviceInfo;
        }

        public long getStartDate() {
            return startDate;
        }

        public int getStock() {
            return stock;
        }

        public String getSubName() {
            return subName;
        }

        public String getTitleBackgroundImgUrl() {
            return titleBackgroundImgUrl;
        }

        public String getTitleLink() {
            return titleLink;
        }

        public String getTitleText() {
            return titleText;
        }

        public int getTurnover() {
            return turnover;
        }

        public String getVipText() {
            return vipText;
        }

        public boolean isNegotiation() {
            return negotiation;
        }

        public boolean isNew() {
            return isNew;
        }

        public boolean isPromotionNegotiation() {
            return promotionNegotiation;
        }

        public boolean isStepShow() {
            return stepShow;
        }

        public boolean isVipFlag() {
            return vipFlag;
        }

        /**
         * Wraps a list of ItemsBean; items stays null when not set, so callers check it before
         * iterating.
         */
        public static class AdvertisementBean implements Serializable {
            private List<ItemsBean> items;

            public List<ItemsBean> getItems() {
                return items;
            }

            /**
             * One entry with an id, link, name and picture URL, all read-only strings.
             */
            public static class ItemsBean implements Serializable {
                private String adId;
                private String linkUrl;
                private String name;
                private String picUrl;

                public String getAdId() {
                    return adId;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }

                public String getName() {
                    return name;
                }

                public String getPicUrl() {
                    return picUrl;
                }
            }
        }

        /**
         * The only class here with setters: tag, text, type and url can be overwritten after
         * construction, while features has a getter only.
         */
        public static class PromotionListBean implements Serializable {
            private List<String> features;
            private String tag;
            private String text;
            private int type;
            private String url;

            public List<String> getFeatures() {
                return features;
            }

            public String getTag() {
                return tag;
            }

            public String getText() {
                return text;
            }

            /**
             * type is a plain int with no named values in this class; it is 0 when never set.
             */
            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Read-only entry with four strings: describe, link, tagUrl and title.
         */
        public static class ServiceInfoBean implements Serializable {
            private String describe;
            private String link;
            private String tagUrl;
            private String title;

            public String getDescribe() {
                return describe;
            }

            public String getLink() {
                return link;
            }

            public String getTagUrl() {
                return tagUrl;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
