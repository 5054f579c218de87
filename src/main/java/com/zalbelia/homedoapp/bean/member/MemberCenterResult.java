/*
 * Holds the parsed reply for a member page. It is a NewBaseHttpResult subclass whose single data
 * field carries one DataBean, and the DataBean groups several single-object sections and several
 * list sections, each a nested static bean. Every class here only stores and returns values:
 * nothing computes, validates or copies, so a caller reads exactly what was set, including null
 * for any section never set. The nested beans rely on the implicit no-argument constructor and are
 * filled field by field through setters, except ModuleServiceRespBean, which has getters only. No
 * state is shared between instances and no call order is required.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * Adds a data payload on top of whatever NewBaseHttpResult already carries. data stays null until
 * setData runs, so a caller must null-check getData() before reaching into any section, or the
 * first dereference throws NullPointerException.
 */
public class MemberCenterResult extends NewBaseHttpResult {

    private DataBean data;

    /**
     * Returns the stored DataBean reference itself, not a copy, so a change made through the
     * returned object is seen by every other holder of this result.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole payload in one step. The previous DataBean is dropped, not merged, and
     * passing null clears it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups every section of the reply. Object fields and list fields all start as null, not as
     * empty objects or lists, and a section that was never set stays null. Each getter's result
     * therefore needs a null check before use, and setting one section never touches another.
     */
    public static class DataBean {

        /**
         * Single-object sections: each holds at most one nested bean instance, or null when
         * absent.
         */
        private CmsBannerFree cmsBannerFree;
        private MemberBaseRespBean memberBaseResp;
        private MemberEmailResp memberEmailResp;
        private MemberNumRespBean memberNumResp;
        private MemberPlusResp memberPlusResp;
        private StatementOfAccountRespBean statementOfAccountResp;
        /**
         * Kept as raw text with no parsing. Whatever value was set, including null, is handed back
         * unchanged by getPrivacyPolicyAgreement.
         */
        private String privacyPolicyAgreement;

        /**
         * Each list getter below returns the very List instance that was set, not a copy. Adding,
         * removing or sorting through a getter therefore changes this bean, and a list passed to a
         * setter stays shared with the code that passed it.
         */
        private List<BannerListBean>                  bannerList;
        private List<CommontoolsBean>                 commontools;
        private List<GraphicList>                     graphicList;
        private List<ModuleItemRespBean>              moduleItemResp;
        private List<ModuleServiceRespBean>           myServiceRespList;
        private List<UserIncentiveBean>               userIncentive;



        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public CmsBannerFree getCmsBannerFree() {
            return cmsBannerFree;
        }

        public List<CommontoolsBean> getCommontools() {
            return commontools;
        }

        public List<GraphicList> getGraphicList() {
            return graphicList;
        }

        public MemberBaseRespBean getMemberBaseResp() {
            return memberBaseResp;
        }

        public MemberEmailResp getMemberEmailResp() {
            return memberEmailResp;
        }

        public MemberNumRespBean getMemberNumResp() {
            return memberNumResp;
        }

        public MemberPlusResp getMemberPlusResp() {
            return memberPlusResp;
        }

        public List<ModuleItemRespBean> getModuleItemResp() {
            return moduleItemResp;
        }

        public List<ModuleServiceRespBean> getMyServiceRespList() {
            return myServiceRespList;
        }

        public String getPrivacyPolicyAgreement() {
            return privacyPolicyAgreement;
        }

        public StatementOfAccountRespBean getStatementOfAccountResp() {
            return statementOfAccountResp;
        }

        public List<UserIncentiveBean> getUserIncentive() {
            return userIncentive;
        }

        /**
         * Setters store their argument directly, including null, so calling one with null clears
         * that section rather than keeping the old value.
         */
        public void setBannerList(List<BannerListBean> bannerList) {
            this.bannerList = bannerList;
        }

        public void setCmsBannerFree(CmsBannerFree cmsBannerFree) {
            this.cmsBannerFree = cmsBannerFree;
        }

        public void setCommontools(List<CommontoolsBean> commontools) {
            this.commontools = commontools;
        }

