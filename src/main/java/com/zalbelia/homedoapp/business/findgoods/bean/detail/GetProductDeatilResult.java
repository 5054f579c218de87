/*
 * Holds a product-detail response as a tree of mutable beans. The top-level result carries one
 * DataBean, and each DataBean field is either a plain value (a string, number or flag) or a
 * reference to a nested bean or list of beans, reaching several levels down, for example product
 * info, then goods info, then price info. Apart from SkuShowList.Values.getShow, every accessor
 * reads or writes one field directly, with no validation, copying or derived values. Each getter
 * therefore returns exactly what was last stored, or null, 0 or false if nothing was. The nested
 * types are static and Serializable, so a DataBean and everything it references can be serialized
 * together.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.detail;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * Adds a single DataBean payload to whatever NewBaseHttpResult already carries; this class itself
 * declares no other state and no logic beyond the two accessors for that payload.
 */
public class GetProductDeatilResult extends NewBaseHttpResult {


    /**
     * Root of the whole payload tree. It stays null until setData is called, so callers must check
     * it before walking into productInfo, activityInfo or any other branch; a null here makes
     * every nested value unreachable.
     */
    private DataBean data;

    /**
     * Hands back the stored DataBean itself, not a copy, so changes made through the returned
     * object are visible to every other holder of this result object.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the entire payload in one step. Passing null detaches the tree, and the previously
     * held DataBean is not altered or cleared by this call.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so a DataBean holds no hidden reference to the enclosing result and can be created,
     * stored or serialized on its own. Because it implements Serializable, each non-transient
     * field must also be serializable at run time. Every nested bean type below implements
     * Serializable, which meets that rule for the beans; list fields additionally need
     * serializable list implementations, such as ArrayList, holding serializable elements.
     */
    public static class DataBean implements Serializable {
        /**
         * Entry point to the product branch: shop, SKU, goods, price, consultation and service
         * data all hang below this single reference, so a null here means none of them can be
         * reached and every read below needs a null check first.
         */
        private ProductInfo productInfo;
        /**
         * Ordered list of BottomInfo entries. The getter returns this same list, so a caller that
         * sorts or filters it in place changes the data seen by every other reader of this bean.
         */
        private List<BottomInfo> bottomInfo;
        private String shareUrlBg;
        private String goodsAttr;
        /**
         * The field keeps the is prefix while its accessors drop it: the getter is isShow() and
         * the setter is setShow(), so a JavaBeans introspector reports a property named show, not
         * isShow.
         */
        private boolean isShow;
        private String activityImgUrl;
        private String shareTitle;
        private String shareContent;
        private String headWolf;
        private String blackImgUrl;
        /**
         * Unlike isShow, this field has no is prefix, yet its getter is also named isStepShow();
         * the two getters look alike at call sites while mapping to fields named in different
         * ways.
         */
        private boolean stepShow;
        private String imageUrl;
        /**
         * Only path to activity and group-buying data: activityInfo, then activityDetail, then
         * either huoPin or groupBuyingInfoByProduct. Any step of that chain may be null and must
         * be checked before going further.
         */
        private ActivityInfo activityInfo;
        private String templateType;
        private String plusText;
        /**
         * Held as a long, unlike the String now fields in ActivityDetail and HuoPin, so comparing
         * it with those needs an explicit conversion whose format this class does not define; it
         * reads 0 when never set.
         */
        private long currentTime;
        /**
         * Independent of the limitCount fields in HuoPin and BuyingRuleInfoList; nothing here
         * keeps the three in step, so each must be read from the object that owns it.
         */
        private int limitCount;
        private long courseId;
        /**
         * The type name repeats Info, and the accessors follow it exactly: getToolsInfoInfo() and
         * setToolsInfoInfo().
         */
        private ToolsInfoInfo toolsInfoInfo;
        private DeliverInfo deliverInfo;
        /**
         * An int rather than a boolean, so code that treats it as a flag must decide itself which
         * numbers count as shown; a value never set reads as 0.
         */
        private int showRedPackage;
        private ExpressStandardResp expressStandardResp;
        /**
         * Same accessor pattern as isShow: isNegotiation() and setNegotiation().
         * isPromotionNegotiation follows the same scheme, and isNew maps to isNew() and setNew().
         */
        private boolean isNegotiation;
        private boolean isNew;
        /**
         * activityImgType and countDownType are raw int selectors with no named constants in this
         * class, so their meaning lives entirely in the code that reads them; both read 0 when
         * unset.
         */
        private int activityImgType;
        private int countDownType;
        private int turnover;
        private boolean isPromotionNegotiation;
        private String goodsPicShapeBg;
        private AuthInfo authInfo;
        /**
         * A String, not a number: any arithmetic or comparison on it must parse it first and
         * handle null or non-numeric text itself.
         */
        private String limitPrice;
        private String enquiryText;
        private String ubatchOrderUrl;
        private String ubatchOrderText;
        private BrandInfo brandInfo;
        private ProductVideoInfo productVideoInfo;
        private String vipText;
        private boolean vipFlag;
        /**
         * Typed as YanChooseResp, which is nested directly in the outer result class rather than
         * in DataBean; the simple name resolves because DataBean sits inside that outer class.
         */
        private YanChooseResp yanChooseResp;

        public int getActivityImgType() {
            return activityImgType;
        }

        public void setActivityImgType(int activityImgType) {
            this.activityImgType = activityImgType;
        }

        public String getActivityImgUrl() {
            return activityImgUrl;
        }

        public void setActivityImgUrl(String activityImgUrl) {
            this.activityImgUrl = activityImgUrl;
        }

        public ActivityInfo getActivityInfo() {
            return activityInfo;
        }

        public void setActivityInfo(ActivityInfo activityInfo) {
            this.activityInfo = activityInfo;
        }

        public AuthInfo getAuthInfo() {
            return authInfo;
        }

        public void setAuthInfo(AuthInfo authInfo) {
            this.authInfo = authInfo;
        }

        public String getBlackImgUrl() {
            return blackImgUrl;
        }

        public void setBlackImgUrl(String blackImgUrl) {
            this.blackImgUrl = blackImgUrl;
        }

        /**
         * Returns the live list, not a copy, or null if it was never set.
         */
        public List<BottomInfo> getBottomInfo() {
            return bottomInfo;
        }

        /**
         * Stores the caller's list by reference, so later changes the caller makes to that list
         * show through this bean, and the reverse.
         */
        public void setBottomInfo(List<BottomInfo> bottomInfo) {
            this.bottomInfo = bottomInfo;
        }

        public BrandInfo getBrandInfo() {
            return brandInfo;
        }

        public void setBrandInfo(BrandInfo brandInfo) {
            this.brandInfo = brandInfo;
        }

        public int getCountDownType() {
            return countDownType;
        }

        public void setCountDownType(int countDownType) {
            this.countDownType = countDownType;
        }

        public long getCourseId() {
            return courseId;
        }

        public void setCourseId(long courseId) {
            this.courseId = courseId;
        }

        /**
         * Returns 0 when nothing was stored, which cannot be told apart from a genuine zero value.
         */
        public long getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(long currentTime) {
            this.currentTime = currentTime;
        }

        public DeliverInfo getDeliverInfo() {
            return deliverInfo;
        }

        public void setDeliverInfo(DeliverInfo deliverInfo) {
            this.deliverInfo = deliverInfo;
        }

        public String getEnquiryText() {
            return enquiryText;
        }

        public void setEnquiryText(String enquiryText) {
            this.enquiryText = enquiryText;
        }

        public ExpressStandardResp getExpressStandardResp() {
            return expressStandardResp;
        }

        public void setExpressStandardResp(ExpressStandardResp expressStandardResp) {
            this.expressStandardResp = expressStandardResp;
        }

        public String getGoodsAttr() {
            return goodsAttr;
        }

        public void setGoodsAttr(String goodsAttr) {
            this.goodsAttr = goodsAttr;
        }

        public String getGoodsPicShapeBg() {
            return goodsPicShapeBg;
        }

        public String getHeadWolf() {
            return headWolf;
        }

