/*
 * Describes one goods line of a user order: its goods type, promotion amount, type, name and set
 * count, and the products bundled with it. Each bundled product is a nested Product holding that
 * product's ids, price, count, flags, promotion fields and timestamps. Both classes are
 * Serializable beans with getters and setters and no logic, and every value is stored exactly as
 * its setter receives it. UserOrderData keeps a list of these lines, so serializing an order also
 * writes each line and its products.
 */
package com.zalbelia.homedoapp.user_page.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Fields sit between methods here. None has an initializer, so their position has no effect, and
 * each starts at null, 0 or false. No serialVersionUID is declared, so changing the fields changes
 * the derived one and breaks reading older serialized data.
 */
public class UserOrderGoodsData implements Serializable {

    /**
     * Held as text, so it is neither checked nor summed here.
     */
    private String PromotionAmount;//补差报价

    public String getPromotionAmount() {
        return PromotionAmount;
    }

    public void setPromotionAmount(String promotionAmount) {
        PromotionAmount = promotionAmount;
    }
    /**
     * Starts null until setGoodsType runs.
     */
    private EUserGoodsType goodsType;

    public EUserGoodsType getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(EUserGoodsType goodsType) {
        this.goodsType = goodsType;
    }

    /**
     * Defaults to 0, which is neither of the two noted types, and the setter takes any int.
     */
    private int PromotionType;// 1--升级 2--增项
    /**
     * Null and an empty string are both possible and are kept as given; nothing here decides which
     * of them counts as having a value.
     */
    private String PromotionName;// 活动名称 如果有值则是活动订单
    /**
     * Text, so comparing it as a number needs a parse first.
     */
    private String PromotionCount;// 材料包套数，活动商品要显示
    /**
     * No initializer: getProductList returns null until setProductList runs, and the setter keeps
     * the caller's list rather than a copy.
     */
    private List<Product> productList;// 套餐关联产品



    public int getPromotionType() {
        return PromotionType;
    }

    public void setPromotionType(int PromotionType) {
        this.PromotionType = PromotionType;
    }

    public String getPromotionName() {
        return PromotionName;
    }

    public void setPromotionName(String PromotionName) {
        this.PromotionName = PromotionName;
    }

    public String getPromotionCount() {
        return PromotionCount;
    }

    public void setPromotionCount(String PromotionCount) {
        this.PromotionCount = PromotionCount;
    }

    public List<Product> getProductList() {
        return productList;
    }

    public void setProductList(List<Product> productList) {
        this.productList = productList;
    }


    /**
     * Written along with its enclosing goods line whenever an order is serialized, which is why it
     * is Serializable too. With no serialVersionUID, any change to its fields also breaks reading
     * older data.
     */
    public static class Product implements Serializable {
        private String zhongChouState;
        private String Id;
        private String OrderId;
        private String ProductId;// 产品id
        private String Name;// 产品名字
        /**
         * Price and Amount are text while Count is an int, and nothing here checks that Amount
         * equals Price times Count: Price "10" with Count 3 can sit beside any Amount.
         */
        private String Price;// 产品单价
        private int Count;// 产品个数
        private String Amount;
        private String UserId; // 用户id
        private String DeleteTime;// 删除时间
        /**
         * These booleans default to false until their setters run.
         */
        private boolean IsCount;
        private String FileName;// 文件名
        private boolean IsReturn;// 是否支持退货
        private boolean IsPinDan; // 是否可以拼单
        private String Description;// 描述
        private String Remark;// 备注
        private String Version;// 版本
        /**
         * Defaults to 0; the setter accepts any int, negatives included.
         */
        private int ServiceCount; // 服务个数
        private String DeliveryDate;// 送货日期
        private String PromotionId;// 活动id
        /**
         * Kept as text, so the greater-than-zero test in this comment needs a parse first; a null
         * or non-numeric value has to be handled before that test.
         */
        private String PromotionCount;// 套数 如果套数大于0算作活动商品
        private String PromotionName;// 活动名字
        private String SubName; // 小单位
        /**
         * Deposit and Discount are strings stored unparsed, so their units and format depend on
         * what the setter was given.
         */
        private String Deposit;// 定金
        private String Discount;// 折扣
        /**
         * Timestamps are plain strings; no date format is parsed or enforced.
         */
        private String InsertTime; // 插入时间
        private String UpdateTime; // 更新时间
        private String Mark;

        public String getZhongChouState() {
            return zhongChouState;
        }

        public void setZhongChouState(String zhongChouState) {
            this.zhongChouState = zhongChouState;
        }

        public int getServiceCount() {
            return ServiceCount;
        }

        public void setServiceCount(int ServiceCount) {
            this.ServiceCount = ServiceCount;
        }

        public String getSubName() {
            return SubName;
        }

        public void setSubName(String SubName) {
            this.SubName = SubName;
        }

        public String getPromotionName() {
            return PromotionName;
        }

        public void setPromotionName(String PromotionName) {
            this.PromotionName = PromotionName;
        }

        public boolean isPinDan() {
            return IsPinDan;
        }

        public void setIsPinDan(boolean IsPinDan) {
            this.IsPinDan = IsPinDan;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public String getProductId() {
            return ProductId;
        }

        public void setProductId(String ProductId) {
            this.ProductId = ProductId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public boolean isCount() {
            return IsCount;
        }

        public void setIsCount(boolean IsCount) {
            this.IsCount = IsCount;
        }

        public String getFileName() {
            return FileName;
        }

        public void setFileName(String FileName) {
            this.FileName = FileName;
        }

        public boolean isReturn() {
            return IsReturn;
        }

        public void setIsReturn(boolean IsReturn) {
            this.IsReturn = IsReturn;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

        public String getDeliveryDate() {
            return DeliveryDate;
        }

        public void setDeliveryDate(String DeliveryDate) {
            this.DeliveryDate = DeliveryDate;
        }

        public String getPromotionId() {
            return PromotionId;
        }

        public void setPromotionId(String PromotionId) {
            this.PromotionId = PromotionId;
        }

        public String getPromotionCount() {
            return PromotionCount;
        }

        public void setPromotionCount(String PromotionCount) {
            this.PromotionCount = PromotionCount;
        }

        public String getDeposit() {
            return Deposit;
        }

        public void setDeposit(String Deposit) {
            this.Deposit = Deposit;
        }

        public String getDiscount() {
            return Discount;
        }

        public void setDiscount(String Discount) {
            this.Discount = Discount;
        }

        public String getInsertTime() {
            return InsertTime;
        }

        public void setInsertTime(String InsertTime) {
            this.InsertTime = InsertTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getDeleteTime() {
            return DeleteTime;
        }

        public void setDeleteTime(String DeleteTime) {
            this.DeleteTime = DeleteTime;
        }

        public String getMark() {
            return Mark;
        }

        public void setMark(String Mark) {
            this.Mark = Mark;
        }
    }
}
