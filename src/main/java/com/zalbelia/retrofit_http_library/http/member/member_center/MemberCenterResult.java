/*
 * Holds the reply to a member-centre request: the top-level object has an ip string and one Data
 * object, and Data is a flat set of account facts such as names, balances, order counts, flags,
 * ids and permission strings. Every getter returns its field as stored and every setter overwrites
 * it, with no checks or conversions, so values the reply omits stay at their Java defaults of
 * null, 0 or false. Amounts, counts and points are mostly held as strings while a few counts are
 * ints, so callers pick the parse or comparison that fits each field.
 */
package com.zalbelia.retrofit_http_library.http.member.member_center;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

/**
 * 成员中心（获取个人信息的权限）网络返回信息
 */
public class MemberCenterResult extends BaseHttpResult {

    private String ip;
    /**
     * Null until setData runs; every account detail is reached through it, so test it before
     * reading.
     */
    private Data data;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private String accountId;
        private String fName;
        private String realName;
        private String fileName;
        private String statusFlag;
        private String name;
        private String typeName;
        private String typeNameDescribe;
        /**
         * integralBalance, packageCount, creditAmount and balance are strings, so no numeric range
         * or rounding is enforced here; callers parse them when they need numbers.
         */
        private String integralBalance;
        private String packageCount;
        private String creditAmount;
        private String balance;
        /**
         * redPacket and msgCount are ints, unlike the string amounts above, so a missing value
         * reads as 0 rather than null.
         */
        private int redPacket;
        private int msgCount;
        /**
         * The three order-state values are strings, so an absent one is null rather than a zero
         * count, and code that totals them has to handle null.
         */
        private String waitPay;
        private String waitShipments;
        private String finish;
        /**
         * startTime and endTime are raw strings; nothing here parses them or checks that the start
         * comes before the end.
         */
        private String startTime;
        private String endTime;
        /**
         * These credit order figures are strings like the other order counts, so the same null
         * handling applies.
         */
        private String creditWaitDispose;
        private String creditDelivered;
        private String creditAllOrders;
        /**
         * An int, unlike the string type names above, so 0 is both the default and a value the
         * reply may send.
         */
        private int accountNature;
        /**
         * These plain boolean flags default to false, so a reply that leaves one out reads the
         * same as an explicit false.
         */
        private boolean showPackage;
        private boolean counselor;
        /**
         * Stored exactly as given; nothing here checks that it is a well-formed address, and the
         * same holds for link below.
         */
        private String packagePromotionUrl;
        private String vGradeName;
        private String vGradeType;
        private boolean cityPartner;
        private boolean survey;
        /**
         * Both ids pass through as opaque strings; nothing in this class validates or combines
         * them.
         */
        private String xiaoNengSettingId;
        private String xiaoNengServiceId;
        /**
         * aType and partnerType are bare ints with no meaning defined in this class, and 0 is both
         * their default and a possible real value.
         */
        private int aType;
        private int partnerType;
        /**
         * Held as an int and stored by the setter unchecked, so any value the reply sends passes
         * through.
         */
        private int shopCount;//代表拥有的店铺数量  0:无店铺 1:拥有店铺
        /**
         * The accessors are isNeiCai and setNeiCai, so bean-style property lookups see the name
         * neiCai while the field keeps the is prefix.
         */
        private boolean isNeiCai;//该账号信息是否为员工信息
        /**
         * Kept as one string with no bit parsing here; a caller testing a single permission must
         * decode it itself.
         */
        private String otherPermissions;//其他权限（一共32个权限值）。将其他用户类型、一级下线数量、二级下线数量能力放在这个字段（扩展位）
                                       // 权限值说明 1:有网页赚入口；
        private int operatorId;
        /**
         * Same naming split as isNeiCai: the accessors are isJiCai and setJiCai while the field is
         * isJiCai.
         */
        private boolean isJiCai;//是否是1111积采用户
        /**
         * A single string rather than a list, so any splitting into separate role ids is left to
         * the caller.
         */
        private String roleIds;//员工角色id集合
        /**
         * Both point values are strings, like integralBalance, so parse them before comparing or
         * adding.
         */
        private String memIntegral;//用户积分
        private String leveIntegral;//用户金币数量
        private String safetyMobile;//安全手机号
        private String salesman;//业务员
        private String link;//左边菜单链接地址
        private String serviceTime;//客服时间段
        /**
         * getThirdPartyBindingList returns this list itself, not a copy, so adding or removing
         * entries through it changes this Data; it is null when unset rather than empty.
         */
        private List<String> thirdPartyBindingList;//第三方 ["wechat","qq"]
        /**
         * An int, so an absent id reads as 0, while the salesman name above is a string that reads
         * as null.
         */
        private int agentId;//业务员ID

        public String getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getSalesman() {
            return salesman;
        }

        public void setSalesman(String salesman) {
            this.salesman = salesman;
        }

        public String getSafetyMobile() {
            return safetyMobile;
        }

        public void setSafetyMobile(String safetyMobile) {
            this.safetyMobile = safetyMobile;
        }

        public String getMemIntegral() {
            return memIntegral;
        }

        public void setMemIntegral(String memIntegral) {
            this.memIntegral = memIntegral;
        }

        public String getLeveIntegral() {
            return leveIntegral;
        }

        public void setLeveIntegral(String leveIntegral) {
            this.leveIntegral = leveIntegral;
        }

        public List<String> getThirdPartyBindingList() {
            return thirdPartyBindingList;
        }