        public void setHeadWolf(String headWolf) {
            this.headWolf = headWolf;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getLimitCount() {
            return limitCount;
        }

        public void setLimitCount(int limitCount) {
            this.limitCount = limitCount;
        }

        public String getLimitPrice() {
            return limitPrice;
        }

        public void setLimitPrice(String limitPrice) {
            this.limitPrice = limitPrice;
        }

        public String getPlusText() {
            return plusText;
        }

        public void setPlusText(String plusText) {
            this.plusText = plusText;
        }

        public ProductInfo getProductInfo() {
            return productInfo;
        }

        public void setProductInfo(ProductInfo productInfo) {
            this.productInfo = productInfo;
        }

        public ProductVideoInfo getProductVideoInfo() {
            return productVideoInfo;
        }

        public void setProductVideoInfo(ProductVideoInfo productVideoInfo) {
            this.productVideoInfo = productVideoInfo;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareUrlBg() {
            return shareUrlBg;
        }

        public void setShareUrlBg(String shareUrlBg) {
            this.shareUrlBg = shareUrlBg;
        }

        public int getShowRedPackage() {
            return showRedPackage;
        }

        public void setShowRedPackage(int showRedPackage) {
            this.showRedPackage = showRedPackage;
        }

        public String getTemplateType() {
            return templateType;
        }

        public void setTemplateType(String templateType) {
            this.templateType = templateType;
        }

        public ToolsInfoInfo getToolsInfoInfo() {
            return toolsInfoInfo;
        }

        public void setToolsInfoInfo(ToolsInfoInfo toolsInfoInfo) {
            this.toolsInfoInfo = toolsInfoInfo;
        }

        public int getTurnover() {
            return turnover;
        }

        public void setTurnover(int turnover) {
            this.turnover = turnover;
        }

        public String getUbatchOrderText() {
            return ubatchOrderText;
        }

        public void setUbatchOrderText(String ubatchOrderText) {
            this.ubatchOrderText = ubatchOrderText;
        }

        public String getUbatchOrderUrl() {
            return ubatchOrderUrl;
        }

        public void setUbatchOrderUrl(String ubatchOrderUrl) {
            this.ubatchOrderUrl = ubatchOrderUrl;
        }

        public String getVipText() {
            return vipText;
        }

        /**
         * Reads the isNegotiation field; the bean property name seen by introspection is
         * negotiation.
         */
        public boolean isNegotiation() {
            return isNegotiation;
        }

        /**
         * The parameter is named without the prefix, so the assignment needs no this qualifier:
         * the bare name isNegotiation can only mean the field.
         */
        public void setNegotiation(boolean negotiation) {
            isNegotiation = negotiation;
        }

        public boolean isNew() {
            return isNew;
        }

        /**
         * The parameter is called aNew because new is a reserved word and cannot name a variable;
         * the value is assigned to the isNew field.
         */
        public void setNew(boolean aNew) {
            isNew = aNew;
        }

        public YanChooseResp getYanChooseResp() {
            return yanChooseResp;
        }

        public void setYanChooseResp(YanChooseResp yanChooseResp) {
            this.yanChooseResp = yanChooseResp;
        }

        public boolean isPromotionNegotiation() {
            return isPromotionNegotiation;
        }

        public void setPromotionNegotiation(boolean promotionNegotiation) {
            isPromotionNegotiation = promotionNegotiation;
        }


        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public boolean isStepShow() {
            return stepShow;
        }

        public void setStepShow(boolean stepShow) {
            this.stepShow = stepShow;
        }

        public boolean isVipFlag() {
            return vipFlag;
        }


        /**
         * Describes one video attached to the product. All six fields are independent and stored
         * as given; nothing checks that videoUrl or imageUrl hold well-formed addresses.
         */
        public static class ProductVideoInfo implements Serializable {
            /**
             * imageUrl : string
             * pid : 0
             * vid : 0
             * videoIntroduction : string
             * videoLength : string
             * videoUrl : string
             */

            private String imageUrl;
            /**
             * pid and vid are primitive longs, so a missing identifier reads as 0 rather than
             * null, and callers cannot tell an absent id from a zero one through these fields.
             */
            private long pid;
            private long vid;
            private String videoIntroduction;
            /**
             * Stored as text, not as a count of seconds or milliseconds, so any duration
             * arithmetic requires parsing in a format this class does not fix.
             */
            private String videoLength;
            private String videoUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public long getPid() {
                return pid;
            }

            public void setPid(long pid) {
                this.pid = pid;
            }

            public long getVid() {
                return vid;
            }

            public void setVid(long vid) {
                this.vid = vid;
            }

            public String getVideoIntroduction() {
                return videoIntroduction;
            }

            public void setVideoIntroduction(String videoIntroduction) {
                this.videoIntroduction = videoIntroduction;
            }

            public String getVideoLength() {
                return videoLength;
            }

            public void setVideoLength(String videoLength) {
                this.videoLength = videoLength;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }
        }

        /**
         * A name, link and numeric pid held together; DataBean holds at most one of these, through
         * toolsInfoInfo, and the pid reads 0 when unset.
         */
        public static class ToolsInfoInfo implements Serializable {
            private String name;
            private long pid;
            private String url;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public long getPid() {
                return pid;
            }

            public void setPid(long pid) {
                this.pid = pid;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Groups the product-level data under one object. Several of its nested types (PriceInfo,
         * ProductImgage, PromotionList) are declared here but referenced from GoodsInfo, so their
         * qualified names go through ProductInfo, for example ProductInfo.PriceInfo.
         */
        public static class ProductInfo implements Serializable {
            /**
             * Live list of ConsultInfo entries, returned and stored by reference; null until set.
             */
            private List<ConsultInfo> consultInfo;
            private String titleText;
            /**
             * Held separately from consultInfo: nothing here sets it from the list size, so
             * consultCount may be 12 while consultInfo holds only 2 entries, and display code must
             * choose which value to show.
             */
            private int consultCount;
            private SkuInfo skuInfo;
            private ShopInfo shopInfo;
            private String titleBackgroundImgUrl;
            /**
             * OrdinaryServerRuleList and ServiceInfo declare the same four fields with the same
             * types, but they are distinct classes, so a List<ServiceInfo> cannot be assigned to
             * this field or passed to its setter without building new elements.
             */
            private List<OrdinaryServerRuleList> ordinaryServerRuleList;
            private GoodsInfo goodsInfo;
            private String titleLink;
            /**
             * customLinkUrl and titleLink are separate Strings; neither is derived from the other,
             * and both are null until set.
             */
            private String customLinkUrl;
            private List<ServiceInfo> serviceInfo;

            public List<ConsultInfo> getConsultInfo() {
                return consultInfo;
            }

            public void setConsultInfo(List<ConsultInfo> consultInfo) {
                this.consultInfo = consultInfo;
            }

            public String getTitleText() {
                return titleText;
            }

            public void setTitleText(String titleText) {
                this.titleText = titleText;
            }

            public int getConsultCount() {
                return consultCount;
            }

            public void setConsultCount(int consultCount) {
                this.consultCount = consultCount;
            }

            public SkuInfo getSkuInfo() {
                return skuInfo;
            }

            public void setSkuInfo(SkuInfo skuInfo) {
                this.skuInfo = skuInfo;
            }

            public ShopInfo getShopInfo() {
                return shopInfo;
            }

            public void setShopInfo(ShopInfo shopInfo) {
                this.shopInfo = shopInfo;
            }

            public String getTitleBackgroundImgUrl() {
                return titleBackgroundImgUrl;
            }

            public void setTitleBackgroundImgUrl(String titleBackgroundImgUrl) {
                this.titleBackgroundImgUrl = titleBackgroundImgUrl;
            }

            public List<OrdinaryServerRuleList> getOrdinaryServerRuleList() {
                return ordinaryServerRuleList;
            }

            public void setOrdinaryServerRuleList(List<OrdinaryServerRuleList> ordinaryServerRuleList) {
                this.ordinaryServerRuleList = ordinaryServerRuleList;
            }

            public GoodsInfo getGoodsInfo() {
                return goodsInfo;
            }

            public void setGoodsInfo(GoodsInfo goodsInfo) {
                this.goodsInfo = goodsInfo;
            }

            public String getTitleLink() {
                return titleLink;
            }

            public void setTitleLink(String titleLink) {
                this.titleLink = titleLink;
            }

            public String getCustomLinkUrl() {
                return customLinkUrl;
            }

            public void setCustomLinkUrl(String customLinkUrl) {
                this.customLinkUrl = customLinkUrl;
            }

            public List<ServiceInfo> getServiceInfo() {
                return serviceInfo;
            }

            public void setServiceInfo(List<ServiceInfo> serviceInfo) {
                this.serviceInfo = serviceInfo;
            }

            /**
             * One question-and-answer entry. isReply is a stored flag and is not computed from
             * whether answer is null or empty, so the two can disagree and code must decide which
             * one to rely on.
             */
            public static class ConsultInfo implements Serializable {
                /**
                 * answer : string
                 * answerTime : string
                 * goodsId : 0
                 * insertTime : string
                 * isReply : true
                 * name : string
                 * pid : 0
                 * question : string
                 * type : 0
                 * userId : 0
                 * accountId : 0
                 */

                private String answer;
                private String answerTime;
                private long goodsId;
                private String insertTime;
                /**
                 * Boolean field with the is prefix; its accessors are isReply() and setReply().
                 */
                private boolean isReply;
                private String name;
                private long pid;
                private String question;
                /**
                 * Raw int with no constants defined here; a never-set value reads as 0.
                 */
                private int type;
                /**
                 * userId and accountId are separate longs with no link between them enforced here;
                 * either may be 0 while the other is set.
                 */
                private long userId;
                private long accountId;

                public String getAnswer() {
                    return answer;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }

                public String getAnswerTime() {
                    return answerTime;
                }

                public void setAnswerTime(String answerTime) {
                    this.answerTime = answerTime;
                }

                public long getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(long goodsId) {
                    this.goodsId = goodsId;
                }

                public String getInsertTime() {
                    return insertTime;
                }

                public void setInsertTime(String insertTime) {
                    this.insertTime = insertTime;
                }

                public boolean isReply() {
                    return isReply;
                }

                public void setReply(boolean reply) {
                    isReply = reply;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public long getPid() {
                    return pid;
                }

                public void setPid(long pid) {
                    this.pid = pid;
                }

                public String getQuestion() {
                    return question;
                }

                public void setQuestion(String question) {
                    this.question = question;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public long getUserId() {
                    return userId;
                }

                public void setUserId(long userId) {
                    this.userId = userId;
                }

                public long getAccountId() {
                    return accountId;
                }

                public void setAccountId(long accountId) {
                    this.accountId = accountId;
                }
            }

            /**
             * Holds stock limits and the option lists for choosing a variant. The setters store
             * counts exactly as given: nothing checks that orderMinCount is at most orderMaxCount
             * or that either fits within stock, so a bean with stock 5, min 10 and max 3 is
             * accepted, and any such check falls to the caller.
             */
            public static class SkuInfo implements Serializable {
                private int stock;
                private int orderMaxCount;
                /**
                 * A single String rather than a list, so any structure inside it has to be parsed
                 * by the reader; its format is not defined here.
                 */
                private String selectedProperties;
                private int orderMinCount;
                /**
                 * skuPropertyList and skuShowList are separate lists whose elements both carry
                 * String pid fields; if callers match elements between them, they must compare by
                 * value with equals.
                 */
                private List<SkuPropertyList> skuPropertyList;
                private List<SkuShowList> skuShowList;
                /**
                 * Optional tiered-price data; null unless set, so check it before calling
                 * getList().
                 */
                private StepPriceInfo stepPriceInfo;

                public int getStock() {
                    return stock;
                }

                public void setStock(int stock) {
                    this.stock = stock;
                }

                public int getOrderMaxCount() {
                    return orderMaxCount;
                }

                public void setOrderMaxCount(int orderMaxCount) {
                    this.orderMaxCount = orderMaxCount;
                }

                public String getSelectedProperties() {
                    return selectedProperties;
                }

                public void setSelectedProperties(String selectedProperties) {
                    this.selectedProperties = selectedProperties;
                }

                public int getOrderMinCount() {
                    return orderMinCount;
                }

                public void setOrderMinCount(int orderMinCount) {
                    this.orderMinCount = orderMinCount;
                }

                public List<SkuPropertyList> getSkuPropertyList() {
                    return skuPropertyList;
                }

                public void setSkuPropertyList(List<SkuPropertyList> skuPropertyList) {
                    this.skuPropertyList = skuPropertyList;
                }

                public List<SkuShowList> getSkuShowList() {
                    return skuShowList;
                }

                public void setSkuShowList(List<SkuShowList> skuShowList) {
                    this.skuShowList = skuShowList;
                }

                public StepPriceInfo getStepPriceInfo() {
                    return stepPriceInfo;
                }

                public void setStepPriceInfo(StepPriceInfo stepPriceInfo) {
                    this.stepPriceInfo = stepPriceInfo;
                }

                /**
                 * A thin wrapper around one list of StepPriceList tiers; getList() returns that
                 * list itself, or null.
                 */
                public static class StepPriceInfo implements Serializable {
                    private List<StepPriceList> list;

                    public List<StepPriceList> getList() {
                        return list;
                    }

                    public void setList(List<StepPriceList> list) {
                        this.list = list;
                    }

                    /**
                     * One price tier. Amounts and quantity bounds are Strings while level,
                     * productId, stepId and freightId are numbers, so numeric work on the bounds
                     * or amounts requires parsing first.
                     */
                    public static class StepPriceList implements Serializable {
                        private long freightId;
                        /**
                         * Stored as given. Tiers keep whatever order the list holds, and nothing
                         * here sorts them by level.
                         */
                        private int level;
                        /**
                         * maxNum and minNum are text, so comparing them as strings gives the wrong
                         * numeric order: "9".compareTo("10") is positive because '9' sorts after
                         * '1', even though 9 is less than 10. Parse both to numbers before finding
                         * which tier a quantity falls in.
                         */
                        private String maxNum;
                        private String minNum;
                        private long productId;
                        /**
                         * Four price strings: setpCost, setpCostMobile, setpPrice and
                         * setpPriceMobile. Their accessor names repeat the field spelling exactly,
                         * for example getSetpPrice and setSetpPriceMobile.
                         */
                        private String setpCost;
                        private String setpCostMobile;
                        private String setpPrice;
                        private String setpPriceMobile;
                        /**
                         * Primitive long identifier for the tier; reads 0 if never set.
                         */
                        private long stepId;

                        public long getFreightId() {
                            return freightId;
                        }

                        public void setFreightId(long freightId) {
                            this.freightId = freightId;
                        }

                        public int getLevel() {
                            return level;
                        }

                        public void setLevel(int level) {
                            this.level = level;
                        }

                        public String getMaxNum() {
                            return maxNum;
                        }

                        public void setMaxNum(String maxNum) {
                            this.maxNum = maxNum;
                        }

                        public String getMinNum() {
                            return minNum;
                        }

                        public void setMinNum(String minNum) {
                            this.minNum = minNum;
                        }

                        public long getProductId() {
                            return productId;
                        }

                        public void setProductId(long productId) {
                            this.productId = productId;
                        }

                        public String getSetpCost() {
                            return setpCost;
                        }

                        public void setSetpCost(String setpCost) {
                            this.setpCost = setpCost;
                        }

                        public String getSetpCostMobile() {
                            return setpCostMobile;
                        }

                        public void setSetpCostMobile(String setpCostMobile) {
                            this.setpCostMobile = setpCostMobile;
                        }

                        public String getSetpPrice() {
                            return setpPrice;
                        }

                        public void setSetpPrice(String setpPrice) {
                            this.setpPrice = setpPrice;
                        }

                        public String getSetpPriceMobile() {
                            return setpPriceMobile;
                        }

                        public void setSetpPriceMobile(String setpPriceMobile) {
                            this.setpPriceMobile = setpPriceMobile;
                        }

                        public long getStepId() {
                            return stepId;
                        }

                        public void setStepId(long stepId) {
                            this.stepId = stepId;
                        }
                    }
                }

                /**
                 * One property group. Its pid is a String here, unlike the long pid fields in
                 * GoodsInfo and ProductVideoInfo, so ids from those places cannot be compared with
                 * it without conversion.
                 */
                public static class SkuPropertyList implements Serializable {
                    /**
                     * property : [{"name":"string","pid":"string","value":"string"}]
                     * pid : string
                     */

                    private String pid;
                    /**
                     * Returned and stored by reference; null until set.
                     */
                    private List<Property> property;

                    public String getPid() {
                        return pid;
                    }

                    public void setPid(String pid) {
                        this.pid = pid;
                    }

                    public List<Property> getProperty() {
                        return property;
                    }

                    public void setProperty(List<Property> property) {
                        this.property = property;
                    }

                    /**
                     * One name/value pair of a property group; all three fields are Strings and
                     * independent of each other.
                     */
                    public static class Property implements Serializable {
                        /**
                         * name : string
                         * pid : string
                         * value : string
                         */

                        private String name;
                        private String pid;
                        private String value;

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public String getPid() {
                            return pid;
                        }

                        public void setPid(String pid) {
                            this.pid = pid;
                        }

                        public String getValue() {
                            return value;
                        }

                        public void setValue(String value) {
                            this.value = value;
                        }
                    }
                }

                /**
                 * One selectable dimension with its own list of Values; sid and name are Strings
                 * stored as given.
                 */
                public static class SkuShowList implements Serializable {
                    /**
                     * name : string
                     * sid : string
                     * values : [{"pid":"string","show":0,"value":"string"}]
                     */

                    private String name;
                    private String sid;
                    /**
                     * List of option values. Each element's show value is read through
                     * Values.getShow, which turns a stored 0 into 1.
                     */
                    private List<Values> values;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getSid() {
                        return sid;
                    }

                    public void setSid(String sid) {
                        this.sid = sid;
                    }

                    public List<Values> getValues() {
                        return values;
                    }

                    public void setValues(List<Values> values) {
                        this.values = values;
                    }

                    /**
                     * One option value. Its getShow is the only accessor in this file that does
                     * more than return a field.
                     */
                    public static class Values implements Serializable {
                        /**
                         * pid : string
                         * show : 0
                         * value : string
                         */

                        private String pid;
                        /**
                         * Defaults to 0 for a new instance, but getShow never returns 0.
                         */
                        private int show;
                        private String value;

                        public String getPid() {
                            return pid;
                        }

                        public void setPid(String pid) {
                            this.pid = pid;
                        }

                        /**
                         * Maps a stored 0 to 1 and writes the 1 back into the field before
                         * returning it, so the read itself changes the object. Traces: show 0
                         * returns 1 and leaves show at 1; show 2 returns 2 unchanged; show -1
                         * returns -1. Because of the write-back, a bean serialized after one call
                         * holds 1, not 0, and no caller can learn through this getter that 0 was
                         * ever stored.
                         */
                        public int getShow() {
                            if(0 == show){
                                show = 1;
                                return show;
                            }
                            return show;
                        }

                        /**
                         * Stores any value, 0 included; a stored 0 survives only until the next
                         * getShow call, which turns it into 1.
                         */
                        public void setShow(int show) {
                            this.show = show;
                        }

                        public String getValue() {
                            return value;
                        }

                        public void setValue(String value) {
                            this.value = value;
                        }
                    }
                }
            }

            /**
             * Identifiers here are boxed Long, not long, so they can be null; a missing shopId
             * reads as null rather than 0.
             */
            public static class ShopInfo implements Serializable {
                private Long shopId;
                private Long merchantId;
                private String serviceAccount;
                private String shopName;

                /**
                 * May return null; assigning it to a long or using it in arithmetic unboxes it and
                 * throws NullPointerException in that case.
                 */
                public Long getShopId() {
                    return shopId;
                }

                public void setShopId(Long shopId) {
                    this.shopId = shopId;
                }

                /**
                 * Same null rule as getShopId: check before unboxing.
                 */
                public Long getMerchantId() {
                    return merchantId;
                }

                public void setMerchantId(Long merchantId) {
                    this.merchantId = merchantId;
                }

                public String getServiceAccount() {
                    return serviceAccount;
                }

                public void setServiceAccount(String serviceAccount) {
                    this.serviceAccount = serviceAccount;
                }

                public String getShopName() {
                    return shopName;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }
            }

            /**
             * Four String fields shared in shape with ServiceInfo; instances of the two types are
             * still not interchangeable.
             */
            public static class OrdinaryServerRuleList implements Serializable {
                private String describe;
                private String link;
                private String tagUrl;
                private String title;

                public String getDescribe() {
                    return describe;
                }

                public void setDescribe(String describe) {
                    this.describe = describe;
                }

                public String getLink() {
                    return link;
                }

                public void setLink(String link) {
                    this.link = link;
                }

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
            }

            /**
             * Same four fields as OrdinaryServerRuleList, held in ProductInfo.serviceInfo.
             */
            public static class ServiceInfo implements Serializable {
                private String describe;
                private String link;
                private String tagUrl;
                private String title;

                public String getDescribe() {
                    return describe;
                }

                public void setDescribe(String describe) {
                    this.describe = describe;
                }

                public String getLink() {
                    return link;
                }

                public void setLink(String link) {
                    this.link = link;
                }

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
            }

            /**
             * The largest bean: names, ids, flags, counts and links for the goods, plus references
             * to its PriceInfo, image list and promotion list. Flags are primitive booleans
             * defaulting to false, except the int whetherCommitmentDate; ids are primitive longs
             * defaulting to 0, except the boxed realProductId.
             */
            public static class GoodsInfo implements Serializable {
                private String fileNameDefault;
                private String serverInfo;
                /**
                 * Three category ids kept as separate longs; nothing here checks that they form a
                 * consistent path, and each reads 0 if unset.
                 */
                private long categoryId3;
                private String clubTipStr;
                private long brandId;
                private String subName;
                /**
                 * jdFileName, tianmaoFileName and fileNameDefault are three independent Strings;
                 * none falls back to another inside this class.
                 */
                private String jdFileName;
                private String redPacketUrl;
                private long categoryId2;
                private String compensateTextTag;
                private String shelfLife;
                private long categoryId1;
                /**
                 * An int, although its name matches the boolean whether fields around it, so an if
                 * statement cannot take it directly; it needs an explicit numeric comparison.
                 */
                private int whetherCommitmentDate;
                /**
                 * Live list of PromotionList entries, stored and returned by reference.
                 */
                private List<PromotionList> promotionList;
                private int statusTextType;
                private String goodsName;
                private String bannerUrl;
                private String clubLinkUrl;
                private String sku;
                private String clubName;
                /**
                 * May be null; price display code must check it before reading any price string.
                 */
                private PriceInfo priceInfo;
                private boolean whetherReturn;
                /**
                 * salesCount and productEvaluateCount are plain ints stored as given, not computed
                 * from any list in this class.
                 */
                private int salesCount;
                private int productEvaluateCount;
                /**
                 * Same name and type as StepPriceList.freightId, but nothing here keeps the two
                 * equal.
                 */
                private long freightId;
                private boolean whetherBrowse;
                private String unit;
                private boolean whetherSales;
                private boolean whetherShowReturnInfo;
                /**
                 * The only boxed id in this bean, so it alone can be null. Check for null before
                 * unboxing, and compare with equals: == on two Long objects compares references,
                 * and Long.valueOf caches only -128 to 127, so two Long values of 1000 may not be
                 * ==.
                 */
                private Long realProductId;
                private String brandName;
                private String pinDanDetailsUrl;
                private String tianmaoFileName;
                /**
                 * pid, goodsId and realProductId are three separate ids; nothing here derives one
                 * from another.
                 */
                private long pid;
                private boolean whetherNeiCai;
                private boolean whetherPreparation;
                /**
                 * List of ProductImgage entries, held by reference; null until set.
                 */
                private List<ProductImgage> productImgage;
                private boolean whetherCustom;
                private String goodsImgUrl;
                private boolean whetherPurchase;
                private boolean temp;
                private boolean productIsStepEnabled;
                private boolean whetherShowChouJiangTag;
                private boolean inPromotion;
                private String goodsIntroduce;
                private boolean whetherUsedCycle;
                private boolean whetherShowCost;
                private long goodsId;

                public String getFileNameDefault() {
                    return fileNameDefault;
                }

                public void setFileNameDefault(String fileNameDefault) {
                    this.fileNameDefault = fileNameDefault;
                }

                public String getServerInfo() {
                    return serverInfo;
                }

                public void setServerInfo(String serverInfo) {
                    this.serverInfo = serverInfo;
                }

                public long getCategoryId3() {
                    return categoryId3;
                }

                public void setCategoryId3(long categoryId3) {
                    this.categoryId3 = categoryId3;
                }

                public String getClubTipStr() {
                    return clubTipStr;
                }

                public void setClubTipStr(String clubTipStr) {
                    this.clubTipStr = clubTipStr;
                }

                public long getBrandId() {
                    return brandId;
                }

                public void setBrandId(long brandId) {
                    this.brandId = brandId;
                }

                public String getSubName() {
                    return subName;
                }

                public void setSubName(String subName) {
                    this.subName = subName;
                }

                public String getJdFileName() {
                    return jdFileName;
                }

                public void setJdFileName(String jdFileName) {
                    this.jdFileName = jdFileName;
                }

                public String getRedPacketUrl() {
                    return redPacketUrl;
                }

                public void setRedPacketUrl(String redPacketUrl) {
                    this.redPacketUrl = redPacketUrl;
                }

                public long getCategoryId2() {
                    return categoryId2;
                }

                public void setCategoryId2(long categoryId2) {
                    this.categoryId2 = categoryId2;
                }

                public String getCompensateTextTag() {
                    return compensateTextTag;
                }

                public void setCompensateTextTag(String compensateTextTag) {
                    this.compensateTextTag = compensateTextTag;
                }

                public String getShelfLife() {
                    return shelfLife;
                }

                public void setShelfLife(String shelfLife) {
                    this.shelfLife = shelfLife;
                }

                public long getCategoryId1() {
                    return categoryId1;
                }

                public void setCategoryId1(long categoryId1) {
                    this.categoryId1 = categoryId1;
                }

                /**
                 * Returns the raw int, unlike the boolean isWhether getters of this class.
                 */
                public int getWhetherCommitmentDate() {
                    return whetherCommitmentDate;
                }

                public void setWhetherCommitmentDate(int whetherCommitmentDate) {
                    this.whetherCommitmentDate = whetherCommitmentDate;
                }

                public List<PromotionList> getPromotionList() {
                    return promotionList;
                }

                public void setPromotionList(List<PromotionList> promotionList) {
                    this.promotionList = promotionList;
                }

                public int getStatusTextType() {
                    return statusTextType;
                }

                public void setStatusTextType(int statusTextType) {
                    this.statusTextType = statusTextType;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public String getBannerUrl() {
                    return bannerUrl;
                }

                public void setBannerUrl(String bannerUrl) {
                    this.bannerUrl = bannerUrl;
                }

                public String getClubLinkUrl() {
                    return clubLinkUrl;
                }

                public void setClubLinkUrl(String clubLinkUrl) {
                    this.clubLinkUrl = clubLinkUrl;
                }

                public String getSku() {
                    return sku;
                }

                public void setSku(String sku) {
                    this.sku = sku;
                }

                public String getClubName() {
                    return clubName;
                }

                public void setClubName(String clubName) {
                    this.clubName = clubName;
                }

                public PriceInfo getPriceInfo() {
                    return priceInfo;
                }

                public void setPriceInfo(PriceInfo priceInfo) {
                    this.priceInfo = priceInfo;
                }

                public boolean isWhetherReturn() {
                    return whetherReturn;
                }

                public void setWhetherReturn(boolean whetherReturn) {
                    this.whetherReturn = whetherReturn;
                }

                public int getSalesCount() {
                    return salesCount;
                }

                public void setSalesCount(int salesCount) {
                    this.salesCount = salesCount;
                }

                public int getProductEvaluateCount() {
                    return productEvaluateCount;
                }

                public void setProductEvaluateCount(int productEvaluateCount) {
                    this.productEvaluateCount = productEvaluateCount;
                }

                public long getFreightId() {
                    return freightId;
                }

                public void setFreightId(long freightId) {
                    this.freightId = freightId;
                }

                public boolean isWhetherBrowse() {
                    return whetherBrowse;
                }

                public void setWhetherBrowse(boolean whetherBrowse) {
                    this.whetherBrowse = whetherBrowse;
                }

                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                public boolean isWhetherSales() {
                    return whetherSales;
                }

                public void setWhetherSales(boolean whetherSales) {
                    this.whetherSales = whetherSales;
                }

                public boolean isWhetherShowReturnInfo() {
                    return whetherShowReturnInfo;
                }

                public void setWhetherShowReturnInfo(boolean whetherShowReturnInfo) {
                    this.whetherShowReturnInfo = whetherShowReturnInfo;
                }

                /**
                 * Can return null; see the note on the field.
                 */
                public Long getRealProductId() {
                    return realProductId;
                }

                public void setRealProductId(Long realProductId) {
                    this.realProductId = realProductId;
                }

                public String getBrandName() {
                    return brandName;
                }

                public void setBrandName(String brandName) {
                    this.brandName = brandName;
                }

                public String getPinDanDetailsUrl() {
                    return pinDanDetailsUrl;
                }

                public void setPinDanDetailsUrl(String pinDanDetailsUrl) {
                    this.pinDanDetailsUrl = pinDanDetailsUrl;
                }

                public String getTianmaoFileName() {
                    return tianmaoFileName;
                }

                public void setTianmaoFileName(String tianmaoFileName) {
                    this.tianmaoFileName = tianmaoFileName;
                }

                public long getPid() {
                    return pid;
                }

                public void setPid(long pid) {
                    this.pid = pid;
                }

                public boolean isWhetherNeiCai() {
                    return whetherNeiCai;
                }

                public void setWhetherNeiCai(boolean whetherNeiCai) {
                    this.whetherNeiCai = whetherNeiCai;
                }

                public boolean isWhetherPreparation() {
                    return whetherPreparation;
                }

                public void setWhetherPreparation(boolean whetherPreparation) {
                    this.whetherPreparation = whetherPreparation;
                }

                public List<ProductImgage> getProductImgage() {
                    return productImgage;
                }

                public void setProductImgage(List<ProductImgage> productImgage) {
                    this.productImgage = productImgage;
                }

                public boolean isWhetherCustom() {
                    return whetherCustom;
                }

                public void setWhetherCustom(boolean whetherCustom) {
                    this.whetherCustom = whetherCustom;
                }

                public String getGoodsImgUrl() {
                    return goodsImgUrl;
                }

                public void setGoodsImgUrl(String goodsImgUrl) {
                    this.goodsImgUrl = goodsImgUrl;
                }

                public boolean isWhetherPurchase() {
                    return whetherPurchase;
                }

                public void setWhetherPurchase(boolean whetherPurchase) {
                    this.whetherPurchase = whetherPurchase;
                }

                public boolean isTemp() {
                    return temp;
                }

                public void setTemp(boolean temp) {
                    this.temp = temp;
                }

                public boolean isProductIsStepEnabled() {
                    return productIsStepEnabled;
                }

                public void setProductIsStepEnabled(boolean productIsStepEnabled) {
                    this.productIsStepEnabled = productIsStepEnabled;
                }

                public boolean isWhetherShowChouJiangTag() {
                    return whetherShowChouJiangTag;
                }

                public void setWhetherShowChouJiangTag(boolean whetherShowChouJiangTag) {
                    this.whetherShowChouJiangTag = whetherShowChouJiangTag;
                }

                public boolean isInPromotion() {
                    return inPromotion;
                }

                public void setInPromotion(boolean inPromotion) {
                    this.inPromotion = inPromotion;
                }

                public String getGoodsIntroduce() {
                    return goodsIntroduce;
                }

                public void setGoodsIntroduce(String goodsIntroduce) {
                    this.goodsIntroduce = goodsIntroduce;
                }

                public boolean isWhetherUsedCycle() {
                    return whetherUsedCycle;
                }

                public void setWhetherUsedCycle(boolean whetherUsedCycle) {
                    this.whetherUsedCycle = whetherUsedCycle;
                }

                public boolean isWhetherShowCost() {
                    return whetherShowCost;
                }

                public void setWhetherShowCost(boolean whetherShowCost) {
                    this.whetherShowCost = whetherShowCost;
                }

                public long getGoodsId() {
                    return goodsId;
                }

                /**
                 * Overload taking an int; the value widens to long without loss. A call with an
                 * int literal or int variable, such as setGoodsId(7), picks this overload, while
                 * setGoodsId(7L) picks the long one; both leave goodsId at 7.
                 */
                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                /**
                 * Long overload, chosen for long arguments; for a plain int argument the compiler
                 * prefers the exact-match int version above.
                 */
                public void setGoodsId(long goodsId) {
                    this.goodsId = goodsId;
                }
            }

            /**
             * Price display data. Every amount here is a String rather than a number, so the bean
             * stores whatever text it is given, and any arithmetic, such as a difference between
             * priceOriginal and price, needs parsing first. Only whetherFace is numeric.
             */
            public static class PriceInfo implements Serializable {
                /**
                 * priceAgent : string
                 * activityTextTag : string
                 * threeImgUrl : string
                 * preSellPrice : string
                 * preSellText : string
                 * price : string
                 * whetherFace : 0
                 * priceTitle : string
                 * priceOriginal : string
                 * priceText : string
                 * priceOriginalText : string
                 * leftEndColour : string
                 * priceDesc : string
                 * maiText : string
                 * rightBgColour : string
                 * priceReduceText : string
                 * leftStartColour : string
                 */

                private String priceAgent;
                private String activityTextTag;
                private String threeImgUrl;
                private String preSellPrice;
                private String preSellText;
                /**
                 * Text, not a numeric type; a value such as "12.50" keeps its formatting exactly,
                 * but adding it to anything requires parsing.
                 */
                private String price;
                /**
                 * An int despite its whether name; reads 0 when never set.
                 */
                private int whetherFace;
                private String priceTitle;
                private String priceOriginal;
                private String priceText;
                private String priceOriginalText;
                /**
                 * These colour-named fields are plain Strings; no format is checked here, and the
                 * reader must handle null or malformed text.
                 */
                private String leftEndColour;
                private String priceDesc;
                private String maiText;
                private String rightBgColour;
                private String priceReduceText;
                private String leftStartColour;

                public String getPriceAgent() {
                    return priceAgent;
                }

                public void setPriceAgent(String priceAgent) {
                    this.priceAgent = priceAgent;
                }

                public String getActivityTextTag() {
                    return activityTextTag;
                }

                public void setActivityTextTag(String activityTextTag) {
                    this.activityTextTag = activityTextTag;
                }

                public String getThreeImgUrl() {
                    return threeImgUrl;
                }

                public void setThreeImgUrl(String threeImgUrl) {
                    this.threeImgUrl = threeImgUrl;
                }

                public String getPreSellPrice() {
                    return preSellPrice;
                }

                public void setPreSellPrice(String preSellPrice) {
                    this.preSellPrice = preSellPrice;
                }

                public String getPreSellText() {
                    return preSellText;
                }

                public void setPreSellText(String preSellText) {
                    this.preSellText = preSellText;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public int getWhetherFace() {
                    return whetherFace;
                }

                public void setWhetherFace(int whetherFace) {
                    this.whetherFace = whetherFace;
                }

                public String getPriceTitle() {
                    return priceTitle;
                }

                public void setPriceTitle(String priceTitle) {
                    this.priceTitle = priceTitle;
                }

                public String getPriceOriginal() {
                    return priceOriginal;
                }

                public void setPriceOriginal(String priceOriginal) {
                    this.priceOriginal = priceOriginal;
                }

                public String getPriceText() {
                    return priceText;
                }

                public void setPriceText(String priceText) {
                    this.priceText = priceText;
                }

                public String getPriceOriginalText() {
                    return priceOriginalText;
                }

                public void setPriceOriginalText(String priceOriginalText) {
                    this.priceOriginalText = priceOriginalText;
                }

                public String getLeftEndColour() {
                    return leftEndColour;
                }

                public void setLeftEndColour(String leftEndColour) {
                    this.leftEndColour = leftEndColour;
                }

                public String getPriceDesc() {
                    return priceDesc;
                }

                public void setPriceDesc(String priceDesc) {
                    this.priceDesc = priceDesc;
                }

                public String getMaiText() {
                    return maiText;
                }

                public void setMaiText(String maiText) {
                    this.maiText = maiText;
                }

                public String getRightBgColour() {
                    return rightBgColour;
                }

                public void setRightBgColour(String rightBgColour) {
                    this.rightBgColour = rightBgColour;
                }

                public String getPriceReduceText() {
                    return priceReduceText;
                }

                public void setPriceReduceText(String priceReduceText) {
                    this.priceReduceText = priceReduceText;
                }

                public String getLeftStartColour() {
                    return leftStartColour;
                }

                public void setLeftStartColour(String leftStartColour) {
                    this.leftStartColour = leftStartColour;
                }
            }

            /**
             * One image entry with three file-name variants and a video URL, all independent
             * Strings.
             */
            public static class ProductImgage implements Serializable{
                private String fileName;
                /**
                 * The field names start with a single lowercase letter followed by an uppercase
                 * one, so the accessors keep that lowercase letter right after get or set:
                 * getsFileName/setsFileName and getlFileName/setlFileName.
                 */
                private String sFileName;
                private String lFileName;
                private String videoUrl;

                public String getFileName() {
                    return fileName;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public String getsFileName() {
                    return sFileName;
                }

                public void setsFileName(String sFileName) {
                    this.sFileName = sFileName;
                }

                public String getlFileName() {
                    return lFileName;
                }

                public void setlFileName(String lFileName) {
                    this.lFileName = lFileName;
                }

                public String getVideoUrl() {
                    return videoUrl;
                }

                public void setVideoUrl(String videoUrl) {
                    this.videoUrl = videoUrl;
                }
            }

            /**
             * One promotion: text, tag, url, an int type and a list of feature strings; the
             * features list is returned and stored by reference.
             */
            public static class PromotionList implements Serializable {
                private List<String> features;
                private String text;
                private String tag;
                /**
                 * Raw int selector; 0 when never set.
                 */
                private int type;
                private String url;


                public List<String> getFeatures() {
                    return features;
                }

                public void setFeatures(List<String> features) {
                    this.features = features;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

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

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                /**
                 * Holds a count plus three text fields; count is an int defaulting to 0, and the
                 * Strings are null until set.
                 */
                public static class Gifts implements Serializable {
                    /**
                     * count : 0
                     * text : string
                     * goodsImgUrl : string
                     * goodsName : string
                     */

                    private int count;
                    private String text;
                    private String goodsImgUrl;
                    private String goodsName;

                    public int getCount() {
                        return count;
                    }

                    public void setCount(int count) {
                        this.count = count;
                    }

                    public String getText() {
                        return text;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }

                    public String getGoodsImgUrl() {
                        return goodsImgUrl;
                    }

                    public void setGoodsImgUrl(String goodsImgUrl) {
                        this.goodsImgUrl = goodsImgUrl;
                    }

                    public String getGoodsName() {
                        return goodsName;
                    }

                    public void setGoodsName(String goodsName) {
                        this.goodsName = goodsName;
                    }
                }
            }
        }

        /**
         * Holds one ActivityDetail and a template colour String; a null activityDetail leaves both
         * group-buying branches below unreachable.
         */
        public static class ActivityInfo implements Serializable {
            private ActivityDetail activityDetail;
            private String templateColour;

            public ActivityDetail getActivityDetail() {
                return activityDetail;
            }

            public void setActivityDetail(ActivityDetail activityDetail) {
                this.activityDetail = activityDetail;
            }

            public String getTemplateColour() {
                return templateColour;
            }

            public void setTemplateColour(String templateColour) {
                this.templateColour = templateColour;
            }

            /**
             * Activity data plus two separate group-buying structures, huoPin of type HuoPin and
             * groupBuyingInfoByProduct of type NewHuoPin. They are unrelated classes with
             * different fields, so reading one gives nothing from the other, and either may be
             * null.
             */
            public static class ActivityDetail implements Serializable {
                private HuoPin huoPin;
                private long activityId;
                /**
                 * A String, while activityId is a long. BuyingRuleInfoList also carries a String
                 * groupBuyingRuleItemId, so any match between them must use equals, not ==.
                 */
                private String groupBuyingRuleItemId;
                private String activityName;
                /**
                 * isUsedActivityItem and isUsedActivity are ints, not booleans, and their getters
                 * keep the is after get: getIsUsedActivityItem() and getIsUsedActivity().
                 */
                private int isUsedActivityItem;
                /**
                 * Every start and end field here, for the activity, the item and the retainage
                 * window, is a String with no parsing or ordering check, so a start later than its
                 * end is stored as given.
                 */
                private String startTimeActivity;
                private int isUsedActivity;
                private String paymentTip;
                /**
                 * Raw int code; activityTypeName is a separate String not derived from it.
                 */
                private int activityType;
                private String endDateActivity;
                private String activityTextTag;
                private String activityTypeName;
                private String paymentDate;
                private String retainageEndDate;
                private String endDateActivityItem;
                private String startDateActivity;
                private String retainageStartDate;
                private String startDateActivityItem;
                private String endTimeActivity;
                /**
                 * A String, so a value such as "8.5" must be parsed before any calculation.
                 */
                private String realDiscount;
                /**
                 * A double, so fractional values are allowed; 0.0 when never set.
                 */
                private double delayDays;
                /**
                 * A String, while DataBean.currentTime is a long; converting between them needs a
                 * format this class does not define.
                 */
                private String now;
                private NewHuoPin groupBuyingInfoByProduct;

                public HuoPin getHuoPin() {
                    return huoPin;
                }

                public void setHuoPin(HuoPin huoPin) {
                    this.huoPin = huoPin;
                }

                public long getActivityId() {
                    return activityId;
                }

                public void setActivityId(long activityId) {
                    this.activityId = activityId;
                }

                public String getGroupBuyingRuleItemId() {
                    return groupBuyingRuleItemId;
                }

                public void setGroupBuyingRuleItemId(String groupBuyingRuleItemId) {
                    this.groupBuyingRuleItemId = groupBuyingRuleItemId;
                }

                public String getActivityName() {
                    return activityName;
                }

                public void setActivityName(String activityName) {
                    this.activityName = activityName;
                }

                /**
                 * Raw int, not a boolean; see the note on the field.
                 */
                public int getIsUsedActivityItem() {
                    return isUsedActivityItem;
                }

                public void setIsUsedActivityItem(int isUsedActivityItem) {
                    this.isUsedActivityItem = isUsedActivityItem;
                }

                public String getStartTimeActivity() {
                    return startTimeActivity;
                }

                public void setStartTimeActivity(String startTimeActivity) {
                    this.startTimeActivity = startTimeActivity;
                }

                public int getIsUsedActivity() {
                    return isUsedActivity;
                }

                public void setIsUsedActivity(int isUsedActivity) {
                    this.isUsedActivity = isUsedActivity;
                }

                public String getPaymentTip() {
                    return paymentTip;
                }

                public void setPaymentTip(String paymentTip) {
                    this.paymentTip = paymentTip;
                }

                public int getActivityType() {
                    return activityType;
                }

                public void setActivityType(int activityType) {
                    this.activityType = activityType;
                }

                public String getEndDateActivity() {
                    return endDateActivity;
                }

                public void setEndDateActivity(String endDateActivity) {
                    this.endDateActivity = endDateActivity;
                }

                public String getActivityTextTag() {
                    return activityTextTag;
                }

                public void setActivityTextTag(String activityTextTag) {
                    this.activityTextTag = activityTextTag;
                }

                public String getActivityTypeName() {
                    return activityTypeName;
                }

                public void setActivityTypeName(String activityTypeName) {
                    this.activityTypeName = activityTypeName;
                }

                public String getPaymentDate() {
                    return paymentDate;
                }

                public void setPaymentDate(String paymentDate) {
                    this.paymentDate = paymentDate;
                }

                public String getRetainageEndDate() {
                    return retainageEndDate;
                }

                public void setRetainageEndDate(String retainageEndDate) {
                    this.retainageEndDate = retainageEndDate;
                }

                public String getEndDateActivityItem() {
                    return endDateActivityItem;
                }

                public void setEndDateActivityItem(String endDateActivityItem) {
                    this.endDateActivityItem = endDateActivityItem;
                }

                public String getStartDateActivity() {
                    return startDateActivity;
                }

                public void setStartDateActivity(String startDateActivity) {
                    this.startDateActivity = startDateActivity;
                }

                public String getRetainageStartDate() {
                    return retainageStartDate;
                }

                public void setRetainageStartDate(String retainageStartDate) {
                    this.retainageStartDate = retainageStartDate;
                }

                public String getStartDateActivityItem() {
                    return startDateActivityItem;
                }

                public void setStartDateActivityItem(String startDateActivityItem) {
                    this.startDateActivityItem = startDateActivityItem;
                }

                public String getEndTimeActivity() {
                    return endTimeActivity;
                }

                public void setEndTimeActivity(String endTimeActivity) {
                    this.endTimeActivity = endTimeActivity;
                }

                public String getRealDiscount() {
                    return realDiscount;
                }

                public void setRealDiscount(String realDiscount) {
                    this.realDiscount = realDiscount;
                }

                public double getDelayDays() {
                    return delayDays;
                }

                public void setDelayDays(double delayDays) {
                    this.delayDays = delayDays;
                }

                public String getNow() {
                    return now;
                }

                public void setNow(String now) {
                    this.now = now;
                }

                public NewHuoPin getGroupBuyingInfoByProduct() {
                    return groupBuyingInfoByProduct;
                }

                public void setGroupBuyingInfoByProduct(NewHuoPin groupBuyingInfoByProduct) {
                    this.groupBuyingInfoByProduct = groupBuyingInfoByProduct;
                }

                /**
                 * Group-buying state: counts, rule data, display texts and a list of PindanList
                 * entries. Numbers and their text descriptions are stored side by side and never
                 * derived from one another.
                 */
                public static class HuoPin implements Serializable {


                    /**
                     * limitCount : 0
                     * pindanList : [{"describe":"string","endDate":"string","fileName":"string","countDownTime":"string","subTitle":"string","bottonType":"string","bottonText":"string","linkUrl":"string","title":"string","unPayOrderId":0}]
                     * ruleStatus : 0
                     * type : string
                     * linkUrl : string
                     * text : string
                     * timeUnit : string
                     * unCompleteText : string
                     * levelCountDesc : string
                     * now : string
                     * pinDanCountDesc : string
                     * pinDanCount : 0
                     * ruleId : 0
                     * depositRatDesc : string
                     * timeDesc : string
                     */

                    private int limitCount;
                    /**
                     * Raw int status code; reads 0 when never set.
                     */
                    private int ruleStatus;
                    private String type;
                    private String linkUrl;
                    private String text;
                    /**
                     * timeUnit and timeDesc are Strings; nothing here converts between them or
                     * into a duration.
                     */
                    private String timeUnit;
                    private String unCompleteText;
                    private String levelCountDesc;
                    private String now;
                    private String pinDanCountDesc;
                    /**
                     * pinDanCount is an int and pinDanCountDesc is separate text; setting one does
                     * not update the other, so a count of 3 can sit beside text describing any
                     * other number.
                     */
                    private int pinDanCount;
                    /**
                     * Primitive long, 0 when unset, unlike the String rule item ids elsewhere in
                     * this file.
                     */
                    private long ruleId;
                    private String depositRatDesc;
                    private String timeDesc;
                    /**
                     * Live list of PindanList entries; may be null.
                     */
                    private List<PindanList> pindanList;

                    public int getLimitCount() {
                        return limitCount;
                    }

                    public void setLimitCount(int limitCount) {
                        this.limitCount = limitCount;
                    }

                    public int getRuleStatus() {
                        return ruleStatus;
                    }

                    public void setRuleStatus(int ruleStatus) {
                        this.ruleStatus = ruleStatus;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public String getLinkUrl() {
                        return linkUrl;
                    }

                    public void setLinkUrl(String linkUrl) {
                        this.linkUrl = linkUrl;
                    }

                    public String getText() {
                        return text;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }

                    public String getTimeUnit() {
                        return timeUnit;
                    }

                    public void setTimeUnit(String timeUnit) {
                        this.timeUnit = timeUnit;
                    }

                    public String getUnCompleteText() {
                        return unCompleteText;
                    }

                    public void setUnCompleteText(String unCompleteText) {
                        this.unCompleteText = unCompleteText;
                    }

                    public String getLevelCountDesc() {
                        return levelCountDesc;
                    }

                    public void setLevelCountDesc(String levelCountDesc) {
                        this.levelCountDesc = levelCountDesc;
                    }

                    public String getNow() {
                        return now;
                    }

                    public void setNow(String now) {
                        this.now = now;
                    }

                    public String getPinDanCountDesc() {
                        return pinDanCountDesc;
                    }

                    public void setPinDanCountDesc(String pinDanCountDesc) {
                        this.pinDanCountDesc = pinDanCountDesc;
                    }

                    public int getPinDanCount() {
                        return pinDanCount;
                    }

                    public void setPinDanCount(int pinDanCount) {
                        this.pinDanCount = pinDanCount;
                    }

                    public long getRuleId() {
                        return ruleId;
                    }

                    public void setRuleId(long ruleId) {
                        this.ruleId = ruleId;
                    }

                    public String getDepositRatDesc() {
                        return depositRatDesc;
                    }

                    public void setDepositRatDesc(String depositRatDesc) {
                        this.depositRatDesc = depositRatDesc;
                    }

                    public String getTimeDesc() {
                        return timeDesc;
                    }

                    public void setTimeDesc(String timeDesc) {
                        this.timeDesc = timeDesc;
                    }

                    public List<PindanList> getPindanList() {
                        return pindanList;
                    }

                    public void setPindanList(List<PindanList> pindanList) {
                        this.pindanList = pindanList;
                    }

                    /**
                     * One list entry; every field is a String except unPayOrderId, which is a
                     * boxed Long.
                     */
                    public static class PindanList implements Serializable {
                        /**
                         * describe : string
                         * endDate : string
                         * fileName : string
                         * countDownTime : string
                         * subTitle : string
                         * bottonType : string
                         * bottonText : string
                         * linkUrl : string
                         * title : string
                         * unPayOrderId : 0
                         */

                        private String describe;
                        private String endDate;
                        private String fileName;
                        /**
                         * countDownTime and endDate are text; any countdown arithmetic needs
                         * parsing in a format this class does not fix.
                         */
                        private String countDownTime;
                        private String subTitle;
                        /**
                         * Accessor names repeat this spelling exactly: getBottonType,
                         * setBottonType, getBottonText and setBottonText.
                         */
                        private String bottonType;
                        private String bottonText;
                        private String linkUrl;
                        private String title;
                        /**
                         * Boxed Long, so it is null when unset; unboxing null throws
                         * NullPointerException.
                         */
                        private Long unPayOrderId;

                        public String getDescribe() {
                            return describe;
                        }

                        public void setDescribe(String describe) {
                            this.describe = describe;
                        }

                        public String getEndDate() {
                            return endDate;
                        }

                        public void setEndDate(String endDate) {
                            this.endDate = endDate;
                        }

                        public String getFileName() {
                            return fileName;
                        }

                        public void setFileName(String fileName) {
                            this.fileName = fileName;
                        }

                        public String getCountDownTime() {
                            return countDownTime;
                        }

                        public void setCountDownTime(String countDownTime) {
                            this.countDownTime = countDownTime;
                        }

                        public String getSubTitle() {
                            return subTitle;
                        }

                        public void setSubTitle(String subTitle) {
                            this.subTitle = subTitle;
                        }

                        public String getBottonType() {
                            return bottonType;
                        }

                        public void setBottonType(String bottonType) {
                            this.bottonType = bottonType;
                        }

                        public String getBottonText() {
                            return bottonText;
                        }

                        public void setBottonText(String bottonText) {
                            this.bottonText = bottonText;
                        }

                        public String getLinkUrl() {
                            return linkUrl;
                        }

                        public void setLinkUrl(String linkUrl) {
                            this.linkUrl = linkUrl;
                        }

                        public String getTitle() {
                            return title;
                        }

                        public void setTitle(String title) {
                            this.title = title;
                        }

                        /**
                         * May return null; test it before comparing or unboxing.
                         */
                        public Long getUnPayOrderId() {
                            return unPayOrderId;
                        }

                        public void setUnPayOrderId(Long unPayOrderId) {
                            this.unPayOrderId = unPayOrderId;
                        }
                    }
                }

                /**
                 * Serializable with a fixed serialVersionUID, so previously serialized instances
                 * stay readable after compatible changes such as adding a field; without an
                 * explicit value the JVM derives one from the class structure, and such an edit
                 * would change it. Holds display texts, counts, the lowest price, a flag, a list
                 * of BuyingRuleInfoList tiers and a list of HuopinList groups.
                 */
                public static class NewHuoPin implements Serializable{
                    /**
                     * bottonText : string
                     * freightText : string
                     * huopinText : string
                     * succeedCountText : string
                     * groupBuyingLowestPrice : 0
                     * groupTipsText : string
                     * isGroupBuyingProduct : true
                     * unit : string
                     * succeedCount : 0
                     * buyingRuleInfoList : [{"levelPrice":0,"limitCount":0,"integralPresentScale":0,"count":0,"levelCount":0,"isEnable":true,"productId":0,"show":0,"groupBuyingRuleItemId":"string","totalCount":0}]
                     * linkUrl : string
                     */
                    private static final long serialVersionUID = -5938869900425619790L;

                    private String bottonText;
                    private String freightText;
                    private String huopinText;
                    private String succeedCountText;
                    /**
                     * A double, so it can hold fractions; 0.0 when unset.
                     */
                    private double groupBuyingLowestPrice;
                    private String groupTipsText;
                    /**
                     * Accessors drop the prefix: isGroupBuyingProduct() and
                     * setGroupBuyingProduct().
                     */
                    private boolean isGroupBuyingProduct;
                    private String unit;
                    /**
                     * An int count with a separate succeedCountText; the two are not kept in step.
                     */
                    private int succeedCount;
                    private String linkUrl;
                    /**
                     * Element type BuyingRuleInfoList is declared in DataBean, not in NewHuoPin,
                     * and resolves because NewHuoPin is nested inside DataBean.
                     */
                    private List<BuyingRuleInfoList> buyingRuleInfoList;
                    /**
                     * The element type HuopinList, also declared in DataBean, differs from the
                     * field name; the accessors are getGroupBuyingPromotionInfoList and
                     * setGroupBuyingPromotionInfoList.
                     */
                    private List<HuopinList> groupBuyingPromotionInfoList;

                    public String getBottonText() {
                        return bottonText;
                    }

                    public void setBottonText(String bottonText) {
                        this.bottonText = bottonText;
                    }

                    public String getFreightText() {
                        return freightText;
                    }

                    public void setFreightText(String freightText) {
                        this.freightText = freightText;
                    }

                    public String getHuopinText() {
                        return huopinText;
                    }

                    public void setHuopinText(String huopinText) {
                        this.huopinText = huopinText;
                    }

                    public String getSucceedCountText() {
                        return succeedCountText;
                    }

                    public void setSucceedCountText(String succeedCountText) {
                        this.succeedCountText = succeedCountText;
                    }

                    public double getGroupBuyingLowestPrice() {
                        return groupBuyingLowestPrice;
                    }

                    public void setGroupBuyingLowestPrice(double groupBuyingLowestPrice) {
                        this.groupBuyingLowestPrice = groupBuyingLowestPrice;
                    }

                    public String getGroupTipsText() {
                        return groupTipsText;
                    }

                    public void setGroupTipsText(String groupTipsText) {
                        this.groupTipsText = groupTipsText;
                    }

                    public boolean isGroupBuyingProduct() {
                        return isGroupBuyingProduct;
                    }

                    public void setGroupBuyingProduct(boolean groupBuyingProduct) {
                        isGroupBuyingProduct = groupBuyingProduct;
                    }

                    public String getUnit() {
                        return unit;
                    }

                    public void setUnit(String unit) {
                        this.unit = unit;
                    }

                    public int getSucceedCount() {
                        return succeedCount;
                    }

                    public void setSucceedCount(int succeedCount) {
                        this.succeedCount = succeedCount;
                    }

                    public String getLinkUrl() {
                        return linkUrl;
                    }

                    public void setLinkUrl(String linkUrl) {
                        this.linkUrl = linkUrl;
                    }

                    public List<BuyingRuleInfoList> getBuyingRuleInfoList() {
                        return buyingRuleInfoList;
                    }

                    public void setBuyingRuleInfoList(List<BuyingRuleInfoList> buyingRuleInfoList) {
                        this.buyingRuleInfoList = buyingRuleInfoList;
                    }

                    public List<HuopinList> getGroupBuyingPromotionInfoList() {
                        return groupBuyingPromotionInfoList;
                    }

                    public void setGroupBuyingPromotionInfoList(List<HuopinList> groupBuyingPromotionInfoList) {
                        this.groupBuyingPromotionInfoList = groupBuyingPromotionInfoList;
                    }
                }
            }
        }

        /**
         * One group entry with counts, time strings, operator fields and a list of
         * JoinPersonInfoList members. Count fields are stored independently; nothing computes one
         * count from another or from the member list size.
         */
        public static class HuopinList implements Serializable {
            /**
             * Fixed version id for Java serialization; keeping it unchanged across compatible
             * edits lets stored instances still deserialize, while a mismatch makes reading them
             * fail with InvalidClassException.
             */
            private static final long serialVersionUID = -5087424378852905161L;

            private int differLevelCount;
            /**
             * startTime, endTime and systemTime are Strings; time arithmetic needs parsing in a
             * format this class does not define.
             */
            private String endTime;
            /**
             * operatorId is a double here but a String in JoinPersonInfoList, so matching one
             * against the other needs an explicit conversion in code outside these beans.
             */
            private double operatorId;
            private String operatorImageUrl;
            private String operatorName;
            private String startTime;
            private int totalAccountCount;
            /**
             * levelCount, differLevelCount, totalAccountCount and totalSKUCount are four separate
             * ints; for example levelCount 5 with differLevelCount 2 is stored as given, with no
             * check that the numbers agree.
             */
            private int levelCount;
            private int totalSKUCount;
            /**
             * A String id, unlike the numeric operatorId beside it.
             */
            private String promotionId;
            private String systemTime;
            /**
             * Live list of members; null until set.
             */
            private List<JoinPersonInfoList> joinPersonInfoList;


            public int getDifferLevelCount() {
                return differLevelCount;
            }

            public void setDifferLevelCount(int differLevelCount) {
                this.differLevelCount = differLevelCount;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public double getOperatorId() {
                return operatorId;
            }

            public void setOperatorId(double operatorId) {
                this.operatorId = operatorId;
            }

            public String getOperatorImageUrl() {
                return operatorImageUrl;
            }

            public void setOperatorImageUrl(String operatorImageUrl) {
                this.operatorImageUrl = operatorImageUrl;
            }

            public String getOperatorName() {
                return operatorName;
            }

            public void setOperatorName(String operatorName) {
                this.operatorName = operatorName;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public int getTotalAccountCount() {
                return totalAccountCount;
            }

            public void setTotalAccountCount(int totalAccountCount) {
                this.totalAccountCount = totalAccountCount;
            }


            public int getLevelCount() {
                return levelCount;
            }

            public void setLevelCount(int levelCount) {
                this.levelCount = levelCount;
            }

            public int getTotalSKUCount() {
                return totalSKUCount;
            }

            public void setTotalSKUCount(int totalSKUCount) {
                this.totalSKUCount = totalSKUCount;
            }

            public String getPromotionId() {
                return promotionId;
            }

            public void setPromotionId(String promotionId) {
                this.promotionId = promotionId;
            }

            public String getSystemTime() {
                return systemTime;
            }

            public void setSystemTime(String systemTime) {
                this.systemTime = systemTime;
            }

            public List<JoinPersonInfoList> getJoinPersonInfoList() {
                return joinPersonInfoList;
            }

            public void setJoinPersonInfoList(List<JoinPersonInfoList> joinPersonInfoList) {
                this.joinPersonInfoList = joinPersonInfoList;
            }


        }

        /**
         * One rule tier of group buying. Serializable with a fixed serialVersionUID, which keeps
         * stored instances readable after compatible changes. Numbers are mixed: price and scale
         * as double, counts as int, productId as double and the rule item id as String.
         */
        public static class BuyingRuleInfoList implements Serializable {
            /**
             * levelPrice : 0
             * limitCount : 0
             * integralPresentScale : 0
             * count : 0
             * levelCount : 0
             * isEnable : true
             * productId : 0
             * show : 0
             * groupBuyingRuleItemId : string
             * totalCount : 0
             */
            private static final long serialVersionUID = 8484748988683628448L;

            /**
             * A double price; 0.0 when unset.
             */
            private double levelPrice;
            private int limitCount;
            /**
             * A double factor stored as given; no range is checked.
             */
            private double integralPresentScale;
            /**
             * count, levelCount and totalCount are separate ints; none is computed from the
             * others.
             */
            private int count;
            private int levelCount;
            /**
             * Accessors are isEnable() and setEnable(); the field keeps the is prefix.
             */
            private boolean isEnable;
            /**
             * A double, so an integer id above 2^53 (9007199254740992) cannot be stored exactly;
             * for example 9007199254740993 becomes 9007199254740992 when converted.
             */
            private double productId;
            /**
             * Unlike SkuShowList.Values.show, this show is returned exactly as stored, so a 0 here
             * stays 0.
             */
            private int show;
            private String groupBuyingRuleItemId;
            private int totalCount;

            public double getLevelPrice() {
                return levelPrice;
            }

            public void setLevelPrice(double levelPrice) {
                this.levelPrice = levelPrice;
            }

            public int getLimitCount() {
                return limitCount;
            }

            public void setLimitCount(int limitCount) {
                this.limitCount = limitCount;
            }

            public double getIntegralPresentScale() {
                return integralPresentScale;
            }

            public void setIntegralPresentScale(double integralPresentScale) {
                this.integralPresentScale = integralPresentScale;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getLevelCount() {
                return levelCount;
            }

            public void setLevelCount(int levelCount) {
                this.levelCount = levelCount;
            }

            public boolean isEnable() {
                return isEnable;
            }

            public void setEnable(boolean enable) {
                isEnable = enable;
            }

            public double getProductId() {
                return productId;
            }

            public void setProductId(double productId) {
                this.productId = productId;
            }

            public int getShow() {
                return show;
            }

            public void setShow(int show) {
                this.show = show;
            }

            public String getGroupBuyingRuleItemId() {
                return groupBuyingRuleItemId;
            }

            public void setGroupBuyingRuleItemId(String groupBuyingRuleItemId) {
                this.groupBuyingRuleItemId = groupBuyingRuleItemId;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }
        }

        /**
         * One member of a group: image URL, id, name and a head flag, all stored as given.
         */
        public static class JoinPersonInfoList implements Serializable {
            /**
             * operatorImageUrl : string
             * operatorId : string
             * isHead : true
             * operatorName : string
             */

            private String operatorImageUrl;
            /**
             * A String, while HuopinList.operatorId is a double.
             */
            private String operatorId;
            /**
             * Accessors are isHead() and setHead().
             */
            private boolean isHead;
            private String operatorName;

            public String getOperatorImageUrl() {
                return operatorImageUrl;
            }

            public void setOperatorImageUrl(String operatorImageUrl) {
                this.operatorImageUrl = operatorImageUrl;
            }

            public String getOperatorId() {
                return operatorId;
            }

            public void setOperatorId(String operatorId) {
                this.operatorId = operatorId;
            }

            public boolean isHead() {
                return isHead;
            }

            public void setHead(boolean head) {
                isHead = head;
            }

            public String getOperatorName() {
                return operatorName;
            }

            public void setOperatorName(String operatorName) {
                this.operatorName = operatorName;
            }
        }

        /**
         * Threshold and balance figures held as doubles with two enable flags and an int ruleType;
         * values are stored as given, with no check between a standard and its balance.
         */
        public static class ExpressStandardResp implements Serializable {
            /**
             * balance : 0
             * shopId : 0
             * balanceAll : 0
             * balanceBase : 0
             * enableAll : true
             * standard : 0
             * ruleType : 0
             * standardBase : 0
             * enableBase : true
             * standardAll : 0
             */

            private double balance;
            /**
             * Primitive long, so 0 when unset, whereas ShopInfo.shopId is a nullable Long;
             * comparing them needs a null check on the boxed side first.
             */
            private long shopId;
            private double balanceAll;
            private double balanceBase;
            /**
             * enableAll and enableBase are plain booleans defaulting to false.
             */
            private boolean enableAll;
            private double standard;
            /**
             * Raw int; 0 when unset, and no constants for it are defined here.
             */
            private int ruleType;
            private double standardBase;
            private boolean enableBase;
            private double standardAll;

            public double getBalance() {
                return balance;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }

            public long getShopId() {
                return shopId;
            }

            public void setShopId(long shopId) {
                this.shopId = shopId;
            }

            public double getBalanceAll() {
                return balanceAll;
            }

            public void setBalanceAll(double balanceAll) {
                this.balanceAll = balanceAll;
            }

            public double getBalanceBase() {
                return balanceBase;
            }

            public void setBalanceBase(double balanceBase) {
                this.balanceBase = balanceBase;
            }

            public boolean isEnableAll() {
                return enableAll;
            }

            public void setEnableAll(boolean enableAll) {
                this.enableAll = enableAll;
            }

            public double getStandard() {
                return standard;
            }

            public void setStandard(double standard) {
                this.standard = standard;
            }

            public int getRuleType() {
                return ruleType;
            }

            public void setRuleType(int ruleType) {
                this.ruleType = ruleType;
            }

            public double getStandardBase() {
                return standardBase;
            }

            public void setStandardBase(double standardBase) {
                this.standardBase = standardBase;
            }

            public boolean isEnableBase() {
                return enableBase;
            }

            public void setEnableBase(boolean enableBase) {
                this.enableBase = enableBase;
            }

            public double getStandardAll() {
                return standardAll;
            }

            public void setStandardAll(double standardAll) {
                this.standardAll = standardAll;
            }
        }

        /**
         * A delivery date String, an address bean and a boolean; the address reference may be
         * null.
         */
        public static class DeliverInfo implements Serializable {
            /**
             * deliverDate : string
             * userAddressInfo : {"provinceId":0,"provinceName":"string","cityName":"string","areaName":"string","areaId":0,"cityId":0,"promptMessage":"string"}
             * directDelivery : true
             */

            private String deliverDate;
            /**
             * Null unless set; read its fields only after a null check.
             */
            private UserAddressInfo userAddressInfo;
            private boolean directDelivery;

            public String getDeliverDate() {
                return deliverDate;
            }

            public void setDeliverDate(String deliverDate) {
                this.deliverDate = deliverDate;
            }

            public UserAddressInfo getUserAddressInfo() {
                return userAddressInfo;
            }

            public void setUserAddressInfo(UserAddressInfo userAddressInfo) {
                this.userAddressInfo = userAddressInfo;
            }

            public boolean isDirectDelivery() {
                return directDelivery;
            }

            public void setDirectDelivery(boolean directDelivery) {
                this.directDelivery = directDelivery;
            }

            /**
             * Address ids are ints here, while most ids elsewhere in this file are longs or
             * Strings; names and the prompt message are Strings.
             */
            public static class UserAddressInfo implements Serializable {
                /**
                 * provinceId : 0
                 * provinceName : string
                 * cityName : string
                 * areaName : string
                 * areaId : 0
                 * cityId : 0
                 * promptMessage : string
                 */

                private int provinceId;
                private String provinceName;
                private String cityName;
                private String areaName;
                /**
                 * areaId, cityId and provinceId read 0 when unset, so 0 cannot be told apart from
                 * a missing id.
                 */
                private int areaId;
                private int cityId;
                private String promptMessage;

                public int getProvinceId() {
                    return provinceId;
                }

                public void setProvinceId(int provinceId) {
                    this.provinceId = provinceId;
                }

                public String getProvinceName() {
                    return provinceName;
                }

                public void setProvinceName(String provinceName) {
                    this.provinceName = provinceName;
                }

                public String getCityName() {
                    return cityName;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public String getAreaName() {
                    return areaName;
                }

                public void setAreaName(String areaName) {
                    this.areaName = areaName;
                }

                public int getAreaId() {
                    return areaId;
                }

                public void setAreaId(int areaId) {
                    this.areaId = areaId;
                }

                public int getCityId() {
                    return cityId;
                }

                public void setCityId(int cityId) {
                    this.cityId = cityId;
                }

                public String getPromptMessage() {
                    return promptMessage;
                }

                public void setPromptMessage(String promptMessage) {
                    this.promptMessage = promptMessage;
                }
            }
        }

        /**
         * All four fields are Strings; bid is text, while GoodsInfo.brandId is a long, so linking
         * the two requires conversion.
         */
        public static class BrandInfo implements Serializable{
            /**
             * bid : string
             * describe : string
             * imgUrl : string
             * name : string
             */

            private String bid;
            private String describe;
            private String imgUrl;
            private String name;

            public String getBid() {
                return bid;
            }

            public void setBid(String bid) {
                this.bid = bid;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Styling and content for one bottom entry: two int selectors, size and colour Strings,
         * icon, text and a popup flag.
         */
        public static class BottomInfo implements Serializable {
            /**
             * type : 0
             * bgType : 0
             * fontSize : string
             * bgColor : string
             * icon : string
             * text : string
             * fontColour : string
             * frameColour : string
             * whetherPopup : true
             */

            private int type;
            private int bgType;
            /**
             * A String, so turning it into a numeric size needs parsing and must handle null.
             */
            private String fontSize;
            /**
             * Spellings differ between fields, bgColor but fontColour and frameColour, and each
             * accessor follows its field exactly: getBgColor, getFontColour and getFrameColour.
             */
            private String bgColor;
            private String icon;
            private String text;
            private String fontColour;
            private String frameColour;
            /**
             * Accessors are isWhetherPopup() and setWhetherPopup().
             */
            private boolean whetherPopup;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getBgType() {
                return bgType;
            }

            public void setBgType(int bgType) {
                this.bgType = bgType;
            }

            public String getFontSize() {
                return fontSize;
            }

            public void setFontSize(String fontSize) {
                this.fontSize = fontSize;
            }

            public String getBgColor() {
                return bgColor;
            }

            public void setBgColor(String bgColor) {
                this.bgColor = bgColor;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getFontColour() {
                return fontColour;
            }

            public void setFontColour(String fontColour) {
                this.fontColour = fontColour;
            }

            public String getFrameColour() {
                return frameColour;
            }

            public void setFrameColour(String frameColour) {
                this.frameColour = frameColour;
            }

            public boolean isWhetherPopup() {
                return whetherPopup;
            }

            public void setWhetherPopup(boolean whetherPopup) {
                this.whetherPopup = whetherPopup;
            }
        }

        /**
         * An int type with a status text and a URL, all stored as given.
         */
        public static class AuthInfo implements Serializable{
            /**
             * type : 0
             * statusText : string
             * url : string
             */

            private int type;
            private String statusText;
            private String url;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getStatusText() {
                return statusText;
            }

            public void setStatusText(String statusText) {
                this.statusText = statusText;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * Declared directly in the outer result class, not in DataBean, but still static and
     * Serializable, so a DataBean that references it can be serialized without any outer instance.
     * Its five fields are plain Strings.
     */
    public static class YanChooseResp implements Serializable {
        private String newsId;
        private String newsTitle;
        private String text;
        private String title;
        /**
         * A String, unlike the int type fields in AuthInfo and BottomInfo, so the two kinds of
         * type value cannot be compared directly.
         */
        private String type;

        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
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
    }
}
