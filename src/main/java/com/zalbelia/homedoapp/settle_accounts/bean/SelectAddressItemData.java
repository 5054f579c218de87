/*
 * Holds one address record as string fields plus the isDefuateAddress flag, with a getter and
 * setter for each field. An instance is either built empty through the public constructor and
 * filled by setters, or rebuilt from a Parcel through CREATOR, which reads thirteen fields in a
 * fixed order. Java serialization covers all twenty-two fields, because every field is
 * non-transient. The Parcel path restores only those thirteen, which are the same set, in the same
 * order, that toString prints. After a Parcel rebuild the province, city, area, addressId, email
 * and RemoteLevel fields stay null.
 */
package com.zalbelia.homedoapp.settle_accounts.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SelectAddressItemData implements Serializable {

    /**
     * Fields are declared in two groups, the second further down after some accessors; for Java
     * serialization the declaration position makes no difference.
     */
    private String userPhone;
    private String id;
    private String areaName;
    private String areaId;
    private String zipCode;
    private String accoutId;
    private String fixPhone;
    private String userCompany;
    private boolean isDefuateAddress;
    private String addressTag;
    private String provinceName;
    private String cityId;
    private String addressId;
    private String email;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * None of these is read in the Parcel constructor except userName, useCityId, useCitey,
     * distructId and detailAdress.
     */
    private String provinceId;
    private String cityName;
    private String userName;
    private String useCityId;
    private String RemoteLevel;
    private String useCitey;
    private String distructId;
    private String detailAdress;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getRemoteLevel() {
        return RemoteLevel;
    }

    /**
     * The capitalized RemoteLevel field is assigned without this, which works because the
     * parameter name differs in case.
     */
    public void setRemoteLevel(String remoteLevel) {
        RemoteLevel = remoteLevel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }


    public String getDistructId() {
        return distructId;
    }

    public void setDistructId(String distructId) {
        this.distructId = distructId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccoutId() {
        return accoutId;
    }

    public void setAccoutId(String accoutId) {
        this.accoutId = accoutId;
    }

    /**
     * Defaults to false; after a Parcel rebuild it is true only when the stored byte is non-zero.
     */
    public boolean isDefuateAddress() {
        return isDefuateAddress;
    }

    public void setIsDefuateAddress(boolean isDefuateAddress) {
        this.isDefuateAddress = isDefuateAddress;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUseCitey() {
        return useCitey;
    }

    public void setUseCitey(String useCitey) {
        this.useCitey = useCitey;
    }

    public String getUserCompany() {
        return userCompany;
    }

    public void setUserCompany(String userCompany) {
        this.userCompany = userCompany;
    }

    public String getDetailAdress() {
        return detailAdress;
    }

    public void setDetailAdress(String detailAdress) {
        this.detailAdress = detailAdress;
    }

    public String getFixPhone() {
        return fixPhone;
    }

    public void setFixPhone(String fixPhone) {
        this.fixPhone = fixPhone;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getAddressTag() {
        return addressTag;
    }

    public void setAddressTag(String addressTag) {
        this.addressTag = addressTag;
    }

    public String getUseCityId() {
        return useCityId;
    }

    public void setUseCityId(String useCityId) {
        this.useCityId = useCityId;
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this empty
     * one keeps plain construction followed by setters possible.
     */
    public SelectAddressItemData() {
    }

    @Override
    public String toString() {
        // Lists the same thirteen fields, in the same order, that the Parcel constructor reads, so
        // this output shows exactly the state a Parcel rebuild restores.
        return "SelectAddressItemData{" +
                "id='" + id + '\'' +
                ", accoutId='" + accoutId + '\'' +
                ", userName='" + userName + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", useCityId='" + useCityId + '\'' +
                ", useCitey='" + useCitey + '\'' +
                ", detailAdress='" + detailAdress + '\'' +
                ", userCompany='" + userCompany + '\'' +
                ", fixPhone='" + fixPhone + '\'' +
                ", zipCode='" + zipCode + '\'' +
                ", addressTag='" + addressTag + '\'' +
                ", distructId='" + distructId + '\'' +
                ", isDefuateAddress=" + isDefuateAddress +
                '}';
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray returns an array of
     * the requested size filled with nulls.
     */
    public static final Parcelable.Creator<SelectAddressItemData> CREATOR = new Parcelable.Creator<SelectAddressItemData>() {
        @Override
        public SelectAddressItemData createFromParcel(Parcel source) {
            return new SelectAddressItemData(source);
        }

        @Override
        public SelectAddressItemData[] newArray(int size) {
            return new SelectAddressItemData[size];
        }
    };

    /**
     * Reads strings strictly in sequence, so whatever writes the Parcel must write id, accoutId,
     * userName, userPhone, useCityId, useCitey, detailAdress, userCompany, fixPhone, zipCode,
     * addressTag and distructId in that order, then one byte for the flag. If the order is
     * shifted, every later field takes its neighbour's value.
     */
    protected SelectAddressItemData(Parcel in) {
        this.id = in.readString();
        this.accoutId = in.readString();
        this.userName = in.readString();
        this.userPhone = in.readString();
        this.useCityId = in.readString();
        this.useCitey = in.readString();
        this.detailAdress = in.readString();
        this.userCompany = in.readString();
        this.fixPhone = in.readString();
        this.zipCode = in.readString();
        this.addressTag = in.readString();
        this.distructId = in.readString();
        // The flag is stored as a byte: 0 gives false, and any other value, for example 1, gives
        // true.
        this.isDefuateAddress = in.readByte() != 0;
    }
}
