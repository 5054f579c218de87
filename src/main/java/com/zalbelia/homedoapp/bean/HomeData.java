/*
 * Holds the nested data for a home screen as a tree of plain holder classes: HomeData wraps one
 * DataBean, and DataBean keeps one field per section, each a small holder or a list of them. No
 * method validates, converts or copies. Setters store the given reference and getters return the
 * stored one, with one exception: a group of list getters return a fresh empty ArrayList when
 * their field is null. Every other list getter, and every object getter, can return null. Calling
 * code must know which kind of getter it uses before it iterates or dereferences the result.
 */
package com.zalbelia.homedoapp.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页基础数据
 */
public class HomeData extends NewBaseHttpResult {
    /**
     * Stays null until setData is called, so getData callers must handle null before reaching any
     * section.
     */
    private DataBean data;

    /**
     * Returns the stored DataBean itself, so a change made through it is seen by every other
     * holder of this HomeData.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One entry of the GoodShops list. The numeric fields are primitives, so an entry whose values
     * were never set reads 0 for isOpen, level, score, shopId and sortNum rather than null.
     */
    public static class GoodShopsItems {
        private String imageUrl;
        private int isOpen;
        private int level;
        private String linkUrl;
        private String name;
        private int score;
        /**
         * Kept as long, unlike the String ids used elsewhere in this tree, so comparing it with
         * those ids needs an explicit conversion.
         */
        private long shopId;
        /**
         * Only stored here. Nothing in this class orders the list by this value, so any ordering
         * is up to the code that reads it.
         */
        private int sortNum;

        public String getImageUrl() {
            return imageUrl;
        }

        public int getIsOpen() {
            return isOpen;
        }

