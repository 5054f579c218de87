/*
 * Holds the goods of one order as shown when the user applies for a refund. It carries order-level
 * flags and a promotion summary, a list of Product rows, the set of selected ids, a package id
 * with its returnable count, and free-gift info with its list. Every member is a plain field with
 * a getter and setter. The selection set, product list and gift list are handed out and taken in
 * by reference, so screens that edit them change the shared bean directly. Product extends
 * CommonGoodsData and overrides some of its accessors so that code typed as CommonGoodsData reads
 * this row's own fields.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.user_page.bean.EUserGoodsType;

import com.zalbelia.homedoapp.business.findgoods.bean.detail.CommonGoodsData;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;

/**
 * 我的订单- 申请退款 商品数据
 */

public class UserOrderRefundData implements Serializable {


    // 业务变量
    private boolean isCustomBean;    // 是否为定制订单 true为 定制项目 false为装饰
    /**
     * Uses the same EUserGoodsType as UserOrderGoodsData, so the type can be copied across from an
     * order detail bean without conversion.
     */
    private EUserGoodsType goodsType; // 订单数据类型

    /**
     * Starts false and changes only through setHasChoosed; clearing selectedIemGoodsIds does not
     * touch it.
     */
    private boolean hasChoosed; // 拆单用
    private List<Product> productList;       // 商品数据
    /**
     * Null until a set is supplied. As a HashSet, adding an id already present keeps one entry, so
     * its size counts distinct ids, and iteration order is not the order in which ids were added.
     */
    private HashSet<String> selectedIemGoodsIds; // 选中商品的id列表  ude 为 productId

    private String PromotionAmount;
    /**
     * PromotionCount is an int at this level, whereas UserOrderGoodsData and this class's Product
     * both store it as a String, so values moved between them need parsing or formatting.
     */
    private int PromotionCount;
    private String PromotionName;
    /**
     * PromotionType is an int here but a String named promotionType on each Product.
     */
    private int  PromotionType;

    /**
     * Starts at 0 and is set independently of canReturn and of each Product's RefundCount; nothing
     * here derives one from another.
     */
    private int taoCanCanReturnCount;
    private boolean canReturn; // 是否可退货
    public boolean isCanReturn() {
        return canReturn;
    }

    public void setCanReturn(boolean canReturn) {
        this.canReturn = canReturn;
    }

    public int getTaoCanCanReturnCount() {
        return taoCanCanReturnCount;
    }

    public void setTaoCanCanReturnCount(int taoCanCanReturnCount) {
        this.taoCanCanReturnCount = taoCanCanReturnCount;
    }

    public String getTaoCanId() {
        return taoCanId;
    }

    public void setTaoCanId(String taoCanId) {
        this.taoCanId = taoCanId;
    }

    /**
     * Declared after the accessors that use it, which Java allows because member order inside a
     * class does not affect access; it stays null until setTaoCanId is called.
     */
    private String taoCanId; // 套餐ID
    /**
     * Product has its own showCount; the two are separate fields, and setting one does not update
     * the other.
     */
    private int showCount; // productlist 及zplist 的展示总数量 用以判断全选

    /**
     * zengPinInfo and zpList are stored independently; nothing here splits the info string into
     * the list or checks that they agree.
     */
    private String zengPinInfo;
    private List<String> zpList;

    public String getZengPinInfo() {
        return zengPinInfo;
    }

    public List<String> getZpList() {
        return zpList;
    }

    public void setZengPinInfo(String zengPinInfo) {
        this.zengPinInfo = zengPinInfo;
    }

