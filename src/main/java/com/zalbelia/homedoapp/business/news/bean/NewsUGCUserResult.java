/*
 * Models a result object that extends NewBaseHttpResult and carries one nested DataBean of user
 * and company profile values. The outer class only holds the DataBean reference. DataBean is a
 * plain holder: every field is a String with a matching getter and setter, and none of them
 * validates, converts or copies anything. Code reading the result calls getData(), checks it for
 * null, then reads the fields it needs. Code building one fills a DataBean through its setters and
 * passes it to setData.
 */
package com.zalbelia.homedoapp.business.news.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

/**
 * Adds only the data member to what NewBaseHttpResult supplies; with no constructor declared, a
 * new instance starts with data set to null.
 */
public class NewsUGCUserResult extends NewBaseHttpResult {

    /**
     * Single payload reference that is shared, not copied, so changes made through a DataBean
     * obtained from getData() are seen by every holder of this result.
     */
    private DataBean data;

    /**
     * Returns null until setData has been called, so a chain like getData().getNickName() on a
     * fresh instance throws NullPointerException.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Accepts null and replaces any earlier DataBean outright, without merging its values.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created with new NewsUGCUserResult.DataBean() without an outer
     * instance; it has only the implicit no-argument constructor, so every field starts as null.
     */
    public static class DataBean {

        /**
         * Identity and contact values are stored as text exactly as given; nothing here trims,
         * parses or checks format, so callers must handle null and malformed input themselves.
         */
        private String userName;
        private String accountId;
        private String mobile;
        private String memberType;
        private String nickName;
        private String followerId;
        /**
         * isJiCai, isNeiCai and isQuDao are String, not boolean, so callers compare text rather
         * than test a truth value, and null means the value was never set.
         */
        private String isJiCai;
        private String vipCode;
        private String isNeiCai;
        private String isQuDao;
        private String tagValue;
        /**
         * Flag-like members such as statusFlag, tagVip and flag are also plain text; no constant
         * set or enum restricts what they may hold.
         */
        private String statusFlag;
        private String realName;
        private String gender;
        private String email;
        /**
         * Location is held as separate id and name pairs for province, city and area; nothing
         * keeps an id and its name in step, so setting one leaves the other unchanged.
         */
        private String provinceId;
        private String provinceName;
        private String cityId;
        private String cityName;
        private String areaId;
        private String areaName;
        /**
         * Company members are independent of the personal ones above; a setter on one never
         * touches another field.
         */
        private String companyMobile;
        private String companyName;
        private String companyAddress;
        /**
         * partnerType and newPartnerType are separate fields; writing one does not update the
         * other.
         */
        private String partnerType;
        private String operatorId;
        private String typeName;
        private String address;
        private String partnerAccountId;
        private String newPartnerType;
        private String tagVip;
        private String isUsedCycle;
        private String recommended;
        private String inviteLink;
        private String recommendedId;
        private String flag;
        private String ctype;
        /**
         * Registration members are free text like the rest; postal and idCardNumber are Strings,
         * so leading zeros are kept as given.
         */
        private String legalPerson;
        private String accountNature;
        private String registerAddress;
        private String postal;
        private String idCardNumber;
        /**
         * The file-name members hold names only as text; nothing in this class opens, checks or
         * loads the files they name.
         */
        private String busLicenseFileName;
        private String fileName;
        private String taxRegCertificateFileName;
        private String orgCodeFilename;
        private String idCardFileName;
        /**
         * These two ids have accessors like every other member; their place at the end of the
         * field list and at the start of the accessors does not change how the bean behaves.
         */
        private String xiaonengServiceId;
        private String xiaonengSettingId;

        /**
         * Each getter returns the field reference as stored, with no default substituted for null.
         */
        public String getXiaonengServiceId() {
            return xiaonengServiceId;
        }

        /**
         * Each setter stores its argument directly, including null, and overwrites the previous
         * value.
         */
        public void setXiaonengServiceId(String xiaonengServiceId) {
            this.xiaonengServiceId = xiaonengServiceId;
        }

        public String getXiaonengSettingId() {
            return xiaonengSettingId;
        }

        public void setXiaonengSettingId(String xiaonengSettingId) {
            this.xiaonengSettingId = xiaonengSettingId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }


        public String getFollowerId() {
            return followerId;
        }

        public void setFollowerId(String followerId) {
            this.followerId = followerId;
        }

        /**
         * Because the field is a String named isJiCai, the accessors are getIsJiCai and
         * setIsJiCai, and under JavaBeans naming the property name keeps the is prefix: isJiCai.
         */
        public String getIsJiCai() {
            return isJiCai;
        }