        public int getLevel() {
            return level;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getName() {
            return name;
        }

        public int getScore() {
            return score;
        }

        public long getShopId() {
            return shopId;
        }

        public int getSortNum() {
            return sortNum;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setIsOpen(int isOpen) {
            this.isOpen = isOpen;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setShopId(long shopId) {
            this.shopId = shopId;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
        }
    }

    /**
     * Section header with title, subtitle and a link, plus its entries in list.
     */
    public static class GoodShops {
        private String linkText;
        private String linkUrl;
        private List<GoodShopsItems> list;
        private String subTitle;
        private String title;

        public String getLinkText() {
            return linkText;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        /**
         * Unlike the list getters on Brand, LinePlate or DataBean, this returns null when no list
         * was set, so iterate only after a null check.
         */
        public List<GoodShopsItems> getList() {
            return list;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setLinkText(String linkText) {
            this.linkText = linkText;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setList(List<GoodShopsItems> list) {
            this.list = list;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Pairs one image URL with one link URL. It is reached only through DynamicImg.getMainGo.
     */
    public static class MainGo {
        private String linkUrl;
        private String mainGoImgUrl;

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getMainGoImgUrl() {
            return mainGoImgUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setMainGoImgUrl(String mainGoImgUrl) {
            this.mainGoImgUrl = mainGoImgUrl;
        }
    }

    /**
     * Image tile used by DynamicImg. It carries the same isNative and paramsValue pair as
     * FourPlateList.
     */
    public static class LeftImg {
        private String leftTopImgUrl;
        private String linkUrl;
        /**
         * Boxed Boolean, so it has three states: true, false and unset (null).
         */
        private Boolean isNative;
        private String paramsValue;

        public String getLeftTopImgUrl() {
            return leftTopImgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        /**
         * May return null. For example, with isNative never set, `if (img.getNative())` throws
         * NullPointerException while unboxing, whereas Boolean.TRUE.equals(img.getNative()) yields
         * false.
         */
        public Boolean getNative() {
            return isNative;
        }

        public String getParamsValue() {
            return paramsValue;
        }

        public void setLeftTopImgUrl(String leftTopImgUrl) {
            this.leftTopImgUrl = leftTopImgUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        /**
         * Accepts null, which puts the field back in its unset state.
         */
        public void setNative(Boolean aNative) {
            isNative = aNative;
        }

        public void setParamsValue(String paramsValue) {
            this.paramsValue = paramsValue;
        }
    }

    /**
     * Groups a LeftImg, a MainGo and its own image URL. Either nested object may be null, so check
     * each before use.
     */
    public static class DynamicImg {
        private LeftImg leftImg;
        /**
         * Independent of leftImg.getLeftTopImgUrl(). The two fields share a name but are set
         * separately, so one may be filled while the other is null.
         */
        private String leftTopImgUrl;
        private MainGo mainGo;

        public LeftImg getLeftImg() {
            return leftImg;
        }

        public String getLeftTopImgUrl() {
            return leftTopImgUrl;
        }

        public MainGo getMainGo() {
            return mainGo;
        }

        public void setLeftImg(LeftImg leftImg) {
            this.leftImg = leftImg;
        }

        public void setLeftTopImgUrl(String leftTopImgUrl) {
            this.leftTopImgUrl = leftTopImgUrl;
        }

        public void setMainGo(MainGo mainGo) {
            this.mainGo = mainGo;
        }
    }

    /**
     * Flat holder of strings only. The type value is kept as free text and is not checked against
     * any fixed set here.
     */
    public static class HomePlus {
        private String imgUrl;
        private String linkUrl;
        private String subtitle;
        private String title;
        private String type;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Innermost level of the hot-activity-news tree. It is reached as HotActivityNews list, then
     * HotActivityNewsItem list, then HotActivityNewsItemDetailList details.
     */
    public static class HotActivityNewsItemDetail {
        private String desc;
        private String linkUrl;
        private String picUrl;
        private String pid;
        /**
         * Price is a String here and in HotActivityItem but a double in HuoPinList, so code
         * sharing price logic across these types must convert.
         */
        private String price;
        private String title;

        public String getDesc() {
            return desc;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getPid() {
            return pid;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Middle level of the news tree. It holds a titled group of detail entries.
     */
    public static class HotActivityNewsItemDetailList {
        private String linkUrl;
        /**
         * The field is named details, but its only accessors are getList and setList.
         */
        private List<HotActivityNewsItemDetail> details;
        private String subTitle;
        private String title;

        public String getLinkUrl() {
            return linkUrl;
        }

        /**
         * Returns the details field as stored. It is null when nothing was set, because this
         * getter has no empty-list fallback.
         */
        public List<HotActivityNewsItemDetail> getList() {
            return details;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        /**
         * Writes into details. There is no setDetails, so code matching accessors to the field
         * name finds none.
         */
        public void setList(List<HotActivityNewsItemDetail> list) {
            details = list;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Second level of the news tree. Each item carries a type string and a list of detail groups.
     */
    public static class HotActivityNewsItem {
        private List<HotActivityNewsItemDetailList> list;
        private String type;

        /**
         * Can return null. A full walk is HotActivityNews.getList(), then item.getList(), then
         * group.getList(), and each step needs its own null check.
         */
        public List<HotActivityNewsItemDetailList> getList() {
            return list;
        }

        public String getType() {
            return type;
        }

        public void setList(List<HotActivityNewsItemDetailList> list) {
            this.list = list;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Top of the news section. templateType is stored as text and is not interpreted in this
     * class.
     */
    public static class HotActivityNews {
        private String linkUrl;
        private List<HotActivityNewsItem> list;
        private String subTitle;
        private String templateType;
        private String title;

        public String getLinkUrl() {
            return linkUrl;
        }

        /**
         * No empty-list fallback, unlike HotActivity.getList, even though the two section classes
         * otherwise have the same shape.
         */
        public List<HotActivityNewsItem> getList() {
            return list;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTemplateType() {
            return templateType;
        }

        public String getTitle() {
            return title;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setList(List<HotActivityNewsItem> list) {
            this.list = list;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTemplateType(String templateType) {
            this.templateType = templateType;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One card of the hot activity section, with a main picture and a list of small picture URLs.
     */
    public static class HotActivityItem {
        private String bgColor;
        private String desc;
        private String linkStyle;
        private String linkUrl;
        private String picUrl;
        private String price;
        /**
         * List of image URL strings. It stays null when the data has none.
         */
        private List<String> smallPicUrl;
        private String tips;
        private String title;

        public String getBgColor() {
            return bgColor;
        }

        public String getDesc() {
            return desc;
        }

        public String getLinkStyle() {
            return linkStyle;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getPrice() {
            return price;
        }

        /**
         * Returns null rather than an empty list when unset, so a loop such as `for (String u :
         * item.getSmallPicUrl())` throws NullPointerException on an unset item.
         */
        public List<String> getSmallPicUrl() {
            return smallPicUrl;
        }

        public String getTips() {
            return tips;
        }

        public String getTitle() {
            return title;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setLinkStyle(String linkStyle) {
            this.linkStyle = linkStyle;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSmallPicUrl(List<String> smallPicUrl) {
            this.smallPicUrl = smallPicUrl;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Hot activity section with the same fields as HotActivityNews. Its list getter, however,
     * guards against null.
     */
    public static class HotActivity {
        private String linkUrl;
        private List<HotActivityItem> list;
        private String subTitle;
        private String templateType;
        private String title;

        public String getLinkUrl() {
            return linkUrl;
        }

        /**
         * Builds a new ArrayList on each call while the field is null and does not store it. For
         * example, getList().add(x) on an unset section leaves the section empty, and a second
         * getList() returns another list of size 0.
         */
        public List<HotActivityItem> getList() {
            if (list == null) return new ArrayList<>();
            return list;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTemplateType() {
            return templateType;
        }

        public String getTitle() {
            return title;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setList(List<HotActivityItem> list) {
            this.list = list;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTemplateType(String templateType) {
            this.templateType = templateType;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Brand tile holding an id and a picture. The brandId is a String, unlike the long shopId in
     * GoodShopsItems.
     */
    public static class BrandItem {
        private String brandId;
        private String picUrl;

        public String getBrandId() {
            return brandId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }

    /**
     * Brand section: a title, a subtitle and its tiles.
     */
    public static class Brand {
        private List<BrandItem> list;
        private String subtitle;
        private String title;

        /**
         * Null-safe: with no list set it returns an empty list, so a loop runs zero times. That
         * returned list is detached from the field, so adding to it changes nothing here.
         */
        public List<BrandItem> getList() {
            if (list == null) return new ArrayList<>();
            return list;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public void setList(List<BrandItem> list) {
            this.list = list;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One news headline, with its own image, link, id and origin fields.
     */
    public static class NewTitleItem {
        private String imgUrl;
        private String linkUrl;
        private String newsId;
        private String originIcon;
        private String originWeb;
        private String title;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getNewsId() {
            return newsId;
        }

        public String getOriginIcon() {
            return originIcon;
        }

        public String getOriginWeb() {
            return originWeb;
        }

        public String getTitle() {
            return title;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public void setOriginIcon(String originIcon) {
            this.originIcon = originIcon;
        }

        public void setOriginWeb(String originWeb) {
            this.originWeb = originWeb;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * News block holding a header image and headline items. DataBean stores it in the field
     * newsTitle.
     */
    public static class NewTitle {
        private String imgUrl;
        private List<NewTitleItem> items;

        public String getImgUrl() {
            return imgUrl;
        }

        /**
         * Returns a fresh empty list while items is null. Once setItems has stored a list, the
         * same list instance comes back and changes to it stay in this holder.
         */
        public List<NewTitleItem> getItems() {
            if (items == null) return new ArrayList<>();
            return items;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setItems(List<NewTitleItem> items) {
            this.items = items;
        }
    }

    /**
     * One product entry of GroupBuyTitle, despite the plural-looking name. The prices are doubles
     * and the counts are ints.
     */
    public static class HuoPinList {
        /**
         * Primitive double, so an unset price reads 0.0, which cannot be told apart from a real
         * price of zero.
         */
        private double levelPrice;
        private double price;
        private String productId;
        private String productImageUrl;
        private String productName;
        private String promotionId;
        /**
         * Primitive int that reads 0 when unset, as totalSKUCount does.
         */
        private int totalAccountCount;
        private int totalSKUCount;

        public double getLevelPrice() {
            return levelPrice;
        }

        public double getPrice() {
            return price;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductImageUrl() {
            return productImageUrl;
        }

        public String getProductName() {
            return productName;
        }

        public String getPromotionId() {
            return promotionId;
        }

        public int getTotalAccountCount() {
            return totalAccountCount;
        }

        public int getTotalSKUCount() {
            return totalSKUCount;
        }

        public void setLevelPrice(double levelPrice) {
            this.levelPrice = levelPrice;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductImageUrl(String productImageUrl) {
            this.productImageUrl = productImageUrl;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setPromotionId(String promotionId) {
            this.promotionId = promotionId;
        }

        public void setTotalAccountCount(int totalAccountCount) {
            this.totalAccountCount = totalAccountCount;
        }

        public void setTotalSKUCount(int totalSKUCount) {
            this.totalSKUCount = totalSKUCount;
        }
    }

    /**
     * Section header holding link text, link URL, titles and a list of HuoPinList products.
     */
    public static class GroupBuyTitle {
        private String linkText;
        private String linkUrl;
        private List<HuoPinList> list;
        private String subTitle;
        private String title;

        public String getLinkText() {
            return linkText;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        /**
         * No empty-list fallback, so a missing product list comes back as null.
         */
        public List<HuoPinList> getList() {
            return list;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setLinkText(String linkText) {
            this.linkText = linkText;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setList(List<HuoPinList> list) {
            this.list = list;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Single picture plus link. DataBean holds at most one of these in its bannerFree field.
     */
    public static class BannerFree {
        private String linkUrl;
        private String picUrl;

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }

    /**
     * One entry of LinePlate. All nine fields are Strings, including whetherBig, so a caller must
     * compare its text rather than read a boolean.
     */
    public static class ModuleList {
        private String action;
        private String hotIconUrl;
        private String imgUrl;
        private String linkUrl;
        private String quickIconUrl;
        private String smallImgUrl;
        private String subTitle;
        private String title;
        /**
         * String, not boolean. Whatever meaning its values carry is decided by the code that reads
         * it, not here.
         */
        private String whetherBig;

        public String getAction() {
            return action;
        }

        public String getHotIconUrl() {
            return hotIconUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getQuickIconUrl() {
            return quickIconUrl;
        }

        public String getSmallImgUrl() {
            return smallImgUrl;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public String getWhetherBig() {
            return whetherBig;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setHotIconUrl(String hotIconUrl) {
            this.hotIconUrl = hotIconUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setQuickIconUrl(String quickIconUrl) {
            this.quickIconUrl = quickIconUrl;
        }

        public void setSmallImgUrl(String smallImgUrl) {
            this.smallImgUrl = smallImgUrl;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWhetherBig(String whetherBig) {
            this.whetherBig = whetherBig;
        }
    }

    /**
     * Pairs an entry list with a templateType string. The string is stored but not used by any
     * method in this class.
     */
    public static class LinePlate {
        private List<ModuleList> list;
        private String templateType;

        /**
         * Null-safe like the other guarded list getters: an unset list yields an empty ArrayList,
         * and a new one is built on each call.
         */
        public List<ModuleList> getList() {
            if (list == null) return new ArrayList<>();
            return list;
        }

        public String getTemplateType() {
            return templateType;
        }

        public void setList(List<ModuleList> list) {
            this.list = list;
        }

        public void setTemplateType(String templateType) {
            this.templateType = templateType;
        }
    }

    /**
     * Entry type of DataBean.fourPlateList, with image, title, link and a three-state isNative
     * flag like LeftImg.
     */
    public static class FourPlateList {
        private String imgUrl;
        /**
         * Boxed Boolean, which can be null. BannerItem instead uses a primitive boolean that
         * defaults to false.
         */
        private Boolean isNative;
        private String linkUrl;
        private String paramsValue;
        private String title;
        private String type;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        /**
         * Can return null. Unboxing it directly in a condition throws NullPointerException when
         * the flag was never set.
         */
        public Boolean getNative() {
            return isNative;
        }

        public String getParamsValue() {
            return paramsValue;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setNative(Boolean aNative) {
            isNative = aNative;
        }

        public void setParamsValue(String paramsValue) {
            this.paramsValue = paramsValue;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * The only class in this tree that implements Serializable. Its fields are primitives and
     * Strings, so an instance can be passed where a Serializable value is required without pulling
     * in other holders.
     */
    public static class BannerItem implements Serializable {
        /**
         * A long here, while BannerList.adId is a String, so matching an item to its list by ad id
         * needs a conversion.
         */
        private long adId;
        private String bgColor;
        private long id;
        private String linkStyle;
        private String linkUrl;
        private String name;
        private String needNativeAppLogin;
        private String paramsValue;
        private String picUrl;
        private String title;
        private String type;
        /**
         * Primitive boolean, which defaults to false. An item that never had it set therefore
         * reads as not native, with no null state.
         */
        private boolean isNative;

        public long getAdId() {
            return adId;
        }

        public String getBgColor() {
            return bgColor;
        }

        public long getId() {
            return id;
        }

        public String getLinkStyle() {
            return linkStyle;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getName() {
            return name;
        }

        public String getNeedNativeAppLogin() {
            return needNativeAppLogin;
        }

        public String getParamsValue() {
            return paramsValue;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        /**
         * Named isNative() for the primitive flag, while LeftImg and FourPlateList expose their
         * boxed flags as getNative().
         */
        public boolean isNative() {
            return isNative;
        }

        public void setAdId(long adId) {
            this.adId = adId;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setLinkStyle(String linkStyle) {
            this.linkStyle = linkStyle;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Takes a primitive, so the flag cannot be cleared back to an unset state once created;
         * passing false is the only reset.
         */
        public void setNative(boolean aNative) {
            isNative = aNative;
        }

        public void setNeedNativeAppLogin(String needNativeAppLogin) {
            this.needNativeAppLogin = needNativeAppLogin;
        }

        public void setParamsValue(String paramsValue) {
            this.paramsValue = paramsValue;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Banner group. DataBean reuses this one shape for three separate slots: bannerList, flyList
     * and menberList.
     */
    public static class BannerList {
        /**
         * String, unlike the long adId on each BannerItem.
         */
        private String adId;
        private String channel;
        /**
         * Primitive width and height read 0 when unset. Code that divides by either, for an aspect
         * ratio, must rule out zero first.
         */
        private int height;
        private List<BannerItem> items;
        private String name;
        private String platform;
        private String type;
        private int width;

        public String getAdId() {
            return adId;
        }

        public String getChannel() {
            return channel;
        }

        public int getHeight() {
            return height;
        }

        /**
         * Returns a new empty list while items is null. The list is not stored back, so repeated
         * calls on an unset group give distinct empty lists.
         */
        public List<BannerItem> getItems() {
            if (items == null) return new ArrayList<>();
            return items;
        }

        public String getName() {
            return name;
        }

        public String getPlatform() {
            return platform;
        }

        public String getType() {
            return type;
        }

        public int getWidth() {
            return width;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setItems(List<BannerItem> items) {
            this.items = items;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * Holds every home section. Object sections such as brand, hotActivity or linePlate can be
     * null, while the four list getters here never return null.
     */
    public static class DataBean {
        private BannerFree bannerFree;
        /**
         * Stays null until set. getBannerList hides this by returning an empty list.
         */
        private List<BannerList> bannerList;
        private Brand brand;
        private DynamicImg dynamicImg;
        /**
         * Same element type as bannerList and menberList, so one piece of code can render any of
         * the three.
         */
        private List<BannerList> flyList;
        private List<FourPlateList> fourPlateList;
        private GoodShops goodShops;
        private GroupBuyTitle groupBuyTitle;
        /**
         * Boxed Integer, so it can be null. Unboxing through `int h = data.getHideShop()` throws
         * NullPointerException when it was never set.
         */
        private Integer hideShop;
        private HomePlus homePlus;
        private HotActivity hotActivity;
        private HotActivityNews hotActivityNews;
        private LinePlate linePlate;
        /**
         * Kept under this exact name, and its accessors are getMenberList and setMenberList.
         */
        private List<BannerList> menberList;
        /**
         * Field name newsTitle with type NewTitle. Its accessors follow the field name.
         */
        private NewTitle newsTitle;

        public BannerFree getBannerFree() {
            return bannerFree;
        }

        /**
         * Null-safe: for data with no banners this returns an empty list of size 0, so loops and
         * size checks work without a null test. The empty list is not stored, so adding to it is
         * lost.
         */
        public List<BannerList> getBannerList() {
            if (bannerList == null) return new ArrayList<>();
            return bannerList;
        }

        public Brand getBrand() {
            return brand;
        }

        public DynamicImg getDynamicImg() {
            return dynamicImg;
        }

        public List<BannerList> getFlyList() {
            if (flyList == null) return new ArrayList<>();
            return flyList;
        }

        public List<FourPlateList> getFourPlateList() {
            if (fourPlateList == null) return new ArrayList<>();
            return fourPlateList;
        }

        public GoodShops getGoodShops() {
            return goodShops;
        }

        public GroupBuyTitle getGroupBuyTitle() {
            return groupBuyTitle;
        }

        /**
         * Returns the boxed value, which may be null. Compare with Integer.valueOf or check for
         * null before unboxing.
         */
        public Integer getHideShop() {
            return hideShop;
        }

        public HomePlus getHomePlus() {
            return homePlus;
        }

        public HotActivity getHotActivity() {
            return hotActivity;
        }

        public HotActivityNews getHotActivityNews() {
            return hotActivityNews;
        }

        public LinePlate getLinePlate() {
            return linePlate;
        }

        /**
         * Same fallback as getBannerList and getFlyList: null becomes a fresh empty list on each
         * call.
         */
        public List<BannerList> getMenberList() {
            if (menberList == null) return new ArrayList<>();
            return menberList;
        }

        public NewTitle getNewsTitle() {
            return newsTitle;
        }

        public void setBannerFree(BannerFree bannerFree) {
            this.bannerFree = bannerFree;
        }

        /**
         * Stores the caller's list itself. Later changes the caller makes to that list show
         * through getBannerList.
         */
        public void setBannerList(List<BannerList> bannerList) {
            this.bannerList = bannerList;
        }

        public void setBrand(Brand brand) {
            this.brand = brand;
        }

        public void setDynamicImg(DynamicImg dynamicImg) {
            this.dynamicImg = dynamicImg;
        }

        public void setFlyList(List<BannerList> flyList) {
            this.flyList = flyList;
        }

        public void setFourPlateList(List<FourPlateList> fourPlateList) {
            this.fourPlateList = fourPlateList;
        }

        public void setGoodShops(GoodShops goodShops) {
            this.goodShops = goodShops;
        }

        public void setGroupBuyTitle(GroupBuyTitle groupBuyTitle) {
            this.groupBuyTitle = groupBuyTitle;
        }

        public void setHideShop(Integer hideShop) {
            this.hideShop = hideShop;
        }

        public void setHomePlus(HomePlus homePlus) {
            this.homePlus = homePlus;
        }

        public void setHotActivity(HotActivity hotActivity) {
            this.hotActivity = hotActivity;
        }

        public void setHotActivityNews(HotActivityNews hotActivityNews) {
            this.hotActivityNews = hotActivityNews;
        }

        public void setLinePlate(LinePlate linePlate) {
            this.linePlate = linePlate;
        }

        public void setMenberList(List<BannerList> menberList) {
            this.menberList = menberList;
        }

        public void setNewsTitle(NewTitle newsTitle) {
            this.newsTitle = newsTitle;
        }
    }
}
