/*
 * Holds everything the goods detail page shows for one product, on top of the common goods fields
 * inherited from CommonGoodsData. That covers SKU option groups, banner images, prices and sale
 * windows, deposit and final-payment times, promotion and PinDan state, purchase limits, brand,
 * service and promotion lists, and recommended and browsed goods. The class only stores values:
 * each setter assigns its field and each getter returns it with no parsing, defaulting or null
 * check, so a list read back is the same instance that was set. Nested Serializable types describe
 * the parts, and the ShowStatus enum turns an int code into the selection state of a SKU value.
 * Times, dates and prices are kept as Strings and counts as ints, so any formatting, comparison or
 * arithmetic on them happens in the code that reads them.
 */
package com.zalbelia.homedoapp.goods_page.bean;

import com.zalbelia.homedoapp.bean.CommonGoodsData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.BrowseGoodsData;
import com.zalbelia.retrofit_http_library.http.goods.SkuProperty;
import com.zalbelia.retrofit_http_library.models.goods.GetProduct_DeatilResult;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情页展示数据
 */
public class GoodsDetailData extends CommonGoodsData {

    /**
     * Option groups for the SKU picker: each ShowSKUList has a group name and its ShowSkuValues,
     * and each value carries the goodsId it leads to plus its ShowStatus.
     */
    private List<ShowSKUList> SKUList;
    private String goodsDetailUrl;//商品详情页link url

    /**
     * Banner images kept in exactly the order the caller sets; each entry is an id and url pair.
     */
    private List<GoodsBannerImg> bannerImgList;

    /**
     * AgentPrice, marketPrice and the two sale dates below are plain text; nothing here checks
     * that the start date comes before the end date.
     */
    private String AgentPrice;
    private String marketPrice;
    private String GoodsSalesEndDate;
    private String GoodsSalesStartDate;

    /**
     * Entries use the network model types from GetProduct_DeatilResult directly, so this page bean
     * depends on that model's TaoCan and MaiZengGoods classes.
     */
    private List<GetProduct_DeatilResult.TaoCan> TaoCanList;
    private List<GetProduct_DeatilResult.MaiZengGoods> maiZengGoodsList;
    private boolean IsProductUnable;//是否不可购买
    private String deposit;
    //促销
    private boolean isMiaosha;//是否是秒杀商品
    /**
     * Stored as given beside the sale, deposit and final-payment times; any comparison between
     * these Strings has to be done by the reader.
     */
    private String currentDate;
    /**
     * PinDanTotal and PinDanReach are independent ints that default to 0; nothing here keeps the
     * reached count within the total.
     */
    private int PinDanTotal;
    private int PinDanReach;

    private boolean isInitiate;
    /**
     * The four deposit and final-payment time Strings are set separately, and no order among them
     * is enforced.
     */
    private String finalStartTime;
    private String finalEndTime;
    private String depositStartTime;
    private String depositEndTime;
    private int changShu;
    private boolean isFans;
    private String computeName;

    /**
     * Pairs with computeName above; the two are set and read separately.
     */
    private String computeUrl;
    /**
     * Kept as an int here, while HuopinRecord.promotionId and GoodsListData.promotionId are
     * Strings, so moving an id between them needs a conversion.
     */
    private int promotionId;//促销ID
    /**
     * An int, whereas HuopinRecord.productId is a String.
     */
    private int productId;//商品id
    private List<String> serverInfos;
    /**
     * Raw int code, stored and returned unchanged; 0 when never set.
     */
    private int promotionType;

    private boolean IsCustom;//定制商品
    private boolean IsPinDan;

    /**
     * Overrides the CommonGoodsData version so the answer comes from this class's own IsPinDan
     * field, which only setPinDan changes.
     */
    @Override
    public boolean isPinDan() {
        return IsPinDan;
    }

    public void setPinDan(boolean pinDan) {
        IsPinDan = pinDan;
    }

    /**
     * Kept as an int rather than a boolean and read back raw through getIsSale.
     */
    private int isSale;
    /**
     * productRuleType and productRule are set separately; nothing ties the type code to the rule
     * object or requires the rule to be non-null.
     */
    private int productRuleType;
    private ProductRule productRule;
    private List<ServiceProtectionData> services;
    private List<PromotionData> promotions;
    private String deliveryTime;
    //购买规则
    private List<StepPrice> stepList;
    private String stepPriceRange;
    private boolean isStep;
    
