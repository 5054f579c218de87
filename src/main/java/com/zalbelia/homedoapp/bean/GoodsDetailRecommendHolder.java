/*
 * Holds paging inputs keyed by a long skuId, with constants for the first start number and the
 * page size.
 */
package com.zalbelia.homedoapp.bean;

/**
 * 推荐商品的需要的参数
 */
public class GoodsDetailRecommendHolder {
    private int size;
    private long skuId;
    private int startNo;

    /**
     * The instance fields do not default to these constants; a new holder has size and startNo at
     * 0 until they are set.
     */
    public static final int START_NO = 1;
    public static final int PAGESIZE = 18;

    public int getSize() {
        return size;
    }

    public long getSkuId() {
        return skuId;
    }

    public int getStartNo() {
        return startNo;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setStartNo(int startNo) {
        this.startNo = startNo;
    }
}
