/*
 * Response model for the shop street index page. A single data block gathers every section:
 * carousel banners, first-level categories, shop types, an ad slot, featured shops, new-shop
 * picks, hot-sale goods, per-category shop groups and a category banner. Each section is a static
 * nested class, and the lists inside sections hold item classes of their own. Nothing is validated
 * or defaulted, so any section missing from a response is null and every list needs a null check
 * before use.
 */
package com.zalbelia.homedoapp.business.shopstreet.bean;

import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class StreetIndexResult extends NewBaseHttpResult {

    /**
     * Every section is reached through this block; it is null when the response carries none, so
     * check it before any getter chain.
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
         * Page-level strings kept exactly as received, with no parsing or trimming; either may be
         * null.
         */
        private String programmeOfActivity;
        private String submitSingleUrl;
        /**
         * Carousel entries reuse the home page's BannerList type, so changes to that type also
         * change what this page receives.
         */
        private List<HomeData.BannerList> carouselAdvertisingList;
        private List<FirstCategoryList> firstCategoryList;
        /**
         * Element type bound by CategoryShopListAdapter, which shows each entry's icon and name
         * and passes the whole object to its click listener.
         */
        private List<ShopType> shopType;
        /**
         * These sections are single objects, not lists: each appears at most once per response and
         * is null when absent.
         */
        private Advertising advertising;
        private GoodShops goodShops;
        private NewShopRecommend newShopRecommend;
        private HotSale hotSale;
        /**
         * One element per category group, each carrying its own shops; the matching classifyBanner
         * is a single object beside the list.
         */
        private List<Classify> classify;
        private ClassifyBanner classifyBanner;

        public String getProgrammeOfActivity() {
            return programmeOfActivity;
        }

        public void setProgrammeOfActivity(String programmeOfActivity) {
            this.programmeOfActivity = programmeOfActivity;
        }

        public String getSubmitSingleUrl() {
            return submitSingleUrl;
        }

        public void setSubmitSingleUrl(String submitSingleUrl) {
            this.submitSingleUrl = submitSingleUrl;
        }

        public List<HomeData.BannerList> getCarouselAdvertisingList() {
            return carouselAdvertisingList;
        }

        public void setCarouselAdvertisingList(List<HomeData.BannerList> carouselAdvertisingList) {
            this.carouselAdvertisingList = carouselAdvertisingList;
        }

        public List<FirstCategoryList> getFirstCategoryList() {
            return firstCategoryList;
        }

        public void setFirstCategoryList(List<FirstCategoryList> firstCategoryList) {
            this.firstCategoryList = firstCategoryList;
        }

        public List<ShopType> getShopType() {
            return shopType;
        }

        public void setShopType(List<ShopType> shopType) {
            this.shopType = shopType;
        }

        public Advertising getAdvertising() {
            return advertising;
        }

        public void setAdvertising(Advertising advertising) {
            this.advertising = advertising;
        }

        public GoodShops getGoodShops() {
            return goodShops;
        }

        public void setGoodShops(GoodShops goodShops) {
            this.goodShops = goodShops;
        }

        public NewShopRecommend getNewShopRecommend() {
            return newShopRecommend;
        }

        public void setNewShopRecommend(NewShopRecommend newShopRecommend) {
            this.newShopRecommend = newShopRecommend;
        }

        public HotSale getHotSale() {
            return hotSale;
        }

        public void setHotSale(HotSale hotSale) {
            this.hotSale = hotSale;
        }

        public List<Classify> getClassify() {
            return classify;
        }

        public void setClassify(List<Classify> classify) {
            this.classify = classify;
        }

        public ClassifyBanner getClassifyBanner() {
            return classifyBanner;
        }

        public void setClassifyBanner(ClassifyBanner classifyBanner) {
            this.classifyBanner = classifyBanner;
        }
    }

    /**
     * One first-level category. pid is held as a String, so it must be compared with equals rather
     * than ==.
     */
    public static class FirstCategoryList {

        private String pid;
        private String name;
        private String icon;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    /**
     * One cell of the shop-type grid. The adapter reads only icon and name; code is left for
     * whoever handles the click.
     */
    public static class ShopType {

        private String code;
        private String name;
        private String icon;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    /**
     * Description of one ad slot. ClassifyBanner has the same fields except title, but the two
     * types share no parent, so code that handles both needs a separate path for each.
     */
    public static class Advertising {

        private String adId;
        private String adName;
        private String adSpaceId;
        private String adSpaceName;
        private String adSpaceType;
        private String title;
        private String picUrl;
        private String linkUrl;
        /**
         * Primitive boolean, so a flag missing from the response reads false, the same as an
         * explicit false; paramsValue beside it is kept as a raw string.
         */
        private boolean isNative;
        private String paramsValue;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getAdSpaceId() {
            return adSpaceId;
        }

        public void setAdSpaceId(String adSpaceId) {
            this.adSpaceId = adSpaceId;
        }

        public String getAdSpaceName() {
            return adSpaceName;
        }

        public void setAdSpaceName(String adSpaceName) {
            this.adSpaceName = adSpaceName;
        }

        public String getAdSpaceType() {
            return adSpaceType;
        }

        public void setAdSpaceType(String adSpaceType) {
            this.adSpaceType = adSpaceType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public boolean isNative() {
            return isNative;
        }

        public void setNative(boolean isNative) {
            this.isNative = isNative;
        }

        public String getParamsValue() {
            return paramsValue;
        }

        public void setParamsValue(String paramsValue) {
            this.paramsValue = paramsValue;
        }
    }

    /**
     * Featured-shop section: a heading plus its entries. The list can be null or empty even when
     * the title is present, and the reverse.
     */
    public static class GoodShops {

        private String title;
        private List<GoodShopsItem> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<GoodShopsItem> getList() {
            return list;
        }

        public void setList(List<GoodShopsItem> list) {
            this.list = list;
        }
    }

    /**
     * One featured shop. Unlike NewShopRecommendItem it also carries backgroundUrl, so the two
     * item types are not interchangeable even though the other fields match.
     */
    public static class GoodShopsItem {

        private String shopId;
        private String name;
        private String imageUrl;
        private String backgroundUrl;
        private String linkUrl;

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getBackgroundUrl() {
            return backgroundUrl;
        }

        public void setBackgroundUrl(String backgroundUrl) {
            this.backgroundUrl = backgroundUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }

    /**
     * New-shop section with three heading strings and its entries. Unlike HotSale it has no
     * linkUrl of its own, so any link lives on the items.
     */
    public static class NewShopRecommend {

        private String title;
        private String subTitle;
        private String linkText;
        private List<NewShopRecommendItem> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getLinkText() {
            return linkText;
        }

        public void setLinkText(String linkText) {
            this.linkText = linkText;
        }

        public List<NewShopRecommendItem> getList() {
            return list;
        }

        public void setList(List<NewShopRecommendItem> list) {
            this.list = list;
        }
    }

    /**
     * One recommended new shop: id, name, image and link, all plain strings that may be null.
     */
    public static class NewShopRecommendItem {

        private String shopId;
        private String name;
        private String imageUrl;
        private String linkUrl;

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }

    /**
     * Hot-sale section. It pairs linkText with its own linkUrl, and its entries are goods rather
     * than shops.
     */
    public static class HotSale {

        private String title;
        private String subTitle;
        private String linkText;
        private String linkUrl;
        private List<HotSaleItem> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getLinkText() {
            return linkText;
        }

        public void setLinkText(String linkText) {
            this.linkText = linkText;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public List<HotSaleItem> getList() {
            return list;
        }

        public void setList(List<HotSaleItem> list) {
            this.list = list;
        }
    }

    /**
     * One product in the hot-sale section, tied back to its shop by shopId and shopName.
     */
    public static class HotSaleItem {

        /**
         * itemId is a long while shopId is a String, so the two ids cannot share one typed field
         * or be compared directly.
         */
        private long itemId;
        private String title;
        private String defaultImage;
        /**
         * price is held as text, so ordering or arithmetic needs parsing first; activityTag is
         * also an unparsed string.
         */
        private String price;
        private String activityTag;
        private String shopId;
        private String shopName;

        public long getItemId() {
            return itemId;
        }

        public void setItemId(long itemId) {
            this.itemId = itemId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDefaultImage() {
            return defaultImage;
        }

        public void setDefaultImage(String defaultImage) {
            this.defaultImage = defaultImage;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getActivityTag() {
            return activityTag;
        }

        public void setActivityTag(String activityTag) {
            this.activityTag = activityTag;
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
    }

    /**
     * One category group: id, name, link text and the shops listed under it.
     */
    public static class Classify {

        private String categoryId;
        private String categoryName;
        private String linkText;
        /**
         * Uses the ShopList nested in this class, not FindGoodsBean.ShopList from
         * ShopStreetPageResult. Both have the same simple name, so a file's imports decide which
         * one it gets.
         */
        private List<ShopList> shopList;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getLinkText() {
            return linkText;
        }

        public void setLinkText(String linkText) {
            this.linkText = linkText;
        }

        public List<ShopList> getShopList() {
            return shopList;
        }

        public void setShopList(List<ShopList> shopList) {
            this.shopList = shopList;
        }
    }

    /**
     * A shop inside a category group, with id, name, logo and link kept as strings.
     */
    public static class ShopList {

        private String shopId;
        private String shopName;
        private String shopLogo;
        private String shopUrl;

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

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public String getShopUrl() {
            return shopUrl;
        }

        public void setShopUrl(String shopUrl) {
            this.shopUrl = shopUrl;
        }
    }

    /**
     * Ad shown with the category groups. It has the same fields as Advertising except title.
     */
    public static class ClassifyBanner {

        private String adId;
        private String adName;
        private String adSpaceId;
        private String adSpaceName;
        private String adSpaceType;
        private String picUrl;
        private String linkUrl;
        /**
         * Primitive, so an absent flag reads false.
         */
        private boolean isNative;
        private String paramsValue;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getAdSpaceId() {
            return adSpaceId;
        }

        public void setAdSpaceId(String adSpaceId) {
            this.adSpaceId = adSpaceId;
        }

        public String getAdSpaceName() {
            return adSpaceName;
        }

        public void setAdSpaceName(String adSpaceName) {
            this.adSpaceName = adSpaceName;
        }

        public String getAdSpaceType() {
            return adSpaceType;
        }

        public void setAdSpaceType(String adSpaceType) {
            this.adSpaceType = adSpaceType;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public boolean isNative() {
            return isNative;
        }

        public void setNative(boolean isNative) {
            this.isNative = isNative;
        }

        public String getParamsValue() {
            return paramsValue;
        }

        public void setParamsValue(String paramsValue) {
            this.paramsValue = paramsValue;
        }
    }
}
