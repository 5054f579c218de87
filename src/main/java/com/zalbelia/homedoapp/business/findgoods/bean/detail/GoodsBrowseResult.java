/*
 * Wraps the goods-browse response: the base result plus a list of GoodsBrowseItem entries. Each
 * entry holds an int id, a name, an image URL, and the goods and market prices as strings. The
 * items only store values and do no formatting.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.detail;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 商品浏览返回类
 */
public class GoodsBrowseResult extends NewBaseHttpResult {

    private List<GoodsBrowseItem> data;

    public List<GoodsBrowseItem> getData() {
        return data;
    }

    public void setData(List<GoodsBrowseItem> data) {
        this.data = data;
    }

    public static class GoodsBrowseItem {

        /**
         * Backs getId and setId, which expose it under the name id.
         */
        private int pid;
        private String goodsName;
        private String goodsImgUrl;
        /**
         * Prices are strings here, so no numeric rounding happens; GoodsRecommendItem in this
         * package stores its price as a double instead.
         */
        private String goodsPrice;
        private String priceMarket;

        public String getGoodsImgUrl() {
            return goodsImgUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public int getId() {
            return pid;
        }

        public String getPriceMarket() {
            return priceMarket;
        }

        public void setGoodsImgUrl(String goodsImgUrl) {
            this.goodsImgUrl = goodsImgUrl;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setId(int pid) {
            this.pid = pid;
        }

        public void setPriceMarket(String priceMarket) {
            this.priceMarket = priceMarket;
        }
    }
}
