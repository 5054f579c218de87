/*
 * Holds one response: a permission flag, date and ip strings, and a DataBean with an int total and
 * a list of RowsBean records nested inside it. Each RowsBean is a wide flat record of fifty-three
 * fields: prices and codes as strings, counts and ids as ints, flags as booleans, and five fields
 * typed Object. Every accessor stores or returns its value unchanged, so no field is kept in step
 * with another and all conversion is left to the caller.
 */
package com.zalbelia.retrofit_http_library.http.neicai;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

public class NeiCaiResult extends BaseHttpResult {

    /**
     * A primitive boolean, so it reads false both when set to false and when setPermission never
     * ran.
     */
    private boolean permission;
    /**
     * Null until setData runs; check it before reading total or rows.
     */
    private DataBean data;
    private String date;
    private String ip;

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

    public static class DataBean {

        /**
         * An int stored apart from rows, so total may differ from rows.size(), as with 40 beside
         * 20 rows; nothing here checks either.
         */
        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, so changes through it show up in this DataBean.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Nested static inside DataBean, so outside code names it DataBean.RowsBean and can create
         * it without a DataBean instance.
         */
        public static class RowsBean {

            /**
             * Upper-case ID with getID and setID, while GoodsId, SupplierId and PromotionId use
             * mixed case.
             */
            private int ID;
            private int GoodsId;
            private String Name;
            private String SubName;
            /**
             * Money values such as Price, Cost, Retail, LastCost and JiCaiPrice are strings, so
             * arithmetic needs parsing; new BigDecimal("12.50") keeps the exact decimal, whereas
             * Double.parseDouble may add binary rounding, and both throw an exception on null or
             * non-numeric text.
             */
            private String Price;
            private String Cost;
            /**
             * Count and the other counters are ints, so an absent value reads as 0.
             */
            private int Count;
            private int SalesCount;
            private int VisitCount;
            private int AttentionCount;
            /**
             * OrderMinCount and OrderStepCount default to 0, so code dividing or taking a
             * remainder by OrderStepCount must guard against 0, which throws ArithmeticException
             * for ints.
             */
            private int OrderMinCount;
            private int OrderStepCount;
            private String Sku;
            /**
             * Boolean flags default to false, so an absent flag and an explicit false look the
             * same.
             */
            private boolean IsSales;
            private String Model;
            /**
             * DataId is a String while GoodsId and CategoryId are ints, so matching them needs
             * conversion.
             */
            private String DataId;
            private String AverageCost;
            private String CurrentCost;
            private int PackCount;
            private String PackUnit;
            private String Retail;
            /**
             * Status and SalesStatus are bare int codes with no range check; any integer is
             * stored.
             */
            private int Status;
            private int SalesStatus;
            private String Brand;
            private int SupplierId;
            private String LastCost;
            private String MinCost;
            /**
             * Times stay unparsed strings; text order equals time order only for one fixed-width
             * format.
             */
            private String LastPurchaseTime;
            private boolean IsDirectDelivery;
            private boolean IsInventory;
            /**
             * A String like the prices, so it must be parsed before use in arithmetic.
             */
            private String DepositRate;
            private boolean IsCustom;
            private boolean IsReturn;
            private String InsertTime;
            private boolean IsPinDan;
            private String UpdateTime;
            private String DeleteTime;
            /**
             * Mark and Version are ints here, whereas the filter list keeps them as strings and
             * the save-result Row keeps Version as a long.
             */
            private int Mark;
            private int Version;
            private String JiCaiPrice;
            private String Code;
            private int CategoryId;
            /**
             * Typed Object, so it keeps whatever the setter received, a String, a number, any
             * other object or null; check with instanceof before casting, or a ClassCastException
             * follows.
             */
            private Object Description;
            /**
             * gName, cName and promotionTypeName share this Object typing, and their accessors
             * such as getgName keep the lower-case letter right after get.
             */
            private Object gName;
            private String FileName;
            /**
             * An int while its neighbour cPrice is a String, so the two need different handling.
             */
            private int cCount;
            private String cPrice;
            private Object cName;
            private int PromotionId;
            /**
             * An Object, unlike the String Price, so code reading both cannot share one
             * conversion.
             */
            private Object SkuPrice;
            /**
             * Lower-case field with accessors getPromotionType and setPromotionType; a bare int
             * code, 0 when absent.
             */
            private int promotionType;
            private Object promotionTypeName;

