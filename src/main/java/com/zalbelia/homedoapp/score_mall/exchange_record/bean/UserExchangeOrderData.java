/*
 * Serializable model of one point-exchange order, read by the record list and the detail screen.
 * Fields are plain values with getters and setters and no checks; the views decide how nulls and
 * empty strings show.
 */
package com.zalbelia.homedoapp.score_mall.exchange_record.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一张积分兑换单：单号、状态、河币合计、收货信息、物流和兑换的商品
 */
public class UserExchangeOrderData implements Serializable {

    private String id;
    /**
     * The order number shown in both the list and the detail screen.
     */
    private String orderNo;
    /**
     * May be null; both views check it before reading its text and color resources.
     */
    private ExchangeOrderStatus status;
    /**
     * Kept as text and shown unchanged, with no parsing.
     */
    private String createTime;
    /** 河币合计 */
    private long totalScore;
    /**
     * Name and phone are shown on one line, joined by two spaces.
     */
    private String receiverName;
    private String receiverPhone;
    private String receiverAddress;
    /** 物流公司编码 */
    private String expressCompanyCode;
    /** 物流单号 */
    private String expressNo;
    /**
     * Has no default list, so it may be null; the views treat null as no goods. Its prices are not
     * summed to get totalScore.
     */
    private List<ExchangeGoods> goods;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public ExchangeOrderStatus getStatus() {
        return status;
    }

    public void setStatus(ExchangeOrderStatus status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(long totalScore) {
        this.totalScore = totalScore;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public List<ExchangeGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<ExchangeGoods> goods) {
        this.goods = goods;
    }

    /**
     * 兑换单里的一件商品
     */
    public static class ExchangeGoods implements Serializable {
        /**
         * Passed out by the detail screen when a goods row is tapped.
         */
        private String goodsId;
        private String name;
        private String pictureUrl;
        /**
         * Unit price in points, shown with the count as "price河币 xcount".
         */
        private long price;
        /**
         * Summed over all goods by the record list for its item count.
         */
        private int count;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public long getPrice() {
            return price;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
