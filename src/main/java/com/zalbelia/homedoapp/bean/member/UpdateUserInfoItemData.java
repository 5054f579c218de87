/*
 * Mutable holder for member profile values: memberName, gender, telephone, realName, address,
 * provinceId, cityId, areaId and email, all Strings. The values pass through accessors with no
 * validation.
 */
package com.zalbelia.homedoapp.bean.member;

public class UpdateUserInfoItemData {
    private String memberName;
    /**
     * gender is free text. Any mapping to a fixed set of values happens outside this class.
     */
    private String gender;
    private String telephone;
    private String realName;
    private String address;
    /**
     * provinceId, cityId and areaId are set independently. Nothing here checks that they refer to
     * a matching region chain.
     */
    private String cityId;
    private String areaId;
    private String provinceId;
    private String email;

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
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

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getEmail() {
        return email;
    }
}
