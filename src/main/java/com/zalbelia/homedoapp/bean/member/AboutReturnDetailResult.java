/*
 * Holds one order's line items for return or exchange handling: the result carries one DataBean,
 * which holds an orderId and a list of Items, and each Items may hold one ImageDefault with two
 * image strings. All types are plain mutable holders. No method computes, checks or copies
 * anything, so a read returns exactly what the last setter or parser stored.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**************************************************************************************
 * 说明：关于退换货
 **************************************************************************************/
public class AboutReturnDetailResult extends NewBaseHttpResult {
    /**
     * Null until setData runs or the field is otherwise filled, so callers must check it before
     * reaching items or orderId.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both strings stay null unless set; nothing here checks their format or picks one over the
     * other.
     */
    public static class ImageDefault {
        private String smallImg;
        private String tinyImg;

        public String getSmallImg() {
            return smallImg;
        }

        public String getTinyImg() {
            return tinyImg;
        }

        public void setSmallImg(String smallImg) {
            this.smallImg = smallImg;
        }

        public void setTinyImg(String tinyImg) {
            this.tinyImg = tinyImg;
        }
    }

    /**
     * One order line. Every amount and count is a String, such as price 1.50 or count 2, so
     * arithmetic needs parsing first, and a null or non-numeric value fails at that point rather
     * than here.
     */
    public static class Items {
        /**
         * count : 2
         * discount_fee : 0.00
         * itemId : RD000520030102
         * marketPrice : 5.00
         * oid : RD0055
         * price : 1.50
         * specInfo : xxx:小;yyy:大
         * status : STASH
         * subTitle : 双层厨房置物架缝隙架厨房收纳用品小推车调料架厨房用品 购物车
         * title : 清清莲草厨房置物架缝隙收
         */

        private String count;
        private String discount_fee;
        /**
         * Reached through getImage_default and setImage_default, so code that goes by accessor
         * names sees image_default while code that goes by field names sees imageDefault.
         */
        private ImageDefault imageDefault;
        private String itemId;
        private String marketPrice;
        private String oid;
        private String price;
        private String specInfo;
        private String status;
        private String subTitle;
        private String title;
        /**
         * check, edit and returnGoods are not among the keys of the sample above. All three start
         * false: check and edit through their initializers, returnGoods through the Java default.
         * They change only through their setters.
         */
        private  boolean check=false;
        private  boolean edit=false;
        private boolean returnGoods;

        public String getCount() {
            return count;
        }

        public String getDiscount_fee() {
            return discount_fee;
        }

        public ImageDefault getImage_default() {
            return imageDefault;
        }

        public String getItemId() {
            return itemId;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public String getOid() {
            return oid;
        }

        public String getPrice() {
            return price;
        }

        public String getSpecInfo() {
            return specInfo;
        }

        public String getStatus() {
            return status;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
        public boolean isEdit() {
            return edit;
        }

        public void setEdit(boolean edit) {
            this.edit = edit;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setDiscount_fee(String discount_fee) {
            this.discount_fee = discount_fee;
        }

        public void setImage_default(ImageDefault imageDefault) {
            this.imageDefault = imageDefault;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSpecInfo(String specInfo) {
            this.specInfo = specInfo;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isReturnGoods() {
            return returnGoods;
        }

        public void setReturnGoods(boolean returnGoods) {
            this.returnGoods = returnGoods;
        }
    }

    public static class DataBean {
        /**
         * getItems hands back this same list object, so changes made through it show up here; it
         * is null until set, and an empty list means the order has no lines.
         */
        private List<Items> items;
        private String orderId;

        public List<Items> getItems() {
            return items;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setItems(List<Items> items) {
            this.items = items;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
