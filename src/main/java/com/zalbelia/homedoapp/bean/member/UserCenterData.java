/*
 * Gathers in one flat holder what one screen shows: account and company details, balances and
 * counts, banners, tools, service modules, graphic tiles and a set of boolean flags. Many members
 * reuse nested types of MemberCenterResult.DataBean, and two list types come from this package.
 * Every method reads or writes one field directly. Lists and nested objects are stored and
 * returned by reference, so a change made through any getter is seen by every other reader.
 * Primitive fields read 0 or false when never set, and reference fields read null.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.bean.member.MemberCenterResult.DataBean.BannerListBean;
import com.zalbelia.homedoapp.bean.member.MemberCenterResult.DataBean.CmsBannerFree;
import com.zalbelia.homedoapp.bean.member.MemberCenterResult.DataBean.CommontoolsBean;
import com.zalbelia.homedoapp.bean.member.MemberCenterResult.DataBean.MemberBaseRespBean;
import com.zalbelia.homedoapp.bean.member.MemberCenterResult.DataBean.MemberEmailResp;
import com.zalbelia.homedoapp.bean.member.MemberCenterResult.DataBean.MemberNumRespBean;
import com.zalbelia.homedoapp.bean.member.MemberCenterResult.DataBean.MemberPlusResp;
import com.zalbelia.homedoapp.bean.member.MemberCenterResult.DataBean.ModuleItemRespBean;
import com.zalbelia.homedoapp.bean.member.MemberCenterResult.DataBean.ModuleServiceRespBean;
import com.zalbelia.homedoapp.bean.member.MemberCenterResult.DataBean.StatementOfAccountRespBean;

import java.util.List;

/**
 * 我的首页展示
 */

public class UserCenterData {

    /**
     * Text values such as accountId, balance and companyName are stored as given. Balance and
     * creditAmount are strings, so any sum or comparison needs parsing by the caller.
     */
    private String accountId;
    /**
     * Ints such as agentId, operatorId and partnerType default to 0, so a missing value looks the
     * same as a real 0.
     */
    private int agentId;
    private String balance;
    /**
     * Kept as the exact list passed to setBannerListBeanList, with no copy and no null check.
     */
    private List<BannerListBean> bannerListBeanList;
    private MemberBaseRespBean baseRespBean;
    private CmsBannerFree cmsBannerFree;
    private String companyName;
    /**
     * Count values are mixed: couPonsNum, waitPay, waitShipments and packageCount are strings,
     * while msgCount, redPacket and shopCount are ints.
     */
    private String couPonsNum;
    private String creditAmount;
    private String endTime;
    private String englishName;
    private String fileName;
    private String finish;

    private String integralBalance;
    private String ip;
    private int isZhijianbao;
    /**
     * Spelled leveIntegral, matching its getter and setter, and kept apart from memIntegral and
     * integralBalance.
     */
    private String leveIntegral;
    private String levelType;
    private String link;
    private String memIntegral;
    private MemberEmailResp memberEmailResp;
    private MemberNumRespBean memberNumRespBean;
    private int msgCount;

    /**
     * Holds ModuleItemRespBean items despite its name. The MemberNumRespBean object is kept
     * separately in memberNumRespBean.
     */
    private List<ModuleItemRespBean> numRespBean;

