/*
 * One work experience record. It serves as the JSON body when adding or editing, and as a row in
 * query results such as WorkExperienceListData. Times are kept as plain strings, so any format
 * check or ordering of start and end happens elsewhere.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.data;

/**
 * 个人工作经历实体，新增、编辑时以json格式发送，查询时返回
 */
public class AddWorkExperienceInfoData {
    /**
     * 工作经历id
     */
    private int id;
    /**
     * 工作单位
     */
    private String company;
    /**
     * 工作职位
     */
    private String position;
    /**
     * 开始时间
     */
    private String startTime;
    /**
     * 结束时间
     */
    private String endTime;
    /**
     * 工作地点
     */
    private String workAddress;
    /**
     * 工作描述
     */
    private String description;
    /**
     * 技能证书图片地址
     */
    private String skillCertificate;

    public int getId() {
        return id;
    }

    /**
     * The id is a primitive int, so a record that never had it set carries 0, never null.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * No parsing or check against startTime happens here; any string is accepted.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSkillCertificate() {
        return skillCertificate;
    }

    /**
     * Stores the certificate image address exactly as given.
     */
    public void setSkillCertificate(String skillCertificate) {
        this.skillCertificate = skillCertificate;
    }
}
