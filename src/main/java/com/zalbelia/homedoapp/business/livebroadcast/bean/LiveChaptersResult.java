/*
 * Holds the chapter tree for a live course: data lists chapters, each chapter lists its entries
 * through detailList, and total is a count set separately. Readers walk getData(), then
 * getDetailList() on each chapter, checking for null at both levels, since nothing here fills in
 * defaults.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 直播详情章节
 */

public class LiveChaptersResult extends NewBaseHttpResult {

    private List<DataBean> data;
    /**
     * Not derived from data; it is 0 until setTotal runs and may differ from data.size().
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
     * One chapter: a title, its course id as text and the list of entries under it.
     */
    public static class DataBean {
        /**
         * title : 钢琴
         * courseId : 1
         */

        private String title;
        private String courseId;
        /**
         * Null until setDetailList runs, so a chapter with no entries can hold null or an empty
         * list.
         */
        private List<DetailListBean> detailList;

        public String getCourseId() {
            return courseId;
        }

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public String getTitle() {
            return title;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setDetailList(List<DetailListBean> detailList) {
            this.detailList = detailList;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * One entry within a chapter: a catalogue id, remark, title, play link and status.
         */
        public static class DetailListBean {
            /**
             * catalogueId : 1
             * remark : 5B for support
             * title : 钢琴
             * status : 7
             */

            private String catalogueId;
            private String remark;
            private String title;
            /**
             * playUrl has no key in the sample block, so getPlayUrl() can return null for an
             * entry.
             */
            private String playUrl;
            /**
             * Text even though the sample shows 7, so compare it as a string.
             */
            private String status;

            public String getCatalogueId() {
                return catalogueId;
            }

            public String getPlayUrl() {
                return playUrl;
            }

            public String getRemark() {
                return remark;
            }

            public String getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public void setCatalogueId(String catalogueId) {
                this.catalogueId = catalogueId;
            }

            public void setPlayUrl(String playUrl) {
                this.playUrl = playUrl;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
