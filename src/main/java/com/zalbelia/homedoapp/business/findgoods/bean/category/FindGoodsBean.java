/*
 * Holds one parsed response for the goods-finding screen: an outer result object that adds a
 * single payload to whatever NewBaseHttpResult carries, and a tree of plain nested classes below
 * it, one per screen section. The payload holds banners, category entries, two card lists, product
 * sections, shop groupings, club and recommendation blocks, and one live-session block. Every
 * class is mutable and only stores and returns references. Nothing is copied or validated, so a
 * caller sees null for any absent object or list and 0 or false for any absent primitive. The one
 * exception is ShopList.getShopId, which swaps a null id for an empty string.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.category;

import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.ProductStatusResp;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * Adds only the data payload to its parent result type. The payload is a private field that only
 * setData writes, so it stays null until set, and a caller must check getData() before reading any
 * section.
 */
public class FindGoodsBean extends NewBaseHttpResult {

    /**
     * Root of the section tree. None of the sections depend on each other, so a response can fill
     * some and leave others null.
     */
    private DataBean data;

    /**
     * Returns the stored object itself, not a copy, so any change made through it also changes
     * this result.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A nested static class, so no outer instance is needed to create it. Four section types are
     * declared inside it (ScenePurchaseInfoResp, ScenePurchaseList, BannerList,
     * FirstCategoryList), so their qualified names go through FindGoodsBean.DataBean. The other
     * section types sit directly under FindGoodsBean.
     */
    public static class DataBean {
        /**
         * Null when the response has no banners. An empty list and a missing list are two
         * different states, and callers must handle both.
         */
        private List<BannerList> bannerList;
        /**
         * Has the same element type as recruitList below, so both lists share one shape. They stay
         * separate fields and are read through separate accessors.
         */
        private List<RecruitList> cardList;
        private List<FirstCategoryList> firstCategoryList;
        /**
         * Single objects such as this one are null when absent, not empty shells. Check each one
         * before reading its fields.
         */
        private GoodsShop goodsShop;
        private HomeClubs homeClubs;
        private LiveTime liveTime;
        private NewsRecommend newsRecommend;
        /**
         * The product section uses a two-level layout of top pairs and bottom items. Its classes
         * are declared further down at the FindGoodsBean level.
         */
        private ProductLimit productLimit;
        private List<RecruitList> recruitList;
        /**
         * The accessors for this field are named getScenePurchaseInfoResp and
         * setScenePurchaseInfoResp, not after the field. Tools that read fields see the name
         * scenePurchaseInfo, while JavaBeans introspection sees scenePurchaseInfoResp.
         */
        private ScenePurchaseInfoResp scenePurchaseInfo;
        /**
         * Uses the same NewsRecommend type as newsRecommend. The two sections share one shape but
         * are filled and read separately.
         */
        private NewsRecommend secondHand;
        /**
         * Typed NewShopData, not the ShopData class declared below. The two have different fields,
         * so pick the right one when reading the shop section.
         */
        private NewShopData shopData;

        public List<BannerList> getBannerList() {
            return bannerList;
        }

        public List<RecruitList> getCardList() {
            return cardList;
        }

        public List<FirstCategoryList> getFirstCategoryList() {
            return firstCategoryList;
        }

        public GoodsShop getGoodsShop() {
            return goodsShop;
        }

        public HomeClubs getHomeClubs() {
            return homeClubs;
        }

        public LiveTime getLiveTime() {
            return liveTime;
        }

        public NewsRecommend getNewsRecommend() {
            return newsRecommend;
        }

        public ProductLimit getProductLimit() {
            return productLimit;
        }

        public List<RecruitList> getRecruitList() {
            return recruitList;
        }

        /**
         * Returns the scenePurchaseInfo field, even though the method name ends in Resp.
         */
        public ScenePurchaseInfoResp getScenePurchaseInfoResp() {
            return scenePurchaseInfo;
        }

        public NewsRecommend getSecondHand() {
            return secondHand;
        }

        public NewShopData getShopData() {
            return shopData;
        }

