/*
 * Holds the reply to one goods-detail request as a tree of plain mutable objects: the outer result
 * carries a Data node plus date and ip strings, and Data carries the product's prices, limits,
 * dates and flags along with nested nodes for brand, promotions, service rules, group-buy
 * participants, packages, price tiers, SKU choices and gifts. Apart from three toString overrides,
 * no method computes anything: each getter returns its field as stored and each setter overwrites
 * it. Child objects and lists are shared by reference, so changing what a getter returns changes
 * the holder too. The toString overrides in TaoCan, TaoCanItem and Product call into one another
 * when a package is printed.
 */
package com.zalbelia.retrofit_http_library.models.goods;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;
import com.zalbelia.retrofit_http_library.http.goods.SkuProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Adds exactly three fields to whatever BaseHttpResult provides. Nothing here checks that they are
 * filled in, so a result can exist with data, date and ip all null.
 */
public class GetProduct_DeatilResult extends BaseHttpResult {

    /**
     * Stays null until setData is called, and every product detail hangs off it. Callers reading
     * getData() therefore need a null check before reaching any deeper field.
     */
    private Data data;
    /**
     * Kept as the raw text received and never parsed here. This is a separate field from
     * Data.date.
     */
    private String date;
    private String ip;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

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

    /**
     * Data has no constructor and no derived values: each of its fields defaults to 0, 0.0, false
     * or null until set. Unlike most of the nested types, it does not implement Serializable, and
     * neither do Product_Imgage, SkuShowList and Values.
     */
    public static class Data {
        /**
         * Holds the identifier as text. MaiZengGoods.Id is an int, so comparing the two needs a
         * conversion.
         */
        private String ids;
        private String goodsId;
        private String name;
        private String subName;
        private String shareTitle;
        private String shareContent;
        private String unit;
        private String packUnit;
        /**
         * Primitive int, so a count that was never set reads as 0, the same as a real zero count.
         */
        private int count;
        /**
         * Because this is a primitive double, an unset price and a real price of zero both read as
         * 0.0. SkuActualPrice holds its prices as strings instead, which can be null.
         */
        private double price;
        /**
         * The start and end stay as unparsed strings. Nothing in this class enforces that the
         * start comes before the end.
         */
        private String startDate;
        private String endDate;
        /**
         * This is separate from ProductRule.LimitCount and from the buy limits in SkuActualPrice.
         * The setters never reconcile them.
         */
        private int limitCount;
        private int promotionType;
        private double originalPrice;
        private double priceMobile;//app端价格
        private double costMobile;
        private double jiCaiPriceMobile;//急采价
        private String tianmaoFileName;// 天猫链接
        private String jdFileName;// 京东链接
        /**
         * Its accessors follow the boolean bean pattern: isReturn() reads it and
         * setReturn(aReturn) writes it.
         */
        private boolean isReturn;
        private int integral;
        private int promotionId;
        private boolean isCustom;// 是否是定制商品；
        /**
         * Nothing enforces orderMinCount <= orderMaxCount. Both setters store any int, including
         * zero or negative values.
         */
        private int orderMinCount; // 订单最小数量
        private int orderMaxCount; // 订单最大数量
        private String deliverDate;
        private int freightId;// 运费ID
        private double cost;
        private String sku;
        private int inqueryCount;// 询单次数
        /**
         * Belongs to Data alone. Data is a static nested class with no link to an outer instance,
         * so this value and GetProduct_DeatilResult.date never affect each other.
         */
        private String date;// 时间

        private String serverInfo;

        /**
         * 支付时间段
         */
        private String paymentStartDate;
        /**
         * Like the start value in the javadoc above it, this end value is plain text with no
         * ordering check against paymentStartDate.
         */
        private String paymentEndDate;
        /**
         * 留尾款时间段
         */
        private String retainageStartDate;
        /**
         * Held as text and not compared against retainageStartDate or the payment window anywhere
         * in this class.
         */
        private String retainageEndDate;

        private String deliveryTime; // 送达时间

        /**
         * Read through isShowCost() and written through setShowCost(boolean). A false default
         * shows up when the value is never set.
         */
        private boolean isShowCost;
        private boolean isNeiCai;
        /**
         * This is an int, whereas TaoCan.isSales is a boolean, so the two flags cannot be compared
         * directly. Its accessors are getIsSales and setIsSales.
         */
        private int isSales; //是否支持销售；
        private String detail;// app 详情
        /**
         * The type name Product_Imgage and this field name are used exactly as declared; the
         * getter and setter repeat that spelling.
         */
        private List<Product_Imgage> product_Imgage;
        /**
         * This is a field literally named getPrice, so its accessors become getGetPrice and
         * setGetPrice. The unrelated price field keeps getPrice().
         */
        private double getPrice;
        private List<MaiZengGoods> maiZengList;//赠品列表
        /**
         * Declared as a single int despite the list-like name. Its accessors return and store an
         * int.
         */
        private int giftDetailList;
        private int promotionCount;
        private String computeUrl;//计算规则
        private String computeName;//计算规则名
        /**
         * One nested node. When it is present, its pindanList carries the PindanAccount entries.
         */
        private ProductRule productRule;// 活动规则；
        private BrandInfo brandInfo;// 品牌信息
        private List<ServerRule> serverRuleList;// 服务规则
        private List<Promotion> promotionList;// 促销列表