        public void setThirdPartyBindingList(List<String> thirdPartyBindingList) {
            this.thirdPartyBindingList = thirdPartyBindingList;
        }

        public int getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(int operatorId) {
            this.operatorId = operatorId;
        }

        public boolean isJiCai() {
            return isJiCai;
        }

        public void setJiCai(boolean jiCai) {
            isJiCai = jiCai;
        }

        public boolean isNeiCai() {
            return isNeiCai;
        }

        public void setNeiCai(boolean neiCai) {
            isNeiCai = neiCai;
        }

        public String getOtherPermissions() {
            return otherPermissions;
        }

        public void setOtherPermissions(String otherPermissions) {
            this.otherPermissions = otherPermissions;
        }

        public String getRoleIds() {
            return roleIds;
        }

        public void setRoleIds(String roleIds) {
            this.roleIds = roleIds;
        }

        public String getXiaoNengSettingId() {
            return xiaoNengSettingId;
        }

        public void setXiaoNengSettingId(String xiaoNengSettingId) {
            this.xiaoNengSettingId = xiaoNengSettingId;
        }

        public String getXiaoNengServiceId() {
            return xiaoNengServiceId;
        }

        public void setXiaoNengServiceId(String xiaoNengServiceId) {
            this.xiaoNengServiceId = xiaoNengServiceId;
        }

        public int getPartnerType() {
            return partnerType;
        }

        public void setPartnerType(int partnerType) {
            this.partnerType = partnerType;
        }

        /**
         * The lower-case a after get follows the field name aType, and setaType uses the same
         * spelling.
         */
        public int getaType() {
            return aType;
        }

        public void setaType(int aType) {
            this.aType = aType;
        }

        public int getAgentId() {
            return agentId;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public int getShopCount() {
            return shopCount;
        }

        public void setShopCount(int shopCount) {
            this.shopCount = shopCount;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        /**
         * Spelled with a lower-case f to follow the field fName exactly; setfName matches it.
         */
        public String getfName() {
            return fName;
        }

        public void setfName(String fName) {
            this.fName = fName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getStatusFlag() {
            return statusFlag;
        }

        public void setStatusFlag(String statusFlag) {
            this.statusFlag = statusFlag;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeNameDescribe() {
            return typeNameDescribe;
        }

        public void setTypeNameDescribe(String typeNameDescribe) {
            this.typeNameDescribe = typeNameDescribe;
        }

        public String getIntegralBalance() {
            return integralBalance;
        }

        public void setIntegralBalance(String integralBalance) {
            this.integralBalance = integralBalance;
        }

        public String getPackageCount() {
            return packageCount;
        }

        public void setPackageCount(String packageCount) {
            this.packageCount = packageCount;
        }

        public String getCreditAmount() {
            return creditAmount;
        }

        public void setCreditAmount(String creditAmount) {
            this.creditAmount = creditAmount;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public int getRedPacket() {
            return redPacket;
        }

        public void setRedPacket(int redPacket) {
            this.redPacket = redPacket;
        }

        public int getMsgCount() {
            return msgCount;
        }

        public void setMsgCount(int msgCount) {
            this.msgCount = msgCount;
        }

        public String getWaitPay() {
            return waitPay;
        }

        public void setWaitPay(String waitPay) {
            this.waitPay = waitPay;
        }

        public String getWaitShipments() {
            return waitShipments;
        }

        public void setWaitShipments(String waitShipments) {
            this.waitShipments = waitShipments;
        }

        public String getFinish() {
            return finish;
        }

        public void setFinish(String finish) {
            this.finish = finish;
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

        public String getCreditWaitDispose() {
            return creditWaitDispose;
        }

        public void setCreditWaitDispose(String creditWaitDispose) {
            this.creditWaitDispose = creditWaitDispose;
        }

        public String getCreditDelivered() {
            return creditDelivered;
        }

        public void setCreditDelivered(String creditDelivered) {
            this.creditDelivered = creditDelivered;
        }

        public String getCreditAllOrders() {
            return creditAllOrders;
        }

        public void setCreditAllOrders(String creditAllOrders) {
            this.creditAllOrders = creditAllOrders;
        }

        public int getAccountNature() {
            return accountNature;
        }

        public void setAccountNature(int accountNature) {
            this.accountNature = accountNature;
        }

        public boolean isShowPackage() {
            return showPackage;
        }

        public void setShowPackage(boolean showPackage) {
            this.showPackage = showPackage;
        }

        public boolean isCounselor() {
            return counselor;
        }

        public void setCounselor(boolean counselor) {
            this.counselor = counselor;
        }

        public String getPackagePromotionUrl() {
            return packagePromotionUrl;
        }

        public void setPackagePromotionUrl(String packagePromotionUrl) {
            this.packagePromotionUrl = packagePromotionUrl;
        }

        /**
         * As with getfName, the lower-case v follows the field name, and getvGradeType and both
         * setters use the same spelling.
         */
        public String getvGradeName() {
            return vGradeName;
        }

        public void setvGradeName(String vGradeName) {
            this.vGradeName = vGradeName;
        }

        public String getvGradeType() {
            return vGradeType;
        }

        public void setvGradeType(String vGradeType) {
            this.vGradeType = vGradeType;
        }

        public boolean isCityPartner() {
            return cityPartner;
        }

        public void setCityPartner(boolean cityPartner) {
            this.cityPartner = cityPartner;
        }

        public boolean isSurvey() {
            return survey;
        }

        public void setSurvey(boolean survey) {
            this.survey = survey;
        }
    }
}
