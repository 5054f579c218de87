/*
 * Holds one server response as a plain object graph. HostNameResult extends NewBaseHttpResult and
 * adds one DataBean payload. DataBean groups separate nested beans for service addresses, two
 * version records, guide pages, search keywords, an ad block, skin styling, share text, a logo and
 * native-search settings. No method computes, validates or converts anything: each getter returns
 * the stored reference and each setter replaces it, so fields never depend on each other and can
 * be filled in any order. Every nested class is static and implements Serializable, so a DataBean
 * graph can go through Java serialization as long as the runtime values in its List and Object
 * fields are serializable too.
 */
package com.zalbelia.homedoapp.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Callers reach every setting through getData(), which returns null until a DataBean has been
 * stored, so a null check must come before any nested getter.
 */
public class HostNameResult extends NewBaseHttpResult {

    /**
     * The same reference passes through setData and getData with no copy, so changes a caller
     * makes to the returned DataBean show up in this result too.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each section field may be null on its own, so a chain such as
     * getSkinConfigurationInfo().getTabstyle() needs a null check at every step. This class
     * declares no serialVersionUID, so its stream identity is computed from its structure. Adding
     * a field or a public accessor changes that identity, and copies written before the change
     * then fail to read back with InvalidClassException.
     */
    public static class DataBean implements Serializable {

        /**
         * Kept apart from ServiceNameBean.clearCache. Nothing in this class keeps the two flags in
         * step, so the reader decides which one to consult. Reads false until set.
         */
        private boolean clearCache;
        /**
         * Holds the nested address bundle. It is null until set, and DataBean supplies no default
         * addresses in its place.
         */
        private ServiceNameBean serviceName;
        /**
         * Separate from versionInfoNew even though both have the same type. Neither slot falls
         * back to the other when null, and no method here chooses between them.
         */
        private VersionInfoBean versionInfo;
        private VersionInfoBean versionInfoNew;
        /**
         * If this is null there is no guide data at all, which differs from a GuidePageBean whose
         * showGuide is false. Callers check the reference first.
         */
        private GuidePageBean guidePage;
        private HotKeyWord hotKeyWord;
        /**
         * Independent of iconImgUrl and of Share.imgUrl. Setting one leaves the others unchanged,
         * so each caller must read the field it means.
         */
        private String imgUrl;
        private String iconImgUrl;
        /**
         * Like the other sections, this ad block may be absent. Its own fields are all strings and
         * are left unparsed.
         */
        private HaiBaoInfoBean haiBaoInfo;
        /**
         * Entry point to all skin styling. Each sub-bean inside it can be null on its own, even
         * when this object is present.
         */
        private SkinConfigurationInfo skinConfigurationInfo;
        /**
         * The share section has its own imgUrl, separate from this class's imgUrl field.
         */
        private Share share;
        //原生搜索的框内容 key 及文字
        private SearchNoRespBean searchNoResp;
        //首页左上角logo
        private LogoRespBean logoResp;
        //是否走原生搜索
        private boolean isNativePage;
        /**
         * A String, not a boolean, so any text is kept exactly as received. A caller that treats
         * it as a flag must compare the text itself, and null means absent.
         */
        private String whetherCustomized;
        /**
         * A plain int with no range check. An absent value reads as 0, which cannot be told apart
         * from an explicit 0.
         */
        private int canGrey;
        /**
         * Raw text. No date parsing happens here, so a malformed value passes through and only
         * fails where a caller parses it.
         */
        private String clearCacheTime;

        /**
         * Returns the primitive value directly, so it never returns null. For example, a freshly
         * constructed DataBean gives 0 here and false from isClearCache().
         */
        public int getCanGrey() {
            return canGrey;
        }

        /**
         * Returns null when no time was stored. Callers comparing times have to handle that before
         * parsing.
         */
        public String getClearCacheTime() {
            return clearCacheTime;
        }

        public GuidePageBean getGuidePage() {
            return guidePage;
        }

