/*
 * Holds one selectable group of order rows for a refund: flags and counts for the group, plus a
 * list of nested Product rows. Both types are plain mutable beans with no logic, so every getter
 * returns the value last set and nothing is checked or derived. Unset ints read 0, booleans false
 * and references null, so productList and selectedIemGoodsIds must be set before they are read.
 * Both types implement Serializable, so Java serialization works only when every object they
 * reference is serializable as well.
 */
package com.zalbelia.homedoapp.user_page.bean;

import com.zalbelia.homedoapp.bean.CommonGoodsData;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;

/**
 * value对象
 */
public class UserOrderRefundData implements Serializable{
    private String taoCanId;
    private String zengPinInfo;
    /**
     * An int code here, while Product keeps its own promotionType as a String; the two are
     * separate fields and nothing converts between them.
     */
    private int PromotionType;
    private String PromotionName;
    private EUserGoodsType goodsType;
    /**
     * The setter stores the caller's list reference itself, so later changes to that list show
     * through getProductList, and the other way round.
     */
    private List<Product> productList;
    /**
     * An int here, but Product.PromotionCount is a String; each must be read with its own type.
     */
    private int PromotionCount;
    private boolean hasChoosed;
    /**
     * Null until setSelectedIemGoodsIds supplies a set.
     */
    private HashSet<String> selectedIemGoodsIds;
    /**
     * Independent of each Product's IsReturn flag; nothing here keeps the two in step.
     */
    private boolean canReturn;
    /**
     * Kept as text, like Product's Price and Amount, so any arithmetic needs parsing and must cope
     * with null or badly formed values.
     */
    private String PromotionAmount;
    private int taoCanCanReturnCount;
    /**
     * The accessors are isCustomBean() and setCustomBean(boolean); the setter name drops the "is"
     * that the field name carries.
     */
    private boolean isCustomBean;
    /**
     * Separate from the showCount that each Product holds; setting one does not change the other.
     */
    private int showCount;

    public int getTaoCanCanReturnCount() {
        return taoCanCanReturnCount;
    }

    public void setTaoCanCanReturnCount(int taoCanCanReturnCount) {
        this.taoCanCanReturnCount = taoCanCanReturnCount;
    }

    public boolean isCustomBean() {
        return isCustomBean;
    }

