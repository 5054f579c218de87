/*
 * Holds the query for a product list in the same two-level shape as the other holders, but its
 * nested class is named RequestHolder rather than RequestBean. The caller fills the category,
 * channel, goods type and platform codes as Strings, plus page and size as ints, then attaches the
 * object with setRequest.
 */
package com.zalbelia.homedoapp.business.adsystem.net.holder;

public class AdSystemProListRequestHolder {

    private RequestHolder request;

    public RequestHolder getRequest() {
        return request;
    }

    public void setRequest(RequestHolder request) {
        this.request = request;
    }

    public static class RequestHolder {

        /**
         * categoryId2 and categoryId3 are separate Strings with no link enforced between them, and
         * either may be left null.
         */
        private String categoryId2;
        private String categoryId3;
        private String channelId;
        private String goodsType;
        /**
         * page and size are the only ints here, and both default to 0 until set.
         */
        private int page;
        private String platformCode;
        private int size;

        public String getCategoryId2() {
            return categoryId2;
        }

        public void setCategoryId2(String categoryId2) {
            this.categoryId2 = categoryId2;
        }

        public String getCategoryId3() {
            return categoryId3;
        }

        public void setCategoryId3(String categoryId3) {
            this.categoryId3 = categoryId3;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public String getPlatformCode() {
            return platformCode;
        }

        public void setPlatformCode(String platformCode) {
            this.platformCode = platformCode;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }
}
