/*
 * Gathers the different kinds of block in one recommended list under one common base type, so a
 * single List<HomeBaseList> can hold live entries, selected-goods groups and news entries side by
 * side. HomeBaseList carries only orderType; LiveList, SelectedGoods and NewsList each add their
 * own fields, and OriginBean is a nested value inside NewsList. To reach anything beyond
 * orderType, a reader of the list has to check an element's runtime class and cast it. All types
 * here are plain holders: getters return stored references unchanged and setters overwrite them
 * without checks.
 */
package com.zalbelia.homedoapp.bean;

import com.zalbelia.homedoapp.business.findgoods.bean.category.RecommendGoodsList;

import java.io.Serializable;
import java.util.List;

/**
 * The outer holder extends no base type, unlike the response beans beside it, so it carries only
 * the list and listType.
 */
public class HomeRecommendBean{
    /**
     * Elements may be any HomeBaseList subclass; the list is returned as the same object that was
     * set, and it stays null until setHomeBaseListList runs.
     */
    private List<HomeBaseList> homeBaseListList;
    /**
     * listType is a raw int starting at 0; this class defines no constants for it and never
     * compares it with the elements' orderType.
     */
    private int listType;

    public List<HomeBaseList> getHomeBaseListList() {
        return homeBaseListList;
    }

    public int getListType() {
        return listType;
    }

    public void setHomeBaseListList(List<HomeBaseList> homeBaseListList) {
        this.homeBaseListList = homeBaseListList;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    /**
     * Common base for every element type; as a public static nested class with an implicit public
     * no-arg constructor it can also be instantiated directly, in which case it holds only
     * orderType.
     */
    public static class HomeBaseList {
        /**
         * orderType is the only field every element shares, so it is the one value readable
         * without a cast; nothing here ties a given number to a given subclass.
         */
        private int orderType;

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }
    }


    /**
     * Live entry that declares the same 28 fields, with the same names and types, as
     * HomeLiveBean.ItemList, yet the two classes share no type, so turning one into the other
     * means copying every field by hand; its place in the list comes from the inherited orderType.
     */
    public static class LiveList extends HomeBaseList {

        private int courseId;
        private String courseType;
        /**
         * Counts such as enrollCnt, subscribeCnt, totalWatchNumber, totalChatNumber and
         * totalFabulousNumber are strings, whereas browseNum and playNum are ints; values are
         * returned exactly as stored.
         */
        private String enrollCnt;
        private boolean favorite;
        private String playImg;
        private String remark;
        private int webinarId;
        private String playType;
        private boolean exist;
        private String totalFabulousNumber;
        private boolean xiaoe;
        private String courseIntroduce;
        private String totalWatchNumber;
        private String subTitle;
        private String subscribeCnt;
        private String enrollNotice;
        private String linkUrl;
        private String lecturerImg;
        private String lecturerName;
        private String totalChatNumber;
        private String title;
        private String qrCodeImgUrl;
        private String lecturerIntroduce;
        private String coverImg;
        private int browseNum;
        /**
         * status is an unconstrained int; this class gives no meaning to particular values.
         */
        private int status;
        private int playNum;
        /**
         * price is a double defaulting to 0.0 and is stored with no rounding or range check.
         */
        private double price;

        public int getCourseId() {
            return courseId;
        }

        public String getCourseType() {
            return courseType;
        }

        public String getEnrollCnt() {
            return enrollCnt;
        }

        public boolean isFavorite() {
            return favorite;
        }

        public String getPlayImg() {
            return playImg;
        }

        public String getRemark() {
            return remark;
        }

        public int getWebinarId() {
            return webinarId;
        }

        public String getPlayType() {
            return playType;
        }

        public boolean isExist() {
            return exist;
        }

        public String getTotalFabulousNumber() {
            return totalFabulousNumber;
        }

        public boolean isXiaoe() {
            return xiaoe;
        }

        public String getCourseIntroduce() {
            return courseIntroduce;
        }