    /**
     * An unset operatorId reads 0.
     */
    private int operatorId;
    private int partnerType;
    private MemberPlusResp plusRespBean;
    private String realName;
    private int redPacket;
    private String roleIds;
    private String salesman;
    private int shopCount;
    private String startTime;
    private StatementOfAccountRespBean statementOfAccountRespBean;
    private String statusFlag;
    private List<CommontoolsBean> tools;
    private String typeNameDescribe;
    /**
     * Both VGrade fields start with a capital V, and their accessors getVGradeName and
     * setVGradeName keep that spelling.
     */
    private String VGradeName;
    private String VGradeType;
    private String waitPay;
    private String waitShipments;
    /**
     * Two separate id strings, each with its own getter and setter, and no link between them in
     * this class.
     */
    private String xiaoNengServiceId;
    private String xiaoNengSettingId;
    /**
     * Accessed through getaType and setaType with a lower-case a, so code matching accessor names
     * must use that form.
     */
    private int aType;
    private String packageCount;
    /**
     * The three Score fields start with capitals, so their setters assign them without this, using
     * lower-case parameter names.
     */
    private String ScoreAllOrders;
    private String ScoreOrderDelivered;
    private String ScoreOrderWaitHandle;
    /**
     * Read through isShowPackage(). No setter exists in this class, so it stays false unless
     * filled by direct field access.
     */
    private boolean IsShowPackage;
    private String otherPermissions;
    private String PackagePromotionUrl;
    private List<UserCenterGraphicListBean> graphicListBeans;
    /**
     * The field is capitalised, but its accessors are isCounselor and setCounselor.
     */
    private boolean IsCounselor;
    private List<ModuleServiceRespBean> myServiceRespList;
    /**
     * A list of plain strings, stored and returned by reference.
     */
    private List<String> thirdPartyBindingList;
    private List<UserCenterInspireBean> inspireBeans;
    private String privacyPolicyAgreement;
    /**
     * These is-prefixed booleans use accessors that drop the prefix, for example isJiCai() and
     * setJiCai. Code that maps by field name sees isJiCai, and code that maps by accessor sees
     * jiCai.
     */
    private boolean isJiCai;
    private boolean isSurvey;
    private boolean isNeiCai;
    private boolean isPartner;



    public String getAccountId() {
        return accountId;
    }

    public int getAgentId() {
        return agentId;
    }

    public String getBalance() {
        return balance;
    }

    /**
     * Returns the stored list itself. Callers that change it change this object's list.
     */
    public List<BannerListBean> getBannerListBeanList() {
        return bannerListBeanList;
    }

    public MemberBaseRespBean getBaseRespBean() {
        return baseRespBean;
    }

