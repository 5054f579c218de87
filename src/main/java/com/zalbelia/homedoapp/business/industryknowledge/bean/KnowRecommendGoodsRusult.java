/*
 * Holds recommended goods for a question's detail page: the inherited base result plus a list in
 * which each DateBean ties an answer id to that answer's goods. GoodsRespList describes one item
 * by image address, name, price and product id. KnowHomeDetailResult.ItemList reuses it.
 */
package com.zalbelia.homedoapp.business.industryknowledge.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 知家详情页推荐商品
 */

public class KnowRecommendGoodsRusult extends NewBaseHttpResult {


    /**
     * Data is a list here, not a single object as in the other result classes, and it is null
     * until set.
     */
    private List<DateBean> data;

    public List<DateBean> getData() {
        return data;
    }

    public void setData(List<DateBean> data) {
        this.data = data;
    }

    /**
     * answerId is a String here, while answer ids elsewhere are long. Matching 525347 against a
     * long id therefore needs String.valueOf or Long.parseLong first.
     */
    public static class DateBean {
        /**
         * answerId : 525347
         * goodsRespList : [{"goodsImgUrl":"商品图片地址","goodsName":"商品名称","goodsPrice":"325","pid":"768"}]
         */

        private String answerId;
        /**
         * Null until set; it holds the goods for this one answer.
         */
        private List<GoodsRespList> goodsRespList;

        public String getAnswerId() {
            return answerId;
        }

        public List<GoodsRespList> getGoodsRespList() {
            return goodsRespList;
        }

        public void setAnswerId(String answerId) {
            this.answerId = answerId;
        }

        public void setGoodsRespList(List<GoodsRespList> goodsRespList) {
            this.goodsRespList = goodsRespList;
        }
    }

    /**
     * Every field is a String, including goodsPrice and pid, so a price such as 325 must be parsed
     * before any arithmetic.
     */
    public static class GoodsRespList {
        /**
         * goodsImgUrl : 商品图片地址
         * goodsName : 商品名称
         * goodsPrice : 325
         * pid : 768
         */

        private String goodsImgUrl;
        private String goodsName;
        private String goodsPrice;
        private String pid;

        public String getGoodsImgUrl() {
            return goodsImgUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        /**
         * Returned as text, so it is compared with equals rather than as a number.
         */
        public String getPid() {
            return pid;
        }

        public void setGoodsImgUrl(String goodsImgUrl) {
            this.goodsImgUrl = goodsImgUrl;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }
}