    public void setCustomBean(boolean customBean) {
        isCustomBean = customBean;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    /**
     * Returns this very set, not a copy, so adding or removing ids through the result changes this
     * object directly.
     */
    public HashSet<String> getSelectedIemGoodsIds() {
        return selectedIemGoodsIds;
    }

    public void setSelectedIemGoodsIds(HashSet<String> selectedIemGoodsIds) {
        this.selectedIemGoodsIds = selectedIemGoodsIds;
    }

    public boolean isCanReturn() {
        return canReturn;
    }

    public void setCanReturn(boolean canReturn) {
        this.canReturn = canReturn;
    }

    public String getZengPinInfo() {
        return zengPinInfo;
    }

    public void setZengPinInfo(String zengPinInfo) {
        this.zengPinInfo = zengPinInfo;
    }

    public String getTaoCanId() {
        return taoCanId;
    }

    public void setTaoCanId(String taoCanId) {
        this.taoCanId = taoCanId;
    }

    public boolean isHasChoosed() {
        return hasChoosed;
    }

    public void setHasChoosed(boolean hasChoosed) {
        this.hasChoosed = hasChoosed;
    }

    public String getPromotionAmount() {
        return PromotionAmount;
    }

    public void setPromotionAmount(String promotionAmount) {
        PromotionAmount = promotionAmount;
    }

    public EUserGoodsType getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(EUserGoodsType goodsType) {
        this.goodsType = goodsType;
    }

    public int getPromotionType() {
        return PromotionType;
    }

    public void setPromotionType(int promotionType) {
        PromotionType = promotionType;
    }

    public String getPromotionName() {
        return PromotionName;
    }

    public void setPromotionName(String promotionName) {
        PromotionName = promotionName;
    }

    public int getPromotionCount() {
        return PromotionCount;
    }

    public void setPromotionCount(int promotionCount) {
        PromotionCount = promotionCount;
    }

    public List<Product> getProductList() {
        return productList;
    }

    public void setProductList(List<Product> productList) {
        this.productList = productList;
    }

    /**
     * One row in productList. Six accessors of CommonGoodsData are overridden here (sub name,
     * IsPinDan, id) so that they read and write this class's fields. Code that reaches those
     * values through a CommonGoodsData reference therefore sees these fields.
     */
    public static class Product extends CommonGoodsData implements Serializable {

        private String Id;
        private String OrderId;
        private String ProductId;
        private String Name;
        /**
         * Price, Amount, Deposit and Discount are all text; callers parse them before doing any
         * math.
         */
        private String Price;
        /**
         * Count (int, read by getCount) and IsCount (boolean, read by isCount) are separate fields
         * despite the near-identical accessor names.
         */
        private int Count;
        private String Amount;
        private String UserId;
        private boolean IsCount;
        private String FileName;
        private boolean IsReturn;
        private String Description;
        private String Remark;
        private String Version;
        /**
         * Date and time fields are free text; no format is parsed or enforced here.
         */
        private String DeliveryDate;
        private String PromotionId;
        private String PromotionCount;
        private String Deposit;
        private String Discount;
        private String InsertTime;
        private String UpdateTime;
        private String DeleteTime;
        private String Mark;
        private boolean IsPinDan;
        private String PromotionName;
        private String SubName;
        /**
         * RefundCount and ChangeCount are ints that start at 0 and are never compared with Count
         * here; any limit must be enforced by callers.
         */
        private int RefundCount;
        private String TaoCanName;
        /**
         * TaoCanCount and TaoCanPrice are text, unlike the group-level taoCanCanReturnCount, which
         * is an int.
         */
        private String TaoCanCount;
        private String TaoCanPrice;
        private int ChangeCount;
        /**
         * The only lower-case field name in this class; the accessors
         * getPromotionType/setPromotionType still map to it one-to-one.
         */
        private String promotionType;
        private boolean hasApply;
        private int showCount;

        public int getShowCount() {
            return showCount;
        }

        public void setShowCount(int showCount) {
            this.showCount = showCount;
        }

        public String getTaoCanName() {
            return TaoCanName;
        }

        public void setTaoCanName(String taoCanName) {
            TaoCanName = taoCanName;
        }

        public String getTaoCanPrice() {
            return TaoCanPrice;
        }

        public void setTaoCanPrice(String taoCanPrice) {
            TaoCanPrice = taoCanPrice;
        }

        public String getTaoCanCount() {
            return TaoCanCount;
        }

        public void setTaoCanCount(String taoCanCount) {
            TaoCanCount = taoCanCount;
        }

        public int getRefundCount() {
            return RefundCount;
        }

        public void setRefundCount(int refundCount) {
            RefundCount = refundCount;
        }

        public int getChangeCount() {
            return ChangeCount;
        }

        public void setChangeCount(int changeCount) {
            ChangeCount = changeCount;
        }

        public String getPromotionType() {
            return promotionType;
        }

        public void setPromotionType(String promotionType) {
            this.promotionType = promotionType;
        }

        public boolean isHasApply() {
            return hasApply;
        }

        public void setHasApply(boolean hasApply) {
            this.hasApply = hasApply;
        }

        /**
         * Overrides the CommonGoodsData accessor so the value lives in SubName here; getSubName
         * and setSubName must stay paired on this field.
         */
        @Override
        public String getSubName() {
            return SubName;
        }

        @Override
        public void setSubName(String subName) {
            SubName = subName;
        }

        public String getPromotionName() {
            return PromotionName;
        }

        public void setPromotionName(String promotionName) {
            PromotionName = promotionName;
        }

        /**
         * IsPinDan is read by isPinDan() and written by setIsPinDan(); both override
         * CommonGoodsData.
         */
        @Override
        public boolean isPinDan() {
            return IsPinDan;
        }

        @Override
        public void setIsPinDan(boolean isPinDan) {
            IsPinDan = isPinDan;
        }

        /**
         * Id is also used as this row's identity through the CommonGoodsData type, since both
         * accessors are overridden.
         */
        @Override
        public String getId() {
            return Id;
        }

        @Override
        public void setId(String id) {
            Id = id;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String orderId) {
            OrderId = orderId;
        }

        public String getProductId() {
            return ProductId;
        }

        public void setProductId(String productId) {
            ProductId = productId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String price) {
            Price = price;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int count) {
            Count = count;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String amount) {
            Amount = amount;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public boolean isCount() {
            return IsCount;
        }

        public void setIsCount(boolean isCount) {
            IsCount = isCount;
        }

        public String getFileName() {
            return FileName;
        }

        public void setFileName(String fileName) {
            FileName = fileName;
        }

        public boolean isReturn() {
            return IsReturn;
        }

        public void setIsReturn(boolean isReturn) {
            IsReturn = isReturn;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String version) {
            Version = version;
        }

        public String getDeliveryDate() {
            return DeliveryDate;
        }

        public void setDeliveryDate(String deliveryDate) {
            DeliveryDate = deliveryDate;
        }

        public String getPromotionId() {
            return PromotionId;
        }

        public void setPromotionId(String promotionId) {
            PromotionId = promotionId;
        }

        public String getPromotionCount() {
            return PromotionCount;
        }

        public void setPromotionCount(String promotionCount) {
            PromotionCount = promotionCount;
        }

        public String getDeposit() {
            return Deposit;
        }

        public void setDeposit(String deposit) {
            Deposit = deposit;
        }

        public String getDiscount() {
            return Discount;
        }

        public void setDiscount(String discount) {
            Discount = discount;
        }

        public String getInsertTime() {
            return InsertTime;
        }

        public void setInsertTime(String insertTime) {
            InsertTime = insertTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String updateTime) {
            UpdateTime = updateTime;
        }

        public String getDeleteTime() {
            return DeleteTime;
        }

        public void setDeleteTime(String deleteTime) {
            DeleteTime = deleteTime;
        }

        public String getMark() {
            return Mark;
        }

        public void setMark(String mark) {
            Mark = mark;
        }
    }
}
