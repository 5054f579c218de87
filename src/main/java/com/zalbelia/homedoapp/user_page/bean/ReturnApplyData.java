/*
 * Serves as the whole return request body. Gson writes the non-transient fields under their
 * SerializedName keys. The local photo paths are transient, so they never reach the body. The
 * required order is to check hasReturnPhotos and hasProofPhotos, upload the lists from
 * getPendingReturnPhotos and getPendingProofPhotos, and store the resulting ids with
 * setUploadedReturnPhotos and setUploadedProofPhotos before the request is sent.
 */
package com.zalbelia.homedoapp.user_page.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 退换货申请数据，整体作为申请退货的请求体；
 * 本地图片路径只用于上传，上传后得到的图片id随申请提交
 */
public class ReturnApplyData {
    /**
     * 订单id
     */
    private String orderId;
    /**
     * 详细地址
     */
    private String address;
    /**
     * 问题描述
     */
    @SerializedName("remark")
    private String description;
    /**
     * 套餐（促销品）
     */
    @SerializedName("setMealInfoList")
    private List<ReturnProductItem> promotionItems;
    /**
     * 商品
     */
    @SerializedName("productList")
    private List<ReturnProductItem> productItems;
    /**
     * 待上传的商品图片（本地路径）
     */
    private transient List<String> returnPhotos;
    /**
     * 待上传的凭据图片（本地路径）
     */
    private transient List<String> proofPhotos;
    /**
     * 已上传的商品图片id
     */
    @SerializedName("productUrlList")
    private List<String> uploadedReturnPhotos;
    /**
     * 已上传的运单图片id
     */
    @SerializedName("transportationUrlList")
    private List<String> uploadedProofPhotos;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * address and description have getters but no setters here, so their values come only from
     * parsing or reflection.
     */
    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public void setPromotionItems(List<ReturnProductItem> promotionItems) {
        this.promotionItems = promotionItems;
    }

    public void setProductItems(List<ReturnProductItem> productItems) {
        this.productItems = productItems;
    }

    public void setReturnPhotos(List<String> returnPhotos) {
        this.returnPhotos = returnPhotos;
    }

    public void setProofPhotos(List<String> proofPhotos) {
        this.proofPhotos = proofPhotos;
    }

    /**
     * These return the transient local paths, which stay null if they were never set.
     */
    public List<String> getPendingReturnPhotos() {
        return returnPhotos;
    }

    public List<String> getPendingProofPhotos() {
        return proofPhotos;
    }

    /**
     * True only for a non-null list with at least one entry, so an empty list counts the same as
     * null.
     */
    public boolean hasReturnPhotos() {
        return returnPhotos != null && returnPhotos.size() > 0;
    }

    public boolean hasProofPhotos() {
        return proofPhotos != null && proofPhotos.size() > 0;
    }

    /**
     * The ids, not the local paths, are what the body sends as productUrlList and
     * transportationUrlList; until they are set they stay null.
     */
    public void setUploadedReturnPhotos(List<String> uploadedReturnPhotos) {
        this.uploadedReturnPhotos = uploadedReturnPhotos;
    }

    public void setUploadedProofPhotos(List<String> uploadedProofPhotos) {
        this.uploadedProofPhotos = uploadedProofPhotos;
    }

    /**
     * 退换的一项：数量、商品或套餐id、促销id
     */
    public static class ReturnProductItem {
        /**
         * count is a String, so Gson writes it as a JSON string, not a number. The same item type
         * fills both setMealInfoList and productList.
         */
        private String count;
        private String id;
        private String promotionId;

        public void setCount(String count) {
            this.count = count;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPromotionId(String promotionId) {
            this.promotionId = promotionId;
        }
    }
}
