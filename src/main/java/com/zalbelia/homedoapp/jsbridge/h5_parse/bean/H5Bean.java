/*
 * Carries one message from a web page through the bridge. Name selects the native action, and
 * almost every other field is an argument kept as the string the page sent. The action classes
 * read value, title, name, dict, showShare, orderid and the QR-card fields. Many other fields have
 * only getters, so they can be filled only by reflection-based deserialization or stay at their
 * defaults. TitleJson, AdslistPara and Dict hold structured parts; ShareAction builds Dict from
 * the dict string with Gson. No serialVersionUID is declared, so Java derives one from the class
 * shape, and adding or removing fields makes previously serialized instances unreadable.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * H5页面通过JsBridge传给原生的数据，name决定执行的动作，其余字段为动作的参数
 */
public class H5Bean implements Serializable {
    /**
     * The action selector. toString prints it first, so a logged bean shows which action was asked
     * for.
     */
    private String name;
    /**
     * The main argument, with a different meaning per action: a link in GoBrowseAction, a keyword
     * in SearchEntryAction, a parent id in SubCategoryEntryAction, an offline id in
     * SaveShopCartDeviceIDAction and image data in SavePicPhotoAction. Several actions return
     * early when it is null or empty.
     */
    private String value;
    /**
     * Sent on as the title or category_name extra. No action checks it, so a null title is passed
     * through.
     */
    private String title;
    /**
     * An int, not a boolean, with no setter here. It reads 0 until assigned, and toString prints
     * the number.
     */
    private int isLogin;
    /**
     * Read only by UrlTitleEntryAction and sent as its share extra. It is false unless assigned.
     */
    private boolean showShare;
    /**
     * One of the few fields with a setter, so native code can assign it directly.
     */
    private String id;
    private String type;
    private String key;
    /**
     * JSON text, not an object. ShareAction parses it into Dict only when it is non-empty and not
     * the literal text null.
     */
    private String dict;
    private String url;
    private String msg;
    private String count;
    private String promtion;
    private String promtionID;
    private String goodID;
    private String goodType;
    /**
     * Used by UserDemandOrderDetailAction as the id extra, and only for a logged-in user.
     */
    private String orderid;
    private String orderNo;
    private String hmdSourceId;
    private String staticType;
    private String info;
    private String isFinish;
    private String isShowKefu;
    private String event;
    private String goLink;
    private String HMD_S;
    private String payToken;
    private String payment;
    private String sort;
    private String close;
    private String finishpage;
    private String tageflage;
    /**
     * This and the flags below are primitive booleans. They are false until assigned, so a missing
     * flag cannot be told apart from an explicit false.
     */
    private boolean issendRed;
    private boolean needask;
    private boolean submitSuccess;
    private boolean last;
    private String shareType;
    private String wxShareType;
    private String companyId;
    private String audioViewTitle;
    private String hintMessage;
    /**
     * Java serialization of the bean also requires every RightHead in this list to be
     * Serializable. A non-serializable element makes writing the bean fail.
     */
    private List<RightHead> array;
    private TitleJson json;
    private AdslistPara adslistPara;
    /**
     * The same rule applies: when this field is non-null, MakeUpOrderBean must be Serializable for
     * the bean to be written.
     */
    private MakeUpOrderBean makeUpOrderRedPackage;
    /**
     * The getter returns this list itself, not a copy, so a caller's changes show up in the bean.
     */
    private List<String> imgs;
    /**
     * This and the next two are plain ints. They read 0 until assigned and are not range-checked
     * against imgs here.
     */
    private int selectIndex;
    private int imgPosition;
    private int grade;
    private String content;
    private String specification;
    private String img;
    private String text;
    private String icon;
    private String author;
    private String postTime;
    private String imageUrl;
    private String videoUrl;
    private String nbid;
    private String originIcon;
    private String originWeb;
    /**
     * SaveQrCardAction hands codeImg and the four fields below, together with value, to
     * QRCodeDialog as plain strings. Even the height and offsets are strings, and none of them is
     * checked here.
     */
    private String codeImg;
    private String bodyBackgroundLink;
    private String bodyBackgroundHeight;
    private String codeLeft;
    private String codeBottom;
    private String activityId;
    private String ticketId;
    private String activityStatus;
    private String address;
    private String startTime;
    private String endTime;
    private String latitude;
    private String longitude;
    private String destination;
    private String categoryid;
    private String questionid;
    private String messageid;
    private String projectid;
    private String resumeid;
    private String jobid;
    private String jobtype;
    private String zzid;
    /**
     * An int like grade and status, so it reads 0 until assigned.
     */
    private int productSource;
    private String pid;
    private String goodTitle;
    private String goodImg;
    private String goodsPrice;
    private String spuid;
    private String tabindex;
    private String sceneType;
    private String userName;
    private String path;
    private String newRecommendedSource;
    private String recommendedSource;
    private String courseId;
    private String courseType;
    private String playType;
    private String webinarId;
    private String userid;
    private String linkUrl;
    private String liveStartTime;
    private boolean subscribe;
    private boolean xiaoe;
    private int status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsLogin() {
        return isLogin;
    }

