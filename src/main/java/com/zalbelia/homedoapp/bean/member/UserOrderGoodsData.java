/*
 * Holds the goods section of one order's detail view as a plain serializable bean. It has an
 * order-level goods type and promotion summary, plus a list of nested Product rows, each with its
 * own pricing, quantity, promotion and timestamp fields. There is no logic beyond getters and
 * setters, so nothing checks values, copies lists on the way in or out, or keeps the order-level
 * promotion fields in step with those on each Product. Both the outer class and Product implement
 * Serializable, so a whole instance with its product list can go through Java serialization,
 * provided the goods type and the list implementation are serializable too.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.user_page.bean.EUserGoodsType;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单- 订单详情 商品数据
 */

public class UserOrderGoodsData implements Serializable {


    private EUserGoodsType goodsType; // 订单数据类型
    /**
     * Null until setProductList is called; the getter hands back this same list object, so a
     * caller that adds or removes rows changes this bean's contents.
     */
    private List<Product> productList;       // 商品数据
    /**
     * Promotion amount and count are Strings here, while UserOrderRefundData stores PromotionCount
     * as an int, so copying between the two beans needs a parse and a check for non-numeric text.
     */
    private String PromotionAmount;
    private String PromotionCount;
    private String PromotionName;
    /**
     * Left at 0 until set; this class gives no meaning to any particular value.
     */
    private int PromotionType;


    public EUserGoodsType getGoodsType() {
        return goodsType;
    }

    public List<Product> getProductList() {
        return productList;
    }

    public String getPromotionAmount() {
        return PromotionAmount;
    }

    public String getPromotionCount() {
        return PromotionCount;
    }

    public String getPromotionName() {
        return PromotionName;
    }

    public int getPromotionType() {
        return PromotionType;
    }

    public void setGoodsType(EUserGoodsType goodsType) {
        this.goodsType = goodsType;
    }

    public void setProductList(List<Product> productList) {
        this.productList = productList;
    }

    /**
     * The field name differs from the parameter only by its capital letter, so the bare assignment
     * writes the field without needing this; the same holds for each capitalized setter in this
     * file.
     */
    public void setPromotionAmount(String promotionAmount) {
        PromotionAmount = promotionAmount;
    }

    public void setPromotionCount(String promotionCount) {
        PromotionCount = promotionCount;
    }

    public void setPromotionName(String promotionName) {
        PromotionName = promotionName;
    }

    public void setPromotionType(int promotionType) {
        PromotionType = promotionType;
    }

    /**
     * One product row of the order. As a static nested class it can be created without an outer
     * UserOrderGoodsData instance, and it implements Serializable itself so the outer productList
     * can be serialized.
     */
    public static class Product implements Serializable{
        private String Amount; // 如果isPinDan=true则为平米报价  false 为excel价格
        private int Count;   // 如果isCount为 true 则表示数量 false则表示面积
        /**
         * Delete, insert and update times and the delivery date are plain Strings with no parsing
         * or format check; a value never set stays null.
         */
        private String DeleteTime;
        private String DeliveryDate;
        private String Deposit;
        private String Description;
        private String Discount;
        private String FileName;
        private String Id;
        private String InsertTime;
        /**
         * IsCount and IsPinDan both start false when never set, which selects the false reading
         * described above for Count and Amount.
         */
        private boolean IsCount;
        private boolean IsPinDan;
        private boolean IsReturn;
        private String Mark;
        private String Name;
        private String OrderId;
        /**
         * Amount, Deposit, Discount and Price are Strings, so any sum or comparison needs parsing
         * first; this class does no rounding or formatting.
         */
        private String Price;
        private String ProductId;
        /**
         * Each row keeps its own promotion id, name and count as Strings, separate from the
         * promotion fields on the outer class; nothing here reconciles them.
         */
        private String PromotionCount;
        private String PromotionId;
        private String PromotionName;
        private String Remark;
        private String SubName;
        private String UpdateTime;
        private String UserId;
        private String Version;
        /**
         * Left at 0 until setServiceCount is called; unlike Count, no flag changes how it is read.
         */
        private int ServiceCount;
        private String specNatureInfo;
        private String zhongChouState;

