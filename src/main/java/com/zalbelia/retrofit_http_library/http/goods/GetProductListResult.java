/*
 * Holds one paged product-list reply: top-level date and ip strings plus a Data block with paging
 * numbers (total, pageIndex, pageSize), a brand string, a list of Row entries and a list of
 * MatchItem entries. Every accessor reads or writes a single field directly, with no checks,
 * copies or computed values. Unset fields keep Java defaults: null for strings and lists, 0 for
 * numbers, false for booleans. No field is derived from another, so callers must keep related
 * values consistent, such as total against the list size. The class extends BaseHttpResult, so its
 * inherited members travel with each instance.
 */
package com.zalbelia.retrofit_http_library.http.goods;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

/**
 * Nothing here rejects a reply without a data block, so getData() can return null and a chained
 * call like getData().getList() would then throw NullPointerException.
 */
public class GetProductListResult extends BaseHttpResult {

    private String date;

    private String ip;

    /**
     * Stays null until setData is called, because no default Data instance is created.
     */
    private Data data;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The paging fields are stored exactly as given and nothing derives a page count from them.
     * With total 45 and pageSize 20, the caller must work out ceil(45 / 20) = 3 pages. A pageSize
     * of 0 would make that division throw ArithmeticException in int arithmetic.
     */
    public static class Data {


        private int total;

        private int pageIndex;

        private int pageSize;

        /**
         * Null rather than an empty list when never set, so a loop over getList() needs a null
         * check first.
         */
        private List<Row> list;

        /**
         * This list is independent of list; no index or id links a MatchItem to a Row here.
         */
        private List<MatchItem> matchInfo;

        /**
         * This brand is separate from Row.Brand. Setting one never changes the other.
         */
        private String brand;

        /**
         * Returns the stored list reference itself, so adding or removing items through it changes
         * this Data object's contents.
         */
        public List<Row> getList() {
            return list;
        }

        /**
         * Keeps the caller's list reference without copying, so later changes the caller makes to
         * that list show through getList().
         */
        public void setList(List<Row> list) {
            this.list = list;
        }


        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public List<MatchItem> getMatchInfo() {
            return matchInfo;
        }