        public void setBannerList(List<BannerList> bannerList) {
            this.bannerList = bannerList;
        }

        public void setCardList(List<RecruitList> cardList) {
            this.cardList = cardList;
        }

        public void setFirstCategoryList(List<FirstCategoryList> firstCategoryList) {
            this.firstCategoryList = firstCategoryList;
        }

        public void setGoodsShop(GoodsShop goodsShop) {
            this.goodsShop = goodsShop;
        }

        public void setHomeClubs(HomeClubs homeClubs) {
            this.homeClubs = homeClubs;
        }

        public void setLiveTime(LiveTime liveTime) {
            this.liveTime = liveTime;
        }

        public void setNewsRecommend(NewsRecommend newsRecommend) {
            this.newsRecommend = newsRecommend;
        }

        public void setProductLimit(ProductLimit productLimit) {
            this.productLimit = productLimit;
        }

        public void setRecruitList(List<RecruitList> recruitList) {
            this.recruitList = recruitList;
        }

        /**
         * Writes the scenePurchaseInfo field. Its name matches the getter above, not the field, so
         * both accessors form one bean property that differs from the field name.
         */
        public void setScenePurchaseInfoResp(ScenePurchaseInfoResp scenePurchaseInfo) {
            this.scenePurchaseInfo = scenePurchaseInfo;
        }

        public void setSecondHand(NewsRecommend secondHand) {
            this.secondHand = secondHand;
        }

        public void setShopData(NewShopData shopData) {
            this.shopData = shopData;
        }

        /**
         * The header and link block for the scene-purchase section, plus its item list. Title,
         * subtitle and link are kept as plain strings, and nothing here checks them.
         */
        public static class ScenePurchaseInfoResp {
            private String linkUrl;
            /**
             * Exposed as getScenePurchaseList and setScenePurchaseList, so the property name
             * differs from the field name list.
             */
            private List<ScenePurchaseList> list;
            private String subTitle;
            private String title;

            public String getLinkUrl() {
                return linkUrl;
            }