        /**
         * Each TaoCan carries its own item list, and each item carries its own SkuActualPrice,
         * separate from the skuActualPrice field below.
         */
        private List<TaoCan> taoCanList; /*套餐*/
        private boolean isBrowse; /*是否可用查看 false是不可用查看*/
        /**
         * This single price node sits beside the plain double price fields above. The class never
         * copies values between them.
         */
        private SkuActualPrice skuActualPrice;

        /**
         * Kept as a string, so any arithmetic on it needs the caller to parse it first.
         */
        private String realDiscount; /*实际折扣*/
        private boolean isProductUnable; /*是否下架*/
        private List<SkuShowList> skuShowList; /*商品具体属性*/
        /**
         * SkuProperty comes from the http.goods package rather than from the nested types of this
         * class, unlike skuShowList just above.
         */
        private List<SkuProperty> skuPropertyList;

        /**
         * Held as an int flag, while stepTitle and stepList hold the tier heading and tiers that
         * go with it.
         */
        private int isStep;
        private String stepTitle;
        /**
         * Each StepItem is one tier with its own MinNum, MaxNum and Price. The list order is
         * whatever the setter received.
         */
        private List<StepItem> stepList;
        /**
         * Also a primitive int, so it defaults to 0 when unset. ProductRule keeps its own list of
         * participants, which this count does not track.
         */
        private int pindanSoldCount;
        public List<TaoCan> getTaoCanList() {
            return taoCanList;
        }

        public void setTaoCanList(List<TaoCan> taoCanList) {
            this.taoCanList = taoCanList;
        }

        public List<SkuProperty> getSkuPropertyList() {
            return skuPropertyList;
        }

        public void setSkuPropertyList(List<SkuProperty> skuPropertyList) {
            this.skuPropertyList = skuPropertyList;
        }

        public SkuActualPrice getSkuActualPrice() {
            return skuActualPrice;
        }

        public void setSkuActualPrice(SkuActualPrice skuActualPrice) {
            this.skuActualPrice = skuActualPrice;
        }

        public String getIds() {
            return ids;
        }