    public boolean isShowShare() {
        return showShare;
    }

    public void setShowShare(boolean showShare) {
        this.showShare = showShare;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public String getDict() {
        return dict;
    }

    public void setDict(String dict) {
        this.dict = dict;
    }

    public String getUrl() {
        return url;
    }

    public String getMsg() {
        return msg;
    }

    public String getCount() {
        return count;
    }

    public String getPromtion() {
        return promtion;
    }

    public String getPromtionID() {
        return promtionID;
    }

    public String getGoodID() {
        return goodID;
    }

    public String getGoodType() {
        return goodType;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getHmdSourceId() {
        return hmdSourceId;
    }

    public String getStaticType() {
        return staticType;
    }

    public String getInfo() {
        return info;
    }

    public String getIsFinish() {
        return isFinish;
    }

    public String getIsShowKefu() {
        return isShowKefu;
    }

    public String getEvent() {
        return event;
    }

    public String getGoLink() {
        return goLink;
    }

    public String getHMD_S() {
        return HMD_S;
    }

    public String getPayToken() {
        return payToken;
    }

    public String getPayment() {
        return payment;
    }

    public String getSort() {
        return sort;
    }

    public String getClose() {
        return close;
    }

    public String getFinishpage() {
        return finishpage;
    }

    public String getTageflage() {
        return tageflage;
    }

    public boolean isIssendRed() {
        return issendRed;
    }

    public boolean isNeedask() {
        return needask;
    }

    public boolean isSubmitSuccess() {
        return submitSuccess;
    }

    public boolean isLast() {
        return last;
    }

    public String getShareType() {
        return shareType;
    }

    public String getWxShareType() {
        return wxShareType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getAudioViewTitle() {
        return audioViewTitle;
    }

    public String getHintMessage() {
        return hintMessage;
    }

    /**
     * Returns the stored list directly, which is null when the page sent none.
     */
    public List<RightHead> getArray() {
        return array;
    }

    public TitleJson getJson() {
        return json;
    }

    public AdslistPara getAdslistPara() {
        return adslistPara;
    }

    public MakeUpOrderBean getMakeUpOrderRedPackage() {
        return makeUpOrderRedPackage;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public int getImgPosition() {
        return imgPosition;
    }

    public int getGrade() {
        return grade;
    }

    public String getContent() {
        return content;
    }

    public String getSpecification() {
        return specification;
    }

    public String getImg() {
        return img;
    }

    public String getText() {
        return text;
    }

    public String getIcon() {
        return icon;
    }

    public String getAuthor() {
        return author;
    }

    public String getPostTime() {
        return postTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getNbid() {
        return nbid;
    }

    public String getOriginIcon() {
        return originIcon;
    }

    public String getOriginWeb() {
        return originWeb;
    }

    public String getCodeImg() {
        return codeImg;
    }

    public String getBodyBackgroundLink() {
        return bodyBackgroundLink;
    }

    public String getBodyBackgroundHeight() {
        return bodyBackgroundHeight;
    }

    public String getCodeLeft() {
        return codeLeft;
    }

    public String getCodeBottom() {
        return codeBottom;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public String getAddress() {
        return address;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getDestination() {
        return destination;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public String getQuestionid() {
        return questionid;
    }

    public String getMessageid() {
        return messageid;
    }

    public String getProjectid() {
        return projectid;
    }

    public String getResumeid() {
        return resumeid;
    }

    public String getJobid() {
        return jobid;
    }

    public String getJobtype() {
        return jobtype;
    }

    public String getZzid() {
        return zzid;
    }

    public int getProductSource() {
        return productSource;
    }

    public String getPid() {
        return pid;
    }

    public String getGoodTitle() {
        return goodTitle;
    }

    public String getGoodImg() {
        return goodImg;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getSpuid() {
        return spuid;
    }

    public String getTabindex() {
        return tabindex;
    }

    public String getSceneType() {
        return sceneType;
    }

    public String getUserName() {
        return userName;
    }

    public String getPath() {
        return path;
    }

    public String getNewRecommendedSource() {
        return newRecommendedSource;
    }

    public String getRecommendedSource() {
        return recommendedSource;
    }

    public String getCourseId() {
        return courseId;
    }

    /**
     * Unlike most fields, the course, live-play, user and link fields have setters, so native code
     * can fill or change them after the bean is created.
     */
    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public String getWebinarId() {
        return webinarId;
    }

    public void setWebinarId(String webinarId) {
        this.webinarId = webinarId;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLiveStartTime(String liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public boolean isXiaoe() {
        return xiaoe;
    }

    public void setXiaoe(boolean xiaoe) {
        this.xiaoe = xiaoe;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // Only four fields are printed, and null strings appear as the text null. For example,
        // name share with nothing else set prints H5Bean{name='share', value='null', title='null',
        // isLogin=0}.
        return "H5Bean{name='" + name + "', value='" + value + "', title='" + title + "', isLogin=" + isLogin + "}";
    }

    /**
     * 标题栏图片及规则按钮（titleView）
     */
    public static class TitleJson implements Serializable {
        /**
         * The nested types have no setters, so these fields can only be filled by reflection-based
         * deserialization; otherwise they stay null.
         */
        private String func;
        private String url;
        private String text;

        public String getFunc() {
            return func;
        }

        public String getUrl() {
            return url;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * 广告系统分类查询页参数
     */
    public static class AdslistPara implements Serializable {
        /**
         * All five query parameters are strings, and the category ids are not parsed or checked in
         * this class.
         */
        private String code;
        private String platformCode;
        private String goodsType;
        private String categoryId2;
        private String categoryId3;

        public String getCode() {
            return code;
        }

        public String getPlatformCode() {
            return platformCode;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public String getCategoryId2() {
            return categoryId2;
        }

        public String getCategoryId3() {
            return categoryId3;
        }
    }

    /**
     * 分享参数，dict字段中的json
     */
    public static class Dict implements Serializable {
        /**
         * ShareAction reads only Subtitle, shareImg and activityName from this type. activityId,
         * shareUrl and title are parsed but not used there.
         */
        private String activityId;
        private String activityName;
        private String shareImg;
        private String shareUrl;
        /**
         * Capital S: ShareAction parses with a default Gson, which matches exact field names. The
         * JSON key must therefore be Subtitle, and a lowercase subtitle key leaves this null.
         */
        private String Subtitle;
        private String title;

        public String getActivityId() {
            return activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getShareImg() {
            return shareImg;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getSubtitle() {
            return Subtitle;
        }

        public String getTitle() {
            return title;
        }
    }
}
