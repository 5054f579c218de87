/*
 * Holds a list reply of live categories: data carries one DataBean per category, and total is a
 * separate count sent with it.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 直播分类
 */

public class LiveCateGroyResult extends NewBaseHttpResult {
    /**
     * Null until setData runs, and it may also be empty, so check both before reading elements.
     */
    private List<DataBean> data;

    /**
     * Set on its own and never computed from data, so it can differ from data.size(); it starts at
     * 0.
     */
    private int total;

    public List<DataBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One category: ids, a type code, an optional link and a display name, all kept as text.
     */
    public static class DataBean {
        /**
         * cid : 1
         * type : 0
         * id : 1
         * linkUrl : null
         * classifyName : 开箱必测
         */

        private String cid;
        private String type;
        private String id;
        /**
         * The sample shows null, so getLinkUrl() may return null for categories without a link.
         */
        private String linkUrl;
        private String classifyName;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
