/*
 * Serializable pair of goods id and count whose toString is hand-written JSON.
 */
package com.zalbelia.homedoapp.score_mall.exchange_settle.bean;

import java.io.Serializable;

/**
 * 去兑换结算的一件商品：商品id和数量。
 * 结算页收到的是这些项的 List.toString()，所以 toString 写成 JSON，整个列表就是一个 JSON 数组。
 */
public class ExchangeSettleItem implements Serializable {

    private String goodsId;
    private int count;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Example: id "12" and count 2 give {"goodsId":"12","count":2}; the id is inserted as is.
     */
    @Override
    public String toString() {
        return "{\"goodsId\":\"" + goodsId + "\",\"count\":" + count + "}";
    }
}
