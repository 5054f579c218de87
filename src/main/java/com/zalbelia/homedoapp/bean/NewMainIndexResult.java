package com.zalbelia.homedoapp.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a single data field on top of whatever NewBaseHttpResult declares; every other member is a
 * nested static type reached from that field, so code that reads the response starts with
 * getData() and walks down from there.
 */
public class NewMainIndexResult extends NewBaseHttpResult {
    /**
     * Root of the payload; it stays null until setData runs, so getData().getBannerList() throws
     * NullPointerException when the root was never set, and callers need to check getData() before
     * going deeper.
     */
    private DataBean data;
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds a list of DataBean.AppApplicationRespListBean, the same element type as
     * DataBean.appApplicationRespList. The field and both accessors are typed ArrayList instead of
     * List, so a List of another implementation cannot be passed to the setter until it is copied
     * into an ArrayList.
     */
    public static class AppApplicationRespLists {

        /**
         * Null until setDataBeanList runs; the getter returns this same ArrayList, so adding to or
         * removing from the returned list changes what this wrapper holds.
         */
        private ArrayList<DataBean.AppApplicationRespListBean> dataBeanList;

        public ArrayList<DataBean.AppApplicationRespListBean> getDataBeanList() {
            return dataBeanList;
        }
        public void setDataBeanList(ArrayList<DataBean.AppApplicationRespListBean> dataBeanList) {
            this.dataBeanList = dataBeanList;
        }
    }

    /**
     * One category entry with exactly two featured goods, each kept as an id, a name and a url;
     * there is no slot for a third good. The three ids are primitive long, so an id that was never
     * set reads 0 while the six strings read null, and a caller that treats 0 as a real id cannot
     * tell it from an unset one.
     */
    public static class HomeCategoryItem {
        private long categoryId;
        private String categoryName;
        private String categoryUrl;
        private long firstGoodId;
        private String firstGoodName;
        private String firstGoodUrl;
        private long secondGoodId;
        private String secondGoodName;
        private String secondGoodUrl;

        public long getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCategoryUrl() {
            return categoryUrl;
        }

        public long getFirstGoodId() {
            return firstGoodId;
        }

        public String getFirstGoodName() {
            return firstGoodName;
        }

        public String getFirstGoodUrl() {
            return firstGoodUrl;
        }

        public long getSecondGoodId() {
            return secondGoodId;
        }

        public String getSecondGoodName() {
            return secondGoodName;
        }

        public String getSecondGoodUrl() {
            return secondGoodUrl;
        }


        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCategoryUrl(String categoryUrl) {
            this.categoryUrl = categoryUrl;
        }

        public void setFirstGoodId(long firstGoodId) {
            this.firstGoodId = firstGoodId;
        }

        public void setFirstGoodName(String firstGoodName) {
            this.firstGoodName = firstGoodName;
        }

        public void setFirstGoodUrl(String firstGoodUrl) {
            this.firstGoodUrl = firstGoodUrl;
        }

        public void setSecondGoodId(long secondGoodId) {
            this.secondGoodId = secondGoodId;
        }

        public void setSecondGoodName(String secondGoodName) {
            this.secondGoodName = secondGoodName;
        }

        public void setSecondGoodUrl(String secondGoodUrl) {
            this.secondGoodUrl = secondGoodUrl;
        }
    }

    /**
     * Section with a header (title, viceTitle, image, link fields, type) and a List of
     * HomeCategoryItem in data. The list getter returns the stored reference, which is null when
     * the list was never set, so loop over it only after a null check.
     */
    public static class HomeCategoryRemResp {
        private List<HomeCategoryItem> data;
        private String image;
        private String linkUrl;
        /**
         * The field is named isNative, yet its accessors are isNative() and setNative(boolean). By
         * JavaBeans rules that pair describes a property called native, while a tool that maps
         * fields directly sees isNative, so renaming the field or the accessors can change which
         * name such a tool matches. An unset value reads false.
         */
        private boolean isNative;
        private String paramsValue;
        private String title;
        private String type;
        private String viceTitle;

        public List<HomeCategoryItem> getData() {
            return data;
        }