            /**
             * Returns the same list instance that was set, or null. Adding or removing items
             * through it changes this object.
             */
            public List<ScenePurchaseList> getScenePurchaseList() {
                return list;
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

            public void setScenePurchaseList(List<ScenePurchaseList> list) {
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
         * One entry in the scene-purchase list: an image address, a display name and a string id.
         * All three may be null if absent.
         */
        public static class ScenePurchaseList {
            private String imgUrl;
            private String name;
            /**
             * Kept as a string. Any numeric use needs parsing, and the result of that is not
             * checked here.
             */
            private String sid;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getName() {
                return name;
            }

            public String getSid() {
                return sid;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }
        }

        /**
         * One banner or ad slot. Every field except login is a string, so ids stay as text and are
         * never parsed.
         */
        public static class BannerList {
            /**
             * "adId": "运营活动Id",
             * "adName": "运营活动名称",
             * "adSpaceId": "运营位ID",
             * "adSpaceName": "运营位名称",
             * "title": "标题",
             * "link": "点击运营位跳转的链接",
             * "pic": "运营位图片",
             * "productid": "商品Id",
             * "promotionid": "商品渠道Id",
             * "login": 是否需要登录true或者false,
             */

            private String adId;
            private String adName;
            private String adSpaceId;
            private String adSpaceName;
            /**
             * Not listed in the key list above but still stored. It is a free-form string, and no
             * code in this file maps it to fixed cases.
             */
            private String adSpaceType;
            private String link;
            /**
             * A primitive boolean, so it reads false when the key is missing. The state "no value"
             * cannot be told apart from an explicit false.
             */
            private boolean login;
            private String pic;
            /**
             * Product and promotion ids are strings here but long in ProductShareResp. Moving a
             * value between the two types needs parsing or formatting.
             */
            private String productid;
            private String promotionid;
            private String title;

            public String getAdId() {
                return adId;
            }

            public String getAdName() {
                return adName;
            }

            public String getAdSpaceId() {
                return adSpaceId;
            }

            public String getAdSpaceName() {
                return adSpaceName;
            }

            public String getAdSpaceType() {
                return adSpaceType;
            }

            public String getLink() {
                return link;
            }

            public String getPic() {
                return pic;
            }

            public String getProductid() {
                return productid;
            }

            public String getPromotionid() {
                return promotionid;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Uses the boolean is-prefix, so the bean property is still named login.
             */
            public boolean isLogin() {
                return login;
            }

            public void setAdId(String adId) {
                this.adId = adId;
            }

            public void setAdName(String adName) {
                this.adName = adName;
            }

            public void setAdSpaceId(String adSpaceId) {
                this.adSpaceId = adSpaceId;
            }

            public void setAdSpaceName(String adSpaceName) {
                this.adSpaceName = adSpaceName;
            }

            public void setAdSpaceType(String adSpaceType) {
                this.adSpaceType = adSpaceType;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setLogin(boolean login) {
                this.login = login;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setProductid(String productid) {
                this.productid = productid;
            }

            public void setPromotionid(String promotionid) {
                this.promotionid = promotionid;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        //一级分类入口
        public static class FirstCategoryList {
            /**
             * "parentId": "123",
             * "name": "一级分类1",
             * "pid": "456",
             * "subName": "分类1",
             * "fileName": "测试",
             * "icon": "http://xxx.png"
             */
            private String fileName;
            /**
             * FirstCategoryList keeps every value as a string, including parentId and pid. No code
             * here links one category to another, so any tree built from parentId must be done by
             * the caller.
             */
            private String icon;
            private String name;
            /**
             * Stored as given. A parent id and this entry's own pid are not checked against each
             * other.
             */
            private String parentId;
            private String pid;
            private String subName;

            public String getFileName() {
                return fileName;
            }

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public String getParentId() {
                return parentId;
            }

            public String getPid() {
                return pid;
            }

            public String getSubName() {
                return subName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public void setSubName(String subName) {
                this.subName = subName;
            }
        }
    }

    /**
     * A generic card or ad block with dimensions and a list of banner items. Its item type comes
     * from the separate HomeData bean, so changes to that class change what this list holds.
     */
    public static class RecruitList {
        private String adId;
        private String channel;
        /**
         * Primitive int, so it is 0 when absent. Check both height and width before deriving a
         * ratio: with width 0, a calculation like height / width has no valid result.
         */
        private int height;
        /**
         * Holds HomeData.BannerItem elements, not this file's BannerList type, even though both
         * describe banner-like entries.
         */
        private List<HomeData.BannerItem> items;
        private String name;
        private String platform;
        /**
         * A free-form string. Nothing in this file picks behavior from its value.
         */
        private String type;
        /**
         * Defaults to 0 the same way height does. Together they are two independent ints with no
         * enforced relation.
         */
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

        public List<HomeData.BannerItem> getItems() {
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

        public void setItems(List<HomeData.BannerItem> items) {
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
     * A two-part product section. topList holds pairs and bottomList holds flat items. Every leaf
     * in both parts is a LimitItemBean, so one item renderer can serve every position.
     */
    public static class ProductLimit {
        private List<LimitItemBean> bottomList;
        /**
         * A string chosen by the response and passed through untouched. Any layout switch on it
         * lives outside this class.
         */
        private String templateType;
        /**
         * Each element is a left and right pair, not a single item. Read it through
         * TopList.getLeft and TopList.getRight.
         */
        private List<TopList> topList;

        public List<LimitItemBean> getBottomList() {
            return bottomList;
        }

        public String getTemplateType() {
            return templateType;
        }

        public List<TopList> getTopList() {
            return topList;
        }

        public void setBottomList(List<LimitItemBean> bottomList) {
            this.bottomList = bottomList;
        }

        public void setTemplateType(String templateType) {
            this.templateType = templateType;
        }

        public void setTopList(List<TopList> topList) {
            this.topList = topList;
        }
    }

    /**
     * One row of the top part. left is a block with a header and its own item list, while right is
     * exactly one item. Either side may be null on its own.
     */
    public static class TopList {
        private ProductLimitLeft left;
        private LimitItemBean right;

        public ProductLimitLeft getLeft() {
            return left;
        }

        public LimitItemBean getRight() {
            return right;
        }

        public void setLeft(ProductLimitLeft left) {
            this.left = left;
        }

        public void setRight(LimitItemBean right) {
            this.right = right;
        }
    }

    /**
     * The left side of a top row. It holds header text, two addresses and a nested LimitItemBean
     * list, so one top row can contain many items.
     */
    public static class ProductLimitLeft {
        private String backUrl;
        private String linkUrl;
        /**
         * Uses the same item type as ProductLimit.bottomList and TopList.right, so item fields
         * mean the same thing at every depth.
         */
        private List<LimitItemBean> list;
        private String subTitle;
        private String title;

        public String getBackUrl() {
            return backUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public List<LimitItemBean> getList() {
            return list;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setBackUrl(String backUrl) {
            this.backUrl = backUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setList(List<LimitItemBean> list) {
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
     * The shared leaf type of the product section, found in bottomList, TopList.right and
     * ProductLimitLeft.list. A field added here shows up in all three places.
     */
    public static class LimitItemBean {
        private String backUrl;
        private String imgUrl;
        private String linkUrl;
        private String pid;
        /**
         * Price is display text, not a number. Sorting or summing by price needs parsing first.
         */
        private String priceText;
        private String smallImgUrl;
        private String subTitle;
        private String title;
        /**
         * A string tag stored as received. Nothing in this class limits it to a fixed set of
         * values.
         */
        private String type;

        public String getBackUrl() {
            return backUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getPid() {
            return pid;
        }

        public String getPriceText() {
            return priceText;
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

        public String getType() {
            return type;
        }

        public void setBackUrl(String backUrl) {
            this.backUrl = backUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setPriceText(String priceText) {
            this.priceText = priceText;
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

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One shape used by both DataBean.newsRecommend and DataBean.secondHand. A change to it
     * affects both sections.
     */
    public static class NewsRecommend {
        private String linkUrl;
        private String title;
        /**
         * Holds ProductShareResp items. It shares a name with ProductLimit.topList but has an
         * unrelated element type.
         */
        private List<ProductShareResp> topList;

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getTitle() {
            return title;
        }

        public List<ProductShareResp> getTopList() {
            return topList;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTopList(List<ProductShareResp> topList) {
            this.topList = topList;
        }
    }

    /**
     * One recommended product. Ids are longs here, unlike the string ids in BannerList and
     * LimitItemBean.
     */
    public static class ProductShareResp {
        private String goodsImgUrl;
        private String goodsName;
        /**
         * The price is a string, so its formatting comes from the response and is shown as is.
         */
        private String goodsPrice;
        /**
         * Primitive int, so it is 0 when absent. Zero can mean either "no minimum" or "not sent",
         * and this class cannot tell which.
         */
        private int orderMinCount;
        /**
         * Primitive long, so it is 0 when absent, the same as promotionId. Treat 0 as "no id"
         * before using either to look something up.
         */
        private long pid;
        private long promotionId;
        private String sortImgUrl;
        private String subName;
        /**
         * Kept as text, not a count, so it cannot be compared numerically without parsing.
         */
        private String turnoverText;

        public String getGoodsImgUrl() {
            return goodsImgUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public int getOrderMinCount() {
            return orderMinCount;
        }

        public long getPid() {
            return pid;
        }

        public long getPromotionId() {
            return promotionId;
        }

        public String getSortImgUrl() {
            return sortImgUrl;
        }

        public String getSubName() {
            return subName;
        }

        public String getTurnoverText() {
            return turnoverText;
        }

        public void setGoodsImgUrl(String goodsImgUrl) {
            this.goodsImgUrl = goodsImgUrl;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setOrderMinCount(int orderMinCount) {
            this.orderMinCount = orderMinCount;
        }

        public void setPid(long pid) {
            this.pid = pid;
        }

        public void setPromotionId(long promotionId) {
            this.promotionId = promotionId;
        }

        public void setSortImgUrl(String sortImgUrl) {
            this.sortImgUrl = sortImgUrl;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public void setTurnoverText(String turnoverText) {
            this.turnoverText = turnoverText;
        }
    }

    /**
     * Holds a titled list of ShopDataItemResp with a link and a template tag. It is a different
     * class from NewShopData, which is what DataBean.shopData actually holds.
     */
    public static class ShopData {
        private String linkUrl;
        /**
         * The element type is ShopDataItemResp, which is a different class from ShopDataItemResps
         * (with a trailing s) used by ShopList.
         */
        private List<ShopDataItemResp> list;
        private String templateType;
        private String title;

        public String getLinkUrl() {
            return linkUrl;
        }

        public List<ShopDataItemResp> getList() {
            return list;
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

        public void setList(List<ShopDataItemResp> list) {
            this.list = list;
        }

        public void setTemplateType(String templateType) {
            this.templateType = templateType;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * A rich shop or product card made entirely of strings, plus one list of sub-images. Colors,
     * ranges and prices all arrive as text and are never parsed here.
     */
    public static class ShopDataItemResp {
        private String adImgUrl;
        private String adLinkUrl;
        /**
         * A color value kept as a string. Nothing here checks its format, so parsing it for
         * display can fail on bad input.
         */
        private String backColour;
        private String bottonLinkUrl;
        private String bottonText;
        /**
         * Stored as received, with no parsing into a date type. The same holds for useRang below.
         */
        private String dateRang;
        private String imgUrl;
        private String linkUrl;
        private String priceText;
        private String shopId;
        private String shopName;
        private String sortImgUrl;
        /**
         * Each entry pairs an image with its own link, so any sub-image can point somewhere
         * different from the card's linkUrl.
         */
        private List<ImgResp> subImg;
        private String subTitle;
        private String title;
        private String useRang;

        public String getAdImgUrl() {
            return adImgUrl;
        }

        public String getAdLinkUrl() {
            return adLinkUrl;
        }

        public String getBackColour() {
            return backColour;
        }

        public String getBottonLinkUrl() {
            return bottonLinkUrl;
        }

        public String getBottonText() {
            return bottonText;
        }

        public String getDateRang() {
            return dateRang;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getPriceText() {
            return priceText;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getSortImgUrl() {
            return sortImgUrl;
        }

        public List<ImgResp> getSubImg() {
            return subImg;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public String getUseRang() {
            return useRang;
        }

        public void setAdImgUrl(String adImgUrl) {
            this.adImgUrl = adImgUrl;
        }

        public void setAdLinkUrl(String adLinkUrl) {
            this.adLinkUrl = adLinkUrl;
        }

        public void setBackColour(String backColour) {
            this.backColour = backColour;
        }

        public void setBottonLinkUrl(String bottonLinkUrl) {
            this.bottonLinkUrl = bottonLinkUrl;
        }

        public void setBottonText(String bottonText) {
            this.bottonText = bottonText;
        }

        public void setDateRang(String dateRang) {
            this.dateRang = dateRang;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setPriceText(String priceText) {
            this.priceText = priceText;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setSortImgUrl(String sortImgUrl) {
            this.sortImgUrl = sortImgUrl;
        }

        public void setSubImg(List<ImgResp> subImg) {
            this.subImg = subImg;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUseRang(String useRang) {
            this.useRang = useRang;
        }
    }

    /**
     * A minimal image and link pair. Either value may be null if absent.
     */
    public static class ImgResp {
        private String imgUrl;
        private String linkUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }

    /**
     * The shop section DataBean actually uses: a title, a link with its label, and a list of
     * ShopList groups.
     */
    public static class NewShopData {
        private String linkText;
        private String linkUrl;
        /**
         * Each ShopList carries its own products, so this section nests one level deeper than
         * ShopData.
         */
        private List<ShopList> shopList;
        private String title;

        public String getLinkText() {
            return linkText;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public List<ShopList> getShopList() {
            return shopList;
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

        public void setShopList(List<ShopList> shopList) {
            this.shopList = shopList;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One shop and its products. It is the only class in this file whose getter changes state (see
     * getShopId).
     */
    public static class ShopList {
        /**
         * Primitive int, so it is 0 when absent. Nothing here limits its range.
         */
        private int level;
        /**
         * Holds boxed Long values, so an element can be null. Unboxing a null element into a long
         * throws NullPointerException.
         */
        private List<Long> productIdList;
        /**
         * A separate list from productIdList. No code in this class keeps the two lists in the
         * same order or at the same length.
         */
        private List<ShopDataItemResps> productList;
        /**
         * Comes from the search package's status type, so changes to that class change this
         * field's shape.
         */
        private ProductStatusResp productStatusResp;
        private String shopId;
        private String shopLogo;
        private String shopName;
        private String shopType;
        private String shopUrl;

        public int getLevel() {
            return level;
        }

        public List<Long> getProductIdList() {
            return productIdList;
        }

        public List<ShopDataItemResps> getProductList() {
            return productList;
        }

        public ProductStatusResp getProductStatusResp() {
            return productStatusResp;
        }


        /**
         * Never returns null. On the first call with no id, it writes an empty string into the
         * field and returns it. For example, a shop parsed without an id gives "" from the first
         * call and every later call. After setShopId(null), the next call replaces the null with
         * "" again.
         */
        public String getShopId() {
            // The replacement is stored, not just returned, so the getter has a side effect. Later
            // reads of the field see "" instead of null.
            if (shopId == null) {
                shopId = "";
            }
            return shopId;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopType() {
            return shopType;
        }

        public String getShopUrl() {
            return shopUrl;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setProductIdList(List<Long> productIdList) {
            this.productIdList = productIdList;
        }

        public void setProductList(List<ShopDataItemResps> productList) {
            this.productList = productList;
        }

        public void setProductStatusResp(ProductStatusResp productStatusResp) {
            this.productStatusResp = productStatusResp;
        }

        /**
         * Accepts null without complaint. The null is only swapped for "" the next time getShopId
         * is called.
         */
        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        public void setShopUrl(String shopUrl) {
            this.shopUrl = shopUrl;
        }
    }

    /**
     * A single product inside a ShopList, with its price shown as formatted text in the example
     * above. Its name differs from ShopDataItemResp only by the trailing s, and the two classes
     * have different fields.
     */
    public static class ShopDataItemResps {
        /*"activityTag": "活动标签",
        "defaultImage": "图片",
        "itemId": "商品Id",
        "linkUrl": "商品链接Id",
        "price": "¥300.00",
        "shopId": "id",
        "title": "标题"*/
        private String activityTag;
        private String defaultImage;
        /**
         * Primitive long, so it is 0 when absent. Check for 0 before treating it as a real product
         * id.
         */
        private long itemId;
        private String linkUrl;
        /**
         * Holds display text with a currency sign, not a number. Arithmetic on it needs parsing
         * first.
         */
        private String price;
        /**
         * This getter can return null, unlike ShopList.getShopId. Check it before comparing it
         * with the parent shop's id.
         */
        private String shopId;
        private String title;

        public String getActivityTag() {
            return activityTag;
        }

        public String getDefaultImage() {
            return defaultImage;
        }

        public long getItemId() {
            return itemId;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getPrice() {
            return price;
        }

        public String getShopId() {
            return shopId;
        }

        public String getTitle() {
            return title;
        }

        public void setActivityTag(String activityTag) {
            this.activityTag = activityTag;
        }

        public void setDefaultImage(String defaultImage) {
            this.defaultImage = defaultImage;
        }

        public void setItemId(long itemId) {
            this.itemId = itemId;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * A titled club section with a background image, a link with its label, and a list of club
     * entries.
     */
    public static class HomeClubs {
        private String backgroundImage;
        private String linkText;
        private String linkUrl;
        /**
         * Null when absent, like every list in this file. Its items are HomeClubsItems.
         */
        private List<HomeClubsItems> list;
        private String subTitle;
        private String title;

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public String getLinkText() {
            return linkText;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public List<HomeClubsItems> getList() {
            return list;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setBackgroundImage(String backgroundImage) {
            this.backgroundImage = backgroundImage;
        }

        public void setLinkText(String linkText) {
            this.linkText = linkText;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setList(List<HomeClubsItems> list) {
            this.list = list;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    //会所
    public static class HomeClubsItems {
        /*
        "backgroundUrl": "背景图片",
         "imageUrl": "店铺logo",
         "linkUrl": "店铺链接url",
         "shopId": "店铺id",
         "name": "店铺名称",
         "subTitle": "店铺副标题",
         "sales": 0,
         "score": 0
         */
        private String backgroundUrl;
        private String imageUrl;
        private String linkUrl;
        private String name;
        /**
         * Primitive int, so it is 0 when absent, the same as score below. A real zero and a
         * missing value look the same.
         */
        private int sales;
        private int score;
        /**
         * This shop id can be null. GoodsShopItems has the same fields but no shop id.
         */
        private String shopId;
        private String subTitle;

        public String getBackgroundUrl() {
            return backgroundUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getName() {
            return name;
        }

        public int getSales() {
            return sales;
        }

        public int getScore() {
            return score;
        }

        public String getShopId() {
            return shopId;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setBackgroundUrl(String backgroundUrl) {
            this.backgroundUrl = backgroundUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }
    }

    /**
     * A titled recommendation section whose list holds GoodsShopItems.
     */
    public static class GoodsShop {
        private List<GoodsShopItems> list;
        private String subTitle;
        private String title;

        public List<GoodsShopItems> getList() {
            return list;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setList(List<GoodsShopItems> list) {
            this.list = list;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    //好物推荐
    public static class GoodsShopItems {
        /*"name": "店铺名称",
                 "subTitle": "店铺副标题",
                 "backgroundUrl": "背景图片",
                 "imageUrl": "店铺logo",
                 "linkUrl": "店铺链接url",
                 "sales": 0,
                 "score": 0*/

        private String backgroundUrl;
        /**
         * GoodsShopItems matches HomeClubsItems field for field except that it has no shopId. The
         * two types are still unrelated classes, so one cannot be passed where the other is
         * expected.
         */
        private String imageUrl;
        private String linkUrl;
        private String name;
        /**
         * Primitive int, so it is 0 when absent. The same applies to score.
         */
        private int sales;
        private int score;
        private String subTitle;

        public String getBackgroundUrl() {
            return backgroundUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getName() {
            return name;
        }

        public int getSales() {
            return sales;
        }

        public int getScore() {
            return score;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setBackgroundUrl(String backgroundUrl) {
            this.backgroundUrl = backgroundUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }
    }

    /**
     * The single live-session block, holding ids, cover and background images, titles and a status
     * code.
     */
    public static class LiveTime {
        private String backgroundImage;
        /**
         * Primitive long, so it is 0 when absent, the same as webinarId. Check both before using
         * them to open a session.
         */
        private long courseId;
        private String coverUrl;
        /**
         * Stored alongside title as a separate string. Nothing here chooses between the two.
         */
        private String lateTitle;
        private String liveTimeName;
        /**
         * An int status with no named constants in this file. A missing value reads as 0, so 0
         * must not be treated as a real state without checking.
         */
        private int status;
        private String title;
        /**
         * A play count kept as text, so it may be pre-formatted. Compare or add to it only after
         * parsing.
         */
        private String watchPlayNum;
        private long webinarId;

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public long getCourseId() {
            return courseId;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getLateTitle() {
            return lateTitle;
        }

        public String getLiveTimeName() {
            return liveTimeName;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getWatchPlayNum() {
            return watchPlayNum;
        }

        public long getWebinarId() {
            return webinarId;
        }

        public void setBackgroundImage(String backgroundImage) {
            this.backgroundImage = backgroundImage;
        }

        public void setCourseId(long courseId) {
            this.courseId = courseId;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setLateTitle(String lateTitle) {
            this.lateTitle = lateTitle;
        }

        public void setLiveTimeName(String liveTimeName) {
            this.liveTimeName = liveTimeName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWatchPlayNum(String watchPlayNum) {
            this.watchPlayNum = watchPlayNum;
        }

        public void setWebinarId(long webinarId) {
            this.webinarId = webinarId;
        }
    }

}
