/*
 * Holds one page of case entries plus its paging info. page_no, page_size and total are Strings,
 * so paging math needs parsing first. The snake_case names are kept as they stand. Each
 * PageListBean carries a title, an image address, a summary and the address of a detail page.
 */
package com.zalbelia.homedoapp.cps.net.bean;

import java.util.List;

/**
 * 案例列表
 */
public class CaseData {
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

    /**
     * Example: total "23" and page_size "10" give (23 + 10 - 1) / 10 = 3 pages after
     * Integer.parseInt. A null or non-numeric value makes parseInt throw.
     */
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Null if never set, so check it before binding the list.
     */
    public List<PageListBean> getPage_list() {
        return page_list;
    }

    public void setPage_list(List<PageListBean> page_list) {
        this.page_list = page_list;
    }

    /**
     * 一个案例
     */
    public static class PageListBean {
        /**
         * 案例名称
         */
        private String title;
        /**
         * 案例图片
         */
        private String imageUrl;
        /**
         * 案例介绍
         */
        private String content;
        /**
         * 案例详情页地址
         */
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * url points to the case's detail page and imageUrl to its picture. Neither is checked or
         * resolved here.
         */
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