    public boolean isFans() {
		return isFans;
	}

	public void setFans(boolean isFans) {
		this.isFans = isFans;
	}

	public String getDepositEndTime() {
		return depositEndTime;
	}

	public void setDepositEndTime(String depositEndTime) {
		this.depositEndTime = depositEndTime;
	}

	public String getFinalStartTime() {
		return finalStartTime;
	}

	public void setFinalStartTime(String finalStartTime) {
		this.finalStartTime = finalStartTime;
	}

	public String getFinalEndTime() {
		return finalEndTime;
	}

	public void setFinalEndTime(String finalEndTime) {
		this.finalEndTime = finalEndTime;
	}

	/**
	 * Both lists reuse BrowseGoodsData from the find-goods package, so changes to that type affect
	 * this page too.
	 */
	private List<BrowseGoodsData> recommendGoods;
    private List<BrowseGoodsData> browseGoods;
    /**
     * Plain int counter, 0 until setQueryCount is called.
     */
    private int queryCount;

    private String IntegralPresentScale;//购买可获得的积分
    private boolean isNeiCai;

    /**
     * An int, not a boolean; stored and returned without interpretation.
     */
    private int promotionCanBuy;
    private boolean IsJiCai;
    private String JiCaiPriceMobile;

    public int getQueryCount() {
        return queryCount;
    }

    public void setQueryCount(int queryCount) {
        this.queryCount = queryCount;
    }

    public boolean isStep() {
        return isStep;
    }

    public void setStep(boolean step) {
        isStep = step;
    }

    public String getStepPriceRange() {
        return stepPriceRange;
    }

    public void setStepPriceRange(String stepPriceRange) {
        this.stepPriceRange = stepPriceRange;
    }

    public List<StepPrice> getStepList() {
        return stepList;
    }

    public void setStepList(List<StepPrice> stepList) {
        this.stepList = stepList;
    }

    /**
     * Returns the brandInfo field declared further down; it stays null until setBrandInfo is
     * called.
     */
    public BrandInfo getBrandInfo() {
        return brandInfo;
    }

    public void setBrandInfo(BrandInfo brandInfo) {
        this.brandInfo = brandInfo;
    }

    public int getProductRuleType() {
        return productRuleType;
    }

    public void setProductRuleType(int productRuleType) {
        this.productRuleType = productRuleType;
    }

    public boolean isInitiate() {
        return isInitiate;
    }

    public void setInitiate(boolean isInitiate) {
        this.isInitiate = isInitiate;
    }

    public boolean isBanjia() {
        return isBanjia;
    }

    public void setBanjia(boolean isBanjia) {
        this.isBanjia = isBanjia;
    }

    /**
     * Declared after its accessors; field order in the class body has no effect on behaviour.
     */
    private boolean isBanjia;

    private List<HuopinRecord> huopinRecords;
    private BrandInfo brandInfo;

	/**
	 * EndDate is a separate String from GoodsSalesEndDate, and each has its own accessors.
	 */
	public String getEndDate() {
	        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    private String EndDate;

    /**
     * The field named Date is a String, not java.util.Date, which this file does not import; it is
     * separate from currentDate.
     */
    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    private String Date;
    
    public int getChangShu() {
		return changShu;
	}

	public void setChangShu(int changShu) {
		this.changShu = changShu;
	}

    public String getJiCaiPriceMobile() {
        return JiCaiPriceMobile;
    }

    public void setJiCaiPriceMobile(String jiCaiPriceMobile) {
        this.JiCaiPriceMobile = jiCaiPriceMobile;
    }

    /**
     * Raw int, 0 when never set.
     */
    public int getLauncheSource() {
        return LauncheSource;
    }

    public void setLauncheSource(int launcheSource) {
        LauncheSource = launcheSource;
    }

    private int LauncheSource;
    
    /**
     * deliverDate and deliveryTime are two distinct String fields with separate accessors; setting
     * one leaves the other unchanged.
     */
    public String getDeliverDate() {
		return deliverDate;
	}

	public void setDeliverDate(String deliverDate) {
		this.deliverDate = deliverDate;
	}

	private String deliverDate;

    /**
     * Brand block shown on the page: four Strings with no validation.
     */
    public static class BrandInfo implements Serializable{

        private String brandId;
        private String title;
        private String img;
        private String describe;

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }
    }

    public boolean isProductUnable() {
        return IsProductUnable;
    }

