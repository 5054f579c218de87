/*
 * Carries only the id of the work experience to be deleted.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.bean;

/**
 * 删除工作经历的请求实体
 * 以json格式发送：{"id":"1"}
 */
public class DeleteInfo {
    /**
     * 工作经历id
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
