/*
 * Collects a real name, an ID number and two ID-card image values through setters only. With no
 * getters, the values leave the object only through direct field access, such as a reflective
 * serializer writing it out.
 */
package com.zalbelia.homedoapp.bean;

public class IdentityData {
    private String idCardBackImage;
    private String realName;
    private String idCardNo;
    private String idCardFrontImage;

    public void setIdCardBackImage(String idCardBackImage) {
        this.idCardBackImage = idCardBackImage;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setIdCardFrontImage(String idCardFrontImage) {
        this.idCardFrontImage = idCardFrontImage;
    }
}