        public void setIds(String ids) {
            this.ids = ids;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubName() {
            return subName;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        /**
         * Returns the double field price, not the field named getPrice; that one is read through
         * getGetPrice().
         */
        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        /**
         * Reads the field isCustom; the matching setter is setCustom, following the usual boolean
         * property naming.
         */
        public boolean isCustom() {
            return isCustom;
        }

        public void setCustom(boolean isCustom) {
            this.isCustom = isCustom;
        }

        public String getDeliverDate() {
            return deliverDate;
        }

        public void setDeliverDate(String deliverDate) {
            this.deliverDate = deliverDate;
        }

        public int getFreightId() {
            return freightId;
        }

        public void setFreightId(int freightId) {
            this.freightId = freightId;
        }

        public double getCost() {
            return cost;
        }

        public void setCost(double cost) {
            this.cost = cost;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public String getTianmaoFileName() {
            return tianmaoFileName;
        }

        public void setTianmaoFileName(String tianmaoFileName) {
            this.tianmaoFileName = tianmaoFileName;
        }

        public String getJdFileName() {
            return jdFileName;
        }

        public void setJdFileName(String jdFileName) {
            this.jdFileName = jdFileName;
        }


        public int getOrderMinCount() {
            return orderMinCount;
        }

        public void setOrderMinCount(int orderMinCount) {
            this.orderMinCount = orderMinCount;
        }

        public int getOrderMaxCount() {
            return orderMaxCount;
        }

        public void setOrderMaxCount(int orderMaxCount) {
            this.orderMaxCount = orderMaxCount;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getPackUnit() {
            return packUnit;
        }

        public void setPackUnit(String packUnit) {
            this.packUnit = packUnit;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getIsSales() {
            return isSales;
        }

        public void setIsSales(int isSales) {
            this.isSales = isSales;
        }

        public List<Product_Imgage> getProduct_Imgage() {
            return product_Imgage;
        }

        public void setProduct_Imgage(List<Product_Imgage> product_Imgage) {
            this.product_Imgage = product_Imgage;
        }

        public boolean isShowCost() {
            return isShowCost;
        }

        public void setShowCost(boolean isShowCost) {
            this.isShowCost = isShowCost;
        }

        public boolean isBrowse() {
            return isBrowse;
        }

        /**
         * The parameter name differs from the field name, so the assignment needs no this prefix
         * to reach the field.
         */
        public void setBrowse(boolean browse) {
            isBrowse = browse;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public int getLimitCount() {
            return limitCount;
        }

        public void setLimitCount(int limitCount) {
            this.limitCount = limitCount;
        }

        public int getPromotionType() {
            return promotionType;
        }

        public void setPromotionType(int promotionType) {
            this.promotionType = promotionType;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public double getPriceMobile() {
            return priceMobile;
        }

        public void setPriceMobile(double priceMobile) {
            this.priceMobile = priceMobile;
        }

        public double getCostMobile() {
            return costMobile;
        }

        public void setCostMobile(double costMobile) {
            this.costMobile = costMobile;
        }

        public double getJiCaiPriceMobile() {
            return jiCaiPriceMobile;
        }

        public void setJiCaiPriceMobile(double jiCaiPriceMobile) {
            this.jiCaiPriceMobile = jiCaiPriceMobile;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public int getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(int promotionId) {
            this.promotionId = promotionId;
        }

        public int getPindanSoldCount() {
            return pindanSoldCount;
        }

        public void setPindanSoldCount(int pindanSoldCount) {
            this.pindanSoldCount = pindanSoldCount;
        }

        public int getGiftDetailList() {
            return giftDetailList;
        }

        public void setGiftDetailList(int giftDetailList) {
            this.giftDetailList = giftDetailList;
        }

        public int getPromotionCount() {
            return promotionCount;
        }

        public void setPromotionCount(int promotionCount) {
            this.promotionCount = promotionCount;
        }

        /**
         * Reads the field literally named getPrice. Example: after setGetPrice(9.5) and
         * setPrice(12.0), this returns 9.5 while getPrice() returns 12.0.
         */
        public double getGetPrice() {
            return getPrice;
        }

        public void setGetPrice(double getPrice) {
            this.getPrice = getPrice;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public boolean isReturn() {
            return isReturn;
        }

        /**
         * The parameter is called aReturn because return is a Java keyword and cannot be a
         * variable name.
         */
        public void setReturn(boolean aReturn) {
            isReturn = aReturn;
        }

        public boolean isNeiCai() {
            return isNeiCai;
        }

        public void setNeiCai(boolean neiCai) {
            isNeiCai = neiCai;
        }

        public List<ServerRule> getServerRuleList() {
            return serverRuleList;
        }

        public void setServerRuleList(List<ServerRule> serverRuleList) {
            this.serverRuleList = serverRuleList;
        }

        public List<Promotion> getPromotionList() {
            return promotionList;
        }

        public void setPromotionList(List<Promotion> promotionList) {
            this.promotionList = promotionList;
        }

        public ProductRule getProductRule() {
            return productRule;
        }

        public void setProductRule(ProductRule productRule) {
            this.productRule = productRule;
        }

        public BrandInfo getBrandInfo() {
            return brandInfo;
        }

        public void setBrandInfo(BrandInfo brandInfo) {
            this.brandInfo = brandInfo;
        }

        /**
         * Returns the stored int as is. The class gives no meaning to particular values.
         */
        public int getIsStep() {
            return isStep;
        }

        public void setIsStep(int isStep) {
            this.isStep = isStep;
        }

        public String getStepTitle() {
            return stepTitle;
        }

        public void setStepTitle(String stepTitle) {
            this.stepTitle = stepTitle;
        }

        public List<StepItem> getStepList() {
            return stepList;
        }

        /**
         * Stores the caller's list reference itself, so adding to that list afterwards also
         * changes what getStepList() returns.
         */
        public void setStepList(List<StepItem> stepList) {
            this.stepList = stepList;
        }

        public int getInqueryCount() {
            return inqueryCount;
        }

        public void setInqueryCount(int inqueryCount) {
            this.inqueryCount = inqueryCount;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getComputeUrl() {
            return computeUrl;
        }

        public void setComputeUrl(String computeUrl) {
            this.computeUrl = computeUrl;
        }

        public String getComputeName() {
            return computeName;
        }

        public void setComputeName(String computeName) {
            this.computeName = computeName;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public String getServerInfo() {
            return serverInfo;
        }

        public void setServerInfo(String serverInfo) {
            this.serverInfo = serverInfo;
        }

        public String getPaymentStartDate() {
            return paymentStartDate;
        }

        public void setPaymentStartDate(String paymentStartDate) {
            this.paymentStartDate = paymentStartDate;
        }

        public String getPaymentEndDate() {
            return paymentEndDate;
        }

        public void setPaymentEndDate(String paymentEndDate) {
            this.paymentEndDate = paymentEndDate;
        }

        public String getRetainageStartDate() {
            return retainageStartDate;
        }

        public void setRetainageStartDate(String retainageStartDate) {
            this.retainageStartDate = retainageStartDate;
        }

        public String getRetainageEndDate() {
            return retainageEndDate;
        }

        public void setRetainageEndDate(String retainageEndDate) {
            this.retainageEndDate = retainageEndDate;
        }

        public String getRealDiscount() {
            return realDiscount;
        }

        public void setRealDiscount(String realDiscount) {
            this.realDiscount = realDiscount;
        }

        /**
         * Reads the field isProductUnable. Like every boolean here, it is false when it was never
         * set.
         */
        public boolean isProductUnable() {
            return isProductUnable;
        }

        public void setProductUnable(boolean productUnable) {
            isProductUnable = productUnable;
        }

        public List<SkuShowList> getSkuShowList() {
            return skuShowList;
        }

        public void setSkuShowList(List<SkuShowList> skuShowList) {
            this.skuShowList = skuShowList;
        }

        /**
         * Returns the same list instance the holder keeps, or null if nothing was set.
         */
        public List<MaiZengGoods> getMaiZengList() {
            return maiZengList;
        }

        public void setMaiZengList(List<MaiZengGoods> maiZengList) {
            this.maiZengList = maiZengList;
        }
    }


    /**
     * The fields keep capitalised names such as BrandId and Title while the accessors use the
     * usual bean spellings. Code that maps by field name and code that maps by accessor name
     * therefore see different spellings of the same property.
     */
    public static class BrandInfo implements Serializable {

        private String BrandId;
        private String Title;
        private String Img;
        private String Describe;

        public String getBrandId() {
            return BrandId;
        }

        public void setBrandId(String brandId) {
            BrandId = brandId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getImg() {
            return Img;
        }

        public void setImg(String img) {
            Img = img;
        }

        public String getDescribe() {
            return Describe;
        }

        public void setDescribe(String describe) {
            Describe = describe;
        }
    }


    /**
     * Describes one promotion entry of Data.promotionList. Its fields are text apart from the int
     * type and the isShowDetail flag.
     */
    public static class Promotion implements Serializable {
        // 促销活动名称
        private String tag;
        // 类型
        private int type;
        // 促销名称
        private String title;
        // 标签路径
        private String url;
        // 描述
        private String describe;
        /**
         * Its accessors keep the lower-case m, giving getmUrl and setmUrl rather than getMUrl.
         */
        private String mUrl;
        /**
         * Read through isShowDetail() and written through setShowDetail(boolean). It defaults to
         * false.
         */
        private boolean isShowDetail;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getmUrl() {
            return mUrl;
        }

        public void setmUrl(String mUrl) {
            this.mUrl = mUrl;
        }

        public boolean isShowDetail() {
            return isShowDetail;
        }

        public void setShowDetail(boolean showDetail) {
            isShowDetail = showDetail;
        }
    }

    /**
     * Each entry of Data.serverRuleList holds three strings and nothing else. All three stay null
     * until set.
     */
    public static class ServerRule implements Serializable {
        private String tagUrl;
        private String title;
        private String describe;

        public String getTagUrl() {
            return tagUrl;
        }

        public void setTagUrl(String tagUrl) {
            this.tagUrl = tagUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }
    }

    /**
     * Describes one group-buy participant entry as held in ProductRule.pindanList. Every int here
     * defaults to 0 and every flag to false when absent.
     */
    public static class PindanAccount implements Serializable {
        /**
         * The capitalised Id is a separate field from accountId and productId. It is read through
         * getId() and written through setId().
         */
        private String Id;
        private String accountId;
        private String name;
        private String mobile;
        private String fileName;
        /**
         * Here total, count and totalCount are three separate ints, and no method relates them or
         * checks them against levelCount.
         */
        private int total;
        private int levelCount;
        private int currentAccountJoinCount;
        private String pindanTime;
        /**
         * Read through isSuccessful() and written through setSuccessful(boolean).
         */
        private boolean isSuccessful;
        private boolean isCanJoinGroupPurchase;
        /**
         * Held as a String here, while Data.promotionId and SkuActualPrice.promotionId are ints.
         * Matching a participant to a promotion therefore needs a conversion.
         */
        private String promotionId;
        private int count;
        private String startDate;
        private String endDate;
        private String productId;
        private int totalCount;
        private String goPayOrderId;
        private String currentAccountState;
        private String goUrl;

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getLevelCount() {
            return levelCount;
        }

        public void setLevelCount(int levelCount) {
            this.levelCount = levelCount;
        }

        public int getCurrentAccountJoinCount() {
            return currentAccountJoinCount;
        }

        public void setCurrentAccountJoinCount(int currentAccountJoinCount) {
            this.currentAccountJoinCount = currentAccountJoinCount;
        }

        public String getPindanTime() {
            return pindanTime;
        }

        public void setPindanTime(String pindanTime) {
            this.pindanTime = pindanTime;
        }

        public boolean isSuccessful() {
            return isSuccessful;
        }

        public void setSuccessful(boolean successful) {
            isSuccessful = successful;
        }

        public boolean isCanJoinGroupPurchase() {
            return isCanJoinGroupPurchase;
        }

        public void setCanJoinGroupPurchase(boolean canJoinGroupPurchase) {
            isCanJoinGroupPurchase = canJoinGroupPurchase;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(String promotionId) {
            this.promotionId = promotionId;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public String getGoPayOrderId() {
            return goPayOrderId;
        }

        public void setGoPayOrderId(String goPayOrderId) {
            this.goPayOrderId = goPayOrderId;
        }

        public String getCurrentAccountState() {
            return currentAccountState;
        }

        public void setCurrentAccountState(String currentAccountState) {
            this.currentAccountState = currentAccountState;
        }

        public String getGoUrl() {
            return goUrl;
        }

        public void setGoUrl(String goUrl) {
            this.goUrl = goUrl;
        }
    }

    /**
     * Holds the activity rule attached to Data.productRule. Its only object-typed child,
     * pindanList, holds PindanAccount entries, which also implement Serializable.
     */
    public static class ProductRule implements Serializable {

        private int productRuleId; //规则ID
        private int status; // 状态
        /**
         * Time and TimeUnit are both plain strings, and nothing here combines them into a
         * duration.
         */
        private String Time;
        private String TimeUnit;
        private int LevelCount;
        /**
         * LevelPrice and DepositRate are strings, so any use as numbers needs a parse by the
         * caller.
         */
        private String LevelPrice;
        private String DepositRate;
        private String goUrl;
        /**
         * The explicit 0 matches the int default, so removing the initialiser would not change the
         * starting value.
         */
        private int changShu = 0;
        private int type;
        private int launchSource;
        /**
         * TotalCount, Count and LimitCount are this rule's own stock and limit values, separate
         * from Data.count and Data.limitCount. No setter keeps them in step.
         */
        private int TotalCount; /*总库存*/
        private int Count; /*库存数*/
        private int LimitCount; /*限购数*/
        private List<PindanAccount> pindanList;

        public String getLevelPrice() {
            return LevelPrice;
        }

        public void setLevelPrice(String levelPrice) {
            LevelPrice = levelPrice;
        }

        public String getDepositRate() {
            return DepositRate;
        }

        public void setDepositRate(String depositRate) {
            DepositRate = depositRate;
        }

        public int getLevelCount() {
            return LevelCount;
        }

        public void setLevelCount(int levelCount) {
            LevelCount = levelCount;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String time) {
            Time = time;
        }

        public String getTimeUnit() {
            return TimeUnit;
        }

        public void setTimeUnit(String timeUnit) {
            TimeUnit = timeUnit;
        }

        public int getLimitCount() {
            return LimitCount;
        }

        public void setLimitCount(int limitCount) {
            LimitCount = limitCount;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int count) {
            Count = count;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int totalCount) {
            TotalCount = totalCount;
        }

        public int getLaunchSource() {
            return launchSource;
        }

        public void setLaunchSource(int launchSource) {
            this.launchSource = launchSource;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getChangShu() {
            return changShu;
        }

        public void setChangShu(int changShu) {
            this.changShu = changShu;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getProductRuleId() {
            return productRuleId;
        }

        public void setProductRuleId(int productRuleId) {
            this.productRuleId = productRuleId;
        }

        public String getGoUrl() {
            return goUrl;
        }

        public void setGoUrl(String goUrl) {
            this.goUrl = goUrl;
        }

        public List<PindanAccount> getPindanList() {
            return pindanList;
        }

        public void setPindanList(List<PindanAccount> pindanList) {
            this.pindanList = pindanList;
        }
    }

    /**
     * Each image entry pairs a file name with a productId. Here productId is a String, while
     * SkuActualPrice.productId is an int.
     */
    public static class Product_Imgage {
        private String fileName;
        private String productId;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
    }

    /**
     * Groups the live price and stock picture for one SKU. The prices come in plain and _mobile
     * pairs and are all strings, so they can be null and need parsing before arithmetic. The
     * counts fall into a general group, a normal-goods group and a promotion group. The class does
     * not override toString, so printing it yields Object's class-name@hex-hash form.
     */
    public static class SkuActualPrice implements Serializable {

        private String price_mobile; /*原价*/
        private String price_market_mobile;
        private String price_agent_mobile; /*vip价*/
        private String price_jicai_mobile; /*急采价*/
        private String price; /*原价*/
        private String price_market;
        private String price_agent; /*vip价*/
        private String price_jicai;
        /**
         * Nothing enforces count_buyMin <= count_buyMax, or the same ordering within the normal
         * and promotion groups.
         */
        private int count_buyMin;/*最小可购买数*/
        private int count_buyMax;/*最大可购买数*/
        private int count;//库存数
        private int count_salesCount;
        private int count_normal_available;/*普通商品可用库存*/
        private int count_normal_buyMax;/*普通商品最大可购买数*/
        private int count_normal_buyMin;/*普通商品最小可购买数*/
        private boolean isAgent;
        private int agentId;
        private boolean isJicai;/*是否是急采*/

        private String vipLevel;
        private int accountId;

        private int promotionId;
        private int promotionType;
        private int promotionChannelType;
        private int promotionAccountType;
        private String price_promotion; /*促销价*/
        /**
         * An int rather than a boolean, so callers decide which values allow buying. This class
         * gives no value a meaning.
         */
        private int promotion_canBuy;//判断是否可以购买
        private int promotionItemId; /**活动项ID**/
        private String promotion_startDate;
        private String promotion_endDate;
        private String price_promotion_mobile;//促销移动价格
        private int count_promotion_plan;/*计划活动商品库存*/
        private int count_promotion_available;/*有效促销库存*/
        private int count_promotion_buyMin;/*最小可购买数*/
        private int count_promotion_notAgent_buyMax;/*限定最大可购买数*/
        private String deposit; /*意向金*/
        /**
         * Its accessors drop the promotion prefix and are named getIntegralPresentScale and
         * setIntegralPresentScale.
         */
        private String promotionIntegralPresentScale; /*赠送积分比例*/
        /**
         * Its accessors are isMiaoSha and setMiaoSha, which do not repeat the capital Is of the
         * field name.
         */
        private boolean IsMiaoSha; /*是否是秒杀商品*/
        public int getCount_normal_available() {
            return count_normal_available;
        }
        public void setCount_normal_available(int count_normal_available) {
            this.count_normal_available = count_normal_available;
        }

        public boolean isMiaoSha() {
            return IsMiaoSha;
        }

        public void setMiaoSha(boolean miaoSha) {
            IsMiaoSha = miaoSha;
        }

        /**
         * Returns promotionIntegralPresentScale. There is no accessor named after the full field
         * name.
         */
        public String getIntegralPresentScale() {
            return promotionIntegralPresentScale;
        }

        public void setIntegralPresentScale(String integralPresentScale) {
            this.promotionIntegralPresentScale = integralPresentScale;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice_market() {
            return price_market;
        }

        public void setPrice_market(String price_market) {
            this.price_market = price_market;
        }

        public String getPrice_agent() {
            return price_agent;
        }

        public void setPrice_agent(String price_agent) {
            this.price_agent = price_agent;
        }

        public String getPrice_jicai() {
            return price_jicai;
        }

        public void setPrice_jicai(String price_jicai) {
            this.price_jicai = price_jicai;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getCount_buyMin() {
            return count_buyMin;
        }

        public void setCount_buyMin(int count_buyMin) {
            this.count_buyMin = count_buyMin;
        }

        public int getCount_buyMax() {
            return count_buyMax;
        }

        public void setCount_buyMax(int count_buyMax) {
            this.count_buyMax = count_buyMax;
        }

        public int getCount_salesCount() {
            return count_salesCount;
        }

        public void setCount_salesCount(int count_salesCount) {
            this.count_salesCount = count_salesCount;
        }

        public int getAccountId() {
            return accountId;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public String getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(String vipLevel) {
            this.vipLevel = vipLevel;
        }

        public int getAgentId() {
            return agentId;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public boolean isAgent() {
            return isAgent;
        }

        /**
         * Unlike setCustom or setBrowse in Data, this setter keeps the Is prefix in its name. The
         * same holds for setIsJicai below.
         */
        public void setIsAgent(boolean isAgent) {
            this.isAgent = isAgent;
        }

        public boolean isJicai() {
            return isJicai;
        }

        public void setIsJicai(boolean isJicai) {
            this.isJicai = isJicai;
        }

        /**
         * Returns the int productId declared just below these accessors.
         */
        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        /**
         * Declared after the methods that use it; Java allows a field to be used before it appears
         * in the class body. With no initialiser, where it sits has no effect, and it starts at 0.
         */
        private int productId;

        public int getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(int promotionId) {
            this.promotionId = promotionId;
        }

        public int getPromotionType() {
            return promotionType;
        }

        public void setPromotionType(int promotionType) {
            this.promotionType = promotionType;
        }

        public int getPromotionChannelType() {
            return promotionChannelType;
        }

        public void setPromotionChannelType(int promotionChannelType) {
            this.promotionChannelType = promotionChannelType;
        }

        public int getPromotionAccountType() {
            return promotionAccountType;
        }

        public void setPromotionAccountType(int promotionAccountType) {
            this.promotionAccountType = promotionAccountType;
        }

        public int getPromotionItemId() {
            return promotionItemId;
        }

        public void setPromotionItemId(int promotionItemId) {
            this.promotionItemId = promotionItemId;
        }

        /**
         * Returns the stored int as is, with 0 when it was never set.
         */
        public int getPromotion_canBuy() {
            return promotion_canBuy;
        }

        public void setPromotion_canBuy(int promotion_canBuy) {
            this.promotion_canBuy = promotion_canBuy;
        }

        public String getPrice_promotion() {
            return price_promotion;
        }

        public void setPrice_promotion(String price_promotion) {
            this.price_promotion = price_promotion;
        }

        public int getCount_normal_buyMin() {
            return count_normal_buyMin;
        }

        public void setCount_normal_buyMin(int count_normal_buyMin) {
            this.count_normal_buyMin = count_normal_buyMin;
        }

        public int getCount_normal_buyMax() {
            return count_normal_buyMax;
        }

        public void setCount_normal_buyMax(int count_normal_buyMax) {
            this.count_normal_buyMax = count_normal_buyMax;
        }

        public int getCount_promotion_plan() {
            return count_promotion_plan;
        }

        public void setCount_promotion_plan(int count_promotion_plan) {
            this.count_promotion_plan = count_promotion_plan;
        }

        public int getCount_promotion_available() {
            return count_promotion_available;
        }

        public void setCount_promotion_available(int count_promotion_available) {
            this.count_promotion_available = count_promotion_available;
        }

        public int getCount_promotion_buyMin() {
            return count_promotion_buyMin;
        }

        public void setCount_promotion_buyMin(int count_promotion_buyMin) {
            this.count_promotion_buyMin = count_promotion_buyMin;
        }

        public int getCount_promotion_notAgent_buyMax() {
            return count_promotion_notAgent_buyMax;
        }

        public void setCount_promotion_notAgent_buyMax(int count_promotion_notAgent_buyMax) {
            this.count_promotion_notAgent_buyMax = count_promotion_notAgent_buyMax;
        }

        public String getPromotion_startDate() {
            return promotion_startDate;
        }

        public void setPromotion_startDate(String promotion_startDate) {
            this.promotion_startDate = promotion_startDate;
        }

        public String getPromotion_endDate() {
            return promotion_endDate;
        }

        public void setPromotion_endDate(String promotion_endDate) {
            this.promotion_endDate = promotion_endDate;
        }

        public String getPrice_mobile() {
            return price_mobile;
        }

        public void setPrice_mobile(String price_mobile) {
            this.price_mobile = price_mobile;
        }

        public String getPrice_market_mobile() {
            return price_market_mobile;
        }

        public void setPrice_market_mobile(String price_market_mobile) {
            this.price_market_mobile = price_market_mobile;
        }

        public String getPrice_agent_mobile() {
            return price_agent_mobile;
        }

        public void setPrice_agent_mobile(String price_agent_mobile) {
            this.price_agent_mobile = price_agent_mobile;
        }

        public String getPrice_jicai_mobile() {
            return price_jicai_mobile;
        }

        public void setPrice_jicai_mobile(String price_jicai_mobile) {
            this.price_jicai_mobile = price_jicai_mobile;
        }

        public String getPrice_promotion_mobile() {
            return price_promotion_mobile;
        }

        public void setPrice_promotion_mobile(String price_promotion_mobile) {
            this.price_promotion_mobile = price_promotion_mobile;
        }

        /**
         * The deposit is held as a string like the prices, so an absent value is null rather than
         * 0.
         */
        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }
    }

    /**
     * Describes one package (TaoCan) offered with the product. Its prices and even its count and
     * totalCount are strings, unlike the int counts in Data, so they are null when absent and need
     * parsing before use.
     */
    public static class TaoCan implements Serializable {
        private List<TaoCanItem> itemList;//套餐子商品
        private String taoCanPrice;
        private String mallPrice;/*专区价格（专题价格）*/
        private String marketPrice;
        private String taoCanPrice_Mobile;
        private String mallPrice_Mobile;/*专区价格（专题价格）*/
        private String marketPrice_Mobile;/*市场价格*/
        private String count;/*套餐可购买数*/
        /**
         * A boolean here, read through isSales() and written through setSales(boolean), while
         * Data.isSales is an int.
         */
        private boolean isSales;/*是否支持销售*/
        private String Id;/*套餐ID*/
        private String name;/*套餐名称*/
        private String totalCount;/*总库存*/

        /**
         * Builds the text by concatenation, so null fields print as the word null. String fields
         * are wrapped in single quotes, while itemList and isSales are not. Example: with Id "7",
         * name "A" and nothing else set, the tail reads ", isSales=false, Id='7', name='A',
         * totalCount='null'}". The itemList part comes from List.toString, which calls
         * TaoCanItem.toString on each element.
         */
        @Override
        public String toString() {
            return "TaoCan{" +
                    "itemList=" + itemList +
                    ", taoCanPrice='" + taoCanPrice + '\'' +
                    ", mallPrice='" + mallPrice + '\'' +
                    ", marketPrice='" + marketPrice + '\'' +
                    ", taoCanPrice_Mobile='" + taoCanPrice_Mobile + '\'' +
                    ", mallPrice_Mobile='" + mallPrice_Mobile + '\'' +
                    ", marketPrice_Mobile='" + marketPrice_Mobile + '\'' +
                    ", count='" + count + '\'' +
                    ", isSales=" + isSales +
                    ", Id='" + Id + '\'' +
                    ", name='" + name + '\'' +
                    ", totalCount='" + totalCount + '\'' +
                    '}';
        }

        public List<TaoCanItem> getItemList() {
            return itemList;
        }

        public void setItemList(List<TaoCanItem> itemList) {
            this.itemList = itemList;
        }

        public String getTaoCanPrice() {
            return taoCanPrice;
        }

        public void setTaoCanPrice(String taoCanPrice) {
            this.taoCanPrice = taoCanPrice;
        }

        public String getMallPrice() {
            return mallPrice;
        }

        public void setMallPrice(String mallPrice) {
            this.mallPrice = mallPrice;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getTaoCanPrice_Mobile() {
            return taoCanPrice_Mobile;
        }

        public void setTaoCanPrice_Mobile(String taoCanPrice_Mobile) {
            this.taoCanPrice_Mobile = taoCanPrice_Mobile;
        }

        public String getMallPrice_Mobile() {
            return mallPrice_Mobile;
        }

        public void setMallPrice_Mobile(String mallPrice_Mobile) {
            this.mallPrice_Mobile = mallPrice_Mobile;
        }

        public String getMarketPrice_Mobile() {
            return marketPrice_Mobile;
        }

        public void setMarketPrice_Mobile(String marketPrice_Mobile) {
            this.marketPrice_Mobile = marketPrice_Mobile;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public boolean isSales() {
            return isSales;
        }

        public void setSales(boolean sales) {
            isSales = sales;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }
    }

    /**
     * Links one Product to its quantity within the package and to its own price node.
     */
    public static class TaoCanItem implements Serializable {

        private Product product;// 商品信息
        /**
         * The per-package quantity is kept as text, not as an int.
         */
        private String packageCount;// 套餐个数
        /**
         * The field shares its name with the nested type SkuActualPrice. In type positions the
         * name still resolves to the class, but in an expression inside TaoCanItem a bare
         * SkuActualPrice refers to this field first, under Java's obscuring rule.
         */
        private SkuActualPrice SkuActualPrice;/*套餐商品价格*/

        public Product getProduct() {
            return product;
        }

        public void setProduct(Product product) {
            this.product = product;
        }

        public String getPackageCount() {
            return packageCount;
        }

        public void setPackageCount(String packageCount) {
            this.packageCount = packageCount;
        }

        public SkuActualPrice getSkuActualPrice() {
            return SkuActualPrice;
        }

        public void setSkuActualPrice(SkuActualPrice skuActualPrice) {
            this.SkuActualPrice = skuActualPrice;
        }

        /**
         * Nests Product.toString for product. SkuActualPrice has no toString override, so that
         * part prints as a class-name@hex-hash string, or null when unset. Example:
         * TaoCanItem{product=Product{ids='5', fileNameDefault='null', name='X'},
         * skuActualPrice=null}.
         */
        @Override
        public String toString() {
            return "TaoCanItem{" +
                    "product=" + product +
                    ", skuActualPrice=" + SkuActualPrice +
                    '}';
        }
    }

    /**
     * Carries the few product fields that a package item needs. The toString above the fields
     * prints only ids, fileNameDefault and name, so subName and packUnit never appear in that
     * text.
     */
    public static class Product implements Serializable {
        @Override
        public String toString() {
            return "Product{" +
                    "ids='" + ids + '\'' +
                    ", fileNameDefault='" + fileNameDefault + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }

        private String ids;
        private String fileNameDefault;
        private String name;
        private String subName;
        private String packUnit;

        public String getIds() {
            return ids;
        }

        public void setIds(String ids) {
            this.ids = ids;
        }

        public String getFileNameDefault() {
            return fileNameDefault;
        }

        public void setFileNameDefault(String fileNameDefault) {
            this.fileNameDefault = fileNameDefault;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubName() {
            return subName;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public String getPackUnit() {
            return packUnit;
        }

        public void setPackUnit(String packUnit) {
            this.packUnit = packUnit;
        }
    }

    /**
     * Describes one selectable SKU attribute as an Id, a Name and its list of values. Both the
     * field and the element type are called Values.
     */
    public static class SkuShowList {

        private String Id;
        private String Name;
        private List<Values> Values;

        /**
         * The qualified GetProduct_DeatilResult.Values names the same nested class that the field
         * declaration calls Values. It returns the stored list reference or null.
         */
        public List<GetProduct_DeatilResult.Values> getValues() {
            return Values;
        }

        public void setValues(List<GetProduct_DeatilResult.Values> values) {
            Values = values;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

    }

    /**
     * Describes one option of a SkuShowList attribute. Show is an int that defaults to 0, and the
     * class assigns no meaning to its values.
     */
    public static class Values {

        private String Value;
        private int Show;
        private String Id;

        public String getValue() {
            return Value;
        }

        public void setValue(String value) {
            Value = value;
        }

        public int getShow() {
            return Show;
        }

        public void setShow(int show) {
            Show = show;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }
    }

    /**
     * One price tier of Data.stepList. Nothing checks that MinNum <= MaxNum or that tiers in the
     * list do not overlap, and Price is a string that needs parsing before comparison.
     */
    public static class StepItem implements Serializable {

        private String Id;/*商品ID*/
        private int Level;/*级别*/
        private int MinNum;/*min数量*/
        private int MaxNum;/*max数量*/
        private String Price;/*价格*/

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public int getLevel() {
            return Level;
        }

        public void setLevel(int level) {
            Level = level;
        }

        public int getMinNum() {
            return MinNum;
        }

        public void setMinNum(int minNum) {
            MinNum = minNum;
        }

        public int getMaxNum() {
            return MaxNum;
        }

        public void setMaxNum(int maxNum) {
            MaxNum = maxNum;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String price) {
            Price = price;
        }
    }
    /**
     * Describes one gift entry of Data.maiZengList. Unlike the string ids elsewhere in this class,
     * its Id is an int that reads 0 when unset.
     */
    public static class MaiZengGoods implements Serializable {
        private int Id;//赠品的商品ID
        private int count;//赠送数量
        private String name;//赠品商品名称
        private String fileNameDefault;//赠品商品主图

        public int getId() {
            return Id;
        }

        /**
         * The parameter has the same name as the field, so the this prefix is what makes the
         * assignment reach the field rather than the parameter itself.
         */
        public void setId(int Id) {
            this.Id = Id;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFileNameDefault() {
            return fileNameDefault;
        }

        public void setFileNameDefault(String fileNameDefault) {
            this.fileNameDefault = fileNameDefault;
        }
    }

}
