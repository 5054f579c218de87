/*
 * Holds a paged product-list result: the outer type adds one Data payload to the base result, and
 * Data carries page counters, banner and activity lists, price-refresh entries and a list of
 * ProductInfoList entries. Each product entry in turn nests match items, multi-code variants, SKU,
 * group and tag lists. Almost every member only stores or returns a value, so the types share no
 * state and need no call order beyond setting a value before reading it. Getters return the stored
 * list references themselves, so changing a returned list changes the bean.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.search;

import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.business.findgoods.bean.SearchNewExtendBean;
import com.zalbelia.homedoapp.business.makeuporder.bean.VoucherProductSkuAResp;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.utils.FindGoodsUtils;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Callers must null-check getData before reading pages or products, because data stays null until
 * setData is called or the result is populated.
 */
public class GoodsListResult extends NewBaseHttpResult {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Unset values keep Java defaults: null for strings and lists, 0 for numbers and false for
     * booleans. As a result, an empty page, a missing list and a zero count can all arrive, and
     * productInfoList needs a null check before it is iterated.
     */
    public static class Data {

        private List<HomeData.BannerList> advertisingList;
        private List<String> effectiveTokens;
        /**
         * This pid is a String, while PriceAsyncList and ProductInfoList hold pid as a long.
         * Matching them needs a conversion such as Long.parseLong, which throws
         * NumberFormatException on non-numeric text.
         */
        private String pid;
        /**
         * total and totalHit are stored separately, and neither is derived from the other or from
         * the size of productInfoList, so they can disagree.
         */
        private int total;
        private int type;
        private int pidType;
        private String errorMsg;
        private List<ProductInfoList> productInfoList;
        /**
         * Kept as raw text with no parsing here, as amountAllow is below; any numeric use must
         * parse it and handle null or malformed values.
         */
        private String packaPrice;
        private List<MoreActivities> moreActivities;
        private SearchNewExtendBean bizExtend;
        /**
         * page is stored as given, with no check that it is at least 1.
         */
        private int page;
        private String linkUrl;
        private String amountAllow;
        private List<PriceAsyncList> priceAsyncList;
        private String imgUrl;
        private String useStartDate;
        /**
         * existBanner is not tied to advertisingList, so the flag can be true while the list is
         * null or empty.
         */
        private boolean existBanner;
        private int totalHit;
        /**
         * No positive check is made on pageSize. A page count such as (total + pageSize - 1) /
         * pageSize gives 3 for 45 and 20, but it throws ArithmeticException while pageSize is
         * still its default of 0.
         */
        private int pageSize;
        /**
         * This is an int rather than a boolean, and any value is accepted without a range check.
         */
        private int useNoResultFillQuery;
        /**
         * useStartDate and useEndDate are plain strings; nothing here parses them or checks that
         * the start comes before the end.
         */
        private String useEndDate;
        private String sixYearImgUrl;

        public List<HomeData.BannerList> getAdvertisingList() {
            return advertisingList;
        }

        public List<String> getEffectiveTokens() {
            return effectiveTokens;
        }

        public String getPid() {
            return pid;
        }

        public int getTotal() {
            return total;
        }

        public int getType() {
            return type;
        }