        public String getZhongChouState() {
            return zhongChouState;
        }

        public void setZhongChouState(String zhongChouState) {
            this.zhongChouState = zhongChouState;
        }

        public String getSpecNatureInfo() {
            return specNatureInfo;
        }

        public void setSpecNatureInfo(String specNatureInfo) {
            this.specNatureInfo = specNatureInfo;
        }

        public int getServiceCount() {
            return ServiceCount;
        }

        public void setServiceCount(int serviceCount) {
            ServiceCount = serviceCount;
        }

        public String getAmount() {
            return Amount;
        }

        public int getCount() {
            return Count;
        }

        public String getDeleteTime() {
            return DeleteTime;
        }

        public String getDeliveryDate() {
            return DeliveryDate;
        }

        public String getDeposit() {
            return Deposit;
        }

        public String getDescription() {
            return Description;
        }

        public String getDiscount() {
            return Discount;
        }

        public String getFileName() {
            return FileName;
        }


        public String getId() {
            return Id;
        }

        public String getInsertTime() {
            return InsertTime;
        }

        public String getMark() {
            return Mark;
        }

        public String getName() {
            return Name;
        }

        public String getOrderId() {
            return OrderId;
        }

        public String getPrice() {
            return Price;
        }

        public String getProductId() {
            return ProductId;
        }

        public String getPromotionCount() {
            return PromotionCount;
        }

        public String getPromotionId() {
            return PromotionId;
        }

        public String getPromotionName() {
            return PromotionName;
        }

        public String getRemark() {
            return Remark;
        }

        public String getSubName() {
            return SubName;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public String getUserId() {
            return UserId;
        }

        public String getVersion() {
            return Version;
        }

        /**
         * The boolean getters drop the Is prefix (isCount, isPinDan, isReturn) while the setters
         * keep it (setIsCount, setIsPinDan, setIsReturn), so search for both forms when renaming.
         */
        public boolean isCount() {
            return IsCount;
        }

        public boolean isPinDan() {
            return IsPinDan;
        }

        public boolean isReturn() {
            return IsReturn;
        }

        public void setAmount(String amount) {
            Amount = amount;
        }

        public void setCount(int count) {
            Count = count;
        }

        public void setDeleteTime(String deleteTime) {
            DeleteTime = deleteTime;
        }

        public void setDeliveryDate(String deliveryDate) {
            DeliveryDate = deliveryDate;
        }

        public void setDeposit(String deposit) {
            Deposit = deposit;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public void setDiscount(String discount) {
            Discount = discount;
        }

        public void setFileName(String fileName) {
            FileName = fileName;
        }

        public void setId(String id) {
            Id = id;
        }

        public void setInsertTime(String insertTime) {
            InsertTime = insertTime;
        }

        public void setIsCount(boolean isCount) {
            IsCount = isCount;
        }

        public void setIsPinDan(boolean isPinDan) {
            IsPinDan = isPinDan;
        }

        public void setIsReturn(boolean isReturn) {
            IsReturn = isReturn;
        }

        public void setMark(String mark) {
            Mark = mark;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setOrderId(String orderId) {
            OrderId = orderId;
        }

        public void setPrice(String price) {
            Price = price;
        }

        public void setProductId(String productId) {
            ProductId = productId;
        }

        public void setPromotionCount(String promotionCount) {
            PromotionCount = promotionCount;
        }

        public void setPromotionId(String promotionId) {
            PromotionId = promotionId;
        }

        public void setPromotionName(String promotionName) {
            PromotionName = promotionName;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public void setSubName(String subName) {
            SubName = subName;
        }

        public void setUpdateTime(String updateTime) {
            UpdateTime = updateTime;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public void setVersion(String version) {
            Version = version;
        }
    }
}
