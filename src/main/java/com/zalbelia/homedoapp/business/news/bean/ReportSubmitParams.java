/*
 * Holds a report request: a news id, a free-text remark and a list of target ids, each set
 * separately; newsId starts at 0 and the other two at null until set.
 */
package com.zalbelia.homedoapp.business.news.bean;

import java.util.List;

public class ReportSubmitParams {
    //    {"newsId":4,"remark":"asfd","targetIds":[1,2]}

    private int newsId;
    private String remark;
    private List<Integer> targetIds;

    public int getNewsId() {
        return newsId;
    }

    public String getRemark() {
        return remark;
    }

    public List<Integer> getTargetIds() {
        return targetIds;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Stores the caller's list itself, so later edits to that list show here.
     */
    public void setTargetIds(List<Integer> targetIds) {
        this.targetIds = targetIds;
    }
}
