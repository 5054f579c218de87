/*
 * One page of user messages plus the total message count, with each message held as a
 * PageListBean. The total is a string, so a caller comparing it with loaded rows must parse it
 * first. getPage_list returns null rather than an empty list if the page list was never set.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.data;

import java.util.List;

/**
 * 用户消息列表
 */
public class UserMessageListData {
    /**
     * 当前页的消息
     */
    private List<PageListBean> page_list;
    /**
     * 消息总数
     */
    private String total;

    public List<PageListBean> getPage_list() {
        return page_list;
    }

    public void setPage_list(List<PageListBean> page_list) {
        this.page_list = page_list;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Stored unparsed; a non-numeric value is only noticed when a caller parses it.
     */
    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * 一条消息
     */
    public static class PageListBean {
        /**
         * Kept as a string, like total, so nothing here treats it as a number.
         */
        private String id;
        /**
         * 标题
         */
        private String title;
        /**
         * 内容
         */
        private String content;
        /**
         * 创建时间
         */
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Returned as stored; any formatting for display is left to the caller.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
