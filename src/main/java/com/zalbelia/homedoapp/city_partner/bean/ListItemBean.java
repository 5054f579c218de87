/*
 * Serializable record of one recommended friend, delivered in a list by RecordPresenter. The
 * fields keep capitalised names while the accessors use normal bean names. Because the setter
 * parameters are lowercase, each setter assigns the field directly.
 */
package com.zalbelia.homedoapp.city_partner.bean;

import java.io.Serializable;

/**
 * 推荐记录的一条：被推荐的好友
 */
public class ListItemBean implements Serializable {
    /** 好友名称 */
    private String Name;
    /** 经纪公司名称 */
    private String CompanyName;
    /** 推荐时间 */
    private String InsertTime;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getInsertTime() {
        return InsertTime;
    }

    public void setInsertTime(String insertTime) {
        InsertTime = insertTime;
    }
}