        public int getPidType() {
            return pidType;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public List<ProductInfoList> getProductInfoList() {
            return productInfoList;
        }

        public String getPackaPrice() {
            return packaPrice;
        }

        public List<MoreActivities> getMoreActivities() {
            return moreActivities;
        }

        public SearchNewExtendBean getBizExtend() {
            return bizExtend;
        }

        public int getPage() {
            return page;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getAmountAllow() {
            return amountAllow;
        }

        public List<PriceAsyncList> getPriceAsyncList() {
            return priceAsyncList;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getUseStartDate() {
            return useStartDate;
        }

        public boolean isExistBanner() {
            return existBanner;
        }

        public int getTotalHit() {
            return totalHit;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getUseNoResultFillQuery() {
            return useNoResultFillQuery;
        }

        public String getUseEndDate() {
            return useEndDate;
        }

        public String getSixYearImgUrl() {
            return sixYearImgUrl;
        }

        /**
         * Each setter stores the given reference as is, with no copy and no null check, so later
         * changes to the caller's list show through this bean.
         */
        public void setAdvertisingList(List<HomeData.BannerList> advertisingList) {
            this.advertisingList = advertisingList;
        }

        public void setEffectiveTokens(List<String> effectiveTokens) {
            this.effectiveTokens = effectiveTokens;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setPidType(int pidType) {
            this.pidType = pidType;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public void setProductInfoList(List<ProductInfoList> productInfoList) {
            this.productInfoList = productInfoList;
        }

        public void setPackaPrice(String packaPrice) {
            this.packaPrice = packaPrice;
        }

        public void setMoreActivities(List<MoreActivities> moreActivities) {
            this.moreActivities = moreActivities;
        }

        public void setBizExtend(SearchNewExtendBean bizExtend) {
            this.bizExtend = bizExtend;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setAmountAllow(String amountAllow) {
            this.amountAllow = amountAllow;
        }

        public void setPriceAsyncList(List<PriceAsyncList> priceAsyncList) {
            this.priceAsyncList = priceAsyncList;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setUseStartDate(String useStartDate) {
            this.useStartDate = useStartDate;
        }

        public void setExistBanner(boolean existBanner) {
            this.existBanner = existBanner;
        }

        public void setTotalHit(int totalHit) {
            this.totalHit = totalHit;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setUseNoResultFillQuery(int useNoResultFillQuery) {
            this.useNoResultFillQuery = useNoResultFillQuery;
        }

        public void setUseEndDate(String useEndDate) {
            this.useEndDate = useEndDate;
        }

        public void setSixYearImgUrl(String sixYearImgUrl) {
            this.sixYearImgUrl = sixYearImgUrl;
        }
    }

    /**
     * Pairs a long pid with an int type. Both default to 0 when unset, so a 0 pid cannot be told
     * apart from an absent one.
     */
    public static class PriceAsyncList {

        private long pid;
        private int type;

        public long getPid() {
            return pid;
        }

        public int getType() {
            return type;
        }

        public void setPid(long pid) {
            this.pid = pid;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Four independent strings with no validation. Any of them, including linkUrl and imageUrl,
     * may be null when it was never set.
     */
    public static class MoreActivities {
        private String imageUrl;
        private String linkUrl;
        private String subTitle;
        private String title;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One product entry in the result. getSavePrice and getStringGoodsPrice are its only getters
     * that transform a stored value; every other accessor reads or writes its field directly.
     */
    public static class ProductInfoList {

        private long shopId;
        private String shopName;
        private boolean multipleCode;
        private String promotionTypes;
        private String name;
        private int salesCount;
        private String sku;
        private int inventory;
        private boolean isNew;
        private String goodsPriceText;
        private int type;
        private String brandName;
        private int goodsProperty;
        /**
         * The three category id levels and the three category names are stored independently, and
         * nothing checks that an id matches its name.
         */
        private long categoryId3;
        private long categoryId2;
        private long categoryId1;
        /**
         * All the long ids in this class (pid, lowestPid, id, parentId, mainPid, realProductId,
         * brandId, shopId) default to 0, so 0 also means "never set".
         */
        private long pid;
        private List<MatchItem> matchInfo;
        private String subName;
        private long lowestPid;
        private String shuziShopUrl;
        private long id;
        private long parentId;
        /**
         * goodsPrice is stored unrounded as a binary double, for example 19.9 is not held exactly.
         * Rounding and text formatting happen only when getStringGoodsPrice is read.
         */
        private double goodsPrice;
        private String goodsPicShapeBg;
        private String categoryName2;
        private double heCoinRate;
        private String categoryName1;
        private long brandId;
        private boolean whetherPurchase;
        private int whetherShowStyle;
        private List<ProductMultiCodeList> productMultiCodeList;
        private String unit;
        private String categoryName3;
        private long mainPid;
        /**
         * This is an int here, while ProductMultiCodeList keeps its orderMinCount as a String.
         */
        private int orderMinCount;
        private String proId;
        private String inPromotion;
        /**
         * The field has no private modifier, so code in this package can read or replace it
         * without going through the accessors.
         */
        ProductStatusResp productStatusResp;
        /**
         * attentionCount is text, while turnover is an int; neither is converted into the other.
         */
        private String attentionCount;
        private int turnover;

        private String plusText;
        private String vipText;
        private boolean vipFlag;

        /**
         * These boolean fields keep the "is" prefix, but their setters drop it (setPresell, setAd
         * and so on). As a result, field-based mapping and accessor-based mapping see different
         * names for the same value.
         */
        private boolean isPresell;
        private boolean isAppOnt;
        private boolean isNotMianyi;
        private boolean isAd;
        private boolean isYearProduct;

        private String activityImgUrl;
        private String activityTextTag;
        private String compensateTextTag;
        /**
         * Stored as raw text; getSavePrice reformats it on every read.
         */
        private String savePrice;
        private boolean hasSubSku;
        private int productSource;
        private List<VoucherProductSkuAResp> skuInfoList;
        private List<HomeData.BannerList> bannerList;
        private String fileNameDefault;
        /**
         * Elements are boxed Integers, so a null element throws NullPointerException when it is
         * unboxed to int.
         */
        private List<Integer> promotionId;
        private List<QueryProductGroupListResult.DataBean.ListBean> groupList;
        private long realProductId;
        private int realProductSalesCount;
        private List<String> saleProperties;
        private List<TagList> tagList;

        public long getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public boolean isMultipleCode() {
            return multipleCode;
        }

        public String getPromotionTypes() {
            return promotionTypes;
        }

        public String getName() {
            return name;
        }

        public int getSalesCount() {
            return salesCount;
        }

        public String getSku() {
            return sku;
        }

        public int getInventory() {
            return inventory;
        }

        /**
         * Reads the field isNew, whose setter is setNew.
         */
        public boolean isNew() {
            return isNew;
        }

        public String getGoodsPriceText() {
            return goodsPriceText;
        }

        public int getType() {
            return type;
        }

        public String getBrandName() {
            return brandName;
        }

        public int getGoodsProperty() {
            return goodsProperty;
        }

        public long getCategoryId3() {
            return categoryId3;
        }

        public long getCategoryId2() {
            return categoryId2;
        }

        public long getCategoryId1() {
            return categoryId1;
        }

        public long getPid() {
            return pid;
        }

        public List<MatchItem> getMatchInfo() {
            return matchInfo;
        }

        public String getSubName() {
            return subName;
        }

        public long getLowestPid() {
            return lowestPid;
        }

        public String getShuziShopUrl() {
            return shuziShopUrl;
        }

        public long getId() {
            return id;
        }

        public long getParentId() {
            return parentId;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public String getGoodsPicShapeBg() {
            return goodsPicShapeBg;
        }

        public String getCategoryName2() {
            return categoryName2;
        }

        public double getHeCoinRate() {
            return heCoinRate;
        }

        public String getCategoryName1() {
            return categoryName1;
        }

        public long getBrandId() {
            return brandId;
        }

        public boolean isWhetherPurchase() {
            return whetherPurchase;
        }

        public int getWhetherShowStyle() {
            return whetherShowStyle;
        }

        public List<ProductMultiCodeList> getProductMultiCodeList() {
            return productMultiCodeList;
        }

        public String getUnit() {
            return unit;
        }

        public String getCategoryName3() {
            return categoryName3;
        }

        public long getMainPid() {
            return mainPid;
        }

        public int getOrderMinCount() {
            return orderMinCount;
        }

        public String getProId() {
            return proId;
        }

        public String getInPromotion() {
            return inPromotion;
        }

        public ProductStatusResp getProductStatusResp() {
            return productStatusResp;
        }

        public String getAttentionCount() {
            return attentionCount;
        }

        public int getTurnover() {
            return turnover;
        }

        public String getPlusText() {
            return plusText;
        }

        public String getVipText() {
            return vipText;
        }

        public boolean isVipFlag() {
            return vipFlag;
        }

        public boolean isPresell() {
            return isPresell;
        }

        public boolean isAppOnt() {
            return isAppOnt;
        }

        public boolean isNotMianyi() {
            return isNotMianyi;
        }

        public boolean isAd() {
            return isAd;
        }

        public boolean isYearProduct() {
            return isYearProduct;
        }

        public String getActivityImgUrl() {
            return activityImgUrl;
        }

        public String getActivityTextTag() {
            return activityTextTag;
        }

        public String getCompensateTextTag() {
            return compensateTextTag;
        }

        public String getSavePrice() {
            // Only non-null values other than "" and "0" are reformatted. A value such as "0.0" or
            // "0.00" does not equal "0", so it still goes through parsing and formatting.
            if (savePrice != null && !savePrice.equals("") && !savePrice.equals("0")) {
                // Double.valueOf trims surrounding whitespace but throws NumberFormatException on
                // text such as "abc". Because the setter accepts anything, a bad value surfaces
                // only here.
                double SaveString = Double.valueOf(savePrice);
                // The parsed number goes through NumberUtil.formatAfterTwo first, and
                // StringUtils.subZero is then applied to that string. Nothing is cached, so every
                // call repeats the work.
                return StringUtils.subZero(NumberUtil.formatAfterTwo(SaveString));
            }
            // In the three excluded cases the raw value comes back untouched, so callers see
            // exactly null, "" or "0".
            return savePrice;

        }

        public boolean isHasSubSku() {
            return hasSubSku;
        }

        public int getProductSource() {
            return productSource;
        }


        public List<VoucherProductSkuAResp> getSkuInfoList() {
            return skuInfoList;
        }

        /**
         * 根据商品返回的当前商品的价格
         *
         * @return 商品价格
         */
        public String getStringGoodsPrice() {
            // goodsPrice is a primitive, so there is no null case: an unset price is 0.0 and still
            // passes through formatAfterTwo, then FindGoodsUtils.getPrice, then subZero, in that
            // order on every call.
            return StringUtils.subZero(FindGoodsUtils.getPrice(NumberUtil.formatAfterTwo(goodsPrice)));
        }

        public List<HomeData.BannerList> getBannerList() {
            return bannerList;
        }

        public String getFileNameDefault() {
            return fileNameDefault;
        }

        public List<Integer> getPromotionId() {
            return promotionId;
        }

        public List<QueryProductGroupListResult.DataBean.ListBean> getGroupList() {
            return groupList;
        }

        public long getRealProductId() {
            return realProductId;
        }

        public int getRealProductSalesCount() {
            return realProductSalesCount;
        }

        public List<String> getSaleProperties() {
            return saleProperties;
        }

        public List<TagList> getTagList() {
            return tagList;
        }

        public void setShopId(long shopId) {
            this.shopId = shopId;
        }


        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setMultipleCode(boolean multipleCode) {
            this.multipleCode = multipleCode;
        }

        public void setPromotionTypes(String promotionTypes) {
            this.promotionTypes = promotionTypes;
        }

        public void setName(String name) {
            this.name = name;
        }


        public void setSalesCount(int salesCount) {
            this.salesCount = salesCount;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public void setInventory(int inventory) {
            this.inventory = inventory;
        }

        /**
         * Writes the field isNew; the matching getter is isNew().
         */
        public void setNew(boolean aNew) {
            isNew = aNew;
        }

        public void setGoodsPriceText(String goodsPriceText) {
            this.goodsPriceText = goodsPriceText;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setGoodsProperty(int goodsProperty) {
            this.goodsProperty = goodsProperty;
        }

        public void setCategoryId3(long categoryId3) {
            this.categoryId3 = categoryId3;
        }

        public void setCategoryId2(long categoryId2) {
            this.categoryId2 = categoryId2;
        }

        public void setCategoryId1(long categoryId1) {
            this.categoryId1 = categoryId1;
        }

        public void setPid(long pid) {
            this.pid = pid;
        }

        public void setMatchInfo(List<MatchItem> matchInfo) {
            this.matchInfo = matchInfo;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public void setLowestPid(long lowestPid) {
            this.lowestPid = lowestPid;
        }

        public void setShuziShopUrl(String shuziShopUrl) {
            this.shuziShopUrl = shuziShopUrl;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setParentId(long parentId) {
            this.parentId = parentId;
        }

        /**
         * The price is stored without rounding; see getStringGoodsPrice for the formatting.
         */
        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setGoodsPicShapeBg(String goodsPicShapeBg) {
            this.goodsPicShapeBg = goodsPicShapeBg;
        }

        public void setCategoryName2(String categoryName2) {
            this.categoryName2 = categoryName2;
        }

        public void setHeCoinRate(double heCoinRate) {
            this.heCoinRate = heCoinRate;
        }

        public void setCategoryName1(String categoryName1) {
            this.categoryName1 = categoryName1;
        }

        public void setBrandId(long brandId) {
            this.brandId = brandId;
        }

        public void setWhetherPurchase(boolean whetherPurchase) {
            this.whetherPurchase = whetherPurchase;
        }

        public void setWhetherShowStyle(int whetherShowStyle) {
            this.whetherShowStyle = whetherShowStyle;
        }

        public void setProductMultiCodeList(List<ProductMultiCodeList> productMultiCodeList) {
            this.productMultiCodeList = productMultiCodeList;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setCategoryName3(String categoryName3) {
            this.categoryName3 = categoryName3;
        }

        public void setMainPid(long mainPid) {
            this.mainPid = mainPid;
        }

        public void setOrderMinCount(int orderMinCount) {
            this.orderMinCount = orderMinCount;
        }

        public void setProId(String proId) {
            this.proId = proId;
        }

        public void setInPromotion(String inPromotion) {
            this.inPromotion = inPromotion;
        }

        public void setProductStatusResp(ProductStatusResp productStatusResp) {
            this.productStatusResp = productStatusResp;
        }

        public void setAttentionCount(String attentionCount) {
            this.attentionCount = attentionCount;
        }

        public void setTurnover(int turnover) {
            this.turnover = turnover;
        }

        public void setPlusText(String plusText) {
            this.plusText = plusText;
        }

        public void setVipText(String vipText) {
            this.vipText = vipText;
        }

        public void setVipFlag(boolean vipFlag) {
            this.vipFlag = vipFlag;
        }

        public void setPresell(boolean presell) {
            isPresell = presell;
        }

        public void setAppOnt(boolean appOnt) {
            isAppOnt = appOnt;
        }

        public void setNotMianyi(boolean notMianyi) {
            isNotMianyi = notMianyi;
        }

        public void setAd(boolean ad) {
            isAd = ad;
        }

        public void setYearProduct(boolean yearProduct) {
            isYearProduct = yearProduct;
        }

        public void setActivityImgUrl(String activityImgUrl) {
            this.activityImgUrl = activityImgUrl;
        }

        public void setActivityTextTag(String activityTextTag) {
            this.activityTextTag = activityTextTag;
        }

        public void setCompensateTextTag(String compensateTextTag) {
            this.compensateTextTag = compensateTextTag;
        }

        /**
         * Accepts any string without validating it. A non-numeric value fails only later, when
         * getSavePrice parses it.
         */
        public void setSavePrice(String savePrice) {
            this.savePrice = savePrice;
        }

        public void setHasSubSku(boolean hasSubSku) {
            this.hasSubSku = hasSubSku;
        }

        public void setProductSource(int productSource) {
            this.productSource = productSource;
        }

        public void setSkuInfoList(List<VoucherProductSkuAResp> skuInfoList) {
            this.skuInfoList = skuInfoList;
        }

        public void setBannerList(List<HomeData.BannerList> bannerList) {
            this.bannerList = bannerList;
        }

        public void setFileNameDefault(String fileNameDefault) {
            this.fileNameDefault = fileNameDefault;
        }

        public void setPromotionId(List<Integer> promotionId) {
            this.promotionId = promotionId;
        }

        public void setGroupList(List<QueryProductGroupListResult.DataBean.ListBean> groupList) {
            this.groupList = groupList;
        }

        public void setRealProductId(long realProductId) {
            this.realProductId = realProductId;
        }

        public void setRealProductSalesCount(int realProductSalesCount) {
            this.realProductSalesCount = realProductSalesCount;
        }

        public void setSaleProperties(List<String> saleProperties) {
            this.saleProperties = saleProperties;
        }

        public void setTagList(List<TagList> tagList) {
            this.tagList = tagList;
        }


    }

    /**
     * The accessor names differ from the fields: getID and setID use mid, and getSrouce and
     * setSrouce use source.
     */
    public static class MatchItem {
        private String mid;
        private String source;
        private String text;

        public String getID() {
            return mid;
        }

        public String getSrouce() {
            return source;
        }

        public String getText() {
            return text;
        }

        public void setID(String mid) {
            this.mid = mid;
        }

        /**
         * The parameter sroruce is stored into source.
         */
        public void setSrouce(String sroruce) {
            this.source = sroruce;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * This is the only type in this file that declares Serializable. All of its scalar values,
     * including pid and orderMinCount, are strings, unlike the long pid and int orderMinCount of
     * ProductInfoList.
     */
    public static class ProductMultiCodeList implements Serializable {
        /**
         * The version id is fixed so that serialized instances still match after edits to the
         * class. Changing it makes earlier serialized instances fail to deserialize with
         * InvalidClassException.
         */
        private static final long serialVersionUID = -1893577309191805111L;
        private String unit;
        private String plusText;
        private String showPlusImg;
        private String orderMinCount;
        private String descText;
        private String priceText;
        private String huoPinText;
        private String activityTextTag;
        private String pid;
        /**
         * Serializing this class also writes this field, so a non-null ProductStatusResp must
         * itself be Serializable, or writing throws NotSerializableException.
         */
        private ProductStatusResp productStatusResp;

        public String getActivityTextTag() {
            return activityTextTag;
        }

        public String getDescText() {
            return descText;
        }

        public String getHuoPinText() {
            return huoPinText;
        }

        public String getOrderMinCount() {
            return orderMinCount;
        }

        public String getPid() {
            return pid;
        }

        public String getPlusText() {
            return plusText;
        }

        public String getPriceText() {
            return priceText;
        }

        public ProductStatusResp getProductStatusResp() {
            return productStatusResp;
        }

        public String getShowPlusImg() {
            return showPlusImg;
        }

        public String getUnit() {
            return unit;
        }

        public void setActivityTextTag(String activityTextTag) {
            this.activityTextTag = activityTextTag;
        }

        public void setDescText(String descText) {
            this.descText = descText;
        }

        public void setHuoPinText(String huoPinText) {
            this.huoPinText = huoPinText;
        }

        public void setOrderMinCount(String orderMinCount) {
            this.orderMinCount = orderMinCount;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setPlusText(String plusText) {
            this.plusText = plusText;
        }

        public void setPriceText(String priceText) {
            this.priceText = priceText;
        }

        public void setProductStatusResp(ProductStatusResp productStatusResp) {
            this.productStatusResp = productStatusResp;
        }

        public void setShowPlusImg(String showPlusImg) {
            this.showPlusImg = showPlusImg;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
