/*
 * Holds one inspected ticket: a status string plus the ticket holder's name, phone, email,
 * position, wechat_name and remark, each a String with a getter and setter. It extends nothing, so
 * it has no response code of its own. ActivityQrCodingResponse holds it as its data.
 */
package com.zalbelia.homedoapp.business.activitynew.bean;

public class InspectTicketBean {

    private String status;
    private String userName;
    private String phoneNum;
    private String email;
    private String position;
    /**
     * This is the only snake-case field, so its accessors are getWechat_name and setWechat_name,
     * and any lookup by field name must use wechat_name exactly as written.
     */
    private String wechat_name;
    private String remark;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getWechat_name() {
        return wechat_name;
    }

    public void setWechat_name(String wechat_name) {
        this.wechat_name = wechat_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