            /**
             * Declared apart from the other flags but handled the same: a plain boolean, false by
             * default.
             */
            private boolean IsNeiCai;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getGoodsId() {
                return GoodsId;
            }

            public void setGoodsId(int GoodsId) {
                this.GoodsId = GoodsId;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getSubName() {
                return SubName;
            }

            public void setSubName(String SubName) {
                this.SubName = SubName;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public String getCost() {
                return Cost;
            }

            public void setCost(String Cost) {
                this.Cost = Cost;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            /**
             * SalesCount, VisitCount and AttentionCount are independent ints; none is derived from
             * Count or from each other.
             */
            public int getSalesCount() {
                return SalesCount;
            }

            public void setSalesCount(int SalesCount) {
                this.SalesCount = SalesCount;
            }

            public int getVisitCount() {
                return VisitCount;
            }

            public void setVisitCount(int VisitCount) {
                this.VisitCount = VisitCount;
            }

            public int getAttentionCount() {
                return AttentionCount;
            }

            public void setAttentionCount(int AttentionCount) {
                this.AttentionCount = AttentionCount;
            }

            public int getOrderMinCount() {
                return OrderMinCount;
            }

            public void setOrderMinCount(int OrderMinCount) {
                this.OrderMinCount = OrderMinCount;
            }

            public int getOrderStepCount() {
                return OrderStepCount;
            }

            public void setOrderStepCount(int OrderStepCount) {
                this.OrderStepCount = OrderStepCount;
            }

            public String getSku() {
                return Sku;
            }

            public void setSku(String Sku) {
                this.Sku = Sku;
            }

            /**
             * Getter isSales pairs with setter setIsSales, so the two names differ in more than
             * the prefix; the same split holds for isDirectDelivery, isInventory, isCustom,
             * isReturn, isPinDan and isNeiCai.
             */
            public boolean isSales() {
                return IsSales;
            }

            public void setIsSales(boolean IsSales) {
                this.IsSales = IsSales;
            }

            public String getModel() {
                return Model;
            }

            public void setModel(String Model) {
                this.Model = Model;
            }

            public String getDataId() {
                return DataId;
            }

            public void setDataId(String DataId) {
                this.DataId = DataId;
            }

            public String getAverageCost() {
                return AverageCost;
            }

            public void setAverageCost(String AverageCost) {
                this.AverageCost = AverageCost;
            }

            public String getCurrentCost() {
                return CurrentCost;
            }

            public void setCurrentCost(String CurrentCost) {
                this.CurrentCost = CurrentCost;
            }

            /**
             * PackCount is an int and PackUnit a string; nothing here combines them.
             */
            public int getPackCount() {
                return PackCount;
            }

            public void setPackCount(int PackCount) {
                this.PackCount = PackCount;
            }

            public String getPackUnit() {
                return PackUnit;
            }

            public void setPackUnit(String PackUnit) {
                this.PackUnit = PackUnit;
            }

            /**
             * Returns the stored text unchanged; no numeric form is kept alongside it.
             */
            public String getRetail() {
                return Retail;
            }

            public void setRetail(String Retail) {
                this.Retail = Retail;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public int getSalesStatus() {
                return SalesStatus;
            }

            public void setSalesStatus(int SalesStatus) {
                this.SalesStatus = SalesStatus;
            }

            public String getBrand() {
                return Brand;
            }

            public void setBrand(String Brand) {
                this.Brand = Brand;
            }

            /**
             * SupplierId is an int, 0 when absent, with no link to Brand.
             */
            public int getSupplierId() {
                return SupplierId;
            }

            public void setSupplierId(int SupplierId) {
                this.SupplierId = SupplierId;
            }

            public String getLastCost() {
                return LastCost;
            }

            public void setLastCost(String LastCost) {
                this.LastCost = LastCost;
            }

            public String getMinCost() {
                return MinCost;
            }

            public void setMinCost(String MinCost) {
                this.MinCost = MinCost;
            }

            public String getLastPurchaseTime() {
                return LastPurchaseTime;
            }

            public void setLastPurchaseTime(String LastPurchaseTime) {
                this.LastPurchaseTime = LastPurchaseTime;
            }

            public boolean isDirectDelivery() {
                return IsDirectDelivery;
            }

            public void setIsDirectDelivery(boolean IsDirectDelivery) {
                this.IsDirectDelivery = IsDirectDelivery;
            }

            public boolean isInventory() {
                return IsInventory;
            }

            public void setIsInventory(boolean IsInventory) {
                this.IsInventory = IsInventory;
            }

            public String getDepositRate() {
                return DepositRate;
            }

            public void setDepositRate(String DepositRate) {
                this.DepositRate = DepositRate;
            }

            public boolean isCustom() {
                return IsCustom;
            }

            public void setIsCustom(boolean IsCustom) {
                this.IsCustom = IsCustom;
            }

            public boolean isReturn() {
                return IsReturn;
            }

            public void setIsReturn(boolean IsReturn) {
                this.IsReturn = IsReturn;
            }

            public String getInsertTime() {
                return InsertTime;
            }

            public void setInsertTime(String InsertTime) {
                this.InsertTime = InsertTime;
            }

            public boolean isPinDan() {
                return IsPinDan;
            }

            public void setIsPinDan(boolean IsPinDan) {
                this.IsPinDan = IsPinDan;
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

            public int getMark() {
                return Mark;
            }

            public void setMark(int Mark) {
                this.Mark = Mark;
            }

            /**
             * Returns the int Version; values beyond 2147483647 cannot be held, unlike the long
             * Version of the save-result Row.
             */
            public int getVersion() {
                return Version;
            }

            public void setVersion(int Version) {
                this.Version = Version;
            }

            public String getJiCaiPrice() {
                return JiCaiPrice;
            }

            public void setJiCaiPrice(String JiCaiPrice) {
                this.JiCaiPrice = JiCaiPrice;
            }

            public String getCode() {
                return Code;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            /**
             * An int here, while the filter list keeps CategoryId as a String.
             */
            public int getCategoryId() {
                return CategoryId;
            }

            public void setCategoryId(int CategoryId) {
                this.CategoryId = CategoryId;
            }

            /**
             * Returns the stored Object as is, with no cast or conversion.
             */
            public Object getDescription() {
                return Description;
            }

            public void setDescription(Object Description) {
                this.Description = Description;
            }

            public Object getgName() {
                return gName;
            }

            public void setgName(Object gName) {
                this.gName = gName;
            }

            /**
             * Returns the stored file name text as is; no path is built from it.
             */
            public String getFileName() {
                return FileName;
            }

            public void setFileName(String FileName) {
                this.FileName = FileName;
            }

            /**
             * Accessor names keep the field's lower-case first letter, as in getcCount and
             * setcCount.
             */
            public int getcCount() {
                return cCount;
            }

            public void setcCount(int cCount) {
                this.cCount = cCount;
            }

            public String getcPrice() {
                return cPrice;
            }

            public void setcPrice(String cPrice) {
                this.cPrice = cPrice;
            }

            public Object getcName() {
                return cName;
            }

            public void setcName(Object cName) {
                this.cName = cName;
            }

            /**
             * PromotionId and promotionType are separate ints; setting one leaves the other
             * unchanged.
             */
            public int getPromotionId() {
                return PromotionId;
            }

            public void setPromotionId(int PromotionId) {
                this.PromotionId = PromotionId;
            }

            /**
             * Returns whatever object was stored, possibly null; callers pick the type to cast to.
             */
            public Object getSkuPrice() {
                return SkuPrice;
            }

            public void setSkuPrice(Object SkuPrice) {
                this.SkuPrice = SkuPrice;
            }

            public int getPromotionType() {
                return promotionType;
            }

            public void setPromotionType(int promotionType) {
                this.promotionType = promotionType;
            }

            public Object getPromotionTypeName() {
                return promotionTypeName;
            }

            public void setPromotionTypeName(Object promotionTypeName) {
                this.promotionTypeName = promotionTypeName;
            }

            /**
             * Reads the flag as stored; false also covers the case where setIsNeiCai never ran.
             */
            public boolean isNeiCai() {
                return IsNeiCai;
            }

            public void setIsNeiCai(boolean IsNeiCai) {
                this.IsNeiCai = IsNeiCai;
            }
        }
    }
}
