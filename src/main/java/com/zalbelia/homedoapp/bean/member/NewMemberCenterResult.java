/*
 * Holds the member center reply, which is the inherited base result fields plus one nested Data
 * record describing a member's account, contact, identity, company and partner details. Data is a
 * plain holder in which every field is a String with a getter and setter, so flags and codes
 * arrive as text rather than as booleans or numbers. Nothing here validates, trims or converts a
 * value; each getter returns exactly what was last set, or null if nothing was.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class NewMemberCenterResult extends NewBaseHttpResult{

    /**
     * Stays null until setData is called, so callers must null-check getData before reading any
     * member field.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Replaces the whole record at once; passing null makes getData return null again, and no
     * field of an earlier Data is merged or kept.
     */
    public void setData(Data data) {
        this.data = data;
    }

    /**
     * All 33 fields are Strings and start as null, so an absent value and an empty string are
     * different states a caller may need to handle separately.
     */
    public static class Data {
        private String accountId;		//账号ID
        private String userName;		//用户名称
        private String memberType;		//会员类型
        private String followerId;		//跟单人ID
        private String nickName;		//昵称
        private String realName;		//真实姓名
        /**
         * Because gender is text, a test such as "1".equals(getGender()) is false for "0", for
         * null and for any other value, and never throws when the field is missing.
         */
        private String gender;			//性别0 女 1 男
        private String mobile;			//手机号码
        private String companyMobile;	//公司固定电话
        private String email;			//邮箱
        private String postal;			//邮政编码
        private String address;			//地址
        private String tagVip;			//标签VIP
        private String idCardNumber;	//身份证号码
        private String idCardFileName;	//身份证文件名
        private String legalPerson;		//法人
        private String companyName;		//公司名称
        private String companyAddress;	//公司地址
        private String registerAddress;	//注册地址
        private String busLicenseFileName;//营业执照
        private String orgCodeFilename;	//组织机构
        private String taxRegCertificateFileName;//税务登记证
        /**
         * These three markers are Strings as well; a comparison against the literal "1" treats
         * null, "0" and empty text alike as not set.
         */
        private String isJiCai;			// 1：集采
        private String isQuDao;			// 1：渠道
        private String isNeiCai;		// 1：内采
        private String partnerType;		// 合作类型
        private String partnerAccountId;// 合作商ID
        /**
         * flag, newPartnerType, typeName and fileName carry no stated meaning in this class; they
         * are only stored and returned, so treat their values as opaque and pass them through
         * unchanged.
         */
        private String flag;
        private String newPartnerType;
        private String typeName;
        private String fileName;
        /**
         * The two xiaoneng ids are stored and returned as given; nothing in this class reads or
         * combines them.
         */
        private String xiaonengSettingId;
        private String xiaonengServiceId;

        /**
         * Returns the stored reference itself; Strings are immutable, so callers cannot change the
         * record through a returned value.
         */
        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public String getFollowerId() {
            return followerId;
        }

        public void setFollowerId(String followerId) {
            this.followerId = followerId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        /**
         * Returns the raw code, not a label; any display text must be derived by the caller from
         * the code.
         */
        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCompanyMobile() {
            return companyMobile;
        }

        public void setCompanyMobile(String companyMobile) {
            this.companyMobile = companyMobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPostal() {
            return postal;
        }

        public void setPostal(String postal) {
            this.postal = postal;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTagVip() {
            return tagVip;
        }

        public void setTagVip(String tagVip) {
            this.tagVip = tagVip;
        }

        public String getIdCardNumber() {
            return idCardNumber;
        }

        public void setIdCardNumber(String idCardNumber) {
            this.idCardNumber = idCardNumber;
        }

        /**
         * The several file name fields are independent strings; setting one, such as
         * idCardFileName, leaves busLicenseFileName and the others untouched.
         */
        public String getIdCardFileName() {
            return idCardFileName;
        }

        public void setIdCardFileName(String idCardFileName) {
            this.idCardFileName = idCardFileName;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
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

        public String getRegisterAddress() {
            return registerAddress;
        }

        public void setRegisterAddress(String registerAddress) {
            this.registerAddress = registerAddress;
        }

        public String getBusLicenseFileName() {
            return busLicenseFileName;
        }

        public void setBusLicenseFileName(String busLicenseFileName) {
            this.busLicenseFileName = busLicenseFileName;
        }

        public String getOrgCodeFilename() {
            return orgCodeFilename;
        }

        public void setOrgCodeFilename(String orgCodeFilename) {
            this.orgCodeFilename = orgCodeFilename;
        }

        public String getTaxRegCertificateFileName() {
            return taxRegCertificateFileName;
        }

        public void setTaxRegCertificateFileName(String taxRegCertificateFileName) {
            this.taxRegCertificateFileName = taxRegCertificateFileName;
        }

        /**
         * Returns a String, unlike the boolean isNeiCai in OrderProductData, so turning it into a
         * yes/no needs an explicit comparison by the caller.
         */
        public String getIsJiCai() {
            return isJiCai;
        }

        public void setIsJiCai(String isJiCai) {
            this.isJiCai = isJiCai;
        }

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

        /**
         * partnerType and newPartnerType are separate fields; setting one leaves the other
         * unchanged, and nothing here keeps them in step.
         */
        public String getPartnerType() {
            return partnerType;
        }

        public void setPartnerType(String partnerType) {
            this.partnerType = partnerType;
        }

        /**
         * partnerAccountId is kept apart from accountId; reading one never falls back to the other
         * when it is null.
         */
        public String getPartnerAccountId() {
            return partnerAccountId;
        }

        public void setPartnerAccountId(String partnerAccountId) {
            this.partnerAccountId = partnerAccountId;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getNewPartnerType() {
            return newPartnerType;
        }

        public void setNewPartnerType(String newPartnerType) {
            this.newPartnerType = newPartnerType;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getXiaonengSettingId() {
            return xiaonengSettingId;
        }

        public void setXiaonengSettingId(String xiaonengSettingId) {
            this.xiaonengSettingId = xiaonengSettingId;
        }

        /**
         * Last accessor pair in Data; like the rest it performs no check, so null or empty input
         * is stored as is.
         */
        public String getXiaonengServiceId() {
            return xiaonengServiceId;
        }

        public void setXiaonengServiceId(String xiaonengServiceId) {
            this.xiaonengServiceId = xiaonengServiceId;
        }
    }
}
