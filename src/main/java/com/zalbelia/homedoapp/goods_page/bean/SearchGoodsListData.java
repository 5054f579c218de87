/*
 * Result of a product search: a status code and message, the returned page index and size, and
 * that page's goods list. Nothing is decoded or checked here. Fields are set only through the
 * setters, so interpreting code and msg is left to the reader.
 */
package com.zalbelia.homedoapp.goods_page.bean;

import java.util.List;

/**
 * 商品搜索列表结果：code为"2"时msg是商品id，直接进入商品详情
 */
public class SearchGoodsListData {

    private String code;
    private String msg;
    private int pageIndex;
    private int pageSize;
    private List<GoodsListData> goodsListData;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<GoodsListData> getGoodsListData() {
        return goodsListData;
    }

    public void setGoodsListData(List<GoodsListData> goodsListData) {
        this.goodsListData = goodsListData;
    }
}