    public void setProductUnable(boolean productUnable) {
        this.IsProductUnable = productUnable;
    }

    /**
     * Discount kept as text from the field at its declaration; no numeric form is derived here.
     */
    public String getRealDiscount() {
        return realDiscount;
    }

    public void setRealDiscount(String realDiscount) {
        this.realDiscount = realDiscount;
    }

    private String realDiscount;//折扣

    public String getDepositStartTime() {
        return depositStartTime;
    }

    public void setDepositStartTime(String depositStartTime) {
        this.depositStartTime = depositStartTime;
    }

    /**
     * Returns the list instance that was set, or null if none was set.
     */
    public List<String> getServerInfos() {
        return serverInfos;
    }

    public void setServerInfos(List<String> serverInfos) {
        this.serverInfos = serverInfos;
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

    public List<BrowseGoodsData> getRecommendGoods() {
        return recommendGoods;
    }

    public void setRecommendGoods(List<BrowseGoodsData> recommendGoods) {
        this.recommendGoods = recommendGoods;
    }

    public List<BrowseGoodsData> getBrowseGoods() {
        return browseGoods;
    }

    public void setBrowseGoods(List<BrowseGoodsData> browseGoods) {
        this.browseGoods = browseGoods;
    }

    /**
     * Serializable id and url pair; the no-argument constructor leaves both fields null until the
     * setters are called.
     */
    public static class GoodsBannerImg implements Serializable {

        public GoodsBannerImg(String id, String url) {
            this.id = id;
            this.url = url;
        }

        public GoodsBannerImg() {

        }

        private String id;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One HuopinRecord entry: ids are Strings, remainCount and totalCount are ints defaulting to
     * 0, and remainTime is text; no relation between the counts is enforced.
     */
    public static class HuopinRecord implements Serializable {
        private String pdAccountId;
        private String fileName;
        private String companyName;
        private String mobileNum;
        private String remainTime;
        private int remainCount;
        private String goPayOrderId;
        private String productId;
        private String tuanId;
        private String promotionId;
        private boolean isCanJoinGroupPurchase;
        private String currentAccountState;
        private int totalCount;
        private boolean isSuccess;

        /**
         * Returns goUrl, which is declared just below its accessors.
         */
        public String getGoUrl() {
            return goUrl;
        }

        public void setGoUrl(String goUrl) {
            this.goUrl = goUrl;
        }

        private String goUrl;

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

        public boolean isCanJoinGroupPurchase() {
            return isCanJoinGroupPurchase;
        }

        public void setCanJoinGroupPurchase(boolean isCanJoinGroupPurchase) {
            this.isCanJoinGroupPurchase = isCanJoinGroupPurchase;
        }

        public String getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(String promotionId) {
            this.promotionId = promotionId;
        }

        public String getTuanId() {
            return tuanId;
        }

        public void setTuanId(String tuanId) {
            this.tuanId = tuanId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public void setSuccess(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        public String getPdAccountId() {
            return pdAccountId;
        }

        public void setPdAccountId(String pdAccountId) {
            this.pdAccountId = pdAccountId;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getMobileNum() {
            return mobileNum;
        }

        public void setMobileNum(String mobileNum) {
            this.mobileNum = mobileNum;
        }

        public String getRemainTime() {
            return remainTime;
        }

        public void setRemainTime(String remainTime) {
            this.remainTime = remainTime;
        }

        public int getRemainCount() {
            return remainCount;
        }

        public void setRemainCount(int remainCount) {
            this.remainCount = remainCount;
        }
    }

    /**
     * One SKU option group, for example a name and the list of values a user can pick in that
     * group.
     */
    public static class ShowSKUList implements Serializable {
        private String name;
        private List<ShowSkuValues> values;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ShowSkuValues> getValues() {
            return values;
        }

        public void setValues(List<ShowSkuValues> values) {
            this.values = values;
        }
    }

    /**
     * A single SKU value; showStatus stays null until set, and ShowStatus.getShowStatus is how an
     * int code becomes a status.
     */
    public static class ShowSkuValues implements Serializable {
        private String goodsId;
        private String value;
        private ShowStatus showStatus;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public ShowStatus getShowStatus() {
            return showStatus;
        }

        public void setShowStatus(ShowStatus showStatus) {
            this.showStatus = showStatus;
        }
    }

    /**
     * The three selection states have the codes 1, 2 and 3.
     */
    public enum ShowStatus implements Serializable {
        can_select(1),
        cant_select(2),
        has_selected(3);

        /**
         * A mutable field on an enum constant: every reference to, say, can_select is one shared
         * instance, so setShow changes that constant's code for the whole process, and later
         * getShowStatus lookups match against the new value.
         */
        private int show;

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }

        /**
         * Scans the constants in declaration order and returns the first whose current code equals
         * show. Any code that matches none falls back to cant_select: 3 gives has_selected, while
         * 0 or 4 gives cant_select.
         */
        public static ShowStatus getShowStatus(int show) {
            for (ShowStatus status : ShowStatus.values()) {
                if (status.getShow() == show) {
                    return status;
                }
            }
            return ShowStatus.cant_select;
        }

        /**
         * Sets the starting code for each constant; setShow can later overwrite it.
         */
        ShowStatus(int show) {
            this.show = show;
        }
    }

    /**
     * Overrides the parent accessor and reads this class's own unit field, declared further down.
     */
    @Override
    public String getUnit() {
        return unit;
    }

    @Override
    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * maxCount and orderMaxCount are separate ints, each with its own accessors.
     */
    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Rule attached to the product: time text and time unit, DepositRate and LevelPrice as
     * Strings, and int counts and ids that default to 0, plus a goUrl. The class enforces no
     * relation among them, such as Count against LimitCount or TotalCount.
     */
    public static class ProductRule implements Serializable {
        private String TimeUnit;
        private String Time;
        private String DepositRate;
        private String LevelPrice;
        private int LevelCount;
        private int Status;
        private int ProductRuleId;
        private int LimitCount;
        private int Count;
        private int TotalCount;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int totalCount) {
            TotalCount = totalCount;
        }

        public String getGoUrl() {
            return goUrl;
        }

        public void setGoUrl(String goUrl) {
            this.goUrl = goUrl;
        }

        private String goUrl;

        /**
         * Parameter and field share the name ProductRuleId in the setter, which is why it assigns
         * through this.
         */
        public int getProductRuleId() {
            return ProductRuleId;
        }

        public void setProductRuleId(int ProductRuleId) {
            this.ProductRuleId = ProductRuleId;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            this.Status = status;
        }

        public int getLimitCount() {
            return LimitCount;
        }

        public void setLimitCount(int limitCount) {
            this.LimitCount = limitCount;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int count) {
            this.Count = count;
        }


        public String getLevelPrice() {
            return LevelPrice;
        }

        public void setLevelPrice(String levelPrice) {
            this.LevelPrice = levelPrice;
        }

        public String getDepositRate() {
            return DepositRate;
        }

        public void setDepositRate(String depositRate) {
            this.DepositRate = depositRate;
        }

        public int getLevelCount() {
            return LevelCount;
        }

        public void setLevelCount(int levelCount) {
            this.LevelCount = levelCount;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String time) {
            this.Time = time;
        }

        public String getTimeUnit() {
            return TimeUnit;
        }

        public void setTimeUnit(String timeUnit) {
            this.TimeUnit = timeUnit;
        }
    }

    /**
     * Null until setProductRule is called; callers must check before reading rule fields.
     */
    public ProductRule getProductRule() {
        return productRule;
    }

    public void setProductRule(ProductRule productRule) {
        this.productRule = productRule;
    }

    public List<PromotionData> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<PromotionData> promotions) {
        this.promotions = promotions;
    }

    public List<ServiceProtectionData> getServices() {
        return services;
    }

    public void setServices(List<ServiceProtectionData> services) {
        this.services = services;
    }

    public boolean isMiaosha() {
        return isMiaosha;
    }

    public void setMiaosha(boolean isMiaosha) {
        this.isMiaosha = isMiaosha;
    }

    public boolean isNeiCai() {
        return isNeiCai;
    }

    /**
     * The setter is named setIsNeiCai while the getter is isNeiCai; callers have to use these
     * exact names.
     */
    public void setIsNeiCai(boolean isNeiCai) {
        this.isNeiCai = isNeiCai;
    }

    /**
     * Uses SkuProperty from the http library, kept apart from SKUList, and each is set on its own.
     */
    private List<SkuProperty> skuPropertyList;

    public List<SkuProperty> getSkuPropertyList() {
        return skuPropertyList;
    }

    public void setSkuPropertyList(List<SkuProperty> skuPropertyList) {
        this.skuPropertyList = skuPropertyList;
    }

    private String unit;
    private int maxCount;
    private String priceMobile;

    public String getPriceMobile() {
        return priceMobile;
    }

    public void setPriceMobile(String priceMobile) {
        this.priceMobile = priceMobile;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getIntegralPresentScale() {
        return IntegralPresentScale;
    }

    public void setIntegralPresentScale(String integralPresentScale) {
        this.IntegralPresentScale = integralPresentScale;
    }

    public int getPromotionCanBuy() {
        return promotionCanBuy;
    }

    public void setPromotionCanBuy(int promotionCanBuy) {
        this.promotionCanBuy = promotionCanBuy;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    /**
     * Returns the order limit stored below, 0 when never set.
     */
    public int getOrderMaxCount() {
        return orderMaxCount;
    }

    public void setOrderMaxCount(int orderMaxCount) {
        this.orderMaxCount = orderMaxCount;
    }

    private int orderMaxCount;//订单最大可购买数量

    public List<GetProduct_DeatilResult.TaoCan> getTaoCanList() {
        return TaoCanList;
    }

    public void setTaoCanList(List<GetProduct_DeatilResult.TaoCan> taoCanList) {
        TaoCanList = taoCanList;
    }

    public boolean isCustom() {
        return IsCustom;
    }

    public void setIsCustom(boolean isCustom) {
        this.IsCustom = isCustom;
    }

    public boolean isJiCai() {
        return IsJiCai;
    }

    public void setIsJiCai(boolean isJiCai) {
        this.IsJiCai = isJiCai;
    }

    public boolean isReturn() {
        return IsReturn;
    }

    public void setIsReturn(boolean isReturn) {
        this.IsReturn = isReturn;
    }

    /**
     * Declared below its accessors; defaults to false.
     */
    private boolean IsReturn;


    public int getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public int getPinDanTotal() {
        return PinDanTotal;
    }

    public void setPinDanTotal(int pinDanTotal) {
        this.PinDanTotal = pinDanTotal;
    }

    public int getPinDanReach() {
        return PinDanReach;
    }

    public void setPinDanReach(int pinDanReach) {
        PinDanReach = pinDanReach;
    }

    public List<GetProduct_DeatilResult.MaiZengGoods> getMaiZengGoodsList() {
        return maiZengGoodsList;
    }

    public void setMaiZengGoodsList(List<GetProduct_DeatilResult.MaiZengGoods> maiZengGoodsList) {
        this.maiZengGoodsList = maiZengGoodsList;
    }

    public int getIsSale() {
        return isSale;
    }

    public void setIsSale(int isSale) {
        this.isSale = isSale;
    }

    public String getAgentPrice() {
        return AgentPrice;
    }

    public void setAgentPrice(String agentPrice) {
        this.AgentPrice = agentPrice;
    }

    public String getGoodsSalesEndDate() {
        return GoodsSalesEndDate;
    }

    public void setGoodsSalesEndDate(String goodsSalesEndDate) {
        GoodsSalesEndDate = goodsSalesEndDate;
    }

    public String getGoodsSalesStartDate() {
        return GoodsSalesStartDate;
    }

    public void setGoodsSalesStartDate(String goodsSalesStartDate) {
        GoodsSalesStartDate = goodsSalesStartDate;
    }

    /**
     * Returns the option groups exactly as set, or null.
     */
    public List<ShowSKUList> getSKUList() {
        return SKUList;
    }

    public void setSKUList(List<ShowSKUList> SKUList) {
        this.SKUList = SKUList;
    }

    public String getGoodsDetailUrl() {
        return goodsDetailUrl;
    }

    public void setGoodsDetailUrl(String goodsDetailUrl) {
        this.goodsDetailUrl = goodsDetailUrl;
    }

    public List<GoodsBannerImg> getBannerImgList() {
        return bannerImgList;
    }

    public void setBannerImgList(List<GoodsBannerImg> bannerImgList) {
        this.bannerImgList = bannerImgList;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    /**
     * Backs the overridden order-minimum accessors below, so this class answers from its own
     * field.
     */
    private int orderMinCount;
    @Override
    public int getOrderMinCount() {
        return orderMinCount;
    }

    /**
     * Overrides the parent setter and stores the value only in this class's orderMinCount.
     */
    @Override
    public void setOrderMinCount(int orderMinCount) {
        this.orderMinCount = orderMinCount;
    }
}