        /**
         * Returns the stored HotKeyWord or null. Its list and the two strings inside stay
         * independent of each other.
         */
        public HotKeyWord getHotKeyWord() {
            return hotKeyWord;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public HaiBaoInfoBean getHaiBaoInfo() {
            return haiBaoInfo;
        }

        /**
         * Returns the live nested object. Edits made through it, such as replacing its Tabstyle,
         * change this DataBean's state directly.
         */
        public SkinConfigurationInfo getSkinConfigurationInfo() {
            return skinConfigurationInfo;
        }

        public Share getShare() {
            return share;
        }

        public String getIconImgUrl() {
            return iconImgUrl;
        }

        /**
         * Paired with isNativePage() but not tied to it. A SearchNoRespBean can be present while
         * isNativePage() is false, and the reverse, because nothing here links them.
         */
        public SearchNoRespBean getSearchNoResp() {
            return searchNoResp;
        }

        public LogoRespBean getLogoResp() {
            return logoResp;
        }

        /**
         * The accessor pair drops the field's "is" prefix. Under JavaBeans naming these methods
         * describe a property called nativePage while the field is isNativePage, so a binder that
         * works through accessors and one that reads fields see different names. Renaming either
         * side changes which key reaches this value.
         */
        public boolean isNativePage() {
            return isNativePage;
        }

        /**
         * Returns the text as stored, or null if none was set. No default value is supplied.
         */
        public String getWhetherCustomized() {
            return whetherCustomized;
        }

        public void setWhetherCustomized(String whetherCustomized) {
            this.whetherCustomized = whetherCustomized;
        }

        /**
         * The parameter name differs from the field, so the assignment needs no "this." qualifier.
         * It writes the isNativePage field.
         */
        public void setNativePage(boolean nativePage) {
            isNativePage = nativePage;
        }

        /**
         * Stores the reference without copying. Later changes to the passed LogoRespBean are
         * visible through getLogoResp().
         */
        public void setLogoResp(LogoRespBean logoResp) {
            this.logoResp = logoResp;
        }

        public void setSearchNoResp(SearchNoRespBean searchNoResp) {
            this.searchNoResp = searchNoResp;
        }

        public void setIconImgUrl(String iconImgUrl) {
            this.iconImgUrl = iconImgUrl;
        }

        public void setShare(Share share) {
            this.share = share;
        }

        public void setSkinConfigurationInfo(SkinConfigurationInfo skinConfigurationInfo) {
            this.skinConfigurationInfo = skinConfigurationInfo;
        }

        public void setHaiBaoInfo(HaiBaoInfoBean haiBaoInfo) {
            this.haiBaoInfo = haiBaoInfo;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setGuidePage(GuidePageBean guidePage) {
            this.guidePage = guidePage;
        }

        public void setHotKeyWord(HotKeyWord hotKeyWord) {
            this.hotKeyWord = hotKeyWord;
        }

        /**
         * Reports only this DataBean's own flag. ServiceNameBean.isClearCache() is a separate
         * value and may disagree.
         */
        public boolean isClearCache() {
            return clearCache;
        }

        public void setClearCache(boolean clearCache) {
            this.clearCache = clearCache;
        }

        public ServiceNameBean getServiceName() {
            return serviceName;
        }

        /**
         * Stores the caller's object as is. Passing null clears the section, and nothing restores
         * a previous value.
         */
        public void setServiceName(ServiceNameBean serviceName) {
            this.serviceName = serviceName;
        }

        public VersionInfoBean getVersionInfo() {
            return versionInfo;
        }

        public void setVersionInfo(VersionInfoBean versionInfo) {
            this.versionInfo = versionInfo;
        }

        /**
         * Never substitutes versionInfo when this slot is null. A caller that wants a fallback
         * must code it.
         */
        public VersionInfoBean getVersionInfoNew() {
            return versionInfoNew;
        }

        public void setVersionInfoNew(VersionInfoBean versionInfoNew) {
            this.versionInfoNew = versionInfoNew;
        }

        public void setCanGrey(int canGrey) {
            this.canGrey = canGrey;
        }

        public void setClearCacheTime(String clearCacheTime) {
            this.clearCacheTime = clearCacheTime;
        }

        /**
         * The explicit serialVersionUID keeps the stream identity fixed. Compatible changes, such
         * as adding a field, still read older serialized copies as long as this constant is
         * unchanged, while changing the constant makes those copies fail with
         * InvalidClassException.
         */
        public static class GuidePageBean implements Serializable {
            private static final long serialVersionUID = -1826770690838265718L;

            private List<String> picList; //引导页图片地址
            private boolean showGuide; //是否展示引导页
            private String guideMaintenanceTime; //引导图的维护时间

            /**
             * Returns the live list or null. Null, an empty list and a list of blank strings are
             * three different states that the caller has to tell apart, and changing the returned
             * list changes this bean.
             */
            public List<String> getPicList() {
                return picList;
            }

            /**
             * Keeps the given List itself. For Java serialization its runtime class must be
             * serializable: an ArrayList works, but a view such as ArrayList.subList does not, and
             * it would throw NotSerializableException.
             */
            public void setPicList(List<String> picList) {
                this.picList = picList;
            }

            /**
             * Defaults to false when unset. It is not tied to picList, so it can be true while the
             * list is null or empty.
             */
            public boolean isShowGuide() {
                return showGuide;
            }

            public void setShowGuide(boolean showGuide) {
                this.showGuide = showGuide;
            }

            /**
             * Returned as raw text with no parsing. Comparing it against the current time is left
             * to the caller.
             */
            public String getGuideMaintenanceTime() {
                return guideMaintenanceTime;
            }

            public void setGuideMaintenanceTime(String guideMaintenanceTime) {
                this.guideMaintenanceTime = guideMaintenanceTime;
            }
        }

        /**
         * Holds three independent values. Nothing here picks which of searchKeyWord,
         * recommendKeyWord or the list entries to show, and none of them is derived from another.
         */
        public static class HotKeyWord implements Serializable {
            private static final long serialVersionUID = 2274205246444575299L;
            private List<String> searchKeyWordList; //搜索默认关键字
            private String searchKeyWord; //搜索框显示文字
            private String recommendKeyWord; //搜索框显示推荐文字

            public String getRecommendKeyWord() {
                return recommendKeyWord;
            }

            public void setRecommendKeyWord(String recommendKeyWord) {
                this.recommendKeyWord = recommendKeyWord;
            }

            /**
             * Returns the stored list without copying, so adding to it from outside changes this
             * bean, and later serialized copies include that change.
             */
            public List<String> getSearchKeyWordList() {
                return searchKeyWordList;
            }

            public void setSearchKeyWordList(List<String> searchKeyWordList) {
                this.searchKeyWordList = searchKeyWordList;
            }

            public String getSearchKeyWord() {
                return searchKeyWord;
            }

            public void setSearchKeyWord(String searchKeyWord) {
                this.searchKeyWord = searchKeyWord;
            }
        }

        /**
         * Every field, ids included, is a String, so no numeric conversion happens. Ids must be
         * compared with equals rather than ==, and leading zeros or spaces stay significant.
         */
        public static class HaiBaoInfoBean implements Serializable {
            private static final long serialVersionUID = -2008236053287077476L;

            private String adId;
            private String adName;
            private String adSpaceId;
            private String adSpaceName;
            private String adSpaceType;
            /**
             * The accessors follow this field's exact spelling, haiBaoimg with a lowercase i.
             * Renaming only the field leaves getHaiBaoimg and setHaiBaoimg under the old spelling.
             */
            private String haiBaoimg;
            private String haiBaoUrl;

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

            public String getHaiBaoimg() {
                return haiBaoimg;
            }

            public void setHaiBaoimg(String haiBaoimg) {
                this.haiBaoimg = haiBaoimg;
            }

            public String getHaiBaoUrl() {
                return haiBaoUrl;
            }

            public void setHaiBaoUrl(String haiBaoUrl) {
                this.haiBaoUrl = haiBaoUrl;
            }
        }


        /**
         * Mixes string-typed flags (cancel, update, isupdate) with one int (updateStyle) and an
         * Object url. No method interprets any of them, so every flag is compared as text by
         * whoever reads it.
         */
        public static class VersionInfoBean implements Serializable {
            private static final long serialVersionUID = -5275567167266970528L;

            private String cancel;
            private String contentTitle;
            private String update;
            private String updateContent;
            /**
             * The only numeric field in this bean. It defaults to 0 when absent, so a missing
             * value and an explicit 0 look the same.
             */
            private int updateStyle;
            /**
             * Declared as Object, so any value type can be held. Readers need an instanceof check
             * before casting, and serializing this bean throws NotSerializableException if the
             * held value is not Serializable.
             */
            private Object url;
            /**
             * v and newV are separate strings. Nothing in this class compares or orders them, so
             * any version comparison happens outside.
             */
            private String v;
            private String domain;
            private String isupdate;
            private String newV;
            /**
             * Raw text with no parsing or format check.
             */
            private String pubdate;
            private String title;

            public String getCancel() {
                return cancel;
            }

            public String getContentTitle() {
                return contentTitle;
            }

            public String getDomain() {
                return domain;
            }

            public String getIsupdate() {
                return isupdate;
            }

            public String getNewV() {
                return newV;
            }

            public String getPubdate() {
                return pubdate;
            }

            public String getTitle() {
                return title;
            }

            public String getUpdate() {
                return update;
            }

            public String getUpdateContent() {
                return updateContent;
            }

            public int getUpdateStyle() {
                return updateStyle;
            }

            /**
             * Callers receive an Object and must narrow it themselves. A cast to the wrong type
             * fails with ClassCastException at the call site, not here.
             */
            public Object getUrl() {
                return url;
            }

            public String getV() {
                return v;
            }

            public void setCancel(String cancel) {
                this.cancel = cancel;
            }

            public void setContentTitle(String contentTitle) {
                this.contentTitle = contentTitle;
            }

            public void setDomain(String domain) {
                this.domain = domain;
            }

            public void setIsupdate(String isupdate) {
                this.isupdate = isupdate;
            }

            public void setNewV(String newV) {
                this.newV = newV;
            }

            public void setPubdate(String pubdate) {
                this.pubdate = pubdate;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUpdate(String update) {
                this.update = update;
            }

            public void setUpdateContent(String updateContent) {
                this.updateContent = updateContent;
            }

            public void setUpdateStyle(int updateStyle) {
                this.updateStyle = updateStyle;
            }

            /**
             * Accepts any object, including null. The declared type checks nothing, so the stored
             * value's shape depends entirely on what is passed in.
             */
            public void setUrl(Object url) {
                this.url = url;
            }

            public void setV(String v) {
                this.v = v;
            }
        }

        /**
         * Bundles five screen-style beans and homeThreeSkinResp, plus a start and end string and a
         * tab-title flag. startdeta and enddeta are stored unparsed, and nothing checks that one
         * comes before the other.
         */
        public static class SkinConfigurationInfo implements Serializable {
            private static final long serialVersionUID = -5244269106246632260L;
            private String startdeta;
            private String enddeta;
            /**
             * Defaults to false. It does not depend on whether tabstyle is present.
             */
            private boolean isshowtabtitle;
            private Tabstyle tabstyle;
            private Indexsearch indexsearch;
            private Carthead carthead;
            private Productlist productlist;
            private Centerhead centerhead;

            /**
             * Its type declares no serialVersionUID, so this object's serialized form also depends
             * on that class's computed identity.
             */
            private HomeThreeSkinResp homeThreeSkinResp;

            public HomeThreeSkinResp getHomeThreeSkinResp() {
                return homeThreeSkinResp;
            }

            public void setHomeThreeSkinResp(HomeThreeSkinResp homeThreeSkinResp) {
                this.homeThreeSkinResp = homeThreeSkinResp;
            }

            /**
             * The doubled prefix matters: JavaBeans strips "is" from isIsshowtabtitle, giving
             * Isshowtabtitle, then lowercases the first letter to isshowtabtitle, so the derived
             * property name matches the field exactly.
             */
            public boolean isIsshowtabtitle() {
                return isshowtabtitle;
            }

            public void setIsshowtabtitle(boolean isshowtabtitle) {
                this.isshowtabtitle = isshowtabtitle;
            }

            /**
             * Stores the text as given. It is not checked against enddeta, so an end earlier than
             * the start is kept without complaint.
             */
            public void setStartdeta(String startdeta) {
                this.startdeta = startdeta;
            }

            public void setEnddeta(String enddeta) {
                this.enddeta = enddeta;
            }

            public String getStartdeta() {
                return startdeta;
            }

            public String getEnddeta() {
                return enddeta;
            }

            /**
             * Returns null when no tab styling was provided. Callers must then use their own
             * styling, because this class supplies none.
             */
            public Tabstyle getTabstyle() {
                return tabstyle;
            }

            public void setTabstyle(Tabstyle tabstyle) {
                this.tabstyle = tabstyle;
            }

            public Indexsearch getIndexsearch() {
                return indexsearch;
            }

            public void setIndexsearch(Indexsearch indexsearch) {
                this.indexsearch = indexsearch;
            }

            public Carthead getCarthead() {
                return carthead;
            }

            public void setCarthead(Carthead carthead) {
                this.carthead = carthead;
            }

            public Productlist getProductlist() {
                return productlist;
            }

            public void setProductlist(Productlist productlist) {
                this.productlist = productlist;
            }

            public Centerhead getCenterhead() {
                return centerhead;
            }

            public void setCenterhead(Centerhead centerhead) {
                this.centerhead = centerhead;
            }
        }

        /**
         * Four strings with no logic between them. imgUrl here is separate from DataBean.imgUrl,
         * and anrdioUrl keeps that exact spelling in its field and accessors.
         */
        public static class Share implements Serializable {
            private static final long serialVersionUID = -8749366246233093468L;
            private String title;
            private String content;
            private String imgUrl;
            private String anrdioUrl;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            /**
             * Renaming anrdioUrl must change the field, getter and setter together, or the
             * accessors drift away from the stored name.
             */
            public String getAnrdioUrl() {
                return anrdioUrl;
            }

            public void setAnrdioUrl(String anrdioUrl) {
                this.anrdioUrl = anrdioUrl;
            }
        }

        /**
         * Unlike most sibling classes, this one declares no serialVersionUID.
         */
        public static class SearchNoRespBean implements Serializable {

            /**
             * Stored as one opaque string. This class does not split or decode it into keys or
             * values.
             */
            private String paramsValue;
            private String searchNoText;
            private String searchNoUrl;
            /**
             * Read through isNative() and set through setNative(). The accessors drop the "is"
             * prefix, so accessor-based binding sees a property named native while the field is
             * isNative.
             */
            private boolean isNative;

            public String getParamsValue() {
                return paramsValue;
            }

            public void setParamsValue(String paramsValue) {
                this.paramsValue = paramsValue;
            }

            public String getSearchNoText() {
                return searchNoText;
            }

            public void setSearchNoText(String searchNoText) {
                this.searchNoText = searchNoText;
            }

            public String getSearchNoUrl() {
                return searchNoUrl;
            }

            public void setSearchNoUrl(String searchNoUrl) {
                this.searchNoUrl = searchNoUrl;
            }

            public boolean isNative() {
                return isNative;
            }

            /**
             * The parameter is named aNative because native is a reserved word in Java, and the
             * assignment writes the isNative field directly.
             */
            public void setNative(boolean aNative) {
                isNative = aNative;
            }
        }

        /**
         * Unlike most sibling classes, this one declares no serialVersionUID.
         */
        public static class LogoRespBean implements Serializable {

            /**
             * image and loginImage are independent. No method here decides which one applies in a
             * given state.
             */
            private String image;
            /**
             * Kept as raw text with no URL validation. A caller that opens it must handle null and
             * malformed values.
             */
            private String skipUrl;
            private String title;
            private String loginImage;


            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getSkipUrl() {
                return skipUrl;
            }

            public void setSkipUrl(String skipUrl) {
                this.skipUrl = skipUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLoginImage() {
                return loginImage;
            }

            public void setLoginImage(String loginImage) {
                this.loginImage = loginImage;
            }
        }

        /**
         * Each address is stored exactly as received, with no trimming and no trailing-slash
         * handling. Code that joins these with paths has to allow for either form.
         */
        public static class ServiceNameBean implements Serializable {
            private static final long serialVersionUID = -6719931716124294652L;

            private String apimUrlName;
            private String baseUrl;
            /**
             * Separate from DataBean.clearCache. The two flags are never read against each other
             * here.
             */
            private boolean clearCache;
            private String h5ServerAddress;
            /**
             * The accessors use the same spelling as the field, getIamgeUrl and setIamgeUrl. A
             * rename has to touch all three.
             */
            private String iamgeUrl;
            private String ossAddress;
            private String payBaseUrl;
            private String payUrl;
            /**
             * Plain text with no format check. Null means it was never set.
             */
            private String unioncode;
            private String wwwUrl;

            public String getApimUrlName() {
                return apimUrlName;
            }

            public void setApimUrlName(String apimUrlName) {
                this.apimUrlName = apimUrlName;
            }

            public String getBaseUrl() {
                return baseUrl;
            }

            public void setBaseUrl(String baseUrl) {
                this.baseUrl = baseUrl;
            }

            public boolean isClearCache() {
                return clearCache;
            }

            public void setClearCache(boolean clearCache) {
                this.clearCache = clearCache;
            }

            public String getH5ServerAddress() {
                return h5ServerAddress;
            }

            public void setH5ServerAddress(String h5ServerAddress) {
                this.h5ServerAddress = h5ServerAddress;
            }

            public String getIamgeUrl() {
                return iamgeUrl;
            }

            public void setIamgeUrl(String iamgeUrl) {
                this.iamgeUrl = iamgeUrl;
            }

            public String getOssAddress() {
                return ossAddress;
            }

            public void setOssAddress(String ossAddress) {
                this.ossAddress = ossAddress;
            }

            public String getPayBaseUrl() {
                return payBaseUrl;
            }

            public void setPayBaseUrl(String payBaseUrl) {
                this.payBaseUrl = payBaseUrl;
            }

            public String getPayUrl() {
                return payUrl;
            }

            public void setPayUrl(String payUrl) {
                this.payUrl = payUrl;
            }

            public String getUnioncode() {
                return unioncode;
            }

            public void setUnioncode(String unioncode) {
                this.unioncode = unioncode;
            }

            public String getWwwUrl() {
                return wwwUrl;
            }

            public void setWwwUrl(String wwwUrl) {
                this.wwwUrl = wwwUrl;
            }
        }

        /**
         * Holds two parallel groups of image fields, right* and vsimplifyRight*, plus two
         * background images and one text colour. Nothing here selects between the groups, so the
         * reader picks one.
         */
        public static class Centerhead implements Serializable {

            private static final long serialVersionUID = -8873245533281453703L;

            private String rightKefuImage;
            private String rightMsgImage;
            private String rightQRImage;
            private String rightSettingImage;
            /**
             * A colour kept as text. It is not parsed here, so a malformed value only fails where
             * a caller converts it.
             */
            private String vheadUserNameTextColor;
            private String vheadgroundimg;
            private String vsimplifyRightKefuImage;
            private String vsimplifyRightMsgImage;
            private String vsimplifyRightQRImage;
            private String vsimplifyRightSettingImage;
            private String vsimplifyheadbackgroundimg;

            public String getRightKefuImage() {
                return rightKefuImage;
            }

            public void setRightKefuImage(String rightKefuImage) {
                this.rightKefuImage = rightKefuImage;
            }

            public String getRightMsgImage() {
                return rightMsgImage;
            }

            public void setRightMsgImage(String rightMsgImage) {
                this.rightMsgImage = rightMsgImage;
            }

            public String getRightQRImage() {
                return rightQRImage;
            }

            public void setRightQRImage(String rightQRImage) {
                this.rightQRImage = rightQRImage;
            }

            public String getRightSettingImage() {
                return rightSettingImage;
            }

            public void setRightSettingImage(String rightSettingImage) {
                this.rightSettingImage = rightSettingImage;
            }

            public String getVheadUserNameTextColor() {
                return vheadUserNameTextColor;
            }

            public void setVheadUserNameTextColor(String vheadUserNameTextColor) {
                this.vheadUserNameTextColor = vheadUserNameTextColor;
            }

            public String getVheadgroundimg() {
                return vheadgroundimg;
            }

            public void setVheadgroundimg(String vheadgroundimg) {
                this.vheadgroundimg = vheadgroundimg;
            }

            public String getVsimplifyRightKefuImage() {
                return vsimplifyRightKefuImage;
            }

            public void setVsimplifyRightKefuImage(String vsimplifyRightKefuImage) {
                this.vsimplifyRightKefuImage = vsimplifyRightKefuImage;
            }

            public String getVsimplifyRightMsgImage() {
                return vsimplifyRightMsgImage;
            }

            public void setVsimplifyRightMsgImage(String vsimplifyRightMsgImage) {
                this.vsimplifyRightMsgImage = vsimplifyRightMsgImage;
            }

            public String getVsimplifyRightQRImage() {
                return vsimplifyRightQRImage;
            }

            public void setVsimplifyRightQRImage(String vsimplifyRightQRImage) {
                this.vsimplifyRightQRImage = vsimplifyRightQRImage;
            }

            public String getVsimplifyRightSettingImage() {
                return vsimplifyRightSettingImage;
            }

            public void setVsimplifyRightSettingImage(String vsimplifyRightSettingImage) {
                this.vsimplifyRightSettingImage = vsimplifyRightSettingImage;
            }

            public String getVsimplifyheadbackgroundimg() {
                return vsimplifyheadbackgroundimg;
            }

            public void setVsimplifyheadbackgroundimg(String vsimplifyheadbackgroundimg) {
                this.vsimplifyheadbackgroundimg = vsimplifyheadbackgroundimg;
            }
        }

        /**
         * Sixteen independent string fields with no defaults. rightMsgImage and rightCameraImage
         * have the same names as fields in Indexsearch and Centerhead, but each class keeps its
         * own copy.
         */
        public static class Productlist implements Serializable {
            private static final long serialVersionUID = -8388218326590847051L;

            /**
             * The getter is spelled getaSingle… with a lowercase a. JavaBeans derives the property
             * aSingleRowOfImagesInTheUpperRightCorner from it, which matches the field. A
             * conventional getASingle… would derive ASingleRowOfImagesInTheUpperRightCorner,
             * because the first two letters are both capitals and the name is left unchanged.
             */
            private String aSingleRowOfImagesInTheUpperRightCorner;
            private String doubleRowOfImagesInUpperRightCorner;
            private String lbackgroundcolor;
            private String lbackgroundimg;
            private String lmenupriceascimg;
            private String lmenupricedescimg;
            private String lmenuselectedcolor;
            private String lmenuunselectedcolor;
            private String lplaceholdercolor;
            private String lsearchbackgroudcolor;
            private String lsearchicon;
            private String rightCameraImage;
            private String rightMsgImage;
            private String rightShortcutMenuImage;
            private String theTopLeftCornerReturnsTheImage;
            private String upperRightCornerTextColor;

            public String getaSingleRowOfImagesInTheUpperRightCorner() {
                return aSingleRowOfImagesInTheUpperRightCorner;
            }

            public void setaSingleRowOfImagesInTheUpperRightCorner(String aSingleRowOfImagesInTheUpperRightCorner) {
                this.aSingleRowOfImagesInTheUpperRightCorner = aSingleRowOfImagesInTheUpperRightCorner;
            }

            public String getDoubleRowOfImagesInUpperRightCorner() {
                return doubleRowOfImagesInUpperRightCorner;
            }

            public void setDoubleRowOfImagesInUpperRightCorner(String doubleRowOfImagesInUpperRightCorner) {
                this.doubleRowOfImagesInUpperRightCorner = doubleRowOfImagesInUpperRightCorner;
            }

            public String getLbackgroundcolor() {
                return lbackgroundcolor;
            }

            public void setLbackgroundcolor(String lbackgroundcolor) {
                this.lbackgroundcolor = lbackgroundcolor;
            }

            public String getLbackgroundimg() {
                return lbackgroundimg;
            }

            public void setLbackgroundimg(String lbackgroundimg) {
                this.lbackgroundimg = lbackgroundimg;
            }

            public String getLmenupriceascimg() {
                return lmenupriceascimg;
            }

            public void setLmenupriceascimg(String lmenupriceascimg) {
                this.lmenupriceascimg = lmenupriceascimg;
            }

            public String getLmenupricedescimg() {
                return lmenupricedescimg;
            }

            public void setLmenupricedescimg(String lmenupricedescimg) {
                this.lmenupricedescimg = lmenupricedescimg;
            }

            public String getLmenuselectedcolor() {
                return lmenuselectedcolor;
            }

            public void setLmenuselectedcolor(String lmenuselectedcolor) {
                this.lmenuselectedcolor = lmenuselectedcolor;
            }

            public String getLmenuunselectedcolor() {
                return lmenuunselectedcolor;
            }

            public void setLmenuunselectedcolor(String lmenuunselectedcolor) {
                this.lmenuunselectedcolor = lmenuunselectedcolor;
            }

            public String getLplaceholdercolor() {
                return lplaceholdercolor;
            }

            public void setLplaceholdercolor(String lplaceholdercolor) {
                this.lplaceholdercolor = lplaceholdercolor;
            }

            public String getLsearchbackgroudcolor() {
                return lsearchbackgroudcolor;
            }

            public void setLsearchbackgroudcolor(String lsearchbackgroudcolor) {
                this.lsearchbackgroudcolor = lsearchbackgroudcolor;
            }

            public String getLsearchicon() {
                return lsearchicon;
            }

            public void setLsearchicon(String lsearchicon) {
                this.lsearchicon = lsearchicon;
            }

            public String getRightCameraImage() {
                return rightCameraImage;
            }

            public void setRightCameraImage(String rightCameraImage) {
                this.rightCameraImage = rightCameraImage;
            }

            public String getRightMsgImage() {
                return rightMsgImage;
            }

            public void setRightMsgImage(String rightMsgImage) {
                this.rightMsgImage = rightMsgImage;
            }

            public String getRightShortcutMenuImage() {
                return rightShortcutMenuImage;
            }

            public void setRightShortcutMenuImage(String rightShortcutMenuImage) {
                this.rightShortcutMenuImage = rightShortcutMenuImage;
            }

            public String getTheTopLeftCornerReturnsTheImage() {
                return theTopLeftCornerReturnsTheImage;
            }

            public void setTheTopLeftCornerReturnsTheImage(String theTopLeftCornerReturnsTheImage) {
                this.theTopLeftCornerReturnsTheImage = theTopLeftCornerReturnsTheImage;
            }

            public String getUpperRightCornerTextColor() {
                return upperRightCornerTextColor;
            }

            public void setUpperRightCornerTextColor(String upperRightCornerTextColor) {
                this.upperRightCornerTextColor = upperRightCornerTextColor;
            }
        }

        /**
         * Four strings, two images and two colours. None of them is checked or converted.
         */
        public static class Carthead implements Serializable {
            private static final long serialVersionUID = 5896493016903430157L;

            private String sbackbuttonimg;
            private String seditcolor;
            private String stitlebackgroundimg;
            private String stitlecolor;

            public String getSbackbuttonimg() {
                return sbackbuttonimg;
            }

            public void setSbackbuttonimg(String sbackbuttonimg) {
                this.sbackbuttonimg = sbackbuttonimg;
            }

            public String getSeditcolor() {
                return seditcolor;
            }

            public void setSeditcolor(String seditcolor) {
                this.seditcolor = seditcolor;
            }

            public String getStitlebackgroundimg() {
                return stitlebackgroundimg;
            }

            public void setStitlebackgroundimg(String stitlebackgroundimg) {
                this.stitlebackgroundimg = stitlebackgroundimg;
            }

            public String getStitlecolor() {
                return stitlecolor;
            }

            public void setStitlecolor(String stitlecolor) {
                this.stitlecolor = stitlecolor;
            }
        }

        /**
         * Thirteen independent strings. The rightCameraImage, rightKefuImage and rightMsgImage
         * fields here do not share values with the fields of the same names in Productlist or
         * Centerhead.
         */
        public static class Indexsearch implements Serializable {
            private static final long serialVersionUID = -7339566461865602009L;

            private String hplaceholdercolor;
            private String hsearchbackgroudcolor;
            private String hsearchicon;
            private String hbackgroundimg;
            private String hbigbackgroundimg;
            private String rightCameraImage;
            private String rightKefuImage;
            private String rightMsgImage;
            private String rightScanQRCodeImage;
            /**
             * The accessors keep this field's spelling, topPackgroudColor, as downBackgroudColor's
             * accessors keep theirs. Renaming a field alone breaks that match.
             */
            private String topPackgroudColor;
            private String recommendBackGroundImgUrl;
            private String goldBackGroundImgUrl;
            private String downBackgroudColor;

            public String getDownBackgroudColor() {
                return downBackgroudColor;
            }

            public void setDownBackgroudColor(String downBackgroudColor) {
                this.downBackgroudColor = downBackgroudColor;
            }

            public String getRecommendBackGroundImgUrl() {
                return recommendBackGroundImgUrl;
            }

            public void setRecommendBackGroundImgUrl(String recommendBackGroundImgUrl) {
                this.recommendBackGroundImgUrl = recommendBackGroundImgUrl;
            }

            public String getHplaceholdercolor() {
                return hplaceholdercolor;
            }

            public void setHplaceholdercolor(String hplaceholdercolor) {
                this.hplaceholdercolor = hplaceholdercolor;
            }

            public String getHsearchbackgroudcolor() {
                return hsearchbackgroudcolor;
            }

            public void setHsearchbackgroudcolor(String hsearchbackgroudcolor) {
                this.hsearchbackgroudcolor = hsearchbackgroudcolor;
            }

            public String getHsearchicon() {
                return hsearchicon;
            }

            public void setHsearchicon(String hsearchicon) {
                this.hsearchicon = hsearchicon;
            }

            public String getHbackgroundimg() {
                return hbackgroundimg;
            }

            public void setHbackgroundimg(String hbackgroundimg) {
                this.hbackgroundimg = hbackgroundimg;
            }

            public String getHbigbackgroundimg() {
                return hbigbackgroundimg;
            }

            public void setHbigbackgroundimg(String hbigbackgroundimg) {
                this.hbigbackgroundimg = hbigbackgroundimg;
            }

            public String getRightCameraImage() {
                return rightCameraImage;
            }

            public void setRightCameraImage(String rightCameraImage) {
                this.rightCameraImage = rightCameraImage;
            }

            public String getRightKefuImage() {
                return rightKefuImage;
            }

            public void setRightKefuImage(String rightKefuImage) {
                this.rightKefuImage = rightKefuImage;
            }

            public String getRightMsgImage() {
                return rightMsgImage;
            }

            public void setRightMsgImage(String rightMsgImage) {
                this.rightMsgImage = rightMsgImage;
            }

            public String getRightScanQRCodeImage() {
                return rightScanQRCodeImage;
            }

            public void setRightScanQRCodeImage(String rightScanQRCodeImage) {
                this.rightScanQRCodeImage = rightScanQRCodeImage;
            }

            public String getTopPackgroudColor() {
                return topPackgroudColor;
            }

            public void setTopPackgroudColor(String topPackgroudColor) {
                this.topPackgroudColor = topPackgroudColor;
            }

            public String getGoldBackGroundImgUrl() {
                return goldBackGroundImgUrl;
            }

            public void setGoldBackGroundImgUrl(String goldBackGroundImgUrl) {
                this.goldBackGroundImgUrl = goldBackGroundImgUrl;
            }
        }

        /**
         * Eighteen strings: one background colour, then a group per tab for hebi, home, product,
         * shopping and vip. Only the home group carries selected and unselected title colours;
         * each other group has two icons and a title.
         */
        public static class Tabstyle implements Serializable {
            private static final long serialVersionUID = -3258048206611075904L;

            private String tabbackgroundcolor;
            private String tabhebimenuselectedicon;
            private String tabhebimenuunselectedicon;
            private String tabhebititle;
            /**
             * The home group has five fields instead of three because of the extra title colours.
             * Code that loops over tabs cannot treat all groups the same.
             */
            private String tabhomemenuselectedicon;
            private String tabhomemenuselectedtitlecolor;
            private String tabhomemenuunselectedicon;
            private String tabhomemenuunselectedtitlecolor;
            private String tabhometitle;
            private String tabproductmenuselectedicon;
            private String tabproductmenuunselectedicon;
            private String tabproducttitle;
            private String tabshoppingmenuselectedicon;
            private String tabshoppingmenuunselectedicon;
            private String tabshoppingtitle;
            private String tabvipmenuselectedicon;
            private String tabvipmenuunselectedicon;
            private String tabviptitle;

            public String getTabbackgroundcolor() {
                return tabbackgroundcolor;
            }

            public void setTabbackgroundcolor(String tabbackgroundcolor) {
                this.tabbackgroundcolor = tabbackgroundcolor;
            }

            public String getTabhebimenuselectedicon() {
                return tabhebimenuselectedicon;
            }

            public void setTabhebimenuselectedicon(String tabhebimenuselectedicon) {
                this.tabhebimenuselectedicon = tabhebimenuselectedicon;
            }

            public String getTabhebimenuunselectedicon() {
                return tabhebimenuunselectedicon;
            }

            public void setTabhebimenuunselectedicon(String tabhebimenuunselectedicon) {
                this.tabhebimenuunselectedicon = tabhebimenuunselectedicon;
            }

            public String getTabhebititle() {
                return tabhebititle;
            }

            public void setTabhebititle(String tabhebititle) {
                this.tabhebititle = tabhebititle;
            }

            public String getTabhomemenuselectedicon() {
                return tabhomemenuselectedicon;
            }

            public void setTabhomemenuselectedicon(String tabhomemenuselectedicon) {
                this.tabhomemenuselectedicon = tabhomemenuselectedicon;
            }

            public String getTabhomemenuselectedtitlecolor() {
                return tabhomemenuselectedtitlecolor;
            }

            public void setTabhomemenuselectedtitlecolor(String tabhomemenuselectedtitlecolor) {
                this.tabhomemenuselectedtitlecolor = tabhomemenuselectedtitlecolor;
            }

            public String getTabhomemenuunselectedicon() {
                return tabhomemenuunselectedicon;
            }

            public void setTabhomemenuunselectedicon(String tabhomemenuunselectedicon) {
                this.tabhomemenuunselectedicon = tabhomemenuunselectedicon;
            }

            public String getTabhomemenuunselectedtitlecolor() {
                return tabhomemenuunselectedtitlecolor;
            }

            public void setTabhomemenuunselectedtitlecolor(String tabhomemenuunselectedtitlecolor) {
                this.tabhomemenuunselectedtitlecolor = tabhomemenuunselectedtitlecolor;
            }

            public String getTabhometitle() {
                return tabhometitle;
            }

            public void setTabhometitle(String tabhometitle) {
                this.tabhometitle = tabhometitle;
            }

            public String getTabproductmenuselectedicon() {
                return tabproductmenuselectedicon;
            }

            public void setTabproductmenuselectedicon(String tabproductmenuselectedicon) {
                this.tabproductmenuselectedicon = tabproductmenuselectedicon;
            }

            public String getTabproductmenuunselectedicon() {
                return tabproductmenuunselectedicon;
            }

            public void setTabproductmenuunselectedicon(String tabproductmenuunselectedicon) {
                this.tabproductmenuunselectedicon = tabproductmenuunselectedicon;
            }

            public String getTabproducttitle() {
                return tabproducttitle;
            }

            public void setTabproducttitle(String tabproducttitle) {
                this.tabproducttitle = tabproducttitle;
            }

            public String getTabshoppingmenuselectedicon() {
                return tabshoppingmenuselectedicon;
            }

            public void setTabshoppingmenuselectedicon(String tabshoppingmenuselectedicon) {
                this.tabshoppingmenuselectedicon = tabshoppingmenuselectedicon;
            }

            public String getTabshoppingmenuunselectedicon() {
                return tabshoppingmenuunselectedicon;
            }

            public void setTabshoppingmenuunselectedicon(String tabshoppingmenuunselectedicon) {
                this.tabshoppingmenuunselectedicon = tabshoppingmenuunselectedicon;
            }

            public String getTabshoppingtitle() {
                return tabshoppingtitle;
            }

            public void setTabshoppingtitle(String tabshoppingtitle) {
                this.tabshoppingtitle = tabshoppingtitle;
            }

            public String getTabvipmenuselectedicon() {
                return tabvipmenuselectedicon;
            }

            public void setTabvipmenuselectedicon(String tabvipmenuselectedicon) {
                this.tabvipmenuselectedicon = tabvipmenuselectedicon;
            }

            public String getTabvipmenuunselectedicon() {
                return tabvipmenuunselectedicon;
            }

            public void setTabvipmenuunselectedicon(String tabvipmenuunselectedicon) {
                this.tabvipmenuunselectedicon = tabvipmenuunselectedicon;
            }

            public String getTabviptitle() {
                return tabviptitle;
            }

            public void setTabviptitle(String tabviptitle) {
                this.tabviptitle = tabviptitle;
            }

            /**
             * A static accessor for this class's serialVersionUID. It reads the constant alone, so
             * its result never depends on any instance.
             */
            public static long getSerialVersionUID() {
                return serialVersionUID;
            }
        }

        /**
         * Declares no serialVersionUID. It types its colour lists as ArrayList, not List, so a
         * setter call with another List implementation does not compile. Nothing checks that
         * topColor and downColor have matching sizes, or that either is non-empty.
         */
        public static class HomeThreeSkinResp implements Serializable {

            private String channelImg;
            /**
             * Any number of colour strings is accepted, including zero or a null list. Callers
             * that index into it must check the size first.
             */
            private ArrayList<String> topColor;
            private String topImg;
            private ArrayList<String> downColor;

            public String getChannelImg() {
                return channelImg;
            }

            public void setChannelImg(String channelImg) {
                this.channelImg = channelImg;
            }

            /**
             * Returns the live list, so changes a caller makes to it change this bean's state.
             */
            public ArrayList<String> getTopColor() {
                return topColor;
            }

            public void setTopColor(ArrayList<String> topColor) {
                this.topColor = topColor;
            }

            public String getTopImg() {
                return topImg;
            }

            public void setTopImg(String topImg) {
                this.topImg = topImg;
            }

            public ArrayList<String> getDownColor() {
                return downColor;
            }

            /**
             * Keeps the given ArrayList without copying. The caller and this bean then share it,
             * so later edits on either side are seen by both.
             */
            public void setDownColor(ArrayList<String> downColor) {
                this.downColor = downColor;
            }
        }

    }
}
