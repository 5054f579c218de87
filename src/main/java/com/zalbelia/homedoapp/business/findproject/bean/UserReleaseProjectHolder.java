package com.zalbelia.homedoapp.business.findproject.bean;

import java.io.Serializable;

/**
 * 我发布的项目列表的查询参数
 */
public class UserReleaseProjectHolder implements Serializable {
    private int page;
    private int size;
    private String status;
    private int type;

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public String getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