        public String getImage() {
            return image;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public boolean isNative() {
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

        public String getViceTitle() {
            return viceTitle;
        }

        public void setData(List<HomeCategoryItem> data) {
            this.data = data;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setNative(boolean aNative) {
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

        public void setViceTitle(String viceTitle) {
            this.viceTitle = viceTitle;
        }
    }

    /**
     * One item of TailGoods.tailGoodsRespItemResps. skuId is a String here even though
     * SeckillItems and BlackTechnologyList hold skuId as a long, so values copied between those
     * classes need parsing or formatting. pid, the two times and countDown read 0 when unset.
     */
    public static class TailGoodsRespItemResps {
        /**
         * countDown, startTime and endTime are independent primitive longs; no method derives
         * countDown from the two times, so nothing keeps endTime minus startTime equal to
         * countDown unless the caller sets them that way.
         */
        private long countDown;
        private String detailLinkUrl;
        private long endTime;
        /**
         * Read through isHavaCountDown(). As a primitive boolean it reads false both when it was
         * set false and when it was never set, so callers see the two cases the same way.
         */
        private boolean havaCountDown;
        private String name;
        private String picUrl;
        private long pid;
        /**
         * Held as a double, so binary rounding shows in sums: 0.1 + 0.2 gives 0.30000000000000004,
         * which prints that way unless formatted, for example with String.format("%.2f", value),
         * giving 0.30.
         */
        private double price;
        private String skuId;
        private long startTime;
        private String subName;
        /**
         * type is a boxed Integer that reads null when unset. Comparing two Integers with ==
         * compares references for values outside the cached range -128 to 127, so compare with
         * equals, or unbox after a null check.
         */
        private Integer type;

        public long getCountDown() {
            return countDown;
        }

        public String getDetailLinkUrl() {
            return detailLinkUrl;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public long getPid() {
            return pid;
        }

        public double getPrice() {
            return price;
        }

        public String getSkuId() {
            return skuId;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getSubName() {
            return subName;
        }

        public Integer getType() {
            return type;
        }


        public boolean isHavaCountDown() {
            return havaCountDown;
        }

        public void setCountDown(long countDown) {
            this.countDown = countDown;
        }

        public void setDetailLinkUrl(String detailLinkUrl) {
            this.detailLinkUrl = detailLinkUrl;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setHavaCountDown(boolean havaCountDown) {
            this.havaCountDown = havaCountDown;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setPid(long pid) {
            this.pid = pid;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public void setType(Integer type) {
            this.type = type;
        }

    }

    /**
     * Section wrapper for a strip of TailGoodsRespItemResps, with full and small background
     * images, titles, link fields and the item list. The list getter returns the stored reference
     * or null. isNative uses the same field-versus-accessor naming as in HomeCategoryRemResp.
     */
    public static class TailGoods {
        /**
         * backImgUrl and smallBackImgUrl are separate fields with no link between them; setting
         * one leaves the other as it was, null if never set.
         */
        private String backImgUrl;
        private String linkUrl;
        private boolean isNative;
        private String paramsValue;
        private String smallBackImgUrl;
        private String subTitle;
        /**
         * Stored without a copy, so a caller that sorts or filters the list returned by
         * getTailGoodsRespItemResps changes the list this section holds.
         */
        private List<TailGoodsRespItemResps> tailGoodsRespItemResps;
        private String title;

        public String getBackImgUrl() {
            return backImgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public boolean isNative() {
            return isNative;
        }

        public String getParamsValue() {
            return paramsValue;
        }

        public String getSmallBackImgUrl() {
            return smallBackImgUrl;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public List<TailGoodsRespItemResps> getTailGoodsRespItemResps() {
            return tailGoodsRespItemResps;
        }

        public String getTitle() {
            return title;
        }

        public void setBackImgUrl(String backImgUrl) {
            this.backImgUrl = backImgUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setNative(boolean aNative) {
            isNative = aNative;
        }

        public void setParamsValue(String paramsValue) {
            this.paramsValue = paramsValue;
        }

        public void setSmallBackImgUrl(String smallBackImgUrl) {
            this.smallBackImgUrl = smallBackImgUrl;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTailGoodsRespItemResps(List<TailGoodsRespItemResps> tailGoodsRespItemResps) {
            this.tailGoodsRespItemResps = tailGoodsRespItemResps;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Five plain strings with no list, flag or number. type is a String here, whereas
     * TailGoodsRespItemResps and SeckillItems hold type as an Integer, so a check such as
     * getType() == 1 compiles against those classes but not against this one.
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
     * A single banner with link fields, a picture and a title; isNative is read through
     * isNative()/setNative and is false when unset. DataBean holds one instance rather than a
     * list, so an absent banner shows up as getBannerFree() returning null.
     */
    public static class BannerFree {
        private String linkUrl;
        private boolean isNative;
        private String paramsValue;
        private String picUrl;
        private String title;

        public String getLinkUrl() {
            return linkUrl;
        }

        public boolean isNative() {
            return isNative;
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

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setNative(boolean aNative) {
            isNative = aNative;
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
    }

    /**
     * One entry of SeckillList.seckillItems. price, priceOriginal and progress are Strings, unlike
     * the double prices in TailGoodsRespItemResps and HomeBrandList, so arithmetic needs a parse
     * first, and Double.parseDouble throws NumberFormatException on non-numeric text. pid,
     * promotionId and skuId are primitive long and read 0 when unset; realProductId and realStore
     * are Strings.
     */
    public static class SeckillItems {
        /**
         * goType and type are boxed Integers and can be null; unboxing either into an int, for
         * example by switching on it, throws NullPointerException when the value was never set.
         */
        private Integer goType;
        private String linkUrl;
        private String name;
        private boolean isNative;
        private String paramsValue;
        private String picUrl;
        private long pid;
        /**
         * Kept as text, so "9.9" and "10" compare as strings in a plain sort, where "10" comes
         * before "9.9"; parse to a number before ordering by price.
         */
        private String price;
        private String priceOriginal;
        private String progress;
        private long promotionId;
        private String realProductId;
        private String realStore;
        private long skuId;
        private String subName;
        private Integer type;

        public Integer getGoType() {
            return goType;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getName() {
            return name;
        }

        public boolean isNative() {
            return isNative;
        }

        public String getParamsValue() {
            return paramsValue;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public long getPid() {
            return pid;
        }

        public String getPrice() {
            return price;
        }

        public String getPriceOriginal() {
            return priceOriginal;
        }

        public String getProgress() {
            return progress;
        }

        public long getPromotionId() {
            return promotionId;
        }

        public String getRealProductId() {
            return realProductId;
        }

        public String getRealStore() {
            return realStore;
        }

        public long getSkuId() {
            return skuId;
        }

        public String getSubName() {
            return subName;
        }

        public Integer getType() {
            return type;
        }

        public void setGoType(Integer goType) {
            this.goType = goType;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNative(boolean aNative) {
            isNative = aNative;
        }

        public void setParamsValue(String paramsValue) {
            this.paramsValue = paramsValue;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setPid(long pid) {
            this.pid = pid;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPriceOriginal(String priceOriginal) {
            this.priceOriginal = priceOriginal;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public void setPromotionId(long promotionId) {
            this.promotionId = promotionId;
        }

        public void setRealProductId(String realProductId) {
            this.realProductId = realProductId;
        }

        public void setRealStore(String realStore) {
            this.realStore = realStore;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }

    /**
     * Section wrapper for seckill items. countDown is a primitive long while startTime and endTime
     * are Strings, so nothing here links the three, and deriving a remaining time from the two
     * strings needs a parse whose format this class does not fix.
     */
    public static class SeckillList {
        private String backImgUrl;
        private long countDown;
        private String endTime;
        private String linkUrl;
        private String picUrl;
        /**
         * Returned as stored, so getSeckillItems() is null until setSeckillItems runs; an empty
         * section (an empty list) and an absent one (null) are different cases for callers.
         */
        private List<SeckillItems> seckillItems;
        /**
         * seckillType and type are both boxed Integers and read null when unset, while the price
         * fields of the items are Strings; a caller that branches on seckillType has to handle
         * null first.
         */
        private Integer seckillType;
        private String startTime;
        private String subTitle;
        private String title;
        private Integer type;

        public String getBackImgUrl() {
            return backImgUrl;
        }

        public long getCountDown() {
            return countDown;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public List<SeckillItems> getSeckillItems() {
            return seckillItems;
        }

        public Integer getSeckillType() {
            return seckillType;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public Integer getType() {
            return type;
        }

        public void setBackImgUrl(String backImgUrl) {
            this.backImgUrl = backImgUrl;
        }

        public void setCountDown(long countDown) {
            this.countDown = countDown;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setSeckillItems(List<SeckillItems> seckillItems) {
            this.seckillItems = seckillItems;
        }

        public void setSeckillType(Integer seckillType) {
            this.seckillType = seckillType;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }

    /**
     * A tag entry within BizListResp, holding a solution id and name, a tag id and name, and a
     * List of String suffixes. The two ids are primitive long and read 0 when unset.
     */
    public static class BizListDetails {

        private long solutionId;
        private String solutionName;
        /**
         * Returned by reference with no copy, so a caller that adds to getSuffixes() changes the
         * list this object holds; when never set it is null rather than an empty list.
         */
        private List<String> suffixes;
        private long tagId;
        private String tagName;

        public long getSolutionId() {
            return solutionId;
        }

        public String getSolutionName() {
            return solutionName;
        }

        public List<String> getSuffixes() {
            return suffixes;
        }

        public long getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setSolutionId(long solutionId) {
            this.solutionId = solutionId;
        }

        public void setSolutionName(String solutionName) {
            this.solutionName = solutionName;
        }

        public void setSuffixes(List<String> suffixes) {
            this.suffixes = suffixes;
        }

        public void setTagId(long tagId) {
            this.tagId = tagId;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }
    /**
     * One entry in Solution.bizListResp, carrying its own List of BizListDetails. count and
     * viewCount are separate longs, and nothing here checks count against the size of
     * bizListDetails, so the two can differ.
     */
    public static class BizListResp {
        private List<BizListDetails> bizListDetails;
        /**
         * Primitive long, so an unset count reads 0 and a value too large for long cannot be held;
         * both counts are set independently by whoever fills the object.
         */
        private long count;
        private String description;
        private long id;
        private String linkUrl;
        private String name;
        private String pic;
        private long viewCount;

        public List<BizListDetails> getBizListDetails() {
            return bizListDetails;
        }

        public long getCount() {
            return count;
        }

        public String getDescription() {
            return description;
        }

        public long getId() {
            return id;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public long getViewCount() {
            return viewCount;
        }

        public void setBizListDetails(List<BizListDetails> bizListDetails) {
            this.bizListDetails = bizListDetails;
        }

        public void setCount(long count) {
            this.count = count;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setViewCount(long viewCount) {
            this.viewCount = viewCount;
        }
    }
    /**
     * Section wrapper with a background image, titles, a link and a List of BizListResp. A full
     * walk goes Solution to BizListResp to BizListDetails to the suffix strings, and each List
     * level can be null.
     */
    public static class Solution {
        private String backImgUrl;
        /**
         * The same List instance is returned by getBizListResp, so reordering it in place reorders
         * the section for every holder of this Solution.
         */
        private List<BizListResp> bizListResp;
        private String linkUrl;
        private String subTitle;
        private String title;

        public String getBackImgUrl() {
            return backImgUrl;
        }

        public List<BizListResp> getBizListResp() {
            return bizListResp;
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

        public void setBackImgUrl(String backImgUrl) {
            this.backImgUrl = backImgUrl;
        }

        public void setBizListResp(List<BizListResp> bizListResp) {
            this.bizListResp = bizListResp;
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
     * One product in a HomeBrandItems row; pid is long and price is a double, both 0 when unset,
     * while type is a boxed Integer that can be null.
     */
    public static class HomeBrandList {
        private String linkUrl;
        private String name;
        private String picUrl;
        private long pid;
        private double price;
        private String subName;
        private Integer type;

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public long getPid() {
            return pid;
        }

        public double getPrice() {
            return price;
        }

        public String getSubName() {
            return subName;
        }

        public Integer getType() {
            return type;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setPid(long pid) {
            this.pid = pid;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
    /**
     * One brand row inside Brand.homeBrandItems, with its own background and brand images, titles,
     * a long id, a type and a List of HomeBrandList products; the id reads 0 when unset.
     */
    public static class HomeBrandItems {
        private String backImgUrl;
        private String brandImgUrl;
        private List<HomeBrandList> homeBrandList;
        private long id;
        private String linkUrl;
        private String subTitle;
        private String title;
        /**
         * type is a boxed Integer here, while BlackTechnology and HomePlus hold type as a String,
         * so branching code written for those sections does not compile against this one
         * unchanged.
         */
        private Integer type;

        public String getBackImgUrl() {
            return backImgUrl;
        }

        public String getBrandImgUrl() {
            return brandImgUrl;
        }

        public List<HomeBrandList> getHomeBrandList() {
            return homeBrandList;
        }

        public long getId() {
            return id;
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

        public Integer getType() {
            return type;
        }

        public void setBackImgUrl(String backImgUrl) {
            this.backImgUrl = backImgUrl;
        }

        public void setBrandImgUrl(String brandImgUrl) {
            this.brandImgUrl = brandImgUrl;
        }

        public void setHomeBrandList(List<HomeBrandList> homeBrandList) {
            this.homeBrandList = homeBrandList;
        }

        public void setId(long id) {
            this.id = id;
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

        public void setType(Integer type) {
            this.type = type;
        }
    }
    /**
     * Brand section with a background image, titles, a link and a List of HomeBrandItems, each
     * holding a List of HomeBrandList. The third product of the first row is
     * getHomeBrandItems().get(0).getHomeBrandList().get(2), which needs a null and size check at
     * each List level.
     */
    public static class Brand {
        private String backImgUrl;
        private List<HomeBrandItems> homeBrandItems;
        private String linkUrl;
        private String subTitle;
        private String title;

        public String getBackImgUrl() {
            return backImgUrl;
        }

        public List<HomeBrandItems> getHomeBrandItems() {
            return homeBrandItems;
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

        public void setBackImgUrl(String backImgUrl) {
            this.backImgUrl = backImgUrl;
        }

        public void setHomeBrandItems(List<HomeBrandItems> homeBrandItems) {
            this.homeBrandItems = homeBrandItems;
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
     * One product in BlackTechnology.blackTechnologyList. Besides the product fields it carries a
     * selected flag; pid and skuId are long, price is a double, and type is a boxed Integer.
     */
    public static class BlackTechnologyList {
        private String linkUrl;
        private String name;
        private String picUrl;
        private long pid;
        private double price;
        private String realProductId;
        private long skuId;
        private String subName;
        private Integer type;
        /**
         * Initialised to false, which is also the Java default for a boolean field, so an instance
         * on which setSelected was never called reads false either way; setSelected changes only
         * this instance.
         */
        private boolean selected=false;
        public String getLinkUrl() {
            return linkUrl;
        }

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public long getPid() {
            return pid;
        }

        public double getPrice() {
            return price;
        }

        public String getRealProductId() {
            return realProductId;
        }

        public long getSkuId() {
            return skuId;
        }

        public String getSubName() {
            return subName;
        }

        public Integer getType() {
            return type;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setPid(long pid) {
            this.pid = pid;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setRealProductId(String realProductId) {
            this.realProductId = realProductId;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
    /**
     * Section wrapper for BlackTechnologyList items, with images, titles, link fields, isNative
     * and a type. type is a String here while each item holds type as a boxed Integer, so the
     * section type and the item types are compared differently.
     */
    public static class BlackTechnology {
        private String backImgUrl;
        private List<BlackTechnologyList> blackTechnologyList;
        private String linkUrl;
        private String paramsValue;
        private boolean isNative;
        private String subTitle;
        private String title;
        private String type;

        public String getBackImgUrl() {
            return backImgUrl;
        }

        public List<BlackTechnologyList> getBlackTechnologyList() {
            return blackTechnologyList;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getParamsValue() {
            return paramsValue;
        }

        public boolean isNative() {
            return isNative;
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

        public void setBackImgUrl(String backImgUrl) {
            this.backImgUrl = backImgUrl;
        }

        public void setBlackTechnologyList(List<BlackTechnologyList> blackTechnologyList) {
            this.blackTechnologyList = blackTechnologyList;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }


        public void setNative(boolean aNative) {
            isNative = aNative;
        }

        public void setParamsValue(String paramsValue) {
            this.paramsValue = paramsValue;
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
     * Main image of DynamicImg: mainGoImgUrl plus link fields and an isNative flag read through
     * isNative()/setNative, false when unset.
     */
    public static class MainGo {
        private String linkUrl;
        private String mainGoImgUrl;
        private String paramsValue;
        private boolean isNative;

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getMainGoImgUrl() {
            return mainGoImgUrl;
        }

        public String getParamsValue() {
            return paramsValue;
        }

        public boolean isNative() {
            return isNative;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setMainGoImgUrl(String mainGoImgUrl) {
            this.mainGoImgUrl = mainGoImgUrl;
        }

        public void setNative(boolean aNative) {
            isNative = aNative;
        }

        public void setParamsValue(String paramsValue) {
            this.paramsValue = paramsValue;
        }
    }
    /**
     * Left image of DynamicImg, with the same shape as MainGo except that the picture is held in
     * leftTopImgUrl.
     */
    public static class LeftImg {
        private String leftTopImgUrl;
        private String linkUrl;
        private String paramsValue;
        private boolean isNative;

        public String getLeftTopImgUrl() {
            return leftTopImgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getParamsValue() {
            return paramsValue;
        }

        public boolean isNative() {
            return isNative;
        }

        public void setLeftTopImgUrl(String leftTopImgUrl) {
            this.leftTopImgUrl = leftTopImgUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setNative(boolean aNative) {
            isNative = aNative;
        }

        public void setParamsValue(String paramsValue) {
            this.paramsValue = paramsValue;
        }
    }
    /**
     * Pairs one LeftImg with one MainGo, either of which may be null on its own, so
     * getDynamicImg().getMainGo().getMainGoImgUrl() needs a check on each step after the DataBean
     * one.
     */
    public static class DynamicImg {
        private LeftImg leftImg;
        private MainGo mainGo;

        public LeftImg getLeftImg() {
            return leftImg;
        }

        public MainGo getMainGo() {
            return mainGo;
        }

        public void setLeftImg(LeftImg leftImg) {
            this.leftImg = leftImg;
        }

        public void setMainGo(MainGo mainGo) {
            this.mainGo = mainGo;
        }
    }
    /**
     * One tile of DataBean.smallAreaList, with an image, a title and subtitle, link fields and the
     * isNative flag.
     */
    public static class SmallAreaList {
        private String imgUrl;
        private String linkUrl;
        private boolean isNative;
        private String paramsValue;
        private String subTitle;
        private String title;
        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public boolean isNative() {
            return isNative;
        }

        public String getParamsValue() {
            return paramsValue;
        }

        public String getSubTitle() {
            return subTitle;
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

        public void setNative(boolean aNative) {
            isNative = aNative;
        }

        public void setParamsValue(String paramsValue) {
            this.paramsValue = paramsValue;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
    /**
     * One entry of BannerList.items. adId and id are primitive long, reading 0 when unset, while
     * BannerList.adId is a String, so matching an item to its list by adId needs a conversion.
     */
    public static class BannerItem {
        private long adId;
        private String bgColor;
        private long id;
        private String linkStyle;
        private String linkUrl;
        private String name;
        private boolean isNative;
        private String paramsValue;
        private String picUrl;
        private String title;
        private String type;
        /**
         * Read through isBrowserOpen() and written through setBrowserOpen(boolean), so as with
         * isNative the bean property name, browserOpen, differs from the field name; it reads
         * false when unset.
         */
        private boolean isBrowserOpen;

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

        public boolean isNative() {
            return isNative;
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

        public boolean isBrowserOpen() {
            return isBrowserOpen;
        }

        public void setAdId(long adId) {
            this.adId = adId;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setBrowserOpen(boolean browserOpen) {
            isBrowserOpen = browserOpen;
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

        public void setNative(boolean aNative) {
            isNative = aNative;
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
     * A banner slot: metadata (adId, channel, name, platform, type), a size as boxed Integers and
     * a List of BannerItem. DataBean uses this one type for heBiBannerList, bannerList,
     * activityBannerList, menberList and plusList.
     */
    public static class BannerList {
        /**
         * adId is a String at this level but a primitive long in BannerItem, so an equality check
         * between a slot and one of its items needs a conversion on one side.
         */
        private String adId;
        private String channel;
        /**
         * height and width are boxed Integers. A ratio taken before a null check throws
         * NullPointerException, and one computed with int division loses the fraction: 300 / 750
         * gives 0, while 300.0 / 750 gives 0.4.
         */
        private Integer height;
        private List<BannerItem> items;
        private String name;
        private String platform;
        private String type;
        private Integer width;

        public String getAdId() {
            return adId;
        }

        public String getChannel() {
            return channel;
        }

        public Integer getHeight() {
            return height;
        }

        /**
         * Never returns null. When items is unset it builds a fresh empty ArrayList on every call
         * without storing it, so getItems().add(x) on an unset slot adds to a throwaway list and
         * the next call returns an empty one again; items only stick after setItems has stored a
         * list.
         */
        public List<BannerItem> getItems() {
            return items==null? new ArrayList<>(): items;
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

        public Integer getWidth() {
            return width;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setHeight(Integer height) {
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

        public void setWidth(Integer width) {
            this.width = width;
        }
    }
    /**
     * Innermost entry of the plate tree (LinePlateNewResp to PlateList to LinePlateList), with a
     * back image, a main image, a quick icon, titles, link fields and isNative.
     */
    public static class LinePlateList {
        private String backImgUrl;
        private String imgUrl;
        private String linkUrl;
        private boolean isNative;
        private String paramsValue;
        private String quickIconUrl;
        private String subTitle;
        private String title;

        public String getBackImgUrl() {
            return backImgUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public boolean isNative() {
            return isNative;
        }

        public String getParamsValue() {
            return paramsValue;
        }

        public String getQuickIconUrl() {
            return quickIconUrl;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setBackImgUrl(String backImgUrl) {
            this.backImgUrl = backImgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setNative(boolean aNative) {
            isNative = aNative;
        }

        public void setParamsValue(String paramsValue) {
            this.paramsValue = paramsValue;
        }

        public void setQuickIconUrl(String quickIconUrl) {
            this.quickIconUrl = quickIconUrl;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
    /**
     * Middle level of the plate tree, with a title, a link and a List of LinePlateList that is
     * returned by reference and is null when unset.
     */
    public static class PlateList {
        private String linkUrl;
        private List<LinePlateList> list;
        private String title;

        public String getLinkUrl() {
            return linkUrl;
        }

        public List<LinePlateList> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setList(List<LinePlateList> list) {
            this.list = list;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
    /**
     * Top of the plate tree held by DataBean.linePlateNewResp: a background image and a List of
     * PlateList.
     */
    public static class LinePlateNewResp {
        private String backImgUrl;
        private List<PlateList> list;

        public String getBackImgUrl() {
            return backImgUrl;
        }

        public List<PlateList> getList() {
            return list;
        }

        public void setBackImgUrl(String backImgUrl) {
            this.backImgUrl = backImgUrl;
        }

        public void setList(List<PlateList> list) {
            this.list = list;
        }
    }
    //屏幕上方Tab
    public static class ChannelList {
        /**
         * Boxed Long, so an unset category reads null rather than 0; unboxing it into a long, for
         * example in a comparison with a primitive, throws NullPointerException.
         */
        private Long categoryId;
        /**
         * Starts at 1, so a tab whose level is never set reads 1 rather than null;
         * setCategoryLevel(null) still overwrites it, so the default holds only until a setter
         * runs.
         */
        private Integer categoryLevel=1;
        private String linkUrl;
        private String paramsValue;
        private String picUrl;
        private Integer poType;
        /**
         * tabId is a String here, while DataBean.ChannelListBean holds tabId as an Integer, so
         * comparing tabs across the two classes needs a conversion.
         */
        private  String tabId;
        private boolean isNative;
        private String title;
        private boolean canLogin;//是否需要登录

        /**
         * Has no access modifier, so classes in the same package can read or write it directly as
         * well as through isSelect()/setSelect(); it starts false.
         */
        boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public boolean isCanLogin() {
            return canLogin;
        }

        public void setCanLogin(boolean canLogin) {
            this.canLogin = canLogin;
        }

        public Long getCategoryId() {
           return categoryId;
        }

        public Integer getCategoryLevel() {
            return categoryLevel;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public boolean isNative() {
            return isNative;
        }

        public String getParamsValue() {
            return paramsValue;
        }

        /**
         * Alias for picUrl: getPhoto and getPicUrl read the same field, and setPhoto writes it
         * just as setPicUrl does, so after setPhoto("a"), getPicUrl() returns "a". There is no
         * separate photo value.
         */
        public String getPhoto() {
            return picUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public Integer getPoType() {
            return poType;
        }

        public String getTabId() {
            return tabId;
        }

        public String getTitle() {
            return title;
        }

        public void setCategoryId(Long categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryLevel(Integer categoryLevel) {
            this.categoryLevel = categoryLevel;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setNative(boolean aNative) {
            isNative = aNative;
        }

        public void setParamsValue(String paramsValue) {
            this.paramsValue = paramsValue;
        }

        public void setPhoto(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setPoType(Integer poType) {
            this.poType = poType;
        }

        public void setTabId(String tabId) {
            this.tabId = tabId;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
    //APP首页商品
    public static class AppHomeProductResp {
        /**
         * handlerHebiPresentScale is a String here, whereas
         * AppHomeRespListBean.ProductRespListBean holds it as an Integer next to a separate
         * handlerHebiPresentScaleStr, so values do not copy across without conversion.
         */
        private String handlerHebiPresentScale;
        /**
         * Unlike the detailId field of the ProductRespListBean classes, this one is named
         * detailIddetailId, so code written against getDetailId on those classes does not compile
         * against this one.
         */
        private Integer detailIddetailId;
        private String linkUrl;
        private String name;
        /**
         * isNative is a boxed Integer read through getIsNative(), not the boolean used by the
         * section classes above, so if (item.getIsNative()) does not compile, and comparing the
         * unboxed value with a number throws NullPointerException when it is unset.
         */
        private Integer isNative;
        private String paramsValue;
        private String picUrl;
        private long pid;
        private double price;
        /**
         * promotionId and status are boxed Integers and can be null, while pid is a primitive long
         * and price a double that read 0 when unset.
         */
        private Integer promotionId;
        private String realProductId;
        private Integer status;
        private String subName;
        private Integer type;

        public Integer getDetailIddetailId() {
            return detailIddetailId;
        }

        public String getHandlerHebiPresentScale() {
            return handlerHebiPresentScale;
        }

        public Integer getIsNative() {
            return isNative;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getName() {
            return name;
        }

        public String getParamsValue() {
            return paramsValue;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public long getPid() {
            return pid;
        }

        public double getPrice() {
            return price;
        }

        public Integer getPromotionId() {
            return promotionId;
        }

        public String getRealProductId() {
            return realProductId;
        }

        public Integer getStatus() {
            return status;
        }

        public String getSubName() {
            return subName;
        }

        public Integer getType() {
            return type;
        }

        public void setDetailIddetailId(Integer detailIddetailId) {
            this.detailIddetailId = detailIddetailId;
        }

        public void setHandlerHebiPresentScale(String handlerHebiPresentScale) {
            this.handlerHebiPresentScale = handlerHebiPresentScale;
        }

        public void setIsNative(Integer isNative) {
            this.isNative = isNative;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParamsValue(String paramsValue) {
            this.paramsValue = paramsValue;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setPid(long pid) {
            this.pid = pid;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setPromotionId(Integer promotionId) {
            this.promotionId = promotionId;
        }

        public void setRealProductId(String realProductId) {
            this.realProductId = realProductId;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
    /**
     * Single block held by DataBean.updateAppHomesResp. type, canShow, id, isNative and landPageId
     * are boxed Integers that read null when unset, and list holds AppHomeProductResp products.
     * canShow is an Integer here but a boolean in AppHomeRespListBean.
     */
    public static class UpdateAppHomesResp {
      private Integer type;
      private String linkUrl;
      private Integer canShow;
      private String content;
      private Integer id;
      private Integer isNative;
      /**
       * landPageId is an Integer here, matching AppHomeRespListBean.ProductRespListBean, but a
       * String in AppHomeRespListBean itself and in PromotionRespBean's products.
       */
      private Integer landPageId;
    
      private String paramsValue;
      private String picUrl;
      private String subtitle;
      private String title;
      /**
       * Holds AppHomeProductResp, whose isNative is also an Integer, so code reading this block
       * handles the numeric flag at both levels.
       */
      private List<AppHomeProductResp> list;
      
        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getParamsValue() {
            return paramsValue;
        }

        public void setParamsValue(String paramsValue) {
            this.paramsValue = paramsValue;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Integer getCanShow() {
            return canShow;
        }

        public void setCanShow(Integer canShow) {
            this.canShow = canShow;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getIsNative() {
            return isNative;
        }

        public void setIsNative(Integer isNative) {
            this.isNative = isNative;
        }

        public Integer getLandPageId() {
            return landPageId;
        }

        public void setLandPageId(Integer landPageId) {
            this.landPageId = landPageId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the stored List or null, with no empty-list fallback.
         */
        public List<AppHomeProductResp> getList() {
          return list;
      }
    
        public void setList(List<AppHomeProductResp> list) {
          this.list = list;
      }
    }
    /**
     * Holds every section of the response as its own field, some as single objects and some as
     * Lists. Each getter returns the stored reference as it is, so any section, and any List, is
     * null when nothing set it.
     */
    public static class DataBean {

        /**
         * hideShop is a boxed Integer, so it can be null besides holding a number; any numeric
         * test against it has to handle null first.
         */
        private Integer hideShop;
        /**
         * heBiBannerList, bannerList, activityBannerList, menberList and plusList share the
         * BannerList element type, so the same code can read any of them, and BannerList.getItems
         * never returns null; the outer Lists, though, are returned as stored and can be null.
         */
        private List<BannerList> heBiBannerList;
        private List<BannerList> bannerList;
        private LinePlateNewResp linePlateNewResp;
        /**
         * Holds ChannelList, the class with the categoryLevel default of 1 and the getPhoto alias,
         * not DataBean.ChannelListBean, whose field types differ.
         */
        private List<ChannelList> channelList;
        private DynamicImg dynamicImg;
        /**
         * appHomeNineBannerList and appHomeFiveBannerList each use their own element class with
         * its own nested ItemsBean, whose adId, id and webinarId are Strings;
         * BannerListBean.ItemsBean holds the same three as Integers.
         */
        private List<AppHomeNineBannerListBean> appHomeNineBannerList;
        /**
         * above, below and belowLeftAndRight are single objects, so a missing one reads null;
         * belowLeftAndRight adds one more level, with separate left and right beans inside.
         */
        private AboveBean above;
        private BelowBean below;
        private BelowLeftAndRightBean belowLeftAndRight;
        private List<SmallAreaList> smallAreaList;
        /**
         * seckillList, tailGoods, solution, brand, blackTechnology, bannerFree,
         * homeCategoryRemResp and homePlus are single section objects, each null when unset; their
         * own Lists are a further level that can also be null.
         */
        private SeckillList seckillList;
        private TailGoods tailGoods;
        private Solution solution;
        private Brand brand;
        private BlackTechnology blackTechnology;
        private BannerFree bannerFree;
        private HomeCategoryRemResp homeCategoryRemResp;
        private HomePlus homePlus;

        private UpdateAppHomesResp updateAppHomesResp;
        
        /**
         * Typed as List, so any List implementation can be set here; AppApplicationRespLists wraps
         * the same element type but requires an ArrayList.
         */
        private List<AppApplicationRespListBean> appApplicationRespList;

        private List<BannerList> activityBannerList;

        private List<BannerList> menberList;
        private List<BannerList> plusList;
        /**
         * Uses AppHomeFiveBannerListBean, whose fields match AppHomeNineBannerListBean's, yet the
         * two are separate classes, so a List of one cannot be assigned to a List of the other.
         */
        private List<AppHomeFiveBannerListBean> appHomeFiveBannerList;
        /**
         * Holds the floor entries whose nested classes (HomeLandingPageBean, ProductRespListBean,
         * PromotionRespBean, ImageRespListBean) form the deepest nesting in this file.
         */
        private List<AppHomeRespListBean> appHomeRespList;
        /**
         * Each AppHomeMessageListRespsList entry holds its own List of AppHomeMessageRespsBean, so
         * single messages sit two List levels below DataBean.
         */
        private List<AppHomeMessageListRespsList> appHomeMessageListResps;

        /**
         * Single object; SuspensionWindowBean holds only int and String fields, so its numbers
         * read 0 when unset, never null.
         */
        private SuspensionWindowBean suspensionWindow;
        /**
         * Entries of AppHomeBannerRespListBean, with boxed Integer flags and ordering; a separate
         * type from the BannerList used by the other banner fields, so BannerList.getItems and its
         * null fallback do not apply here.
         */
        private List<AppHomeBannerRespListBean> appHomeBannerRespList;

        public Integer getHideShop() {
            return hideShop;
        }

        public void setHideShop(Integer hideShop) {
            this.hideShop = hideShop;
        }

        public List<BannerList> getHeBiBannerList() {
            return heBiBannerList;
        }

        public void setHeBiBannerList(List<BannerList> heBiBannerList) {
            this.heBiBannerList = heBiBannerList;
        }

        /**
         * Returns the stored list or null; unlike BannerList.getItems there is no empty-list
         * fallback at this level.
         */
        public List<BannerList> getBannerList() {
            return bannerList;
        }


        public List<BannerList> getMenberList() {
            return menberList;
        }

        public void setMenberList(List<BannerList> menberList) {
            this.menberList = menberList;
        }

        public List<BannerList> getPlusList() {
            return plusList;
        }

        public void setPlusList(List<BannerList> plusList) {
            this.plusList = plusList;
        }

        public void setBannerList(List<BannerList> bannerList) {
            this.bannerList = bannerList;
        }

        public LinePlateNewResp getLinePlateNewResp() {
            return linePlateNewResp;
        }

        public void setLinePlateNewResp(LinePlateNewResp linePlateNewResp) {
            this.linePlateNewResp = linePlateNewResp;
        }

        public List<ChannelList> getChannelList() {
            return channelList;
        }

        public void setChannelList(List<ChannelList> channelList) {
            this.channelList = channelList;
        }

        public DynamicImg getDynamicImg() {
            return dynamicImg;
        }

        public void setDynamicImg(DynamicImg dynamicImg) {
            this.dynamicImg = dynamicImg;
        }

        public List<AppHomeNineBannerListBean> getAppHomeNineBannerList() {
            return appHomeNineBannerList;
        }

        public void setAppHomeNineBannerList(List<AppHomeNineBannerListBean> appHomeNineBannerList) {
            this.appHomeNineBannerList = appHomeNineBannerList;
        }

        public AboveBean getAbove() {
            return above;
        }

        public void setAbove(AboveBean above) {
            this.above = above;
        }

        public BelowBean getBelow() {
            return below;
        }

        public void setBelow(BelowBean below) {
            this.below = below;
        }

        public BelowLeftAndRightBean getBelowLeftAndRight() {
            return belowLeftAndRight;
        }

        public void setBelowLeftAndRight(BelowLeftAndRightBean belowLeftAndRight) {
            this.belowLeftAndRight = belowLeftAndRight;
        }

        public List<SmallAreaList> getSmallAreaList() {
            return smallAreaList;
        }

        public void setSmallAreaList(List<SmallAreaList> smallAreaList) {
            this.smallAreaList = smallAreaList;
        }

        public SeckillList getSeckillList() {
            return seckillList;
        }

        public void setSeckillList(SeckillList seckillList) {
            this.seckillList = seckillList;
        }

        public TailGoods getTailGoods() {
            return tailGoods;
        }

        public void setTailGoods(TailGoods tailGoods) {
            this.tailGoods = tailGoods;
        }

        public Solution getSolution() {
            return solution;
        }

        public void setSolution(Solution solution) {
            this.solution = solution;
        }

        public Brand getBrand() {
            return brand;
        }

        public void setBrand(Brand brand) {
            this.brand = brand;
        }

        public BlackTechnology getBlackTechnology() {
            return blackTechnology;
        }

        public void setBlackTechnology(BlackTechnology blackTechnology) {
            this.blackTechnology = blackTechnology;
        }

        public BannerFree getBannerFree() {
            return bannerFree;
        }

        public void setBannerFree(BannerFree bannerFree) {
            this.bannerFree = bannerFree;
        }

        public HomeCategoryRemResp getHomeCategoryRemResp() {
            return homeCategoryRemResp;
        }

        public void setHomeCategoryRemResp(HomeCategoryRemResp homeCategoryRemResp) {
            this.homeCategoryRemResp = homeCategoryRemResp;
        }

        public HomePlus getHomePlus() {
            return homePlus;
        }

        public void setHomePlus(HomePlus homePlus) {
            this.homePlus = homePlus;
        }

        public UpdateAppHomesResp getUpdateAppHomesResp() {
            return updateAppHomesResp;
        }

        public void setUpdateAppHomesResp(UpdateAppHomesResp updateAppHomesResp) {
            this.updateAppHomesResp = updateAppHomesResp;
        }

        /**
         * Single-line accessors with the same behaviour as the others: the stored reference goes
         * in and out without a copy.
         */
        public List<AppApplicationRespListBean> getAppApplicationRespList() { return appApplicationRespList; }

        public void setAppApplicationRespList(List<AppApplicationRespListBean> appApplicationRespList) { this.appApplicationRespList = appApplicationRespList; }

        public List<BannerList> getActivityBannerList() {
            return activityBannerList;
        }

        public void setActivityBannerList(List<BannerList> activityBannerList) {
            this.activityBannerList = activityBannerList;
        }

        public List<AppHomeFiveBannerListBean> getAppHomeFiveBannerList() {
            return appHomeFiveBannerList;
        }

        public void setAppHomeFiveBannerList(List<AppHomeFiveBannerListBean> appHomeFiveBannerList) {
            this.appHomeFiveBannerList = appHomeFiveBannerList;
        }

        public List<AppHomeRespListBean> getAppHomeRespList() {
            return appHomeRespList;
        }

        public void setAppHomeRespList(List<AppHomeRespListBean> appHomeRespList) {
            this.appHomeRespList = appHomeRespList;
        }

        public List<AppHomeBannerRespListBean> getAppHomeBannerRespList() {
            return appHomeBannerRespList;
        }

        public void setAppHomeBannerRespList(List<AppHomeBannerRespListBean> appHomeBannerRespList) {
            this.appHomeBannerRespList = appHomeBannerRespList;
        }

        public List<AppHomeMessageListRespsList> getAppHomeMessageListResps() {
            return appHomeMessageListResps;
        }

        public void setAppHomeMessageListResps(List<AppHomeMessageListRespsList> appHomeMessageListResps) {
            this.appHomeMessageListResps = appHomeMessageListResps;
        }

        public SuspensionWindowBean getSuspensionWindow() {
            return suspensionWindow;
        }

        public void setSuspensionWindow(SuspensionWindowBean suspensionWindow) {
            this.suspensionWindow = suspensionWindow;
        }



        /**
         * Tab entry close to ChannelList but with different types and naming. tabId and categoryId
         * are Integer where ChannelList uses String and Long, categoryLevel has no default and
         * reads null when unset, isNative is read through isIsNative()/setIsNative(boolean), and
         * it adds a type String while lacking the isSelect flag and the getPhoto alias.
         */
        public static class ChannelListBean {
            private String linkUrl;
            private String paramsValue;
            private String picUrl;
            private Integer poType;
            private boolean isNative;
            private String title;
            private String type;
            
            private Integer tabId;
            private Integer categoryId;
            private Integer categoryLevel;
            private boolean canLogin;

            public Integer getTabId() {
                return tabId;
            }

            public void setTabId(Integer tabId) {
                this.tabId = tabId;
            }

            /**
             * Named isIsNative so that, by JavaBeans rules, the boolean property is called
             * isNative and matches the field name; in ChannelList the setNative accessor makes the
             * property name native instead.
             */
            public boolean isIsNative() {
                return isNative;
            }

            public void setIsNative(boolean isNative) {
                this.isNative = isNative;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public String getParamsValue() {
                return paramsValue;
            }

            public void setParamsValue(String paramsValue) {
                this.paramsValue = paramsValue;
            }



            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public Integer getPoType() {
                return poType;
            }

            public void setPoType(Integer poType) {
                this.poType = poType;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public Integer getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(Integer categoryId) {
                this.categoryId = categoryId;
            }

            public Integer getCategoryLevel() {
                return categoryLevel;
            }

            public void setCategoryLevel(Integer categoryLevel) {
                this.categoryLevel = categoryLevel;
            }

            public boolean isCanLogin() {
                return canLogin;
            }

            public void setCanLogin(boolean canLogin) {
                this.canLogin = canLogin;
            }
        }

        /**
         * Same metadata fields as BannerList, but items hold BannerListBean.ItemsBean and getItems
         * returns the stored reference, so it can return null where BannerList.getItems would
         * return an empty list.
         */
        public static class BannerListBean {

            private String adId;
            private String channel;
            private Integer height;
            private String name;
            private String platform;
            private String type;
            private Integer width;
            private List<ItemsBean> items;

            public String getAdId() {
                return adId;
            }

            public void setAdId(String adId) {
                this.adId = adId;
            }

            public String getChannel() {
                return channel;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public Integer getHeight() {
                return height;
            }

            public void setHeight(Integer height) {
                this.height = height;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPlatform() {
                return platform;
            }

            public void setPlatform(String platform) {
                this.platform = platform;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public Integer getWidth() {
                return width;
            }

            public void setWidth(Integer width) {
                this.width = width;
            }

            /**
             * Returns null when items was never set; there is no fallback here, so loop over it
             * only after a null check.
             */
            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * One banner item with display text, colours, button styling and link fields. adId, id
             * and webinarId are boxed Integers here, while the ItemsBean classes inside
             * AppHomeNineBannerListBean and AppHomeFiveBannerListBean hold them as Strings, so the
             * three ItemsBean types cannot stand in for one another.
             */
            public static class ItemsBean {

                private Integer adId;
                private String bgColor;
                private Integer buttonFillet;
                private String buttonFilletColor;
                private String buttonText;
                private String buttonTextColor;
                private Integer close;
                private Integer id;
                /**
                 * isNative and isBrowserOpen are booleans with isIsNative()/setIsNative and
                 * isIsBrowserOpen()/setIsBrowserOpen accessors, so each reads false when unset.
                 */
                private boolean isNative;
                private String linkStyle;
                private String linkUrl;
                private String mainTitle;
                private String mainTitleColor;
                private String name;
                private String paramsValue;
                private String picUrl;
                /**
                 * redEnvelopeAmount, showIndex, close and buttonFillet are boxed Integers: each
                 * reads null when unset, and unboxing one into an int, for example as a list
                 * position or a size, throws NullPointerException in that case.
                 */
                private Integer redEnvelopeAmount;
                private Integer showIndex;
                private String subTitle;
                private String subTitleColor;
                private String title;
                private String type;
                private String url;
                private Integer webinarId;
                private boolean isBrowserOpen;

                public Integer getAdId() {
                    return adId;
                }

                public void setAdId(Integer adId) {
                    this.adId = adId;
                }

                public String getBgColor() {
                    return bgColor;
                }

                public void setBgColor(String bgColor) {
                    this.bgColor = bgColor;
                }

                public Integer getButtonFillet() {
                    return buttonFillet;
                }

                public void setButtonFillet(Integer buttonFillet) {
                    this.buttonFillet = buttonFillet;
                }

                public String getButtonFilletColor() {
                    return buttonFilletColor;
                }

                public void setButtonFilletColor(String buttonFilletColor) {
                    this.buttonFilletColor = buttonFilletColor;
                }

                public String getButtonText() {
                    return buttonText;
                }

                public void setButtonText(String buttonText) {
                    this.buttonText = buttonText;
                }

                public String getButtonTextColor() {
                    return buttonTextColor;
                }

                public void setButtonTextColor(String buttonTextColor) {
                    this.buttonTextColor = buttonTextColor;
                }

                public Integer getClose() {
                    return close;
                }

                public void setClose(Integer close) {
                    this.close = close;
                }

                public Integer getId() {
                    return id;
                }

                public void setId(Integer id) {
                    this.id = id;
                }

                public boolean isIsNative() {
                    return isNative;
                }

                public void setIsNative(boolean aNative) {
                    isNative = aNative;
                }

                public String getLinkStyle() {
                    return linkStyle;
                }

                public void setLinkStyle(String linkStyle) {
                    this.linkStyle = linkStyle;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }

                public void setLinkUrl(String linkUrl) {
                    this.linkUrl = linkUrl;
                }

                public String getMainTitle() {
                    return mainTitle;
                }

                public void setMainTitle(String mainTitle) {
                    this.mainTitle = mainTitle;
                }

                public String getMainTitleColor() {
                    return mainTitleColor;
                }

                public void setMainTitleColor(String mainTitleColor) {
                    this.mainTitleColor = mainTitleColor;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getParamsValue() {
                    return paramsValue;
                }

                public void setParamsValue(String paramsValue) {
                    this.paramsValue = paramsValue;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }

                public Integer getRedEnvelopeAmount() {
                    return redEnvelopeAmount;
                }

                public void setRedEnvelopeAmount(Integer redEnvelopeAmount) {
                    this.redEnvelopeAmount = redEnvelopeAmount;
                }

                public Integer getShowIndex() {
                    return showIndex;
                }

                public void setShowIndex(Integer showIndex) {
                    this.showIndex = showIndex;
                }

                public String getSubTitle() {
                    return subTitle;
                }

                public void setSubTitle(String subTitle) {
                    this.subTitle = subTitle;
                }

                public String getSubTitleColor() {
                    return subTitleColor;
                }

                public void setSubTitleColor(String subTitleColor) {
                    this.subTitleColor = subTitleColor;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public Integer getWebinarId() {
                    return webinarId;
                }

                public void setWebinarId(Integer webinarId) {
                    this.webinarId = webinarId;
                }

                public boolean isIsBrowserOpen() {
                    return isBrowserOpen;
                }

                public void setIsBrowserOpen(boolean isBrowserOpen) {
                    this.isBrowserOpen = isBrowserOpen;
                }
            }
        }

        /**
         * Banner slot shaped like BannerListBean, with its own nested ItemsBean. Inside this class
         * the name ItemsBean means the one declared here; outside, the variants must be written as
         * AppHomeNineBannerListBean.ItemsBean, BannerListBean.ItemsBean and so on to tell them
         * apart.
         */
        public static class AppHomeNineBannerListBean {

            private String adId;
            private String channel;
            private Integer height;
            private String name;
            private String platform;
            private String type;
            private Integer width;
            private List<ItemsBean> items;

            public String getAdId() {
                return adId;
            }

            public void setAdId(String adId) {
                this.adId = adId;
            }

            public String getChannel() {
                return channel;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public Integer getHeight() {
                return height;
            }

            public void setHeight(Integer height) {
                this.height = height;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPlatform() {
                return platform;
            }

            public void setPlatform(String platform) {
                this.platform = platform;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public Integer getWidth() {
                return width;
            }

            public void setWidth(Integer width) {
                this.width = width;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * Same field names as BannerListBean.ItemsBean, but adId, id and webinarId are
             * Strings, so an id such as "12" stays text here and needs Integer.parseInt, which
             * throws NumberFormatException on non-numeric text, wherever an Integer is expected.
             */
            public static class ItemsBean {

                private String adId;
                private String bgColor;
                private Integer buttonFillet;
                private String buttonFilletColor;
                private String buttonText;
                private String buttonTextColor;
                private Integer close;
                private String id;
                private boolean isNative;
                private String linkStyle;
                private String linkUrl;
                private String mainTitle;
                private String mainTitleColor;
                private String name;
                private String paramsValue;
                private String picUrl;
                private Integer redEnvelopeAmount;
                private Integer showIndex;
                private String subTitle;
                private String subTitleColor;
                private String title;
                private String type;
                private String url;
                private String webinarId;
                private boolean isBrowserOpen;

                public String getAdId() {
                    return adId;
                }

                public void setAdId(String adId) {
                    this.adId = adId;
                }

                public String getBgColor() {
                    return bgColor;
                }

                public void setBgColor(String bgColor) {
                    this.bgColor = bgColor;
                }

                public Integer getButtonFillet() {
                    return buttonFillet;
                }

                public void setButtonFillet(Integer buttonFillet) {
                    this.buttonFillet = buttonFillet;
                }

                public String getButtonFilletColor() {
                    return buttonFilletColor;
                }

                public void setButtonFilletColor(String buttonFilletColor) {
                    this.buttonFilletColor = buttonFilletColor;
                }

                public String getButtonText() {
                    return buttonText;
                }

                public void setButtonText(String buttonText) {
                    this.buttonText = buttonText;
                }

                public String getButtonTextColor() {
                    return buttonTextColor;
                }

                public void setButtonTextColor(String buttonTextColor) {
                    this.buttonTextColor = buttonTextColor;
                }

                public Integer getClose() {
                    return close;
                }

                public void setClose(Integer close) {
                    this.close = close;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public boolean isIsNative() {
                    return isNative;
                }

                public void setIsNative(boolean aNative) {
                    isNative = aNative;
                }

                public String getLinkStyle() {
                    return linkStyle;
                }

                public void setLinkStyle(String linkStyle) {
                    this.linkStyle = linkStyle;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }

                public void setLinkUrl(String linkUrl) {
                    this.linkUrl = linkUrl;
                }

                public String getMainTitle() {
                    return mainTitle;
                }

                public void setMainTitle(String mainTitle) {
                    this.mainTitle = mainTitle;
                }

                public String getMainTitleColor() {
                    return mainTitleColor;
                }

                public void setMainTitleColor(String mainTitleColor) {
                    this.mainTitleColor = mainTitleColor;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getParamsValue() {
                    return paramsValue;
                }

                public void setParamsValue(String paramsValue) {
                    this.paramsValue = paramsValue;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }

                public Integer getRedEnvelopeAmount() {
                    return redEnvelopeAmount;
                }

                public void setRedEnvelopeAmount(Integer redEnvelopeAmount) {
                    this.redEnvelopeAmount = redEnvelopeAmount;
                }

                public Integer getShowIndex() {
                    return showIndex;
                }

                public void setShowIndex(Integer showIndex) {
                    this.showIndex = showIndex;
                }

                public String getSubTitle() {
                    return subTitle;
                }

                public void setSubTitle(String subTitle) {
                    this.subTitle = subTitle;
                }

                public String getSubTitleColor() {
                    return subTitleColor;
                }

                public void setSubTitleColor(String subTitleColor) {
                    this.subTitleColor = subTitleColor;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getWebinarId() {
                    return webinarId;
                }

                public void setWebinarId(String webinarId) {
                    this.webinarId = webinarId;
                }

                public boolean isIsBrowserOpen() {
                    return isBrowserOpen;
                }

                public void setIsBrowserOpen(boolean isBrowserOpen) {
                    this.isBrowserOpen = isBrowserOpen;
                }
            }
        }

        /**
         * Single image block with link fields. Every number, isNative and isBrowserOpen included,
         * is a primitive int, so an unset value reads 0 and there is no null case. BelowBean,
         * BelowLeftBean and BelowRightBean have the same eight fields but are separate classes, so
         * a helper taking an AboveBean does not accept them.
         */
        public static class AboveBean {
            private int id;
            private String imageUrl;
            /**
             * isBrowserOpen and isNative are ints rather than booleans, so callers compare them
             * with a number, and getIsNative() returns 0 when the value was never set.
             */
            private int isBrowserOpen;
            private int isNative;
            /**
             * linkType is a String here, while SuspensionWindowBean and AppApplicationRespListBean
             * hold linkType as a number (int and Integer), so link-type checks written for one
             * class do not carry over unchanged.
             */
            private String linkType;
            private String linkUrl;
            private String paramsValue;
            private int homeId;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public int getIsBrowserOpen() {
                return isBrowserOpen;
            }

            public void setIsBrowserOpen(int isBrowserOpen) {
                this.isBrowserOpen = isBrowserOpen;
            }

            public int getIsNative() {
                return isNative;
            }

            public void setIsNative(int isNative) {
                this.isNative = isNative;
            }

            public String getLinkType() {
                return linkType;
            }

            public void setLinkType(String linkType) {
                this.linkType = linkType;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public String getParamsValue() {
                return paramsValue;
            }

            public void setParamsValue(String paramsValue) {
                this.paramsValue = paramsValue;
            }

            public int getHomeId() {
                return homeId;
            }

            public void setHomeId(int homeId) {
                this.homeId = homeId;
            }
        }

        /**
         * Same eight fields and types as AboveBean, declared separately; copying one into the
         * other takes a field-by-field copy, since the two share no supertype besides Object.
         */
        public static class BelowBean {

            private int id;
            private String imageUrl;
            private int isBrowserOpen;
            private int isNative;
            private String linkType;
            private String linkUrl;
            private String paramsValue;
            private int homeId;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public int getIsBrowserOpen() {
                return isBrowserOpen;
            }

            public void setIsBrowserOpen(int isBrowserOpen) {
                this.isBrowserOpen = isBrowserOpen;
            }

            public int getIsNative() {
                return isNative;
            }

            public void setIsNative(int isNative) {
                this.isNative = isNative;
            }

            public String getLinkType() {
                return linkType;
            }

            public void setLinkType(String linkType) {
                this.linkType = linkType;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public String getParamsValue() {
                return paramsValue;
            }

            public void setParamsValue(String paramsValue) {
                this.paramsValue = paramsValue;
            }

            public int getHomeId() {
                return homeId;
            }

            public void setHomeId(int homeId) {
                this.homeId = homeId;
            }
        }

        /**
         * Holds one BelowLeftBean and one BelowRightBean, either of which may be null on its own.
         */
        public static class BelowLeftAndRightBean {

            private BelowLeftBean belowLeft;
            private BelowRightBean belowRight;

            public BelowLeftBean getBelowLeft() {
                return belowLeft;
            }

            public void setBelowLeft(BelowLeftBean belowLeft) {
                this.belowLeft = belowLeft;
            }

            public BelowRightBean getBelowRight() {
                return belowRight;
            }

            public void setBelowRight(BelowRightBean belowRight) {
                this.belowRight = belowRight;
            }

            /**
             * Same fields as AboveBean, reached as getBelowLeftAndRight().getBelowLeft() with a
             * null check at each step.
             */
            public static class BelowLeftBean {
                private int id;
                private String imageUrl;
                private int isBrowserOpen;
                private int isNative;
                private String linkType;
                private String linkUrl;
                private String paramsValue;
                private int homeId;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public int getIsBrowserOpen() {
                    return isBrowserOpen;
                }

                public void setIsBrowserOpen(int isBrowserOpen) {
                    this.isBrowserOpen = isBrowserOpen;
                }

                public int getIsNative() {
                    return isNative;
                }

                public void setIsNative(int isNative) {
                    this.isNative = isNative;
                }

                public String getLinkType() {
                    return linkType;
                }

                public void setLinkType(String linkType) {
                    this.linkType = linkType;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }

                public void setLinkUrl(String linkUrl) {
                    this.linkUrl = linkUrl;
                }

                public String getParamsValue() {
                    return paramsValue;
                }

                public void setParamsValue(String paramsValue) {
                    this.paramsValue = paramsValue;
                }

                public int getHomeId() {
                    return homeId;
                }

                public void setHomeId(int homeId) {
                    this.homeId = homeId;
                }
            }

            /**
             * Right-hand counterpart of BelowLeftBean with identical fields, kept as a separate
             * class.
             */
            public static class BelowRightBean {
                private int id;
                private String imageUrl;
                private int isBrowserOpen;
                private int isNative;
                private String linkType;
                private String linkUrl;
                private String paramsValue;
                private int homeId;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public int getIsBrowserOpen() {
                    return isBrowserOpen;
                }

                public void setIsBrowserOpen(int isBrowserOpen) {
                    this.isBrowserOpen = isBrowserOpen;
                }

                public int getIsNative() {
                    return isNative;
                }

                public void setIsNative(int isNative) {
                    this.isNative = isNative;
                }

                public String getLinkType() {
                    return linkType;
                }

                public void setLinkType(String linkType) {
                    this.linkType = linkType;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }

                public void setLinkUrl(String linkUrl) {
                    this.linkUrl = linkUrl;
                }

                public String getParamsValue() {
                    return paramsValue;
                }

                public void setParamsValue(String paramsValue) {
                    this.paramsValue = paramsValue;
                }

                public int getHomeId() {
                    return homeId;
                }

                public void setHomeId(int homeId) {
                    this.homeId = homeId;
                }
            }
        }

        /**
         * Banner slot with the same field layout as AppHomeNineBannerListBean, including its own
         * ItemsBean with String ids.
         */
        public static class AppHomeFiveBannerListBean {

            private String adId;
            private String channel;
            private Integer height;
            private String name;
            private String platform;
            private String type;
            private Integer width;
            private List<ItemsBean> items;

            public String getAdId() {
                return adId;
            }

            public void setAdId(String adId) {
                this.adId = adId;
            }

            public String getChannel() {
                return channel;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public Integer getHeight() {
                return height;
            }

            public void setHeight(Integer height) {
                this.height = height;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPlatform() {
                return platform;
            }

            public void setPlatform(String platform) {
                this.platform = platform;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public Integer getWidth() {
                return width;
            }

            public void setWidth(Integer width) {
                this.width = width;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * Identical field list and types to AppHomeNineBannerListBean.ItemsBean, yet a
             * separate class, so a List of one cannot be assigned to a List of the other.
             */
            public static class ItemsBean {

                private String adId;
                private String bgColor;
                private Integer buttonFillet;
                private String buttonFilletColor;
                private String buttonText;
                private String buttonTextColor;
                private Integer close;
                private String id;
                private boolean isNative;
                private String linkStyle;
                private String linkUrl;
                private String mainTitle;
                private String mainTitleColor;
                private String name;
                private String paramsValue;
                private String picUrl;
                private Integer redEnvelopeAmount;
                private Integer showIndex;
                private String subTitle;
                private String subTitleColor;
                private String title;
                private String type;
                private String url;
                private String webinarId;
                private boolean isBrowserOpen;

                public String getAdId() {
                    return adId;
                }

                public void setAdId(String adId) {
                    this.adId = adId;
                }

                public String getBgColor() {
                    return bgColor;
                }

                public void setBgColor(String bgColor) {
                    this.bgColor = bgColor;
                }

                public Integer getButtonFillet() {
                    return buttonFillet;
                }

                public void setButtonFillet(Integer buttonFillet) {
                    this.buttonFillet = buttonFillet;
                }

                public String getButtonFilletColor() {
                    return buttonFilletColor;
                }

                public void setButtonFilletColor(String buttonFilletColor) {
                    this.buttonFilletColor = buttonFilletColor;
                }

                public String getButtonText() {
                    return buttonText;
                }

                public void setButtonText(String buttonText) {
                    this.buttonText = buttonText;
                }

                public String getButtonTextColor() {
                    return buttonTextColor;
                }

                public void setButtonTextColor(String buttonTextColor) {
                    this.buttonTextColor = buttonTextColor;
                }

                public Integer getClose() {
                    return close;
                }

                public void setClose(Integer close) {
                    this.close = close;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public boolean isIsNative() {
                    return isNative;
                }

                public void setIsNative(boolean aNative) {
                    isNative = aNative;
                }

                public String getLinkStyle() {
                    return linkStyle;
                }

                public void setLinkStyle(String linkStyle) {
                    this.linkStyle = linkStyle;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }

                public void setLinkUrl(String linkUrl) {
                    this.linkUrl = linkUrl;
                }

                public String getMainTitle() {
                    return mainTitle;
                }

                public void setMainTitle(String mainTitle) {
                    this.mainTitle = mainTitle;
                }

                public String getMainTitleColor() {
                    return mainTitleColor;
                }

                public void setMainTitleColor(String mainTitleColor) {
                    this.mainTitleColor = mainTitleColor;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getParamsValue() {
                    return paramsValue;
                }

                public void setParamsValue(String paramsValue) {
                    this.paramsValue = paramsValue;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }

                public Integer getRedEnvelopeAmount() {
                    return redEnvelopeAmount;
                }

                public void setRedEnvelopeAmount(Integer redEnvelopeAmount) {
                    this.redEnvelopeAmount = redEnvelopeAmount;
                }

                public Integer getShowIndex() {
                    return showIndex;
                }

                public void setShowIndex(Integer showIndex) {
                    this.showIndex = showIndex;
                }

                public String getSubTitle() {
                    return subTitle;
                }

                public void setSubTitle(String subTitle) {
                    this.subTitle = subTitle;
                }

                public String getSubTitleColor() {
                    return subTitleColor;
                }

                public void setSubTitleColor(String subTitleColor) {
                    this.subTitleColor = subTitleColor;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getWebinarId() {
                    return webinarId;
                }

                public void setWebinarId(String webinarId) {
                    this.webinarId = webinarId;
                }

                public boolean isIsBrowserOpen() {
                    return isBrowserOpen;
                }

                public void setIsBrowserOpen(boolean isBrowserOpen) {
                    this.isBrowserOpen = isBrowserOpen;
                }
            }
        }

        /**
         * One app entry for DataBean.appApplicationRespList. Apart from id, a primitive long that
         * reads 0 when unset, every number is a boxed Integer and reads null when unset, so
         * sorting by sortNum or homeSortNum with a plain comparator throws NullPointerException as
         * soon as a null is compared.
         */
        public static class AppApplicationRespListBean {
            //应用图标上的标识文案，如"新"，"火"等
            private String badgeText;
            //小程序首页是否显示该应用的标识:1-显示, 0-不显示
            private Integer badgeShowStatus;
            //小程序应用页内的排序
            private Integer sortNum;
            //小程序应用ID
            private long id;
            //应用图标地址
            private String picUrl;
            private String paramsValue;
            //:是否为原生:1-原生, 0-非原生
            private Integer isNative;
            /**
             * Boxed Integer, unlike the boolean isBrowserOpen of BannerItem and the ItemsBean
             * classes, so it reads null when unset and needs a null check before it is compared
             * with a number.
             */
            private Integer isBrowserOpen;
            private String applicationName;
            //应用链接地址
            private String linkUrl;
            //小程序首页是否显示该应用:1-显示, 0-不显示
            private Integer homeShowStatus;
            /**
             * linkType is a boxed Integer, as in AppHomeRespListBean.HomeLandingPageBean, but a
             * String in AboveBean and its siblings.
             */
            private Integer linkType;
            //以逗号隔开的版本号，如果为空则表示全部版本
            private String appVersions;
            //小程序首页内的排序
            private Integer homeSortNum;
            //:是否为小程序首页我的应用:1-显示, 0-不显示
            private Integer isUserApplication;
            //:小程序首页我的应用页内的排序
            private Integer userApplicationSortNum;
            //是否启用该应用展示:1-展示, 0-不展示
            private Integer showStatus;

            public String getBadgeText() {
                return badgeText;
            }

            public void setBadgeText(String badgeText) {
                this.badgeText = badgeText;
            }

            public Integer getBadgeShowStatus() {
                return badgeShowStatus;
            }

            public void setBadgeShowStatus(Integer badgeShowStatus) {
                this.badgeShowStatus = badgeShowStatus;
            }

            public Integer getSortNum() {
                return sortNum;
            }

            public void setSortNum(Integer sortNum) {
                this.sortNum = sortNum;
            }

            /**
             * Returns the primitive long id, 0 when unset; since 0 cannot be told apart from a
             * real id of 0, a map keyed by id puts every unset entry under the same key.
             */
            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getParamsValue() {
                return paramsValue;
            }

            public void setParamsValue(String paramsValue) {
                this.paramsValue = paramsValue;
            }

            public Integer getIsNative() {
                return isNative;
            }

            public void setIsNative(Integer isNative) {
                this.isNative = isNative;
            }

            public Integer getIsBrowserOpen() {
                return isBrowserOpen;
            }

            public void setIsBrowserOpen(Integer isBrowserOpen) {
                this.isBrowserOpen = isBrowserOpen;
            }

            public String getApplicationName() {
                return applicationName;
            }

            public void setApplicationName(String applicationName) {
                this.applicationName = applicationName;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public Integer getHomeShowStatus() {
                return homeShowStatus;
            }

            public void setHomeShowStatus(Integer homeShowStatus) {
                this.homeShowStatus = homeShowStatus;
            }

            public Integer getLinkType() {
                return linkType;
            }

            public void setLinkType(Integer linkType) {
                this.linkType = linkType;
            }

            public String getAppVersions() {
                return appVersions;
            }

            public void setAppVersions(String appVersions) {
                this.appVersions = appVersions;
            }

            public Integer getHomeSortNum() {
                return homeSortNum;
            }

            public void setHomeSortNum(Integer homeSortNum) {
                this.homeSortNum = homeSortNum;
            }

            public Integer getIsUserApplication() {
                return isUserApplication;
            }

            public void setIsUserApplication(Integer isUserApplication) {
                this.isUserApplication = isUserApplication;
            }

            public Integer getUserApplicationSortNum() {
                return userApplicationSortNum;
            }

            public void setUserApplicationSortNum(Integer userApplicationSortNum) {
                this.userApplicationSortNum = userApplicationSortNum;
            }

            public Integer getShowStatus() {
                return showStatus;
            }

            public void setShowStatus(Integer showStatus) {
                this.showStatus = showStatus;
            }
        }

        /**
         * One floor element of DataBean.appHomeRespList, holding ordering fields, layout and type
         * codes, texts, live ids, display conditions, and nested product, pack, promotion and
         * image data. Its numeric codes are boxed Integers or Strings and read null when unset;
         * canShow is the one primitive and reads false.
         */
        public static class AppHomeRespListBean {
            /**
             * id is a String here, while ProductRespListBean below holds id as an Integer, so ids
             * from the two levels are compared as Strings at one level and as Integers at the
             * other.
             */
            private String id;
            /**
             * Sorting by floorNum and then itemIndex orders the pairs (2,1), (1,3), (1,1) as
             * (1,1), (1,3), (2,1); both are Integers that can be null, so such a comparator needs
             * Comparator.nullsFirst or nullsLast.
             */
            private Integer floorNum;//楼层顺序
            /**
             * floorUIType and itemInFloorType are boxed Integers read as raw values; nothing in
             * this class maps them to anything, so their meaning lives with the code that reads
             * them.
             */
            private Integer floorUIType;
            //应用版本
            private String appVersions;
            private Integer itemInFloorType;
            private Integer itemIndex;//楼层容器内部的元素顺序
            private String picUrl;
            private Integer type;
            private Integer typeNum;
            private String typePicUrl;
            /**
             * promotionId and skuNum are Strings here, while ProductRespListBean below holds
             * promotionId as an Integer; comparing the two needs a conversion.
             */
            private String promotionId;
            private String skuNum;
            private String title;
            private String subtitle;
            private String content;//模块滚动要展示的文字列表
            private String jumpStatus;
            private String liveImageUrl;
            private String liveId;
            /**
             * canShow is a primitive boolean here, read through isCanShow(), so a floor with no
             * value reads false; UpdateAppHomesResp holds canShow as a boxed Integer instead.
             */
            private boolean canShow;
            //模块展示条件:0-全部, 1-等级大于2才展示(实际默认是后端过滤掉), 2-等级小于2才展示(实际默认是后端过滤掉)
            private String applicableType;
            //模块展示地区:0-全部, 1-四川(实际默认是后端过滤掉)
            private String applicableLocation;
            private String floorContentType;
            private String componentModuleType;
            /**
             * Within AppHomeRespListBean the name HomeLandingPageBean means the class declared
             * just below, with a String id. ProductRespListBean and ImageRespListBean each declare
             * their own HomeLandingPageBean, which their fields use instead, because a member type
             * declared in the inner class hides the outer one.
             */
            private HomeLandingPageBean homeLandingPage;
            /**
             * landPageId is a String here but an Integer in ProductRespListBean and
             * UpdateAppHomesResp, so values move between them only through a conversion.
             */
            private String landPageId;
            /**
             * rotationStatus is a boxed Integer read as a raw value; it reads null when unset, so
             * a check such as getRotationStatus() == 1 throws NullPointerException in that case.
             */
            private Integer rotationStatus;
            /**
             * packRespList and productRespList share the element type ProductRespListBean declared
             * in this class, so one handler can read both; promotionResp.productRespList uses a
             * different ProductRespListBean, declared inside PromotionRespBean, and cannot be
             * assigned to these fields.
             */
            private List<ProductRespListBean> packRespList;//套包
            private PromotionRespBean promotionResp;//活动状态
            private List<ProductRespListBean> productRespList;
            private List<ImageRespListBean> imageRespList;//图片模块

            public Integer getRotationStatus() {
                return rotationStatus;
            }

            public void setRotationStatus(Integer rotationStatus) {
                this.rotationStatus = rotationStatus;
            }

            public String getTypePicUrl() {
                return typePicUrl;
            }

            public void setTypePicUrl(String typePicUrl) {
                this.typePicUrl = typePicUrl;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Integer getFloorNum() {
                return floorNum;
            }

            public void setFloorNum(Integer floorNum) {
                this.floorNum = floorNum;
            }

            public Integer getFloorUIType() {
                return floorUIType;
            }

            public void setFloorUIType(Integer floorUIType) {
                this.floorUIType = floorUIType;
            }

            public String getAppVersions() {
                return appVersions;
            }

            public void setAppVersions(String appVersions) {
                this.appVersions = appVersions;
            }

            public Integer getItemInFloorType() {
                return itemInFloorType;
            }

            public void setItemInFloorType(Integer itemInFloorType) {
                this.itemInFloorType = itemInFloorType;
            }

            public Integer getItemIndex() {
                return itemIndex;
            }

            public void setItemIndex(Integer itemIndex) {
                this.itemIndex = itemIndex;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public Integer getType() {
                return type;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            public Integer getTypeNum() {
                return typeNum;
            }

            public void setTypeNum(Integer typeNum) {
                this.typeNum = typeNum;
            }

            public String getPromotionId() {
                return promotionId;
            }

            public void setPromotionId(String promotionId) {
                this.promotionId = promotionId;
            }

            public String getSkuNum() {
                return skuNum;
            }

            public void setSkuNum(String skuNum) {
                this.skuNum = skuNum;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getJumpStatus() {
                return jumpStatus;
            }

            public void setJumpStatus(String jumpStatus) {
                this.jumpStatus = jumpStatus;
            }

            public String getLiveImageUrl() {
                return liveImageUrl;
            }

            public void setLiveImageUrl(String liveImageUrl) {
                this.liveImageUrl = liveImageUrl;
            }

            public String getLiveId() {
                return liveId;
            }

            public void setLiveId(String liveId) {
                this.liveId = liveId;
            }

            public boolean isCanShow() {
                return canShow;
            }

            public void setCanShow(boolean canShow) {
                this.canShow = canShow;
            }

            public String getApplicableType() {
                return applicableType;
            }

            public void setApplicableType(String applicableType) {
                this.applicableType = applicableType;
            }

            public String getApplicableLocation() {
                return applicableLocation;
            }

            public void setApplicableLocation(String applicableLocation) {
                this.applicableLocation = applicableLocation;
            }

            public String getFloorContentType() {
                return floorContentType;
            }

            public void setFloorContentType(String floorContentType) {
                this.floorContentType = floorContentType;
            }

            public String getComponentModuleType() {
                return componentModuleType;
            }

            public void setComponentModuleType(String componentModuleType) {
                this.componentModuleType = componentModuleType;
            }

            public HomeLandingPageBean getHomeLandingPage() {
                return homeLandingPage;
            }

            public void setHomeLandingPage(HomeLandingPageBean homeLandingPage) {
                this.homeLandingPage = homeLandingPage;
            }

            public String getLandPageId() {
                return landPageId;
            }

            public void setLandPageId(String landPageId) {
                this.landPageId = landPageId;
            }

            public List<ProductRespListBean> getPackRespList() {
                return packRespList;
            }

            public void setPackRespList(List<ProductRespListBean> packRespList) {
                this.packRespList = packRespList;
            }

            public PromotionRespBean getPromotionResp() {
                return promotionResp;
            }

            public void setPromotionResp(PromotionRespBean promotionResp) {
                this.promotionResp = promotionResp;
            }

            public List<ProductRespListBean> getProductRespList() {
                return productRespList;
            }

            public void setProductRespList(List<ProductRespListBean> productRespList) {
                this.productRespList = productRespList;
            }

            public List<ImageRespListBean> getImageRespList() {
                return imageRespList;
            }

            public void setImageRespList(List<ImageRespListBean> imageRespList) {
                this.imageRespList = imageRespList;
            }

            /**
             * Link target for a floor, with a String id, a boxed Integer linkType, and two
             * booleans read through isIsBrowserOpen() and isIsNative(), both false when unset.
             */
            public static class HomeLandingPageBean {

                private String id;
                private Integer linkType;
                private String linkUrl;
                private String paramsValue;
                private boolean isBrowserOpen;
                private boolean isNative;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public Integer getLinkType() {
                    return linkType;
                }

                public void setLinkType(Integer linkType) {
                    this.linkType = linkType;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }

                public void setLinkUrl(String linkUrl) {
                    this.linkUrl = linkUrl;
                }

                public String getParamsValue() {
                    return paramsValue;
                }

                public void setParamsValue(String paramsValue) {
                    this.paramsValue = paramsValue;
                }

                public boolean isIsBrowserOpen() {
                    return isBrowserOpen;
                }

                public void setIsBrowserOpen(boolean isBrowserOpen) {
                    this.isBrowserOpen = isBrowserOpen;
                }

                public boolean isIsNative() {
                    return isNative;
                }

                public void setIsNative(boolean isNative) {
                    this.isNative = isNative;
                }
            }

            /**
             * Product entry used by packRespList and productRespList. id, detailId, promotionId
             * and landPageId are boxed Integers while pid, spuId and skuId are Strings, and price
             * is a double. handlerHebiPresentScale (Integer) and handlerHebiPresentScaleStr
             * (String) are separate fields that no method ties together, so setting one leaves the
             * other unchanged.
             */
            public static class ProductRespListBean {

                private String picUrl;
                private Integer id;
                private String pid;
                private String linkUrl;
                private Integer detailId;
                private Integer promotionId;
                private String name;
                private String subName;
                private double price;
                private Integer status;
                private Integer handlerHebiPresentScale;
                private String handlerHebiPresentScaleStr;
                private String spuId;
                private String skuId;
                private Integer sortNum;
                private Integer homeId;
                private Integer realStore;
                private Integer goType;
                private String priceOriginal;
                private String progress;
                private Integer landPageId;
                private Integer type;
                /**
                 * Resolves to the HomeLandingPageBean declared inside this class, whose id is an
                 * Integer, not the one declared directly in AppHomeRespListBean with a String id.
                 */
                private HomeLandingPageBean homeLandingPage;

                public String getPicUrl() {
                    return picUrl;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }

                public Integer getId() {
                    return id;
                }

                public void setId(Integer id) {
                    this.id = id;
                }

                public String getPid() {
                    return pid;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }

                public void setLinkUrl(String linkUrl) {
                    this.linkUrl = linkUrl;
                }

                public Integer getDetailId() {
                    return detailId;
                }

                public void setDetailId(Integer detailId) {
                    this.detailId = detailId;
                }

                public Integer getPromotionId() {
                    return promotionId;
                }

                public void setPromotionId(Integer promotionId) {
                    this.promotionId = promotionId;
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

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public Integer getStatus() {
                    return status;
                }

                public void setStatus(Integer status) {
                    this.status = status;
                }

                public Integer getHandlerHebiPresentScale() {
                    return handlerHebiPresentScale;
                }

                public void setHandlerHebiPresentScale(Integer handlerHebiPresentScale) {
                    this.handlerHebiPresentScale = handlerHebiPresentScale;
                }

                public String getSpuId() {
                    return spuId;
                }

                public void setSpuId(String spuId) {
                    this.spuId = spuId;
                }

                public String getSkuId() {
                    return skuId;
                }

                public void setSkuId(String skuId) {
                    this.skuId = skuId;
                }

                public Integer getSortNum() {
                    return sortNum;
                }

                public void setSortNum(Integer sortNum) {
                    this.sortNum = sortNum;
                }

                public Integer getHomeId() {
                    return homeId;
                }

                public void setHomeId(Integer homeId) {
                    this.homeId = homeId;
                }

                public Integer getRealStore() {
                    return realStore;
                }

                public void setRealStore(Integer realStore) {
                    this.realStore = realStore;
                }

                public Integer getGoType() {
                    return goType;
                }

                public void setGoType(Integer goType) {
                    this.goType = goType;
                }

                public String getPriceOriginal() {
                    return priceOriginal;
                }

                public void setPriceOriginal(String priceOriginal) {
                    this.priceOriginal = priceOriginal;
                }

                public String getProgress() {
                    return progress;
                }

                public void setProgress(String progress) {
                    this.progress = progress;
                }

                public Integer getLandPageId() {
                    return landPageId;
                }

                public void setLandPageId(Integer landPageId) {
                    this.landPageId = landPageId;
                }

                public Integer getType() {
                    return type;
                }

                public void setType(Integer type) {
                    this.type = type;
                }

                public String getHandlerHebiPresentScaleStr() {
                    return handlerHebiPresentScaleStr;
                }

                public void setHandlerHebiPresentScaleStr(String handlerHebiPresentScaleStr) {
                    this.handlerHebiPresentScaleStr = handlerHebiPresentScaleStr;
                }

                public HomeLandingPageBean getHomeLandingPage() {
                    return homeLandingPage;
                }

                public void setHomeLandingPage(HomeLandingPageBean homeLandingPage) {
                    this.homeLandingPage = homeLandingPage;
                }

                /**
                 * Link target variant with an Integer id and an Integer linkType; otherwise it has
                 * the same fields as AppHomeRespListBean.HomeLandingPageBean.
                 */
                public static class HomeLandingPageBean {

                    private Integer id;
                    private Integer linkType;
                    private String linkUrl;
                    private String paramsValue;
                    private boolean isBrowserOpen;
                    private boolean isNative;

                    public Integer getId() {
                        return id;
                    }

                    public void setId(Integer id) {
                        this.id = id;
                    }

                    public Integer getLinkType() {
                        return linkType;
                    }

                    public void setLinkType(Integer linkType) {
                        this.linkType = linkType;
                    }

                    public String getLinkUrl() {
                        return linkUrl;
                    }

                    public void setLinkUrl(String linkUrl) {
                        this.linkUrl = linkUrl;
                    }

                    public String getParamsValue() {
                        return paramsValue;
                    }

                    public void setParamsValue(String paramsValue) {
                        this.paramsValue = paramsValue;
                    }

                    public boolean isIsBrowserOpen() {
                        return isBrowserOpen;
                    }

                    public void setIsBrowserOpen(boolean isBrowserOpen) {
                        this.isBrowserOpen = isBrowserOpen;
                    }

                    public boolean isIsNative() {
                        return isNative;
                    }

                    public void setIsNative(boolean isNative) {
                        this.isNative = isNative;
                    }
                }
            }

            /**
             * Promotion block of a floor. Ids and times are Strings, type and seckillType are
             * boxed Integers, and countDown is a primitive long that reads 0 when unset. Its
             * productRespList uses the ProductRespListBean declared inside this class, not the one
             * used by AppHomeRespListBean.productRespList.
             */
            public static class PromotionRespBean {

                private String homeId;
                private String id;
                private String promotionId;
                /**
                 * type and seckillType are boxed Integers returned as they are, so unlike the int
                 * getters of the products below they can hand back null.
                 */
                private Integer type;
                private Integer seckillType;
                private String startTime;
                private String endTime;
                private String linkUrl;
                private String backPicUrl;
                private List<ProductRespListBean> productRespList;
                private String typePicUrl;
                /**
                 * countDown is a primitive long set on its own; nothing here derives it from
                 * startTime and endTime, which are Strings, so the three can disagree unless the
                 * caller sets them together.
                 */
                private long countDown;

                public String getHomeId() {
                    return homeId;
                }

                public void setHomeId(String homeId) {
                    this.homeId = homeId;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getPromotionId() {
                    return promotionId;
                }

                public void setPromotionId(String promotionId) {
                    this.promotionId = promotionId;
                }

                public Integer getType() {
                    return type;
                }

                public void setType(Integer type) {
                    this.type = type;
                }

                public Integer getSeckillType() {
                    return seckillType;
                }

                public void setSeckillType(Integer seckillType) {
                    this.seckillType = seckillType;
                }

                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }

                public void setLinkUrl(String linkUrl) {
                    this.linkUrl = linkUrl;
                }

                public String getBackPicUrl() {
                    return backPicUrl;
                }

                public void setBackPicUrl(String backPicUrl) {
                    this.backPicUrl = backPicUrl;
                }

                public List<ProductRespListBean> getProductRespList() {
                    return productRespList;
                }

                public void setProductRespList(List<ProductRespListBean> productRespList) {
                    this.productRespList = productRespList;
                }

                public long getCountDown() {
                    return countDown;
                }

                public void setCountDown(long countDown) {
                    this.countDown = countDown;
                }

                public String getTypePicUrl() {
                    return typePicUrl;
                }

                public void setTypePicUrl(String typePicUrl) {
                    this.typePicUrl = typePicUrl;
                }

                /**
                 * Promotion product. pid and skuId are primitive long, while id, detailId,
                 * promotionId, homeId, spuId and landPageId are Strings. status,
                 * handlerHebiPresentScale, sortNum, realStore, goType and type are stored as boxed
                 * Integers but read and written through int getters and setters, so callers going
                 * through the getters never see null.
                 */
                public static class ProductRespListBean {

                    private String picUrl;
                    private long pid;
                    private String linkUrl;
                    private String detailId;
                    private String promotionId;
                    private String name;
                    private String subName;
                    private double price;
                    private Integer status;
                    private Integer handlerHebiPresentScale;
                    private String spuId;
                    private long skuId;
                    private Integer sortNum;
                    private String homeId;
                    private Integer realStore;
                    private Integer goType;
                    private String priceOriginal;
                    private String progress;
                    private Integer type;
                    private String id;
                    private String landPageId;
                    /**
                     * Refers to the HomeLandingPageBean declared inside this class, whose linkType
                     * is a primitive int, not to the Integer-typed variants elsewhere in this
                     * file.
                     */
                    private HomeLandingPageBean homeLandingPage;


                    public String getHomeId() {
                        return homeId;
                    }

                    public void setHomeId(String homeId) {
                        this.homeId = homeId;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public HomeLandingPageBean getHomeLandingPage() {
                        return homeLandingPage;
                    }

                    public void setHomeLandingPage(HomeLandingPageBean homeLandingPage) {
                        this.homeLandingPage = homeLandingPage;
                    }

                    public String getPicUrl() {
                        return picUrl;
                    }

                    public void setPicUrl(String picUrl) {
                        this.picUrl = picUrl;
                    }

                    public long getPid() {
                        return pid;
                    }

                    public void setPid(long pid) {
                        this.pid = pid;
                    }

                    public String getLinkUrl() {
                        return linkUrl;
                    }

                    public void setLinkUrl(String linkUrl) {
                        this.linkUrl = linkUrl;
                    }

                    public String getDetailId() {
                        return detailId;
                    }

                    public void setDetailId(String detailId) {
                        this.detailId = detailId;
                    }

                    public String getPromotionId() {
                        return promotionId;
                    }

                    public void setPromotionId(String promotionId) {
                        this.promotionId = promotionId;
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

                    public double getPrice() {
                        return price;
                    }

                    public void setPrice(double price) {
                        this.price = price;
                    }

                    /**
                     * Turns a missing value into 0: a null status gives 0 and a status of 3 gives
                     * 3. Because an explicit 0 also returns 0, a caller cannot tell an unset
                     * status from a real 0 through this getter.
                     */
                    public int getStatus() {
                        return status == null ? 0 : status;
                    }

                    /**
                     * Takes a primitive int that autoboxes into the Integer field, so this setter
                     * can never store null, and once it has run the field stays non-null through
                     * this setter.
                     */
                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public int getHandlerHebiPresentScale() {
                        // Same null-to-0 rule as getStatus: a product with no scale and one with
                        // scale 0 both return 0.
                        return handlerHebiPresentScale == null ? 0 : handlerHebiPresentScale;
                    }

                    public void setHandlerHebiPresentScale(int handlerHebiPresentScale) {
                        this.handlerHebiPresentScale = handlerHebiPresentScale;
                    }

                    public String getSpuId() {
                        return spuId;
                    }

                    public void setSpuId(String spuId) {
                        this.spuId = spuId;
                    }

                    public long getSkuId() {
                        return skuId;
                    }

                    public void setSkuId(long skuId) {
                        this.skuId = skuId;
                    }

                    public int getSortNum() {
                        // Null reads 0, so sorting products by getSortNum() never throws for an
                        // unset value, and unset entries sort together with real zeros: the values
                        // null, 2, 0 sort as 0, 0, 2.
                        return sortNum == null ? 0 : sortNum;
                    }

                    public void setSortNum(int sortNum) {
                        this.sortNum = sortNum;
                    }


                    public String getLandPageId() {
                        return landPageId;
                    }

                    public void setLandPageId(String landPageId) {
                        this.landPageId = landPageId;
                    }

                    public int getRealStore() {
                        // realStore also reads 0 when null; SeckillItems holds realStore as a
                        // String, so values moved between the two need parsing.
                        return realStore == null ? 0 : realStore;
                    }

                    public void setRealStore(int realStore) {
                        this.realStore = realStore;
                    }

                    public int getGoType() {
                        // goType follows the same rule, null reading 0, so a switch on getGoType()
                        // never throws an unboxing error but sends unset values to the case for 0,
                        // or to default when there is no such case.
                        return goType == null ? 0 : goType;
                    }

                    public void setGoType(int goType) {
                        this.goType = goType;
                    }

                    public String getPriceOriginal() {
                        return priceOriginal;
                    }

                    public void setPriceOriginal(String priceOriginal) {
                        this.priceOriginal = priceOriginal;
                    }

                    public String getProgress() {
                        return progress;
                    }

                    public void setProgress(String progress) {
                        this.progress = progress;
                    }

                    public int getType() {
                        // type likewise returns 0 for null; the other ProductRespListBean, under
                        // AppHomeRespListBean, returns the raw Integer and can hand back null, so
                        // code moved between the two classes changes behaviour.
                        return type == null ? 0 : type;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    /**
                     * Link target variant whose linkType is a primitive int that reads 0 when
                     * unset, unlike the Integer linkType of the other HomeLandingPageBean classes;
                     * id is a String.
                     */
                    public static class HomeLandingPageBean {

                        private String id;
                        private int linkType;
                        private String linkUrl;
                        private String paramsValue;
                        private boolean isBrowserOpen;
                        private boolean isNative;

                        public String getId() {
                            return id;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public int getLinkType() {
                            return linkType;
                        }

                        public void setLinkType(int linkType) {
                            this.linkType = linkType;
                        }

                        public String getLinkUrl() {
                            return linkUrl;
                        }

                        public void setLinkUrl(String linkUrl) {
                            this.linkUrl = linkUrl;
                        }

                        public String getParamsValue() {
                            return paramsValue;
                        }

                        public void setParamsValue(String paramsValue) {
                            this.paramsValue = paramsValue;
                        }

                        public boolean isIsBrowserOpen() {
                            return isBrowserOpen;
                        }

                        public void setIsBrowserOpen(boolean isBrowserOpen) {
                            this.isBrowserOpen = isBrowserOpen;
                        }

                        public boolean isIsNative() {
                            return isNative;
                        }

                        public void setIsNative(boolean isNative) {
                            this.isNative = isNative;
                        }
                    }
                }
            }

            /**
             * Picture in a floor's image module. Sizes and ids are Strings, sortNum is a boxed
             * Integer, and homeLandingPage refers to the HomeLandingPageBean declared inside this
             * class.
             */
            public static class ImageRespListBean {

                private String bottomTitle;
                private String detailId;
                private String homeId;
                /**
                 * Resolves to the HomeLandingPageBean declared inside ImageRespListBean, not to
                 * AppHomeRespListBean.HomeLandingPageBean, even though both have a String id and
                 * an Integer linkType.
                 */
                private HomeLandingPageBean homeLandingPage;
                private String id;
                /**
                 * imageHeight and imageWidth are Strings, so an aspect ratio needs parsing. For
                 * "300" and "750", Double.parseDouble gives 300.0 / 750.0 = 0.4, while
                 * Integer.parseInt with int division gives 0, and a null or non-numeric value
                 * throws from either parser.
                 */
                private String imageHeight;
                private String imageUrl;
                private String imageWidth;
                private String landPageId;
                /**
                 * sortNum returns the raw Integer here and can be null, unlike getSortNum in
                 * PromotionRespBean.ProductRespListBean, which turns null into 0.
                 */
                private Integer sortNum;

                public String getBottomTitle() {
                    return bottomTitle;
                }

                public void setBottomTitle(String bottomTitle) {
                    this.bottomTitle = bottomTitle;
                }

                public String getDetailId() {
                    return detailId;
                }

                public void setDetailId(String detailId) {
                    this.detailId = detailId;
                }

                public String getHomeId() {
                    return homeId;
                }

                public void setHomeId(String homeId) {
                    this.homeId = homeId;
                }

                public HomeLandingPageBean getHomeLandingPage() {
                    return homeLandingPage;
                }

                public void setHomeLandingPage(HomeLandingPageBean homeLandingPage) {
                    this.homeLandingPage = homeLandingPage;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getImageHeight() {
                    return imageHeight;
                }

                public void setImageHeight(String imageHeight) {
                    this.imageHeight = imageHeight;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public String getImageWidth() {
                    return imageWidth;
                }

                public void setImageWidth(String imageWidth) {
                    this.imageWidth = imageWidth;
                }

                public String getLandPageId() {
                    return landPageId;
                }

                public void setLandPageId(String landPageId) {
                    this.landPageId = landPageId;
                }

                public Integer getSortNum() {
                    return sortNum;
                }

                public void setSortNum(Integer sortNum) {
                    this.sortNum = sortNum;
                }

                /**
                 * Link target variant with a String id and an Integer linkType, the same field
                 * types as AppHomeRespListBean.HomeLandingPageBean, but a separate class, so an
                 * instance of one cannot be passed where the other is expected.
                 */
                public static class HomeLandingPageBean {

                    private String id;
                    private Integer linkType;
                    private String linkUrl;
                    private String paramsValue;
                    private boolean isBrowserOpen;
                    private boolean isNative;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public Integer getLinkType() {
                        return linkType;
                    }

                    public void setLinkType(Integer linkType) {
                        this.linkType = linkType;
                    }

                    public String getLinkUrl() {
                        return linkUrl;
                    }

                    public void setLinkUrl(String linkUrl) {
                        this.linkUrl = linkUrl;
                    }

                    public String getParamsValue() {
                        return paramsValue;
                    }

                    public void setParamsValue(String paramsValue) {
                        this.paramsValue = paramsValue;
                    }

                    public boolean isIsBrowserOpen() {
                        return isBrowserOpen;
                    }

                    public void setIsBrowserOpen(boolean isBrowserOpen) {
                        this.isBrowserOpen = isBrowserOpen;
                    }

                    public boolean isIsNative() {
                        return isNative;
                    }

                    public void setIsNative(boolean isNative) {
                        this.isNative = isNative;
                    }
                }
            }
        }

        /**
         * Floating-window image with link fields. Every number, linkType included, is a primitive
         * int, so unset numbers read 0, and only the three String getters can return null.
         */
        public static class SuspensionWindowBean {

            private int homeId;
            private int id;
            private String imageUrl;
            private int isBrowserOpen;
            private int isNative;
            private int linkType;
            private String linkUrl;
            private String paramsValue;

            public int getHomeId() {
                return homeId;
            }

            public void setHomeId(int homeId) {
                this.homeId = homeId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public int getIsBrowserOpen() {
                return isBrowserOpen;
            }

            public void setIsBrowserOpen(int isBrowserOpen) {
                this.isBrowserOpen = isBrowserOpen;
            }

            public int getIsNative() {
                return isNative;
            }

            public void setIsNative(int isNative) {
                this.isNative = isNative;
            }

            public int getLinkType() {
                return linkType;
            }

            public void setLinkType(int linkType) {
                this.linkType = linkType;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public String getParamsValue() {
                return paramsValue;
            }

            public void setParamsValue(String paramsValue) {
                this.paramsValue = paramsValue;
            }
        }

        /**
         * One banner for DataBean.appHomeBannerRespList, with image, background colour, versions
         * and link fields as Strings, and isBrowserOpen, linkType, showStatus, sortNum and
         * isNative as boxed Integers that read null when unset.
         */
        public static class AppHomeBannerRespListBean {

            private String linkUrl;
            private String paramsValue;
            private Integer isBrowserOpen;
            private Integer linkType;
            private String bannerImageUrl;
            private String appVersions;
            private String bgColor;
            private Integer showStatus;
            /**
             * sortNum is returned raw and can be null, so ordering banners with Integer.compareTo
             * throws NullPointerException when an entry lacks it; a nulls-first or nulls-last
             * comparator avoids that.
             */
            private Integer sortNum;
            private Integer isNative;

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public String getParamsValue() {
                return paramsValue;
            }

            public void setParamsValue(String paramsValue) {
                this.paramsValue = paramsValue;
            }

            public Integer getIsBrowserOpen() {
                return isBrowserOpen;
            }

            public void setIsBrowserOpen(Integer isBrowserOpen) {
                this.isBrowserOpen = isBrowserOpen;
            }

            public Integer getLinkType() {
                return linkType;
            }

            public void setLinkType(Integer linkType) {
                this.linkType = linkType;
            }

            public String getBannerImageUrl() {
                return bannerImageUrl;
            }

            public void setBannerImageUrl(String bannerImageUrl) {
                this.bannerImageUrl = bannerImageUrl;
            }

            public String getAppVersions() {
                return appVersions;
            }

            public void setAppVersions(String appVersions) {
                this.appVersions = appVersions;
            }

            public String getBgColor() {
                return bgColor;
            }

            public void setBgColor(String bgColor) {
                this.bgColor = bgColor;
            }

            public Integer getShowStatus() {
                return showStatus;
            }

            public void setShowStatus(Integer showStatus) {
                this.showStatus = showStatus;
            }

            public Integer getSortNum() {
                return sortNum;
            }

            public void setSortNum(Integer sortNum) {
                this.sortNum = sortNum;
            }

            public Integer getIsNative() {
                return isNative;
            }

            public void setIsNative(Integer isNative) {
                this.isNative = isNative;
            }
        }

        /**
         * A message group with a name, a left-side label, a canRead flag, a stopTime and a List of
         * AppHomeMessageRespsBean; canRead is a primitive boolean read through isCanRead() and is
         * false when unset.
         */
        public static class AppHomeMessageListRespsList {

            private String msgName;
            private String leftText;
            private boolean canRead;
            /**
             * stopTime is a boxed Integer, so it can be null, and unboxing it, for example to pass
             * as a delay, throws NullPointerException when unset; this class does not fix its
             * unit.
             */
            private Integer stopTime;
            private List<AppHomeMessageRespsBean> appHomeMessageResps;

            public String getMsgName() {
                return msgName;
            }

            public void setMsgName(String msgName) {
                this.msgName = msgName;
            }

            public String getLeftText() {
                return leftText;
            }

            public void setLeftText(String leftText) {
                this.leftText = leftText;
            }

            public boolean isCanRead() {
                return canRead;
            }

            public void setCanRead(boolean canRead) {
                this.canRead = canRead;
            }

            public Integer getStopTime() {
                return stopTime;
            }

            public void setStopTime(Integer stopTime) {
                this.stopTime = stopTime;
            }

            public List<AppHomeMessageRespsBean> getAppHomeMessageResps() {
                return appHomeMessageResps;
            }

            public void setAppHomeMessageResps(List<AppHomeMessageRespsBean> appHomeMessageResps) {
                this.appHomeMessageResps = appHomeMessageResps;
            }

            /**
             * A single message, with title and time as Strings and msgId as a boxed Integer.
             * Because time is kept as text, ordering messages by it compares strings, and "10"
             * sorts before "9".
             */
            public static class AppHomeMessageRespsBean {

                private String title;
                private String time;
                private Integer msgId;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public Integer getMsgId() {
                    return msgId;
                }

                public void setMsgId(Integer msgId) {
                    this.msgId = msgId;
                }
            }
        }
    }
}
