/*
 * Holds the details of one goods entry behind getData: ids and names for brand, shop, product and
 * three category levels, prices, counts, promotion values and five numbered step pairs. Nothing
 * here computes or checks anything, so choosing a price, comparing a count with orderMinCount or
 * matching step quantities to step prices is left to callers. Prices and most quantities are text,
 * while count, countPromotionAvailable and orderMinCount are ints, so mixing the two needs
 * parsing.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class GoodsInfoResult extends NewBaseHttpResult {


    /**
     * Null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept beside price as a separate text value; nothing here decides which of the two
         * applies.
         */
        private String activityPrice;
        private String activityTag;
        private String brand;
        private String brandId;
        /**
         * The three levels are matched only by suffix: categoryIdN goes with categoryNameN, and
         * nothing checks that both halves of a pair are set.
         */
        private String categoryId1;
        private String categoryId2;
        private String categoryId3;
        private String categoryName1;
        private String categoryName2;
        private String categoryName3;
        private String code;
        /**
         * Primitive ints, so count, countPromotionAvailable and orderMinCount read 0 when never
         * set; a caller comparing a quantity against an unset orderMinCount will accept any
         * non-negative quantity.
         */
        private int count;
        private int countPromotionAvailable;
        /**
         * Plain text as set; nothing here builds a full path or link from it.
         */
        private String fileNameDefault;
        private String goodsId;
        private String model;
        private String name;
        private int orderMinCount;
        /**
         * Text, unlike the int count fields, so it has to be parsed before any arithmetic.
         */
        private String packCount;
        private String price;
        /**
         * Kept side by side with realProductId; both are returned as set, and nothing here relates
         * one to the other.
         */
        private String productId;
        /**
         * Promotion id and name are independent strings; either may be null even when the other is
         * set.
         */
        private String promotionId;
        private String promotionName;
        private String realProductId;
        /**
         * Text, so a caller sorting entries by it must parse first; in an ascending sort of the
         * raw strings "9" would come after "10".
         */
        private String salesCount;
        /**
         * shopId and shopName are a pair but are set separately, so they can drift apart if only
         * one setter is called.
         */
        private String shopId;
        private String shopName;
        /**
         * Five fixed slots, stepNum1 to stepNum5; each pairs with stepPrice1 to stepPrice5 only by
         * its digit, and no slot has to be filled, so unused ones stay null.
         */
        private String stepNum1;
        private String stepNum2;
        private String stepNum3;
        private String stepNum4;
        private String stepNum5;
        /**
         * Price for the stepNum slot with the same digit; as text, any comparison across slots
         * needs parsing, and nothing here orders the slots.
         */
        private String stepPrice1;
        private String stepPrice2;
        private String stepPrice3;
        private String stepPrice4;
        private String stepPrice5;
        /**
         * Secondary name stored apart from name; either may be null.
         */
        private String subName;
        /**
         * Unit label kept as text alongside the counts.
         */
        private String unit;
        /**
         * Exposed as the property sales through isSales and setSales, following the same isX
         * pattern; reads false when never set.
         */
        private boolean isSales;

        public String getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(String activityPrice) {
            this.activityPrice = activityPrice;
        }

        public String getActivityTag() {
            return activityTag;
        }

        public void setActivityTag(String activityTag) {
            this.activityTag = activityTag;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getCategoryId1() {
            return categoryId1;
        }

        public void setCategoryId1(String categoryId1) {
            this.categoryId1 = categoryId1;
        }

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

        public String getCategoryName1() {
            return categoryName1;
        }

        public void setCategoryName1(String categoryName1) {
            this.categoryName1 = categoryName1;
        }

        public String getCategoryName2() {
            return categoryName2;
        }

        public void setCategoryName2(String categoryName2) {
            this.categoryName2 = categoryName2;
        }

        public String getCategoryName3() {
            return categoryName3;
        }

        public void setCategoryName3(String categoryName3) {
            this.categoryName3 = categoryName3;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getCountPromotionAvailable() {
            return countPromotionAvailable;
        }

        public void setCountPromotionAvailable(int countPromotionAvailable) {
            this.countPromotionAvailable = countPromotionAvailable;
        }

        public String getFileNameDefault() {
            return fileNameDefault;
        }

        public void setFileNameDefault(String fileNameDefault) {
            this.fileNameDefault = fileNameDefault;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOrderMinCount() {
            return orderMinCount;
        }

        public void setOrderMinCount(int orderMinCount) {
            this.orderMinCount = orderMinCount;
        }

        public String getPackCount() {
            return packCount;
        }

        public void setPackCount(String packCount) {
            this.packCount = packCount;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(String promotionId) {
            this.promotionId = promotionId;
        }

        public String getPromotionName() {
            return promotionName;
        }

        public void setPromotionName(String promotionName) {
            this.promotionName = promotionName;
        }

        public String getRealProductId() {
            return realProductId;
        }

        public void setRealProductId(String realProductId) {
            this.realProductId = realProductId;
        }

        public String getSalesCount() {
            return salesCount;
        }

        public void setSalesCount(String salesCount) {
            this.salesCount = salesCount;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getStepNum1() {
            return stepNum1;
        }

        public void setStepNum1(String stepNum1) {
            this.stepNum1 = stepNum1;
        }

        public String getStepNum2() {
            return stepNum2;
        }

        public void setStepNum2(String stepNum2) {
            this.stepNum2 = stepNum2;
        }

        public String getStepNum3() {
            return stepNum3;
        }

        public void setStepNum3(String stepNum3) {
            this.stepNum3 = stepNum3;
        }

        public String getStepNum4() {
            return stepNum4;
        }

        public void setStepNum4(String stepNum4) {
            this.stepNum4 = stepNum4;
        }

        public String getStepNum5() {
            return stepNum5;
        }

        public void setStepNum5(String stepNum5) {
            this.stepNum5 = stepNum5;
        }

        public String getStepPrice1() {
            return stepPrice1;
        }

        public void setStepPrice1(String stepPrice1) {
            this.stepPrice1 = stepPrice1;
        }

        public String getStepPrice2() {
            return stepPrice2;
        }

        public void setStepPrice2(String stepPrice2) {
            this.stepPrice2 = stepPrice2;
        }

        public String getStepPrice3() {
            return stepPrice3;
        }

        public void setStepPrice3(String stepPrice3) {
            this.stepPrice3 = stepPrice3;
        }

        public String getStepPrice4() {
            return stepPrice4;
        }

        public void setStepPrice4(String stepPrice4) {
            this.stepPrice4 = stepPrice4;
        }

        public String getStepPrice5() {
            return stepPrice5;
        }

        public void setStepPrice5(String stepPrice5) {
            this.stepPrice5 = stepPrice5;
        }

        public String getSubName() {
            return subName;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public boolean isSales() {
            return isSales;
        }

        public void setSales(boolean sales) {
            isSales = sales;
        }
    }
}
