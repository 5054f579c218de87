/*
 * Request body for confirming cooperation on a need with one provider, pairing the need id pid
 * with that provider's userId.
 */
package com.zalbelia.homedoapp.cps.need.bean;

/**
 * 确认合作的请求实体
 */
public class CooperationBean {
    /**
     * 需求id
     */
    private String pid;
    /**
     * 服务方用户id
     */
    private String userId;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
