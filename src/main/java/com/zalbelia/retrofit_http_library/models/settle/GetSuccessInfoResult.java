/*
 * Holds a response payload as plain nested data. The top-level object carries permission, ip and
 * date alongside a DataBean. The DataBean holds order ids, amounts, prompt texts, two URLs and one
 * Banner. Every type is only private fields with getters and setters, with no logic or validation,
 * so unset references stay null, booleans false and numbers zero.
 */
package com.zalbelia.retrofit_http_library.models.settle;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

public class GetSuccessInfoResult extends BaseHttpResult {

    private boolean permission;
    private DataBean data;
    private String ip;
    /**
     * A String here, unlike the Object-typed date in JavaReturnGoodsResult, so no cast is needed,
     * but any parsing is left to the caller.
     */
    private String date;

    public boolean isPermission() {
        return permission;
    }

    public void setPermission(boolean permission) {
        this.permission = permission;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Field names start with a capital letter while the accessors use the usual get and set forms,
     * so anything that maps by field name must use the capitalized names.
     */
    public static class DataBean {

        /**
         * The accessor pair is isIsUseServerNum and setIsUseServerNum because the field name
         * already begins with Is.
         */
        private boolean IsUseServerNum;

        public Banner getBanner() {
            return Banner;
        }

        /**
         * Inside this class the name Banner means both the field and the nested Banner type; Java
         * takes the type in declarations and the field in expressions, so this assignment stores
         * into the field.
         */
        public void setBanner(Banner banner) {
            Banner = banner;
        }

        public String getBounsRaffleUrl() {
            return BounsRaffleUrl;
        }

        public void setBounsRaffleUrl(String bounsRaffleUrl) {
            BounsRaffleUrl = bounsRaffleUrl;
        }

        public String getSucOrderBounsUrl() {
            return SucOrderBounsUrl;
        }

        public void setSucOrderBounsUrl(String sucOrderBounsUrl) {
            SucOrderBounsUrl = sucOrderBounsUrl;
        }

        private Banner Banner;
        private String BounsRaffleUrl;
        private String SucOrderBounsUrl;
        private String AmountDescribe;
        private String OrderDescribe;
        /**
         * OrderId holds one id while OrderIdsList can hold several; they are set separately and
         * nothing keeps them in step.
         */
        private String OrderId;
        private String Title;
        private List<String> OrderIdsList;
        /**
         * DepositAmount is a double while PayAmount is text, so the two amounts are read and
         * formatted differently; a double also cannot hold every decimal amount exactly, for
         * example 0.1.
         */
        private double DepositAmount;

        private String PayAmount;

        private String ReturnPrompt;

        private String ReturnParatext;

        private String OrderType;

        public String getOrderType() {
            return OrderType;
        }

        public void setOrderType(String orderType) {
            OrderType = orderType;
        }

        public String getReturnPrompt() {
            return ReturnPrompt;
        }

        public void setReturnPrompt(String returnPrompt) {
            ReturnPrompt = returnPrompt;
        }

        public String getReturnParatext() {
            return ReturnParatext;
        }

        public void setReturnParatext(String returnParatext) {
            ReturnParatext = returnParatext;
        }

        public String getPayAmount() {
            return PayAmount;
        }

        public void setPayAmount(String payAmount) {
            PayAmount = payAmount;
        }

        public double getDepositAmount() {
            return DepositAmount;
        }

        public void setDepositAmount(double depositAmount) {
            DepositAmount = depositAmount;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public List<String> getOrderIdsList() {
            return OrderIdsList;
        }

        public void setOrderIdsList(List<String> orderIdsList) {
            OrderIdsList = orderIdsList;
        }

        public String getOrderDescribe() {
            return OrderDescribe;
        }

        public void setOrderDescribe(String orderDescribe) {
            OrderDescribe = orderDescribe;
        }



        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String orderId) {
            OrderId = orderId;
        }

        public String getAmountDescribe() {
            return AmountDescribe;
        }

        public void setAmountDescribe(String amountDescribe) {
            AmountDescribe = amountDescribe;
        }

        public boolean isIsUseServerNum() {
            return IsUseServerNum;
        }



        public void setIsUseServerNum(boolean isUseServerNum) {
            IsUseServerNum = isUseServerNum;
        }

    }

    /**
     * Static and nested in the result class rather than in DataBean, so a Banner can be created
     * without any outer instance.
     */
    public static class Banner{

        /**
         * An int, so an unset type reads as 0; productid and promotionid are Strings here, unlike
         * the int ids in JavaReturnGoodsResult.
         */
        private int type;
        private String img;
        private String link;
        private String productid;
        private String promotionid;
        private String title;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public String getPromotionid() {
            return promotionid;
        }

        public void setPromotionid(String promotionid) {
            this.promotionid = promotionid;
        }
    }
}
