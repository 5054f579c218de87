/*
 * Holds a user's profile as a flat set of text fields plus one int email status, with no logic
 * beyond storage and a debug string. Every getter returns the field exactly as last set. Every
 * field starts out null, or 0 for emailStatus, until its setter runs. Region data comes as three
 * Id and Name pairs, for province, city and area, each stored independently.
 */
package com.zalbelia.homedoapp.bean.member;

public class UserInfoItemData
{
    /**
     * urlPic and icon are separate fields with separate accessors; nothing here copies one into
     * the other.
     */
    private String urlPic;
    private String address;
    /**
     * areaId pairs with areaName, cityId with cityName and provinceId with provinceName. Each is
     * set on its own, so changing an Id leaves the old Name in place unless that is set too.
     */
    private String areaId;
    private String realName;
    private String provinceName;
    private String cityId;
    private String icon;
    private String nickName;
    private String email;
    private String areaName;
    /**
     * statusFlag is a String, so any check on it compares text. It does not appear in toString.
     */
    private String statusFlag;
    private String userName;
    private String provinceId;
    /**
     * gender is free text rather than a fixed set of values; this class accepts any string,
     * including null.
     */
    private String gender;
    private String cityName;
    private String idCardPic;
    /**
     * tagVip and vipCode are two independent strings; setting one never changes the other.
     */
    private String tagVip;
    private String mobile;
    private String idCardName;
    /**
     * accountId is held as a String and heads the toString output; its format is not checked.
     */
    private String accountId;
    private String vipCode;

    /**
     * The only primitive field. An instance that never had setEmailStatus called reads 0, which
     * cannot be told apart from a 0 that was set explicitly.
     */
    private int emailStatus;

    /**
     * fileName, writerText and recommand have accessors but are left out of toString.
     */
    private String fileName;
    private String writerText;
    private String recommand;

    public String getAccountId()
    {
        return accountId;
    }

    public String getAddress()
    {
        return address;
    }

    public String getAreaId()
    {
        return areaId;
    }

    public String getAreaName()
    {
        return areaName;
    }

    public String getCityId()
    {
        return cityId;
    }

    public String getCityName()
    {
        return cityName;
    }

    public String getEmail()
    {
        return email;
    }

    public int getEmailStatus()
    {
        return emailStatus;
    }

    public String getFileName()
    {
        return fileName;
    }

    public String getGender()
    {
        return gender;
    }

    public String getIcon()
    {
        return icon;
    }

    public String getIdCardName()
    {
        return idCardName;
    }

    public String getIdCardPic()
    {
        return idCardPic;
    }

    public String getMobile()
    {
        return mobile;
    }

    public String getNickName()
    {
        return nickName;
    }

    public String getProvinceId()
    {
        return provinceId;
    }

    public String getProvinceName()
    {
        return provinceName;
    }

    public String getRealName()
    {
        return realName;
    }

    public String getRecommand()
    {
        return recommand;
    }

    public String getStatusFlag()
    {
        return statusFlag;
    }

    public String getTagVip()
    {
        return tagVip;
    }

    public String getUrlPic()
    {
        return urlPic;
    }

    public String getUserName()
    {
        return userName;
    }

    public String getVipCode()
    {
        return vipCode;
    }

    public String getWriterText()
    {
        return writerText;
    }

    public void setAccountId(String accountId)
    {
        this.accountId = accountId;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public void setAreaId(String areaId)
    {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName)
    {
        this.areaName = areaName;
    }

    public void setCityId(String cityId)
    {
        this.cityId = cityId;
    }

    public void setCityName(String cityName)
    {
        this.cityName = cityName;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setEmailStatus(int emailStatus)
    {
        this.emailStatus = emailStatus;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public void setGender(String gender)
    {
        this.gender = gender;
    }

    public void setIcon(String icon)
    {
        this.icon = icon;
    }

    public void setIdCardName(String idCardName)
    {
        this.idCardName = idCardName;
    }

    public void setIdCardPic(String idCardPic)
    {
        this.idCardPic = idCardPic;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    public void setNickName(String nickName)
    {
        this.nickName = nickName;
    }

    public void setProvinceId(String provinceId)
    {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName)
    {
        this.provinceName = provinceName;
    }

    public void setRealName(String realName)
    {
        this.realName = realName;
    }

    public void setRecommand(String recommand)
    {
        this.recommand = recommand;
    }

    public void setStatusFlag(String statusFlag)
    {
        this.statusFlag = statusFlag;
    }

    public void setTagVip(String tagVip)
    {
        this.tagVip = tagVip;
    }

    public void setUrlPic(String urlPic)
    {
        this.urlPic = urlPic;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public void setVipCode(String vipCode)
    {
        this.vipCode = vipCode;
    }

    public void setWriterText(String writerText)
    {
        this.writerText = writerText;
    }

    /**
     * Prints 17 of the 25 fields in a fixed order, each String in single quotes. icon, statusFlag,
     * tagVip, vipCode, emailStatus, fileName, writerText and recommand are omitted. Unset fields
     * print as the text null, so a fresh instance gives UserInfoItemData{accountId='null',
     * nickName='null', and so on through address='null'}.
     */
    @Override
    public String toString()
    {
        return "UserInfoItemData{" +
                "accountId='" + accountId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", urlPic='" + urlPic + '\'' +
                ", gender='" + gender + '\'' +
                ", realName='" + realName + '\'' +
                ", mobile='" + mobile + '\'' +
                ", email='" + email + '\'' +
                ", idCardName='" + idCardName + '\'' +
                ", idCardPic='" + idCardPic + '\'' +
                ", provinceId='" + provinceId + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", cityId='" + cityId + '\'' +
                ", cityName='" + cityName + '\'' +
                ", areaId='" + areaId + '\'' +
                ", areaName='" + areaName + '\'' +
                ", userName='" + userName + '\'' +
                ", address='" + address + '\'' +
                '}';
    }
}
