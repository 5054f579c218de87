/*
 * Holds one page of recommended service providers, with the same string-typed paging counters as
 * the other list responses and a list of rows. ServiceView's adapter turns each row into a list
 * item: user name as the title, the real-name label, the job description and the zone. Tapping a
 * row passes the user id on to the provider detail screen. All values are kept as the server sent
 * them, and getters return the stored references or null.
 */
package com.zalbelia.homedoapp.cps.home_page.bean;

import java.util.List;

/**
 * 推荐服务方列表
 */
public class RecommendServiceData {
    /**
     * 当前页号
     */
    private String page_no;
    /**
     * 每页条数
     */
    private String page_size;
    /**
     * 总条数
     */
    private String total;
    /**
     * 当前页的数据
     */
    private List<PageListBean> page_list;

    public String getPage_no() {
        return page_no;
    }

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    public String getPage_size() {
        return page_size;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, not a copy; null when the page carried no rows.
     */
    public List<PageListBean> getPage_list() {
        return page_list;
    }

    public void setPage_list(List<PageListBean> page_list) {
        this.page_list = page_list;
    }

    /**
     * 一个服务方
     */
    public static class PageListBean {
        /**
         * 服务方用户id
         */
        private String userId;
        /**
         * 服务方名称
         */
        private String userName;
        /**
         * 头像地址
         */
        private String userAvatar;
        /**
         * 技能描述，以逗号分隔
         */
        private String jobDescription;
        /**
         * 服务区域
         */
        private String zone;
        /**
         * 是否实名认证，20为已认证
         */
        private String isRealNameAuth;

        /**
         * ServiceView sends this as the "uid" extra when the row is tapped.
         */
        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        /**
         * ServiceView shows this string whole in the content slot; the commas are never split
         * here.
         */
        public String getJobDescription() {
            return jobDescription;
        }

        public void setJobDescription(String jobDescription) {
            this.jobDescription = jobDescription;
        }

        public String getZone() {
            return zone;
        }

        public void setZone(String zone) {
            this.zone = zone;
        }

        /**
         * Compared as text: only the exact string "20" makes ServiceView show the verified label,
         * and null or any other value leaves the status slot blank.
         */
        public String getIsRealNameAuth() {
            return isRealNameAuth;
        }

        public void setIsRealNameAuth(String isRealNameAuth) {
            this.isRealNameAuth = isRealNameAuth;
        }
    }
}
