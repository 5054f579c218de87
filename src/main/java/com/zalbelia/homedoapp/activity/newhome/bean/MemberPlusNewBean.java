/*
 * Holds a response that extends NewBaseHttpResult and carries one nested DataBean with text
 * fields, an image list and two numeric fields. The outer object only stores and returns that
 * DataBean. Every field is read and written through plain getters and setters, with no checks or
 * conversion, so amounts and counts stay as the strings they were set to.
 */
package com.zalbelia.homedoapp.activity.newhome.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class MemberPlusNewBean extends NewBaseHttpResult {
    /**
     * Stays null until setData is called, so code reading getData must handle null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Leaves data null, and it is the only constructor.
     */
    public MemberPlusNewBean(){}

    /**
     * Declared static so it can be created without an outer MemberPlusNewBean instance.
     */
    public static class DataBean{

        private String endTime;
        private String num;
        private String numImage;
        /**
         * Amounts are held as String, so any sum or comparison needs the caller to parse them
         * first, and parsing fails on null or non-numeric text.
         */
        private String orderSumAmount;
        private String orderSumSaveAmount;
        private String plusImage;
        /**
         * The getter and setter pass this list by reference, so a change made through one
         * reference shows through the other.
         */
        private List<String> plusImageList;
        /**
         * A boxed Integer, so it reads null when it was never set, while the primitive tagId reads
         * 0.
         */
        private Integer plusLevel;
        private String rightsImage;
        private int tagId;
        private String tagName;
        private String title;

        public String getEndTime(){
            return this.endTime;
        }

        public String getNum(){
            return this.num;
        }

        public String getNumImage(){
            return this.numImage;
        }

        public String getOrderSumAmount(){
            return this.orderSumAmount;
        }

        public String getOrderSumSaveAmount(){
            return this.orderSumSaveAmount;
        }

        public String getPlusImage(){
            return this.plusImage;
        }

        public List<String> getPlusImageList(){
            return this.plusImageList;
        }

        public Integer getPlusLevel() {
            return plusLevel;
        }

        public String getRightsImage(){
            return this.rightsImage;
        }

        public int getTagId(){
            return this.tagId;
        }

        public String getTagName(){
            return this.tagName;
        }

        public String getTitle(){
            return this.title;
        }

        public void setEndTime(String endTime){
            this.endTime = endTime;
        }

        public void setNum(String num){
            this.num = num;
        }

        public void setNumImage(String numImage){
            this.numImage = numImage;
        }

        public void setOrderSumAmount(String orderSumAmount){
            this.orderSumAmount = orderSumAmount;
        }

        public void setOrderSumSaveAmount(String orderSumSaveAmount){
            this.orderSumSaveAmount = orderSumSaveAmount;
        }

        public void setPlusImage(String plusImage){
            this.plusImage = plusImage;
        }

        public void setPlusImageList(List<String> plusImageList){
            this.plusImageList = plusImageList;
        }

        public void setPlusLevel(Integer plusLevel) {
            this.plusLevel = plusLevel;
        }

        public void setRightsImage(String rightsImage){
            this.rightsImage = rightsImage;
        }

        public void setTagId(int tagId){
            this.tagId = tagId;
        }

        public void setTagName(String tagName){
            this.tagName = tagName;
        }

        public void setTitle(String title){
            this.title = title;
        }
    }

}
