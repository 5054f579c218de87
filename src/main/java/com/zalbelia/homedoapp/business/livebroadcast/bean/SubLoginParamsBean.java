/*
 * Serializable parameter holder for a sub-login request: a course id, name, phone, company name
 * and message code. It only stores values, so emptiness and format rules, if any, must be enforced
 * by callers.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import java.io.Serializable;

public class SubLoginParamsBean implements Serializable{

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    /**
     * A primitive int, so it reads as 0 when never set; 0 cannot be told apart from a course id
     * that really is 0.
     */
    private int courseId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    private String name;
    private String phone;
    private String companyName;
    private String messageCode;
}
