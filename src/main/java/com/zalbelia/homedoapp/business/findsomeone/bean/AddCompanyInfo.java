/*
 * Plain mutable holder for five company text fields, read and written only through its getters and
 * setters; it does no checks, so every field stays null until something sets it.
 */
package com.zalbelia.homedoapp.business.findsomeone.bean;

public class AddCompanyInfo {
    /**
     * 公司地址
     */
    private String companyAddress;
    /**
     * 公司介绍
     */
    private String companyIntroduction;
    /**
     * 公司性质
     */
    private String companyNature;
    /**
     * 工商注册
     */
    private String companyNumber;
    /**
     * Register address, kept apart from companyAddress; like the other fields, it is stored
     * exactly as passed to its setter.
     */
    private String registerAddress;

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyIntroduction() {
        return companyIntroduction;
    }

    public String getCompanyNature() {
        return companyNature;
    }

    public String getCompanyNumber() {
        return companyNumber;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyIntroduction(String companyIntroduction) {
        this.companyIntroduction = companyIntroduction;
    }

    public void setCompanyNature(String companyNature) {
        this.companyNature = companyNature;
    }

    public void setCompanyNumber(String companyNumber) {
        this.companyNumber = companyNumber;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }
}
