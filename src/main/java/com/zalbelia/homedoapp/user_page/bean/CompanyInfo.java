/*
 * Holds the company data for one screen. Name and status are set directly, while certification
 * images are appended one at a time through addCertification, which wraps each name and image
 * address in a Certification. The list starts empty, so getCertifications never returns null and
 * can be iterated even when nothing was added. It returns the live list, so changes made through
 * it alter this object.
 */
package com.zalbelia.homedoapp.user_page.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司信息：公司名称、认证状态和认证资料图片
 */
public class CompanyInfo {

    private String companyName;
    private String status;
    private List<Certification> certifications = new ArrayList<>();

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Certification> getCertifications() {
        return certifications;
    }

    public void addCertification(String name, String imgUrl) {
        certifications.add(new Certification(name, imgUrl));
    }

    /**
     * 一张认证资料：名称和图片地址
     */
    public static class Certification {
        private String name;
        private String imgUrl;

        public Certification(String name, String imgUrl) {
            this.name = name;
            this.imgUrl = imgUrl;
        }

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
