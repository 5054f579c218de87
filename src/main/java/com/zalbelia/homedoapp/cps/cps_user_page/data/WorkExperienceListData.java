/*
 * Wraps the user's work experiences in a field named data, with each entry an
 * AddWorkExperienceInfoData.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.data;

import java.util.List;

/**
 * 我的工作经历列表
 */
public class WorkExperienceListData {
    /**
     * 工作经历
     */
    private List<AddWorkExperienceInfoData> data;

    public List<AddWorkExperienceInfoData> getData() {
        return data;
    }

    public void setData(List<AddWorkExperienceInfoData> data) {
        this.data = data;
    }
}