    public void setZpList(List<String> zpList) {
        this.zpList = zpList;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public boolean isHasChoosed() {
        return hasChoosed;
    }

    public void setHasChoosed(boolean hasChoosed) {
        this.hasChoosed = hasChoosed;
    }

    /**
     * Returns the live set, not a copy, so callers that add or remove ids change this bean's
     * selection; the setter likewise keeps the caller's own set.
     */
    public HashSet<String> getSelectedIemGoodsIds() {
        return selectedIemGoodsIds;
    }

    public void setSelectedIemGoodsIds(HashSet<String> selectedIemGoodsIds) {
        this.selectedIemGoodsIds = selectedIemGoodsIds;
    }

    public boolean isCustomBean() {
        return isCustomBean;
    }

    /**
     * The parameter lacks the is prefix of the field, so the bare assignment writes isCustomBean;
     * the accessor pair is isCustomBean and setCustomBean.
     */
    public void setCustomBean(boolean customBean) {
        isCustomBean = customBean;
    }

    public EUserGoodsType getGoodsType() {
        return goodsType;
    }

    public List<Product> getProductList() {
        return productList;
    }

    public String getPromotionAmount() {
        return PromotionAmount;
    }

    public int getPromotionCount() {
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

    public void setPromotionAmount(String promotionAmount) {
        PromotionAmount = promotionAmount;
    }

    public void setPromotionCount(int promotionCount) {
        PromotionCount = promotionCount;
    }

    public void setPromotionName(String promotionName) {
        PromotionName = promotionName;
    }

    public void setPromotionType(int promotionType) {
        PromotionType = promotionType;
    }

    public static class Product  extends CommonGoodsData  implements Serializable{
        private String Amount; // 应退金额
        /**
         * Count, ChangeCount and RefundCount are separate ints with no bounds check, so nothing
         * here stops a RefundCount above Count or a negative value; each starts at 0.
         */
        private int ChangeCount; // 商品原数量
        private int Count; // 订单内数量
        private String DeleteTime;
        private String DeliveryDate;
        private String Deposit;
        private String Description;
        private String Discount;
        private String FileName;
        private String Id;
        private String InsertTime;
        /**
         * IsCount and IsPinDan default to false; their getters drop the Is prefix while the
         * setters keep it, as in UserOrderGoodsData.Product.
         */
        private boolean IsCount;
        private boolean IsPinDan;
        private boolean IsReturn; // 是否可退货
        private String Mark;
        private String Name;
        private String OrderId;
        /**
         * Unlike the capitalized fields, orderItemId is lower-case and its setter uses this; it is
         * a value separate from Id and OrderId.
         */
        private String orderItemId; // 退货项
        private String Price;
        private String ProductId;
        private String PromotionCount;
        private String PromotionId;
        private String PromotionName;
        /**
         * promotionType is a String on each row, although the outer class keeps PromotionType as
         * an int.
         */
        private String promotionType;
        private int RefundCount; // 申请可退数量
        private String Remark;
        private String SubName;
        private String UpdateTime;
        private String UserId;
        private String Version;
        /**
         * Row-level count, independent of the outer class's showCount; it starts at 0.
         */
        private int showCount;
        /**
         * hasApply is a String, not a boolean, so callers compare its text; it is null until set.
         */
        private String hasApply;
        /**
         * Package count, name and price are Strings on each row, while the outer class keeps the
         * returnable package count as an int and the package id as a String.
         */
        private String TaoCanCount;
        private String TaoCanName;
        private String TaoCanPrice;

        public String getHasApply() {
            return hasApply;
        }

        public void setHasApply(String hasApply) {
            this.hasApply = hasApply;
        }

        public String getTaoCanCount() {
            return TaoCanCount;
        }

        public String getTaoCanName() {
            return TaoCanName;
        }

        public String getTaoCanPrice() {
            return TaoCanPrice;
        }

        public void setTaoCanCount(String taoCanCount) {
            TaoCanCount = taoCanCount;
        }

        public void setTaoCanName(String taoCanName) {
            TaoCanName = taoCanName;
        }

        public void setTaoCanPrice(String taoCanPrice) {
            TaoCanPrice = taoCanPrice;
        }

        public int getShowCount() {
            return showCount;
        }

        public void setShowCount(int showCount) {
            this.showCount = showCount;
        }

        public String getPromotionType() {
            return promotionType;
        }

        public void setPromotionType(String promotionType) {
            this.promotionType = promotionType;
        }

        public String getAmount() {
            return Amount;
        }

        public int getChangeCount() {
            return ChangeCount;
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

        /**
         * Overrides the supertype accessor so that code typed as CommonGoodsData gets this row's
         * Id field.
         */
        @Override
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

        public String getOrderItemId() {
            return orderItemId;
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

        public int getRefundCount() {
            return RefundCount;
        }

        public String getRemark() {
            return Remark;
        }

        /**
         * Overrides the supertype accessor so a CommonGoodsData reference reads this row's
         * SubName.
         */
        @Override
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

        public boolean isCount() {
            return IsCount;
        }

        /**
         * Overridden together with setIsPinDan below, so both sides of the flag use this class's
         * IsPinDan field.
         */
        @Override
        public boolean isPinDan() {
            return IsPinDan;
        }

        public boolean isReturn() {
            return IsReturn;
        }

        public void setAmount(String amount) {
            Amount = amount;
        }

        public void setChangeCount(int changeCount) {
            ChangeCount = changeCount;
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

        /**
         * Pairs with the overridden getId, so setting and reading through a CommonGoodsData
         * reference use the same Id field.
         */
        @Override
        public void setId(String id) {
            Id = id;
        }

        public void setInsertTime(String insertTime) {
            InsertTime = insertTime;
        }

        public void setIsCount(boolean isCount) {
            IsCount = isCount;
        }

        @Override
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

        public void setOrderItemId(String orderItemId) {
            this.orderItemId = orderItemId;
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

        public void setRefundCount(int refundCount) {
            RefundCount = refundCount;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        /**
         * Pairs with the overridden getSubName, so both accessors use this class's SubName.
         */
        @Override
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