        public void setGraphicList(List<GraphicList> graphicList) {
            this.graphicList = graphicList;
        }

        public void setMemberBaseResp(MemberBaseRespBean memberBaseResp) {
            this.memberBaseResp = memberBaseResp;
        }

        public void setMemberEmailResp(MemberEmailResp memberEmailResp) {
            this.memberEmailResp = memberEmailResp;
        }

        public void setMemberNumResp(MemberNumRespBean memberNumResp) {
            this.memberNumResp = memberNumResp;
        }

        public void setMemberPlusResp(MemberPlusResp memberPlusResp) {
            this.memberPlusResp = memberPlusResp;
        }

        public void setModuleItemResp(List<ModuleItemRespBean> moduleItemResp) {
            this.moduleItemResp = moduleItemResp;
        }

        public void setMyServiceRespList(List<ModuleServiceRespBean> myServiceRespList) {
            this.myServiceRespList = myServiceRespList;
        }

        public void setPrivacyPolicyAgreement(String privacyPolicyAgreement) {
            this.privacyPolicyAgreement = privacyPolicyAgreement;
        }

        public void setStatementOfAccountResp(StatementOfAccountRespBean statementOfAccountResp) {
            this.statementOfAccountResp = statementOfAccountResp;
        }

        public void setUserIncentive(List<UserIncentiveBean> userIncentive) {
            this.userIncentive = userIncentive;
        }



        /**
         * Describes one banner slot and the items shown in it. items reuses HomeData.BannerItem,
         * so its element type is defined outside this class, and changes to that type change what
         * this bean holds.
         */
        public static class BannerListBean {

            private String adId;
            private String channel;
            /**
             * width and height are primitive ints, so a value that was never set reads as 0 and
             * cannot be told apart from a real zero. Any division by either one needs a guard,
             * because for example 300 / 0 in int arithmetic throws ArithmeticException.
             */
            private int height;
            /**
             * May be null or empty; nothing here checks for either case.
             */
            private List<HomeData.BannerItem> items;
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
         * Holds two address strings as plain text. Neither is checked for format, so a malformed
         * value passes through exactly as set.
         */
        public static class CmsBannerFree {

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
         * One entry of the commontools list, with every field as a String. Ordering entries by
         * sort compares text, not numbers: under String.compareTo "10" sorts before "9", so
         * numeric order needs Integer.parseInt first.
         */
        public static class CommontoolsBean {

            private String sort;
            private String text;
            private String toolImg;
            private String toolName;
            private String toolUrl;
            private String type;

            public String getSort() {
                return sort;
            }

            public String getText() {
                return text;
            }

            public String getToolImg() {
                return toolImg;
            }

            public String getToolName() {
                return toolName;
            }

            public String getToolUrl() {
                return toolUrl;
            }