        public void setIsJiCai(String isJiCai) {
            this.isJiCai = isJiCai;
        }

        public String getVipCode() {
            return vipCode;
        }

        public void setVipCode(String vipCode) {
            this.vipCode = vipCode;
        }

        public String getIsNeiCai() {
            return isNeiCai;
        }

        public void setIsNeiCai(String isNeiCai) {
            this.isNeiCai = isNeiCai;
        }

        public String getIsQuDao() {
            return isQuDao;
        }

        public void setIsQuDao(String isQuDao) {
            this.isQuDao = isQuDao;
        }

        public String getTagValue() {
            return tagValue;
        }

        public void setTagValue(String tagValue) {
            this.tagValue = tagValue;
        }

        public String getStatusFlag() {
            return statusFlag;
        }

        public void setStatusFlag(String statusFlag) {
            this.statusFlag = statusFlag;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getCompanyMobile() {
            return companyMobile;
        }

        public void setCompanyMobile(String companyMobile) {
            this.companyMobile = companyMobile;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public String getPartnerType() {
            return partnerType;
        }

        public void setPartnerType(String partnerType) {
            this.partnerType = partnerType;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPartnerAccountId() {
            return partnerAccountId;
        }

        public void setPartnerAccountId(String partnerAccountId) {
            this.partnerAccountId = partnerAccountId;
        }

        public String getNewPartnerType() {
            return newPartnerType;
        }

        public void setNewPartnerType(String newPartnerType) {
            this.newPartnerType = newPartnerType;
        }

        public String getTagVip() {
            return tagVip;
        }

        public void setTagVip(String tagVip) {
            this.tagVip = tagVip;
        }

        public String getIsUsedCycle() {
            return isUsedCycle;
        }

        public void setIsUsedCycle(String isUsedCycle) {
            this.isUsedCycle = isUsedCycle;
        }

        /**
         * recommended, recommendedId and inviteLink are stored separately; nothing derives one
         * from another.
         */
        public String getRecommended() {
            return recommended;
        }

        public void setRecommended(String recommended) {
            this.recommended = recommended;
        }

        public String getInviteLink() {
            return inviteLink;
        }

        public void setInviteLink(String inviteLink) {
            this.inviteLink = inviteLink;
        }

        public String getRecommendedId() {
            return recommendedId;
        }

        public void setRecommendedId(String recommendedId) {
            this.recommendedId = recommendedId;
        }

        /**
         * flag and ctype use the same plain String get and set pattern; the class gives them no
         * meaning beyond storage.
         */
        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getCtype() {
            return ctype;
        }

        public void setCtype(String ctype) {
            this.ctype = ctype;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public String getAccountNature() {
            return accountNature;
        }

        public void setAccountNature(String accountNature) {
            this.accountNature = accountNature;
        }

        public String getRegisterAddress() {
            return registerAddress;
        }

        public void setRegisterAddress(String registerAddress) {
            this.registerAddress = registerAddress;
        }

        public String getPostal() {
            return postal;
        }

        public void setPostal(String postal) {
            this.postal = postal;
        }

        /**
         * Returns the stored text unchanged; no masking or formatting is applied here.
         */
        public String getIdCardNumber() {
            return idCardNumber;
        }

        public void setIdCardNumber(String idCardNumber) {
            this.idCardNumber = idCardNumber;
        }

        public String getBusLicenseFileName() {
            return busLicenseFileName;
        }

        public void setBusLicenseFileName(String busLicenseFileName) {
            this.busLicenseFileName = busLicenseFileName;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getTaxRegCertificateFileName() {
            return taxRegCertificateFileName;
        }

        public void setTaxRegCertificateFileName(String taxRegCertificateFileName) {
            this.taxRegCertificateFileName = taxRegCertificateFileName;
        }

        /**
         * The accessor spelling Filename, with a lowercase n, matches the field exactly, so the
         * bean property is orgCodeFilename, unlike idCardFileName and the other FileName members.
         */
        public String getOrgCodeFilename() {
            return orgCodeFilename;
        }

        public void setOrgCodeFilename(String orgCodeFilename) {
            this.orgCodeFilename = orgCodeFilename;
        }

        public String getIdCardFileName() {
            return idCardFileName;
        }

        /**
         * A new member follows the same pattern: a private String field plus a get and set pair
         * named after it.
         */
        public void setIdCardFileName(String idCardFileName) {
            this.idCardFileName = idCardFileName;
        }
    }
}
