/*
 * Carries one member profile response: the inherited NewBaseHttpResult part plus a nested DataBean
 * whose fields cover contact data, location, company registration details, document file names,
 * and partner and tag values. Every field is a String except emailStatus, so flags and ids are
 * text and need string comparison. No method computes, validates or links values. Each setter only
 * stores its argument and each getter returns the stored reference, so related fields such as an
 * id and its matching name change independently.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class GetUserInfoResult extends NewBaseHttpResult {

    /**
     * Null until setData runs, so a chained call such as getData().getUserName() must first handle
     * a response whose data was never set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Because the class is static, it can be created without an outer GetUserInfoResult instance
     * and passed around on its own.
     */
    public static class DataBean {

        private String userName;
        private String vipCode;
        private String nickName;
        /**
         * Not tied to emailStatus, so replacing the email leaves emailStatus as it was.
         */
        private String email;
        private String address;
        /**
         * This id, areaId and provinceId are Strings, and text order puts "10" before "9". Convert
         * them before comparing if numeric order matters.
         */
        private String cityId;
        private String areaId;
        private String icon;
        /**
         * Separate from companyMobile, and neither falls back to the other here.
         */
        private String mobile;
        /**
         * This is the only primitive field. It reads 0 when never set, so an absent value cannot
         * be told apart from a real 0; the String fields stay null instead.
         */
        private int emailStatus;
        /**
         * This value, isNeiCai, isJiCai and isUsedCycle are held as text, so a check must compare
         * them with equals. Because == on String tests identity, and a null value must be handled
         * before equals is called on it.
         */
        private String isQuDao;
        private String isNeiCai;
        /**
         * followerId, recommendedId and recommended are plain strings, and no lookup or link
         * between them happens in this bean.
         */
        private String followerId;
        private String gender;
        private String flag;
        /**
         * Independent of partnerAccountId, so code that needs the partner account must read that
         * field explicitly.
         */
        private String accountId;
        private String accountNature;
        private String legalPerson;
        /**
         * This is one of several document file-name fields. orgCodeFilename spells Filename with a
         * lower-case n, so a search for FileName misses it.
         */
        private String busLicenseFileName;
        private String operatorId;
        private String companyAddress;
        private String companyMobile;
        private String typeName;
        private String companyName;
        /**
         * memberType, partnerType and newPartnerType are separate text fields. Nothing here keeps
         * them consistent, so updating one does not change the others.
         */
        private String memberType;
        private String partnerType;
        private String partnerAccountId;
        private String postal;
        /**
         * Kept apart from cityId, so setting one leaves the other unchanged. Code that edits the
         * location must update the id and the name together, and the same holds for areaName and
         * provinceName.
         */
        private String cityName;
        private String areaName;
        private String xiaonengSettingId;
        private String xiaonengServiceId;
        private String recommendedId;
        /**
         * Distinct from flag, so reading one tells nothing about the other.
         */
        private String statusFlag;
        private String isUsedCycle;
        private String orgCodeFilename;
        private String registerAddress;
        private String fileName;
        private String taxRegCertificateFileName;
        /**
         * Held and returned exactly as set, with no masking or formatting in the getter, so any
         * display formatting is the caller's job.
         */
        private String idCardNumber;
        private String idCardFileName;
        private String realName;
        private String isJiCai;
        private String recommended;
        private String provinceId;
        private String provinceName;
        private String newPartnerType;
        /**
         * tagVip and tagValue are independent strings that the bean neither pairs nor validates.
         */
        private String tagVip;
        private String tagValue;
        private String writerText;

        /**
         * Getters return the stored reference. Since String is immutable, a caller cannot change
         * the bean through it.
         */
        public String getUserName() {
            return userName;
        }

        /**
         * Setters store the argument as is, with no trimming, and this includes null or an empty
         * string.
         */
        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getVipCode() {
            return vipCode;
        }

        public void setVipCode(String vipCode) {
            this.vipCode = vipCode;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getEmailStatus() {
            return emailStatus;
        }

        public void setEmailStatus(int emailStatus) {
            this.emailStatus = emailStatus;
        }

        /**
         * Returns the raw string, not a boolean, and null means the value was never set.
         */
        public String getIsQuDao() {
            return isQuDao;
        }

        public void setIsQuDao(String isQuDao) {
            this.isQuDao = isQuDao;
        }

        public String getIsNeiCai() {
            return isNeiCai;
        }

        public void setIsNeiCai(String isNeiCai) {
            this.isNeiCai = isNeiCai;
        }

        public String getFollowerId() {
            return followerId;
        }

        public void setFollowerId(String followerId) {
            this.followerId = followerId;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getAccountNature() {
            return accountNature;
        }

        public void setAccountNature(String accountNature) {
            this.accountNature = accountNature;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public String getBusLicenseFileName() {
            return busLicenseFileName;
        }

        public void setBusLicenseFileName(String busLicenseFileName) {
            this.busLicenseFileName = busLicenseFileName;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public String getCompanyMobile() {
            return companyMobile;
        }

        public void setCompanyMobile(String companyMobile) {
            this.companyMobile = companyMobile;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public String getPartnerType() {
            return partnerType;
        }

        public void setPartnerType(String partnerType) {
            this.partnerType = partnerType;
        }

        public String getPartnerAccountId() {
            return partnerAccountId;
        }

        public void setPartnerAccountId(String partnerAccountId) {
            this.partnerAccountId = partnerAccountId;
        }

        public String getPostal() {
            return postal;
        }

        public void setPostal(String postal) {
            this.postal = postal;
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

        public String getXiaonengSettingId() {
            return xiaonengSettingId;
        }

        public void setXiaonengSettingId(String xiaonengSettingId) {
            this.xiaonengSettingId = xiaonengSettingId;
        }

        public String getXiaonengServiceId() {
            return xiaonengServiceId;
        }

        public void setXiaonengServiceId(String xiaonengServiceId) {
            this.xiaonengServiceId = xiaonengServiceId;
        }

        public String getRecommendedId() {
            return recommendedId;
        }

        public void setRecommendedId(String recommendedId) {
            this.recommendedId = recommendedId;
        }

        public String getStatusFlag() {
            return statusFlag;
        }

        public void setStatusFlag(String statusFlag) {
            this.statusFlag = statusFlag;
        }

        public String getIsUsedCycle() {
            return isUsedCycle;
        }

        public void setIsUsedCycle(String isUsedCycle) {
            this.isUsedCycle = isUsedCycle;
        }

        public String getOrgCodeFilename() {
            return orgCodeFilename;
        }

        public void setOrgCodeFilename(String orgCodeFilename) {
            this.orgCodeFilename = orgCodeFilename;
        }

        public String getRegisterAddress() {
            return registerAddress;
        }

        public void setRegisterAddress(String registerAddress) {
            this.registerAddress = registerAddress;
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

        public String getIdCardNumber() {
            return idCardNumber;
        }

        public void setIdCardNumber(String idCardNumber) {
            this.idCardNumber = idCardNumber;
        }

        public String getIdCardFileName() {
            return idCardFileName;
        }

        public void setIdCardFileName(String idCardFileName) {
            this.idCardFileName = idCardFileName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getIsJiCai() {
            return isJiCai;
        }

        public void setIsJiCai(String isJiCai) {
            this.isJiCai = isJiCai;
        }

        public String getRecommended() {
            return recommended;
        }

        public void setRecommended(String recommended) {
            this.recommended = recommended;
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

        public String getTagValue() {
            return tagValue;
        }

        public void setTagValue(String tagValue) {
            this.tagValue = tagValue;
        }

        /**
         * Like the other fields, this one defaults to null, so a caller that shows it as text
         * should handle null first.
         */
        public String getWriterText() {
            return writerText;
        }

        public void setWriterText(String writerText) {
            this.writerText = writerText;
        }
    }
}
