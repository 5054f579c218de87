/*
 * Serializable page of recommended goods: a total count, a page number and a list of goods. Each
 * goods entry carries image and name strings, an int price, a long pid, a type code, a product
 * status object and a list of match texts. Only getters exist, so values arrive through direct
 * field writes such as deserialization.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.category;

import com.zalbelia.homedoapp.business.findgoods.bean.search.ProductStatusResp;

import java.io.Serializable;
import java.util.List;

public class RecommendGoodsList implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Primitive fields such as count and pageNum read 0 when never written, which cannot be
         * told apart from a real 0.
         */
        private int count;
        private java.util.List<RecommendGoodsList.DataBean.GoodsList> list;
        private int pageNum;

        public int getCount() {
            return count;
        }

        public java.util.List<RecommendGoodsList.DataBean.GoodsList> getList() {
            return list;
        }

        public int getPageNum() {
            return pageNum;
        }

        public static class GoodsList implements Serializable {
            private String activityBackImgUrl;
            private String activityTextTag;
            private String brandLogoUrl;
            private String categoryId3;
            private String goodsImgUrl;
            private String goodsName;
            /**
             * Stored as an int, with no unit recorded in this class.
             */
            private int goodsPrice;
            private List<RecommendGoodsList.DataBean.GoodsList.MatchInfo> matchInfo;
            /**
             * A long, unlike the String goods ids held in BrowseGoodsData.
             */
            private long pid;
            /**
             * Another response type held by reference; serializing a GoodsList also serializes
             * this object, so its class must be Serializable as well.
             */
            private ProductStatusResp productStatusResp;
            private String subName;
            private int type;

            public String getActivityBackImgUrl() {
                return activityBackImgUrl;
            }

            public String getActivityTextTag() {
                return activityTextTag;
            }

            public String getBrandLogoUrl() {
                return brandLogoUrl;
            }

            public String getCategoryId3() {
                return categoryId3;
            }

            public String getGoodsImgUrl() {
                return goodsImgUrl;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getGoodsPrice() {
                return goodsPrice;
            }

            public List<RecommendGoodsList.DataBean.GoodsList.MatchInfo> getMatchInfo() {
                return matchInfo;
            }

            public long getPid() {
                return pid;
            }

            public ProductStatusResp getProductStatusResp() {
                return productStatusResp;
            }

            public String getSubName() {
                return subName;
            }

            public int getType() {
                return type;
            }

            /**
             * Wraps a single text string for each match entry.
             */
            public static class MatchInfo implements Serializable {
                private String text;

                public String getText() {
                    return text;
                }
            }
        }
    }
}