            public String getType() {
                return type;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setToolImg(String toolImg) {
                this.toolImg = toolImg;
            }

            public void setToolName(String toolName) {
                this.toolName = toolName;
            }

            public void setToolUrl(String toolUrl) {
                this.toolUrl = toolUrl;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Carries basic member details as fifteen String fields with no logic. Values such as
         * isUsedCycle and statusFlag are text, not booleans, so any test on them is a string
         * comparison the caller must make. Calling equals on a field that is still null throws
         * NullPointerException, so compare with the literal on the left or use Objects.equals.
         */
        public static class MemberBaseRespBean {

            private String accountNature;
            private String auth;
            private String companyName;
            private String fileName;
            private String hpg;
            private String inviteLink;
            /**
             * The field name starts with "is" but its type is String, so the accessors are
             * getIsUsedCycle and setIsUsedCycle, not a boolean isUsedCycle() method.
             */
            private String isUsedCycle;
            private String operatorId;
            private String statusFlag;
            private String usedCycle;
            private String userId;
            private String userName;
            private String vipCode;
            private String vipGrade;
            private String xiaonengSettingId;

            public String getAccountNature() {
                return accountNature;
            }

            public String getAuth() {
                return auth;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getFileName() {
                return fileName;
            }

            public String getHpg() {
                return hpg;
            }

            public String getInviteLink() {
                return inviteLink;
            }

            public String getIsUsedCycle() {
                return isUsedCycle;
            }

            public String getOperatorId() {
                return operatorId;
            }

            public String getStatusFlag() {
                return statusFlag;
            }

            public String getUsedCycle() {
                return usedCycle;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getVipCode() {
                return vipCode;
            }

            public String getVipGrade() {
                return vipGrade;
            }

            public String getXiaonengSettingId() {
                return xiaonengSettingId;
            }

            public void setAccountNature(String accountNature) {
                this.accountNature = accountNature;
            }

            public void setAuth(String auth) {
                this.auth = auth;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public void setHpg(String hpg) {
                this.hpg = hpg;
            }

            public void setInviteLink(String inviteLink) {
                this.inviteLink = inviteLink;
            }

            public void setIsUsedCycle(String isUsedCycle) {
                this.isUsedCycle = isUsedCycle;
            }

            public void setOperatorId(String operatorId) {
                this.operatorId = operatorId;
            }

            public void setStatusFlag(String statusFlag) {
                this.statusFlag = statusFlag;
            }

            public void setUsedCycle(String usedCycle) {
                this.usedCycle = usedCycle;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setVipCode(String vipCode) {
                this.vipCode = vipCode;
            }

            public void setVipGrade(String vipGrade) {
                this.vipGrade = vipGrade;
            }

            public void setXiaonengSettingId(String xiaonengSettingId) {
                this.xiaonengSettingId = xiaonengSettingId;
            }
        }

        /**
         * redDot is a String rather than a boolean. Whatever marker value was set is kept as text,
         * and the caller decides which values count as set.
         */
        public static class MemberEmailResp {

            private String icon;
            private String redDot;
            private String writerText;

            public String getIcon() {
                return icon;
            }

            public String getRedDot() {
                return redDot;
            }

            public String getWriterText() {
                return writerText;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setRedDot(String redDot) {
                this.redDot = redDot;
            }

            public void setWriterText(String writerText) {
                this.writerText = writerText;
            }

        }

        /**
         * Holds twenty-two String fields. Keeping amounts as text preserves the exact form
         * received; for example, a balance of "12.50" keeps its trailing zero. Any arithmetic
         * needs parsing first, though, and Integer.parseInt(null) or parseInt("--") throws
         * NumberFormatException, so each count must be checked before use.
         */
        public static class MemberNumRespBean {

            private String balance;
            private String bePaidNum;
            private String beReceivedNum;
            private String browseHisNum;
            private String cancelledNum;
            private String coinNum;
            private String completedNum;
            private String concernsNum;
            private String couponNum;
            private String creditsNum;
            private String zalbeLiaCoinNum;
            private String integral;
            private String integralUrl;
            private String memberPoints;
            private String msgNum;
            private String onLineNum;
            private String purchaseNum;
            private String redPacketNum;
            private String returnsNum;
            private String shopNum;
            private String shopStoreNum;
            private String waitSend;

            public String getBalance() {
                return balance;
            }

            public String getBePaidNum() {
                return bePaidNum;
            }

            public String getBeReceivedNum() {
                return beReceivedNum;
            }

            public String getBrowseHisNum() {
                return browseHisNum;
            }

            public String getCancelledNum() {
                return cancelledNum;
            }

            public String getCoinNum() {
                return coinNum;
            }

            public String getCompletedNum() {
                return completedNum;
            }

            public String getConcernsNum() {
                return concernsNum;
            }

            public String getCouponNum() {
                return couponNum;
            }

            public String getCreditsNum() {
                return creditsNum;
            }

            public String getZalbeLiaCoinNum() {
                return zalbeLiaCoinNum;
            }

            public String getIntegral() {
                return integral;
            }

            public String getIntegralUrl() {
                return integralUrl;
            }

            public String getMemberPoints() {
                return memberPoints;
            }

            public String getMsgNum() {
                return msgNum;
            }

            public String getOnLineNum() {
                return onLineNum;
            }

            public String getPurchaseNum() {
                return purchaseNum;
            }

            public String getRedPacketNum() {
                return redPacketNum;
            }

            public String getReturnsNum() {
                return returnsNum;
            }

            public String getShopNum() {
                return shopNum;
            }

            public String getShopStoreNum() {
                return shopStoreNum;
            }

            public String getWaitSend() {
                return waitSend;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public void setBePaidNum(String bePaidNum) {
                this.bePaidNum = bePaidNum;
            }

            public void setBeReceivedNum(String beReceivedNum) {
                this.beReceivedNum = beReceivedNum;
            }

            public void setBrowseHisNum(String browseHisNum) {
                this.browseHisNum = browseHisNum;
            }

            public void setCancelledNum(String cancelledNum) {
                this.cancelledNum = cancelledNum;
            }

            public void setCoinNum(String coinNum) {
                this.coinNum = coinNum;
            }

            public void setCompletedNum(String completedNum) {
                this.completedNum = completedNum;
            }

            public void setConcernsNum(String concernsNum) {
                this.concernsNum = concernsNum;
            }

            public void setCouponNum(String couponNum) {
                this.couponNum = couponNum;
            }

            public void setCreditsNum(String creditsNum) {
                this.creditsNum = creditsNum;
            }

            public void setZalbeLiaCoinNum(String zalbeLiaCoinNum) {
                this.zalbeLiaCoinNum = zalbeLiaCoinNum;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }

            public void setIntegralUrl(String integralUrl) {
                this.integralUrl = integralUrl;
            }

            public void setMemberPoints(String memberPoints) {
                this.memberPoints = memberPoints;
            }

            public void setMsgNum(String msgNum) {
                this.msgNum = msgNum;
            }

            public void setOnLineNum(String onLineNum) {
                this.onLineNum = onLineNum;
            }

            public void setPurchaseNum(String purchaseNum) {
                this.purchaseNum = purchaseNum;
            }

            public void setRedPacketNum(String redPacketNum) {
                this.redPacketNum = redPacketNum;
            }

            public void setReturnsNum(String returnsNum) {
                this.returnsNum = returnsNum;
            }

            public void setShopNum(String shopNum) {
                this.shopNum = shopNum;
            }

            public void setShopStoreNum(String shopStoreNum) {
                this.shopStoreNum = shopStoreNum;
            }

            public void setWaitSend(String waitSend) {
                this.waitSend = waitSend;
            }

        }

        /**
         * Four independent strings. Nothing ties linkText to linkUrl or text to imgUrl, so any one
         * of them may be set while its partner stays null.
         */
        public static class MemberPlusResp {

            private String imgUrl;
            private String linkText;
            private String linkUrl;
            private String text;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getLinkText() {
                return linkText;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getText() {
                return text;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setLinkText(String linkText) {
                this.linkText = linkText;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        /**
         * Every field is text, including availableCredit, lineOfCredit, numberOfAccounts and
         * repaymentDate. Comparing credit amounts or dates needs parsing, and because no format is
         * fixed here, the parser must match whatever form was set.
         */
        public static class StatementOfAccountRespBean {

            private String availableCredit;
            private String lineOfCredit;
            private String numberOfAccounts;
            private String repaymentDate;
            private String url;

            public String getAvailableCredit() {
                return availableCredit;
            }

            public String getLineOfCredit() {
                return lineOfCredit;
            }

            public String getNumberOfAccounts() {
                return numberOfAccounts;
            }

            public String getRepaymentDate() {
                return repaymentDate;
            }

            public String getUrl() {
                return url;
            }

            public void setAvailableCredit(String availableCredit) {
                this.availableCredit = availableCredit;
            }

            public void setLineOfCredit(String lineOfCredit) {
                this.lineOfCredit = lineOfCredit;
            }

            public void setNumberOfAccounts(String numberOfAccounts) {
                this.numberOfAccounts = numberOfAccounts;
            }

            public void setRepaymentDate(String repaymentDate) {
                this.repaymentDate = repaymentDate;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * status and type are ints, while the other fields are text. An unset status or type reads
         * as 0, and code that switches on these values will treat that default exactly like an
         * explicit 0.
         */
        public static class UserIncentiveBean {

            private String desc;
            private String icon;
            private int status;
            private String title;
            private int type;
            private String url;

            public String getDesc() {
                return desc;
            }

            public String getIcon() {
                return icon;
            }

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * One graphic entry made of text, colour strings, three int fields and two booleans.
         * showIndex, status and type default to 0 when not set, so under a sort by showIndex,
         * entries without one tie at 0 and keep whatever relative order the sort gives equal keys.
         */
        public static class GraphicList {

            private String bgColor;
            private String desc;
            private String icon;
            /**
             * The boolean fields keep their "is" prefix, while their accessor pairs
             * (isBrowserOpen/setBrowserOpen and isNative/setNative) name the bean properties
             * browserOpen and native. A mapper that binds by field name and one that binds by
             * property name therefore look for different keys. An unset flag reads false.
             */
            private boolean isBrowserOpen;
            private boolean isNative;
            private String mainTitleColor;
            /**
             * Held as one raw string; any structure inside it is left for the reader to parse.
             */
            private String paramsValue;
            private int showIndex;
            private int status;
            private String subTitleColor;
            private String title;
            private int type;
            private String url;

            public String getBgColor() {
                return bgColor;
            }

            public boolean isBrowserOpen() {
                return isBrowserOpen;
            }

            public boolean isNative() {
                return isNative;
            }

            public void setNative(boolean aNative) {
                isNative = aNative;
            }

            public void setBrowserOpen(boolean browserOpen) {
                isBrowserOpen = browserOpen;
            }

            public String getDesc() {
                return desc;
            }

            public String getIcon() {
                return icon;
            }

            public String getMainTitleColor() {
                return mainTitleColor;
            }

            public String getParamsValue() {
                return paramsValue;
            }

            public int getShowIndex() {
                return showIndex;
            }

            public int getStatus() {
                return status;
            }

            public String getSubTitleColor() {
                return subTitleColor;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public void setBgColor(String bgColor) {
                this.bgColor = bgColor;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setMainTitleColor(String mainTitleColor) {
                this.mainTitleColor = mainTitleColor;
            }

            public void setParamsValue(String paramsValue) {
                this.paramsValue = paramsValue;
            }

            public void setShowIndex(int showIndex) {
                this.showIndex = showIndex;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSubTitleColor(String subTitleColor) {
                this.subTitleColor = subTitleColor;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * A titled module that owns a list of NumsBean entries, each pairing a name, a num and a
         * link. nums is null until setNums runs, so iterate over it only after a null check.
         */
        public static class ModuleItemRespBean {

            private String subtitle;
            private String title;
            private String url;
            private List<NumsBean> nums;

            public List<NumsBean> getNums() {
                return nums;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public void setNums(List<NumsBean> nums) {
                this.nums = nums;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * num is a String, like the counters in MemberNumRespBean. A value such as "99+" is
             * carried as is, but numeric use needs parsing and must handle text that is not a
             * number.
             */
            public static class NumsBean {

                private String link;
                private String name;
                private String num;

                public String getLink() {
                    return link;
                }

                public String getName() {
                    return name;
                }

                public String getNum() {
                    return num;
                }

                public void setLink(String link) {
                    this.link = link;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setNum(String num) {
                    this.num = num;
                }
            }
        }

        /**
         * Has getters but no setters and no constructor that takes values, so nothing in this
         * class can assign its fields. They hold null, or false for isNative, unless something
         * writes them by reflection, as field-based deserializers do.
         */
        public static class ModuleServiceRespBean {

            private String linkUrl;
            private String menuName;
            private String paramsValue;
            private String picUrl;
            /**
             * sortNum is text, so sorting entries by it in String order puts "10" before "2";
             * parse it first for numeric order.
             */
            private String sortNum;
            /**
             * Read through isNative(), whose bean property name is native, while the field itself
             * is named isNative.
             */
            private boolean isNative;

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getMenuName() {
                return menuName;
            }

            public String getParamsValue() {
                return paramsValue;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getSortNum() {
                return sortNum;
            }

            public boolean isNative() {
                return isNative;
            }
        }
    }

}