        public void setMatchInfo(List<MatchItem> matchInfo) {
            this.matchInfo = matchInfo;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /**
     * Three plain strings. The accessor names differ from the field names: getID and setID work on
     * Id, and getSrouce and setSrouce work on source. Any name-based lookup must use these exact
     * spellings.
     */
    public static class MatchItem {

        private String Id;

        private String text;

        private String source;

        public String getID() {
            return Id;
        }

        public void setID(String id) {
            this.Id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getSrouce() {
            return source;
        }

        public void setSrouce(String source) {
            this.source = source;
        }
    }

    /**
     * One product entry in the list, with many independent fields. Several fields have more than
     * one setter (IsSales, IsDirectDelivery, IsInventory, IsCustom, IsReturn), and every such pair
     * writes the same field.
     */
    public static class Row {

        private long ID;

        private String goodsImgUrl;

        private String goodsName;

        private String goodsprice;

        private int turnover;

        /**
         * Its getter is isPurchase() and its setter is setPurchase(), so the accessor names drop
         * the "is" that the field name keeps.
         */
        private boolean isPurchase;

        /**
         * Stays null when never set, so display code must check for null before using it.
         */
        private String activityTag; // 有值才有

        private int promotionId;

        private String whetherShowStyle;  //有值才有

        /**
         * Stored as a plain int. Nothing limits it to 1 or 0, so any other number passes through
         * unchanged.
         */
        private int IsStep;// 1 是 0 否
        private String StepTitle;

        /**
         * Declared before its field, which is below. Java resolves fields regardless of order, so
         * the placement has no effect.
         */
        public String getPromotionTypeName() {
            return promotionTypeName;
        }

        public void setPromotionTypeName(String promotionTypeName) {
            this.promotionTypeName = promotionTypeName;
        }

        private String promotionTypeName;

        public String getPromotionType() {
            return promotionType;
        }

        public void setPromotionType(String promotionType) {
            this.promotionType = promotionType;
        }

        private String promotionType;

        /**
         * An int that is kept apart from the long ID field. The two are never synced, so neither
         * can stand in for the other.
         */
        private int GoodsId;  // 制定的商品 id

        private String Name;  // 商品名称


        private String SubName; // 商品备注

        /**
         * count, SalesCount, VisitCount and AttentionCount are four separate counters. None is
         * summed or derived from another.
         */
        private int count;       // 商品销售相关  XX人购买
        private int SalesCount;
        private int VisitCount;
        private int AttentionCount;

        /**
         * Both ordering quantities are stored as given, with no check for zero, negatives or any
         * relation between them. Any rule that combines them must live in the caller.
         */
        private int orderMinCount;   // 最小起订量
        private int OrderStepCount; // 起售量是多个

        private String Sku;

        /**
         * Written by both setIsSales and setSales, and read by isSales().
         */
        private boolean IsSales; //销售状态

        private String DataId;

        private String Model; //商品型号

        private int PackCount;
        private String PackUnit;

        /**
         * Status and SalesStatus are separate ints, and neither is validated against a fixed set
         * of values.
         */
        private int Status;  // 商品状态

        private int SalesStatus; // 销售状态

        private String Brand;   //品牌

        private int SupplierId; //供应商

        /**
         * The timestamp fields here and below are kept as raw strings and never parsed. Their
         * format is whatever the code filling them supplies, so callers must parse them before
         * comparing.
         */
        private String LastPurchaseTime; //最后进货时间

        /**
         * Written by both setIsDirectDelivery and setDirectDelivery.
         */
        private boolean IsDirectDelivery; // 是否代发配送

        /**
         * Written by both setIsInventory and setInventory.
         */
        private boolean IsInventory;

        /**
         * Written by both setIsCustom and setCustom.
         */
        private boolean IsCustom; // 进口商品

        /**
         * Written by both setIsReturn and setReturn.
         */
        private boolean IsReturn; // 是否退货

        private String InsertTime; //录入时间

        private String UpdateTime; // 更新时间

        private String DeleteTime; // 删除时间

        private int Mark;

        private String Version;

        private String Code;

        private int CategoryId;

        private String Description;

        /**
         * Its accessors keep the lowercase prefix, as getgName and setgName.
         */
        private String gName;

        private String FileName; // 图片名称

        /**
         * An int, not a boolean, so any value can be stored and callers decide what counts as
         * active.
         */
        private int inPromotion;

        private String shopName;
        private String categoryid3;
        private String unit;

        private String compensateTextTag;
        private String activityTextTag; //促销标签
        public String getCompensateTextTag() {
            return compensateTextTag;
        }

        public void setCompensateTextTag(String compensateTextTag) {
            this.compensateTextTag = compensateTextTag;
        }

        public String getActivityTextTag() {
            return activityTextTag;
        }

        public void setActivityTextTag(String activityTextTag) {
            this.activityTextTag = activityTextTag;
        }
        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }
        public int getInPromotion() {
            return inPromotion;
        }

        public void setInPromotion(int inPromotion) {
            this.inPromotion = inPromotion;
        }


        public String getCategoryid3() {
            return categoryid3;
        }

        public void setCategoryid3(String categoryid3) {
            this.categoryid3 = categoryid3;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * Returns the long ID. This differs from getGoodsId, which returns the separate int
         * GoodsId.
         */
        public long getID() {
            return ID;
        }

        public void setID(long id) {
            this.ID = id;
        }

        public String getGoodsImgUrl() {
            return goodsImgUrl;
        }

        public void setGoodsImgUrl(String goodsImgUrl) {
            this.goodsImgUrl = goodsImgUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        /**
         * This price is a String, so it must be parsed before doing arithmetic. Parsing throws
         * NumberFormatException on text that is not a number.
         */
        public String getGoodsprice() {
            return goodsprice;
        }

        public void setGoodsprice(String goodsprice) {
            this.goodsprice = goodsprice;
        }

        public int getTurnover() {
            return turnover;
        }

        public void setTurnover(int turnover) {
            this.turnover = turnover;
        }

        public boolean isPurchase() {
            return isPurchase;
        }

        public void setPurchase(boolean purchase) {
            isPurchase = purchase;
        }

        public String getActivityTag() {
            return activityTag;
        }

        public void setActivityTag(String activityTag) {
            this.activityTag = activityTag;
        }

        public int getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(int promotionId) {
            this.promotionId = promotionId;
        }

        public String getWhetherShowStyle() {
            return whetherShowStyle;
        }

        public void setWhetherShowStyle(String whetherShowStyle) {
            this.whetherShowStyle = whetherShowStyle;
        }

        public int getIsStep() {
            return IsStep;
        }

        public void setIsStep(int isStep) {
            IsStep = isStep;
        }

        public String getStepTitle() {
            return StepTitle;
        }

        public void setStepTitle(String stepTitle) {
            StepTitle = stepTitle;
        }

        public int getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(int goodsId) {
            GoodsId = goodsId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getSubName() {
            return SubName;
        }

        public void setSubName(String subName) {
            SubName = subName;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getSalesCount() {
            return SalesCount;
        }

        public void setSalesCount(int salesCount) {
            SalesCount = salesCount;
        }

        public int getVisitCount() {
            return VisitCount;
        }

        public void setVisitCount(int visitCount) {
            VisitCount = visitCount;
        }

        public int getAttentionCount() {
            return AttentionCount;
        }

        public void setAttentionCount(int attentionCount) {
            AttentionCount = attentionCount;
        }

        public int getOrderMinCount() {
            return orderMinCount;
        }

        public void setOrderMinCount(int orderMinCount) {
            this.orderMinCount = orderMinCount;
        }

        public int getOrderStepCount() {
            return OrderStepCount;
        }

        public void setOrderStepCount(int orderStepCount) {
            OrderStepCount = orderStepCount;
        }

        public String getSku() {
            return Sku;
        }

        public void setSku(String sku) {
            Sku = sku;
        }

        public boolean isSales() {
            return IsSales;
        }

        public void setIsSales(boolean isSales) {
            IsSales = isSales;
        }

        public String getDataId() {
            return DataId;
        }

        public void setDataId(String dataId) {
            DataId = dataId;
        }

        public String getModel() {
            return Model;
        }

        public void setModel(String model) {
            Model = model;
        }

        public int getPackCount() {
            return PackCount;
        }

        public void setPackCount(int packCount) {
            PackCount = packCount;
        }

        public String getPackUnit() {
            return PackUnit;
        }

        public void setPackUnit(String packUnit) {
            PackUnit = packUnit;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public int getSalesStatus() {
            return SalesStatus;
        }

        public void setSalesStatus(int salesStatus) {
            SalesStatus = salesStatus;
        }

        public String getBrand() {
            return Brand;
        }

        public void setBrand(String brand) {
            Brand = brand;
        }

        public int getSupplierId() {
            return SupplierId;
        }

        public void setSupplierId(int supplierId) {
            SupplierId = supplierId;
        }

        public String getLastPurchaseTime() {
            return LastPurchaseTime;
        }

        public void setLastPurchaseTime(String lastPurchaseTime) {
            LastPurchaseTime = lastPurchaseTime;
        }

        public boolean isDirectDelivery() {
            return IsDirectDelivery;
        }

        public void setIsDirectDelivery(boolean isDirectDelivery) {
            IsDirectDelivery = isDirectDelivery;
        }

        public boolean isInventory() {
            return IsInventory;
        }

        public void setIsInventory(boolean isInventory) {
            IsInventory = isInventory;
        }

        public boolean isCustom() {
            return IsCustom;
        }

        public void setIsCustom(boolean isCustom) {
            IsCustom = isCustom;
        }

        public boolean isReturn() {
            return IsReturn;
        }

        public void setIsReturn(boolean aReturn) {
            IsReturn = aReturn;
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

        public int getMark() {
            return Mark;
        }

        public void setMark(int mark) {
            Mark = mark;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String version) {
            Version = version;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public int getCategoryId() {
            return CategoryId;
        }

        public void setCategoryId(int categoryId) {
            CategoryId = categoryId;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public String getgName() {
            return gName;
        }

        public void setgName(String gName) {
            this.gName = gName;
        }

        public String getFileName() {
            return FileName;
        }

        public void setFileName(String fileName) {
            FileName = fileName;
        }

        /**
         * These accessors come before their fields, which are declared further down. They keep the
         * lowercase c prefix in their names.
         */
        public int getcCount() {
            return cCount;
        }

        public void setcCount(int cCount) {
            this.cCount = cCount;
        }

        public String getcName() {
            return cName;
        }

        public void setcName(String cName) {
            this.cName = cName;
        }


        private int cCount;


        private String cName;


        /**
         * Same effect as setIsSales: both assign IsSales.
         */
        public void setSales(boolean sales) {
            IsSales = sales;
        }

        /**
         * CurrentCost is a float. Float holds about seven significant digits, so 1234567.89 reads
         * back as 1234567.9.
         */
        public float getCurrentCost() {
            return CurrentCost;
        }

        public void setCurrentCost(float currentCost) {
            CurrentCost = currentCost;
        }

        public float getAverageCost() {
            return AverageCost;
        }

        public void setAverageCost(float averageCost) {
            AverageCost = averageCost;
        }

        /**
         * Same effect as setIsDirectDelivery.
         */
        public void setDirectDelivery(boolean directDelivery) {
            IsDirectDelivery = directDelivery;
        }

        /**
         * Same effect as setIsInventory.
         */
        public void setInventory(boolean inventory) {
            IsInventory = inventory;
        }

        public float getDepositRate() {
            return DepositRate;
        }

        public void setDepositRate(float depositRate) {
            DepositRate = depositRate;
        }

        /**
         * Same effect as setIsCustom.
         */
        public void setCustom(boolean custom) {
            IsCustom = custom;
        }

        /**
         * Same effect as setIsReturn.
         */
        public void setReturn(boolean aReturn) {
            IsReturn = aReturn;
        }

        /**
         * cPrice is a float, unlike the String Price and the double cost fields. Mixing them in
         * arithmetic first widens the float to double, which can show extra digits, since 0.1f
         * becomes 0.10000000149011612.
         */
        public float getcPrice() {
            return cPrice;
        }

        public void setcPrice(float cPrice) {
            this.cPrice = cPrice;
        }

        /**
         * Price is text like goodsprice, but it is a separate field with its own setter.
         */
        public String getPrice() {
            return Price;
        }

        public void setPrice(String price) {
            Price = price;
        }

        /**
         * The double fields Cost, Retail, LastCost, MinCost and JiCaiPrice default to 0.0 when
         * unset, which cannot be told apart from a real zero.
         */
        public double getCost() {
            return Cost;
        }

        public void setCost(double cost) {
            Cost = cost;
        }

        public double getRetail() {
            return Retail;
        }

        public void setRetail(double retail) {
            Retail = retail;
        }

        public double getLastCost() {
            return LastCost;
        }

        public void setLastCost(double lastCost) {
            LastCost = lastCost;
        }

        public double getMinCost() {
            return MinCost;
        }

        public void setMinCost(double minCost) {
            MinCost = minCost;
        }

        public double getJiCaiPrice() {
            return JiCaiPrice;
        }

        public void setJiCaiPrice(double jiCaiPrice) {
            JiCaiPrice = jiCaiPrice;
        }

        /**
         * Pricing values come in three types: String for Price and goodsprice, float for cPrice,
         * CurrentCost, AverageCost and DepositRate, and double for the rest. Comparisons across
         * them need explicit conversion.
         */
        private float cPrice;

        private String Price;

        private double Cost;

        private double Retail;

        private double LastCost;

        private double MinCost;

        private double JiCaiPrice;

        private float CurrentCost;

        private float AverageCost;

        /**
         * A float with no range check, so any value is accepted as given.
         */
        private float DepositRate;


    }
}
