/*
 * Models the recommended-goods response: the inherited base result plus a Data page that carries
 * the page number, page size, total count and a list of GoodsRecommendItem entries. Each entry
 * holds a long id, a name, an image URL and a double price. Both nested classes only store values.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.detail;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 推荐商品返回类
 */
public class GoodsRecommendResult  extends NewBaseHttpResult{

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data{

        /**
         * Accessor names differ from the fields: getPageIndex and setPageIndex use pageNum, and
         * getTotal and setTotal use count.
         */
        private int pageNum;
        private int pageSize;
        private int count;
        private List<GoodsRecommendItem> list;

        public List<GoodsRecommendItem> getList() {
            return list;
        }

        public int getPageIndex() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotal() {
            return count;
        }

        public void setList(List<GoodsRecommendItem> list) {
            this.list = list;
        }

        public void setPageIndex(int pageIndex) {
            this.pageNum = pageIndex;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotal(int total) {
            this.count = total;
        }
    }

    /**
     * A static nested class, so it can be created without a GoodsRecommendResult instance.
     */
    public static class GoodsRecommendItem {

        /**
         * Exposed as id through getId and setId, and goodsPrice is exposed through getGoodsprice
         * and setGoodsprice, so the field names do not match the accessors.
         */
        private long pid;
        private double goodsPrice;
        private String goodsName;
        private String goodsImgUrl;

        public String getGoodsImgUrl() {
            return goodsImgUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public double getGoodsprice() {
            return goodsPrice;
        }

        public long getId() {
            return pid;
        }

        public void setGoodsImgUrl(String goodsImgUrl) {
            this.goodsImgUrl = goodsImgUrl;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsprice(double goodsprice) {
            this.goodsPrice = goodsprice;
        }

        public void setId(long id) {
            this.pid = id;
        }
    }
}