    public CmsBannerFree getCmsBannerFree() {
        return cmsBannerFree;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCouPonsNum() {
        return couPonsNum;
    }

    public String getCreditAmount() {
        return creditAmount;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFinish() {
        return finish;
    }

    public String getIntegralBalance() {
        return integralBalance;
    }

    public String getIp() {
        return ip;
    }

    /**
     * Returns an int, not a boolean, so callers decide which values count as set. An unset field
     * reads 0.
     */
    public int getIsZhijianbao() {
        return isZhijianbao;
    }

    public String getLeveIntegral() {
        return leveIntegral;
    }

    public String getLevelType() {
        return levelType;
    }

    public String getLink() {
        return link;
    }

    public String getMemIntegral() {
        return memIntegral;
    }

    public MemberEmailResp getMemberEmailResp() {
        return memberEmailResp;
    }

    public MemberNumRespBean getMemberNumRespBean() {
        return memberNumRespBean;
    }

    public int getMsgCount() {
        return msgCount;
    }

    /**
     * Returns the ModuleItemRespBean list, or null if setNumRespBean never ran.
     */
    public List<ModuleItemRespBean> getNumRespBean() {
        return numRespBean;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public int getPartnerType() {
        return partnerType;
    }

    public MemberPlusResp getPlusRespBean() {
        return plusRespBean;
    }

    public String getRealName() {
        return realName;
    }

    public int getRedPacket() {
        return redPacket;
    }

    public String getRoleIds() {
        return roleIds;
    }

    public String getSalesman() {
        return salesman;
    }

    public int getShopCount() {
        return shopCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public StatementOfAccountRespBean getStatementOfAccountRespBean() {
        return statementOfAccountRespBean;
    }

    public String getStatusFlag() {
        return statusFlag;
    }

    public List<CommontoolsBean> getTools() {
        return tools;
    }

    public String getTypeNameDescribe() {
        return typeNameDescribe;
    }

    public String getVGradeName() {
        return VGradeName;
    }

    public String getVGradeType() {
        return VGradeType;
    }

    public String getWaitPay() {
        return waitPay;
    }

    public String getWaitShipments() {
        return waitShipments;
    }

    public String getXiaoNengServiceId() {
        return xiaoNengServiceId;
    }

    public String getXiaoNengSettingId() {
        return xiaoNengSettingId;
    }

    /**
     * Lower-case a after get, to match setaType.
     */
    public int getaType() {
        return aType;
    }

    public String getPackageCount() {
        return packageCount;
    }

    /**
     * Stores the count text unchanged; it is not parsed or checked for being numeric.
     */
    public void setPackageCount(String packageCount) {
        this.packageCount = packageCount;
    }

    public String getScoreAllOrders() {
        return ScoreAllOrders;
    }

    /**
     * Assigns the capitalised field directly; this is not needed because the parameter name
     * differs in case.
     */
    public void setScoreAllOrders(String scoreAllOrders) {
        ScoreAllOrders = scoreAllOrders;
    }

    public String getScoreOrderDelivered() {
        return ScoreOrderDelivered;
    }

    public void setScoreOrderDelivered(String scoreOrderDelivered) {
        ScoreOrderDelivered = scoreOrderDelivered;
    }

    public String getScoreOrderWaitHandle() {
        return ScoreOrderWaitHandle;
    }

    public void setScoreOrderWaitHandle(String scoreOrderWaitHandle) {
        ScoreOrderWaitHandle = scoreOrderWaitHandle;
    }


    /**
     * Reads the isPartner field. The matching writer is setPartner, further down.
     */
    public boolean isPartner() {
        return isPartner;
    }

    /**
     * The only accessor for IsShowPackage.
     */
    public boolean isShowPackage() {
        return IsShowPackage;
    }

    public boolean isJiCai() {
        return isJiCai;
    }

    public boolean isSurvey() {
        return isSurvey;
    }

    public boolean isNeiCai() {
        return isNeiCai;
    }

    public String getOtherPermissions() {
        return otherPermissions;
    }

    public void setOtherPermissions(String otherPermissions) {
        this.otherPermissions = otherPermissions;
    }

    public String getPackagePromotionUrl() {
        return PackagePromotionUrl;
    }

    public void setPackagePromotionUrl(String packagePromotionUrl) {
        PackagePromotionUrl = packagePromotionUrl;
    }

    /**
     * Reads the capitalised IsCounselor field, which setCounselor writes.
     */
    public boolean isCounselor() {
        return IsCounselor;
    }

    public void setCounselor(boolean counselor) {
        IsCounselor = counselor;
    }

    public void setJiCai(boolean jiCai) {
        isJiCai = jiCai;
    }

    public void setSurvey(boolean survey) {
        isSurvey = survey;
    }

    public void setNeiCai(boolean neiCai) {
        isNeiCai = neiCai;
    }

    /**
     * Stored as a plain string and returned as given.
     */
    public String getPrivacyPolicyAgreement() { return privacyPolicyAgreement; }

    public void setPrivacyPolicyAgreement(String privacyPolicyAgreement) { this.privacyPolicyAgreement = privacyPolicyAgreement; }


    /**
     * Returns the stored list of service modules by reference, or null before it is set.
     */
    public List<ModuleServiceRespBean> getMyServiceRespList() { return myServiceRespList; }

    public void setMyServiceRespList(List<ModuleServiceRespBean> myServiceRespList) { this.myServiceRespList = myServiceRespList; }


    public List<UserCenterGraphicListBean> getGraphicListBeans() {
        return graphicListBeans;
    }

    /**
     * Stores the caller's list of graphic tiles without copying it.
     */
    public void setGraphicListBeans(List<UserCenterGraphicListBean> graphicListBeans) {
        this.graphicListBeans = graphicListBeans;
    }

    /**
     * The binding list is returned as the same reference the setter received.
     */
    public List<String> getThirdPartyBindingList() { return thirdPartyBindingList; }

    public void setThirdPartyBindingList(List<String> thirdPartyBindingList) { this.thirdPartyBindingList = thirdPartyBindingList; }

    public List<UserCenterInspireBean> getInspireBeans() { return inspireBeans; }

    /**
     * Stores the caller's list directly; later changes to that list show through this object.
     */
    public void setInspireBeans(List<UserCenterInspireBean> inspireBeans) {
        this.inspireBeans = inspireBeans;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * Stores the caller's list reference; passing null clears it.
     */
    public void setBannerListBeanList(List<BannerListBean> bannerListBeanList) {
        this.bannerListBeanList = bannerListBeanList;
    }

    public void setBaseRespBean(MemberBaseRespBean baseRespBean) {
        this.baseRespBean = baseRespBean;
    }

    public void setCmsBannerFree(CmsBannerFree cmsBannerFree) {
        this.cmsBannerFree = cmsBannerFree;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCouPonsNum(String couPonsNum) {
        this.couPonsNum = couPonsNum;
    }

    public void setCreditAmount(String creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public void setIntegralBalance(String integralBalance) {
        this.integralBalance = integralBalance;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Takes an int, so any value is accepted. Nothing here limits it to 0 or 1.
     */
    public void setIsZhijianbao(int isZhijianbao) {
        this.isZhijianbao = isZhijianbao;
    }

    public void setLeveIntegral(String leveIntegral) {
        this.leveIntegral = leveIntegral;
    }

    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMemIntegral(String memIntegral) {
        this.memIntegral = memIntegral;
    }

    public void setMemberEmailResp(MemberEmailResp memberEmailResp) {
        this.memberEmailResp = memberEmailResp;
    }

    public void setMemberNumRespBean(MemberNumRespBean memberNumRespBean) {
        this.memberNumRespBean = memberNumRespBean;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    /**
     * Expects ModuleItemRespBean items even though the name says NumRespBean.
     */
    public void setNumRespBean(List<ModuleItemRespBean> numRespBean) {
        this.numRespBean = numRespBean;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    public void setPartnerType(int partnerType) {
        this.partnerType = partnerType;
    }

    /**
     * Writes the isPartner field that isPartner() reads.
     */
    public void setPartner(boolean partner) {
        isPartner = partner;
    }

    public void setPlusRespBean(MemberPlusResp plusRespBean) {
        this.plusRespBean = plusRespBean;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRedPacket(int redPacket) {
        this.redPacket = redPacket;
    }

    public void setRoleIds(String roleIds) {
        this.roleIds = roleIds;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatementOfAccountRespBean(StatementOfAccountRespBean statementOfAccountRespBean) {
        this.statementOfAccountRespBean = statementOfAccountRespBean;
    }

    public void setStatusFlag(String statusFlag) {
        this.statusFlag = statusFlag;
    }

    /**
     * Stores the tools list by reference without copying.
     */
    public void setTools(List<CommontoolsBean> tools) {
        this.tools = tools;
    }

    public void setTypeNameDescribe(String typeNameDescribe) {
        this.typeNameDescribe = typeNameDescribe;
    }

    /**
     * The parameter has the same name as the field, so this is needed to write the field.
     */
    public void setVGradeName(String VGradeName) {
        this.VGradeName = VGradeName;
    }

    public void setVGradeType(String VGradeType) {
        this.VGradeType = VGradeType;
    }

    public void setWaitPay(String waitPay) {
        this.waitPay = waitPay;
    }

    public void setWaitShipments(String waitShipments) {
        this.waitShipments = waitShipments;
    }

    public void setXiaoNengServiceId(String xiaoNengServiceId) {
        this.xiaoNengServiceId = xiaoNengServiceId;
    }

    public void setXiaoNengSettingId(String xiaoNengSettingId) {
        this.xiaoNengSettingId = xiaoNengSettingId;
    }

    /**
     * Setter with a lower-case a, the pair of getaType.
     */
    public void setaType(int aType) {
        this.aType = aType;
    }

}
