/*
 * Mutable holder for company details: an account id, type, name, three image URLs, a focus flag
 * and an int type, each with a getter and setter. Nothing validates the values, so a caller must
 * fill the fields it needs before passing the holder on.
 */
package com.zalbelia.homedoapp.bean;

public class UpdateCompanyInfoHolder {
    /**
     * This is a boxed Integer, so an unset account id is null, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer accountId;
    private String companyType;
    private String yingYeUrl;
    private String imageUrl;
    private String fileReverseUrl;
    private boolean focus;
    /**
     * This is a primitive int, so an unset value reads as 0.
     */
    private int iuType;
    private String companyName;

    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getYingYeUrl() {
        return yingYeUrl;
    }

    public void setYingYeUrl(String yingYeUrl) {
        this.yingYeUrl = yingYeUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getFileReverseUrl() {
        return fileReverseUrl;
    }

    public void setFileReverseUrl(String fileReverseUrl) {
        this.fileReverseUrl = fileReverseUrl;
    }

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public int getIuType() {
        return iuType;
    }

    public void setIuType(int iuType) {
        this.iuType = iuType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