        public String getTotalWatchNumber() {
            return totalWatchNumber;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getSubscribeCnt() {
            return subscribeCnt;
        }

        public String getEnrollNotice() {
            return enrollNotice;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getLecturerImg() {
            return lecturerImg;
        }

        public String getLecturerName() {
            return lecturerName;
        }

        public String getTotalChatNumber() {
            return totalChatNumber;
        }

        public String getTitle() {
            return title;
        }

        public String getQrCodeImgUrl() {
            return qrCodeImgUrl;
        }

        public String getLecturerIntroduce() {
            return lecturerIntroduce;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public int getBrowseNum() {
            return browseNum;
        }

        public int getStatus() {
            return status;
        }

        public int getPlayNum() {
            return playNum;
        }

        public double getPrice() {
            return price;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public void setEnrollCnt(String enrollCnt) {
            this.enrollCnt = enrollCnt;
        }

        public void setFavorite(boolean favorite) {
            this.favorite = favorite;
        }

        public void setPlayImg(String playImg) {
            this.playImg = playImg;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setWebinarId(int webinarId) {
            this.webinarId = webinarId;
        }

        public void setPlayType(String playType) {
            this.playType = playType;
        }

        public void setExist(boolean exist) {
            this.exist = exist;
        }

        public void setTotalFabulousNumber(String totalFabulousNumber) {
            this.totalFabulousNumber = totalFabulousNumber;
        }

        public void setXiaoe(boolean xiaoe) {
            this.xiaoe = xiaoe;
        }

        public void setCourseIntroduce(String courseIntroduce) {
            this.courseIntroduce = courseIntroduce;
        }

        public void setTotalWatchNumber(String totalWatchNumber) {
            this.totalWatchNumber = totalWatchNumber;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setSubscribeCnt(String subscribeCnt) {
            this.subscribeCnt = subscribeCnt;
        }

        public void setEnrollNotice(String enrollNotice) {
            this.enrollNotice = enrollNotice;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setLecturerImg(String lecturerImg) {
            this.lecturerImg = lecturerImg;
        }

        public void setLecturerName(String lecturerName) {
            this.lecturerName = lecturerName;
        }

        public void setTotalChatNumber(String totalChatNumber) {
            this.totalChatNumber = totalChatNumber;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setQrCodeImgUrl(String qrCodeImgUrl) {
            this.qrCodeImgUrl = qrCodeImgUrl;
        }

        public void setLecturerIntroduce(String lecturerIntroduce) {
            this.lecturerIntroduce = lecturerIntroduce;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public void setBrowseNum(int browseNum) {
            this.browseNum = browseNum;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setPlayNum(int playNum) {
            this.playNum = playNum;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
    /**
     * 精选商品实体类
     */
    public static class SelectedGoods extends HomeBaseList{
        /**
         * Holds goods entries using the element type nested in RecommendGoodsList, so this class
         * depends on that type's shape; the list is null until set and is returned without
         * copying.
         */
        private List<RecommendGoodsList.DataBean.GoodsList> goodsLists;

        public List<RecommendGoodsList.DataBean.GoodsList> getGoodsLists() {
            return goodsLists;
        }

        public void setGoodsLists(List<RecommendGoodsList.DataBean.GoodsList> goodsLists) {
            this.goodsLists = goodsLists;
        }
    }



    /**
     * 资讯实体类
     */
    public static class NewsList extends HomeBaseList{
        /**
         * News entry fields are nearly all strings, including readNum, liked, createdTime and
         * postDate; no parsing or formatting happens here, so any conversion to numbers or times
         * falls to the caller.
         */
        private String code;
        private String type;
        /**
         * The field is named isNative, but its accessors are isNative() and setNative(boolean), so
         * under JavaBeans naming the property is called native while the field itself is called
         * isNative.
         */
        private boolean isNative;
        private String author;
        private String title;
        private String nbid;
        private String createdTime;
        private String contentUrl;
        private String postDate;
        private String liked;
        /**
         * origin holds a nested OriginBean; it stays null until setOrigin runs, so readers check
         * it before calling its getters.
         */
        private OriginBean origin;
        private String readNum;
        private String paramsValue;
        /**
         * readNum and readNumText are two separate strings; nothing here derives one from the
         * other, so they can disagree if set independently.
         */
        private String readNumText;
        /**
         * imgs is stored and returned as the same List object, null until setImgs runs; its length
         * is not limited here.
         */
        private List<String> imgs;

        public String getCode() {
            return code;
        }

        public String getType() {
            return type;
        }

        public boolean isNative() {
            return isNative;
        }

        public String getAuthor() {
            return author;
        }

        public String getTitle() {
            return title;
        }

        public String getNbid() {
            return nbid;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getContentUrl() {
            return contentUrl;
        }

        public String getPostDate() {
            return postDate;
        }

        public String getLiked() {
            return liked;
        }

        public OriginBean getOrigin() {
            return origin;
        }

        public String getReadNum() {
            return readNum;
        }

        public String getParamsValue() {
            return paramsValue;
        }

        public String getReadNumText() {
            return readNumText;
        }


        public List<String> getImgs() {
            return imgs;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * The parameter is named aNative because native is a Java keyword and cannot be used as an
         * identifier.
         */
        public void setNative(boolean aNative) {
            isNative = aNative;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setNbid(String nbid) {
            this.nbid = nbid;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public void setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
        }

        public void setPostDate(String postDate) {
            this.postDate = postDate;
        }

        public void setLiked(String liked) {
            this.liked = liked;
        }

        public void setOrigin(OriginBean origin) {
            this.origin = origin;
        }

        public void setReadNum(String readNum) {
            this.readNum = readNum;
        }

        public void setParamsValue(String paramsValue) {
            this.paramsValue = paramsValue;
        }

        public void setReadNumText(String readNumText) {
            this.readNumText = readNumText;
        }


        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }
    }

    /**
     * OriginBean is the only class in this file that implements Serializable, so it can go through
     * Java serialization on its own; all six fields are Strings, which are themselves
     * serializable.
     */
    public static class OriginBean implements Serializable {
        /**
         * All six fields start null and are set one at a time; there is no constructor taking them
         * together.
         */
        private String follow;
        private String originUrl;
        private String originIcon;
        private String originWeb;
        private String originCode;
        private String originId;

        public String getFollow() {
            return follow;
        }

        public String getOriginUrl() {
            return originUrl;
        }

        public String getOriginIcon() {
            return originIcon;
        }

        public String getOriginWeb() {
            return originWeb;
        }

        public String getOriginCode() {
            return originCode;
        }

        public String getOriginId() {
            return originId;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }

        public void setOriginUrl(String originUrl) {
            this.originUrl = originUrl;
        }

        public void setOriginIcon(String originIcon) {
            this.originIcon = originIcon;
        }

        public void setOriginWeb(String originWeb) {
            this.originWeb = originWeb;
        }

        public void setOriginCode(String originCode) {
            this.originCode = originCode;
        }

        public void setOriginId(String originId) {
            this.originId = originId;
        }
    }



}
