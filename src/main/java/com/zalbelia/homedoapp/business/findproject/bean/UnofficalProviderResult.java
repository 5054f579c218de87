/*
 * Holds a result whose payload is one provider profile record, DataBean, along with whatever
 * NewBaseHttpResult supplies. The profile keeps flat contact and residence location fields, photo
 * and image strings, flags and ids, and four lists of nested records: QualificationCertificate
 * name and url pairs, two ability lists of identical shape, and Workplaces province and city
 * pairs. Every accessor only reads or replaces a field and hands out the stored reference, so a
 * list taken from a getter is the same object the bean holds.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class UnofficalProviderResult extends NewBaseHttpResult {


    /**
     * Null until setData runs, so callers must check it before reading any profile field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * String and List fields start as null and int fields as 0, so an unset contactCityId
         * reads as 0 and cannot be told apart from an explicit 0.
         */
        private String accountName;
        private String accountPhone;
        private String accountRemark;
        private String accountType;
        /**
         * authen and authentication are two independent flags; nothing here derives one from the
         * other or keeps them in step, so each must be set and read on its own.
         */
        private boolean authen;
        private boolean authentication;
        private String businessLicensePhoto;
        /**
         * The field and its accessors all use the spelling compnayName; renaming any one of them
         * changes the property name that name-based mapping sees.
         */
        private String compnayName;
        private String contactAddress;
        /**
         * Contact location is three id and name pairs, at province, city and district level; each
         * id is stored apart from its name, so setting one never updates the other.
         */
        private int contactCityId;
        private String contactCityName;
        private int contactDistrictId;
        private String contactDistrictName;
        private int contactProvinceId;
        private String contactProvinceName;
        /**
         * The photo and image fields are plain strings; nothing in this class loads, checks or
         * decodes them.
         */
        private String idCardPhotoBack;
        private String idCardPhotoHand;
        private String image;
        private String name;
        private String passState;
        private String phone;
        private String referrerId;
        private String remark;
        /**
         * Residence location has only province and city pairs and no district level, unlike the
         * contact location above.
         */
        private int residentCityId;
        private String residentCityName;
        private int residentProvinceId;
        private String residentProvinceName;
        private String userPhone;
        private int userType;
        /**
         * Each of these lists is null when unset and may be empty once set; the getters return the
         * list itself, so edits made through it change the bean.
         */
        private List<QualificationCertificate> qualificationCertificate;
        private List<SingleAbilitiesName> singleAbilitiesName;
        private List<SystemAbilitiesName> systemAbilitiesName;
        /**
         * One field backs two accessor pairs, so there is only one workplace list no matter which
         * pair a caller uses.
         */
        private List<Workplaces> workplacesEx;

        public String getAccountName() {
            return accountName;
        }

        public String getAccountPhone() {
            return accountPhone;
        }

        public String getAccountRemark() {
            return accountRemark;
        }

        public String getAccountType() {
            return accountType;
        }

        public String getBusinessLicensePhoto() {
            return businessLicensePhoto;
        }

        public String getCompnayName() {
            return compnayName;
        }

        public String getContactAddress() {
            return contactAddress;
        }

        public int getContactCityId() {
            return contactCityId;
        }

        public String getContactCityName() {
            return contactCityName;
        }

        public int getContactDistrictId() {
            return contactDistrictId;
        }

        public String getContactDistrictName() {
            return contactDistrictName;
        }

        public int getContactProvinceId() {
            return contactProvinceId;
        }

        public String getContactProvinceName() {
            return contactProvinceName;
        }

        public String getIdCardPhotoBack() {
            return idCardPhotoBack;
        }

        public String getIdCardPhotoHand() {
            return idCardPhotoHand;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getPassState() {
            return passState;
        }

        public String getPhone() {
            return phone;
        }

        public String getReferrerId() {
            return referrerId;
        }

        public String getRemark() {
            return remark;
        }

        public int getResidentCityId() {
            return residentCityId;
        }

        public String getResidentCityName() {
            return residentCityName;
        }

        public int getResidentProvinceId() {
            return residentProvinceId;
        }

        public String getResidentProvinceName() {
            return residentProvinceName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public int getUserType() {
            return userType;
        }

        public List<QualificationCertificate> getQualificationCertificate() {
            return qualificationCertificate;
        }

        public List<SingleAbilitiesName> getSingleAbilitiesName() {
            return singleAbilitiesName;
        }

        public List<SystemAbilitiesName> getSystemAbilitiesName() {
            return systemAbilitiesName;
        }

        // Alias of workplacesEx
        public List<Workplaces> getWorkplaces() {
            return workplacesEx;
        }

        /**
         * Returns the same list object as getWorkplaces, so a change made through either is seen
         * by both.
         */
        public List<Workplaces> getWorkplacesEx() {
            return workplacesEx;
        }

        /**
         * Read through isAuthen, not getAuthen, per the boolean getter convention, so
         * property-based tools see the name authen.
         */
        public boolean isAuthen() {
            return authen;
        }

        public boolean isAuthentication() {
            return authentication;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setAccountPhone(String accountPhone) {
            this.accountPhone = accountPhone;
        }

        public void setAccountRemark(String accountRemark) {
            this.accountRemark = accountRemark;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public void setAuthen(boolean authen) {
            this.authen = authen;
        }

        public void setAuthentication(boolean authentication) {
            this.authentication = authentication;
        }

        public void setBusinessLicensePhoto(String businessLicensePhoto) {
            this.businessLicensePhoto = businessLicensePhoto;
        }

        public void setCompnayName(String compnayName) {
            this.compnayName = compnayName;
        }

        public void setContactAddress(String contactAddress) {
            this.contactAddress = contactAddress;
        }

        public void setContactCityId(int contactCityId) {
            this.contactCityId = contactCityId;
        }

        public void setContactCityName(String contactCityName) {
            this.contactCityName = contactCityName;
        }

        public void setContactDistrictId(int contactDistrictId) {
            this.contactDistrictId = contactDistrictId;
        }

        public void setContactDistrictName(String contactDistrictName) {
            this.contactDistrictName = contactDistrictName;
        }

        public void setContactProvinceId(int contactProvinceId) {
            this.contactProvinceId = contactProvinceId;
        }

        public void setContactProvinceName(String contactProvinceName) {
            this.contactProvinceName = contactProvinceName;
        }

        public void setIdCardPhotoBack(String idCardPhotoBack) {
            this.idCardPhotoBack = idCardPhotoBack;
        }

        public void setIdCardPhotoHand(String idCardPhotoHand) {
            this.idCardPhotoHand = idCardPhotoHand;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPassState(String passState) {
            this.passState = passState;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setReferrerId(String referrerId) {
            this.referrerId = referrerId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setResidentCityId(int residentCityId) {
            this.residentCityId = residentCityId;
        }

        public void setResidentCityName(String residentCityName) {
            this.residentCityName = residentCityName;
        }

        public void setResidentProvinceId(int residentProvinceId) {
            this.residentProvinceId = residentProvinceId;
        }

        public void setResidentProvinceName(String residentProvinceName) {
            this.residentProvinceName = residentProvinceName;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void setQualificationCertificate(List<QualificationCertificate> qualificationCertificate) {
            this.qualificationCertificate = qualificationCertificate;
        }

        public void setSingleAbilitiesName(List<SingleAbilitiesName> singleAbilitiesName) {
            this.singleAbilitiesName = singleAbilitiesName;
        }

        public void setSystemAbilitiesName(List<SystemAbilitiesName> systemAbilitiesName) {
            this.systemAbilitiesName = systemAbilitiesName;
        }

        // Alias of workplacesEx
        public void setWorkplaces(List<Workplaces> workplacesEx) {
            // Replaces the shared field, so setWorkplacesEx(a) followed by setWorkplaces(b) leaves
            // both getters returning b.
            this.workplacesEx = workplacesEx;
        }

        public void setWorkplacesEx(List<Workplaces> workplacesEx) {
            this.workplacesEx = workplacesEx;
        }
    }

    /**
     * A certificate as a display name and a url string; neither is checked or parsed here.
     */
    public static class QualificationCertificate {

        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }

    /**
     * SingleAbilitiesName and SystemAbilitiesName have the same three fields but are separate
     * classes, so a List of one cannot be passed to the other's setter without copying each
     * element into the other type.
     */
    public static class SingleAbilitiesName {

        /**
         * An unset abilityId reads as 0 and an unset enable as false.
         */
        private long abilityId;
        private String abilityName;
        private boolean enable;

        public long getAbilityId() {
            return abilityId;
        }

        public String getAbilityName() {
            return abilityName;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setAbilityId(long abilityId) {
            this.abilityId = abilityId;
        }

        public void setAbilityName(String abilityName) {
            this.abilityName = abilityName;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

    }

    /**
     * Kept as its own type, so a field added to SingleAbilitiesName does not appear here; if the
     * two are to stay alike, both classes must be changed.
     */
    public static class SystemAbilitiesName {

        private long abilityId;
        private String abilityName;
        private boolean enable;

        public long getAbilityId() {
            return abilityId;
        }

        public String getAbilityName() {
            return abilityName;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setAbilityId(long abilityId) {
            this.abilityId = abilityId;
        }

        public void setAbilityName(String abilityName) {
            this.abilityName = abilityName;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

    }

    /**
     * One workplace as a province id and name and a city id and name; the ids are ints that read
     * as 0 when unset, and nothing checks that the city lies in the province.
     */
    public static class Workplaces {

        private int cityId;
        private String cityName;
        private int provinceId;
        private String provinceName;

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

    }
}
