/*
 * Holds one goods-detail response as a read-only object tree: SImpleDetailBean wraps a single
 * DataBean, whose fields carry names, prices, stock, order limits, dates, share texts, media,
 * promotions and services, with small nested types for the structured parts. No code here assigns
 * a field and no constructor takes values, so fields are filled only by something that writes
 * private fields directly, such as a reflective deserializer; otherwise they read null, 0 or 0.0.
 * Every type implements Serializable so the whole tree can travel as one serialized object.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.detail;

import com.zalbelia.homedoapp.business.findgoods.bean.SkuLadderRespSuper;

import java.io.Serializable;
import java.util.List;

public class SImpleDetailBean implements Serializable {
    /**
     * Null until filled, so callers must check getData() before reading any detail field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Java serialization of a DataBean also serializes each non-null object its fields point to,
     * so every nested type here implements Serializable; the same holds for whatever object
     * skuLadderResp holds at runtime, or writing it fails with NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String activityId;
        private String activityType;
        /**
         * Lists are kept as given and handed out by reference: the getters return the same list,
         * so a caller that changes it changes this bean, and an absent list stays null rather than
         * empty.
         */
        private List<String> buttons;
        /**
         * The int, long and double fields cannot be null, so an absent value reads as 0 and cannot
         * be told apart from a real zero; for example, a missing stock or orderMaxCount reads as
         * 0.
         */
        private int countDownType;
        private String deliverInfo;
        private long endDate;
        private String goodsName;
        private List<String> imageUrls;
        private String introduceUrl;
        private String itemGifts;
        /**
         * nowDate arrives with startDate and endDate in the same response instead of being read
         * from the device clock, so differences such as endDate minus nowDate are taken between
         * values from one source.
         */
        private long nowDate;
        private int orderMaxCount;
        private int orderMinCount;
        /**
         * price is a binary double, so a decimal amount such as 0.1 is stored only approximately,
         * while priceOrigin and priceDesc stay as strings exactly as received.
         */
        private double price;
        private String priceDesc;
        private String priceOrigin;
        private ProductVideoInfoBean productVideoInfo;
        private List<SImpleDetailBean.DataBean.PromotionListBean> promotionList;
        private int promotionStatus;
        private String propertyInfo;
        private String realProductId;
        private String serverInfo;
        private List<ServiceInfoBean> serviceInfo;
        private String shareContent;
        private String shareTitle;
        private String shareUrl;
        private String skuId;
        /**
         * Its type lives in the parent bean package and is shared with other beans there, so a
         * change to it reaches beyond this detail response.
         */
        private SkuLadderRespSuper skuLadderResp;
        private String spuId;
        private long startDate;
        private int stock;
        private String subName;
        private int turnover;
        private String unit;
        private UserAddressInfoBean userAddressInfo;

        public String getActivityId() {
            return activityId;
        }

        public String getActivityType() {
            return activityType;
        }

        public List<String> getButtons() {
            return buttons;
        }

        public int getCountDownType() {
            return countDownType;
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

        public List<String> getImageUrls() {
            return imageUrls;
        }

        public String getIntroduceUrl() {
            return introduceUrl;
        }

        public String getItemGifts() {
            return itemGifts;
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

        public double getPrice() {
            return price;
        }

        public String getPriceDesc() {
            return priceDesc;
        }

        public String getPriceOrigin() {
            return priceOrigin;
        }

        public ProductVideoInfoBean getProductVideoInfo() {
            return productVideoInfo;
        }

        public List<SImpleDetailBean.DataBean.PromotionListBean> getPromotionList() {
            return promotionList;
        }

        public int getPromotionStatus() {
            return promotionStatus;
        }

        public String getPropertyInfo() {
            return propertyInfo;
        }

        public String getRealProductId() {
            return realProductId;
        }

        public String getServerInfo() {
            return serverInfo;
        }

        public List<ServiceInfoBean> getServiceInfo() {
            return serviceInfo;
        }

        public String getShareContent() {
            return shareContent;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getSkuId() {
            return skuId;
        }

        public SkuLadderRespSuper getSkuLadderResp() {
            return skuLadderResp;
        }

        public String getSpuId() {
            return spuId;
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

        public int getTurnover() {
            return turnover;
        }

        public String getUnit() {
            return unit;
        }

        public UserAddressInfoBean getUserAddressInfo() {
            return userAddressInfo;
        }

        /**
         * Gift data as a typed record; giftNum is an int and reads 0 when absent, while the ids,
         * image and title read null.
         */
        public static class ItemGiftsBean implements Serializable {
            private String giftId;
            private int giftNum;
            private String itemDefaultImage;
            private String itemId;
            private String title;

            public String getGiftId() {
                return giftId;
            }

            public int getGiftNum() {
                return giftNum;
            }

            public String getItemDefaultImage() {
                return itemDefaultImage;
            }

            public String getItemId() {
                return itemId;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Video data for the product; each of the four strings is null when the response gives
         * none, so both imageUrl and videoUrl need checks before use.
         */
        public static class ProductVideoInfoBean implements Serializable {
            private String imageUrl;
            private String vid;
            private String videoName;
            private String videoUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getVid() {
                return vid;
            }

            public String getVideoName() {
                return videoName;
            }

            public String getVideoUrl() {
                return videoUrl;
            }
        }

        /**
         * One promotion entry; type is an int and defaults to 0 when missing, so 0 cannot mark "no
         * type" apart from a real type 0.
         */
        public static class PromotionListBean implements Serializable {
            private String tag;
            private String text;
            private int type;
            private String url;

            public String getTag() {
                return tag;
            }

            public String getText() {
                return text;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * One service entry with a title, a describe text and a tag image address, each null when
         * absent.
         */
        public static class ServiceInfoBean implements Serializable {
            private String describe;
            private String tagUrl;
            private String title;

            public String getDescribe() {
                return describe;
            }

            public String getTagUrl() {
                return tagUrl;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * The user's address as three levels, province, city and area, each given both as an id
         * and as a name string.
         */
        public static class UserAddressInfoBean implements Serializable {
            private String areaId;
            private String areaName;
            private String cityId;
            private String cityName;
            private String provinceId;
            private String provinceName;

            public String getAreaId() {
                return areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getCityId() {
                return cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public String getProvinceId() {
                return provinceId;
            }

            public String getProvinceName() {
                return provinceName;
            }
        }
    }
}
