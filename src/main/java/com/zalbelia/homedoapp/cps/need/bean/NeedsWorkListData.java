/*
 * Summary of the jobs submitted for a need. Each WorkBean holds a name, submit date, review status
 * and a content string with the job's images.
 */
package com.zalbelia.homedoapp.cps.need.bean;

import java.util.List;

/**
 * 需求的作业汇总
 */
public class NeedsWorkListData {
    /**
     * 作业
     */
    private List<WorkBean> data;

    /**
     * Stays null until set.
     */
    public List<WorkBean> getData() {
        return data;
    }

    public void setData(List<WorkBean> data) {
        this.data = data;
    }

    /**
     * 一份作业
     */
    public static class WorkBean {
        /**
         * 作业名称
         */
        private String taskName;
        /**
         * 提交日期
         */
        private String submitDate;
        /**
         * 审核状态
         */
        private String statusName;
        /**
         * 作业图片地址，以逗号分隔
         */
        private String content;

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getSubmitDate() {
            return submitDate;
        }

        public void setSubmitDate(String submitDate) {
            this.submitDate = submitDate;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        /**
         * Returned as one unsplit string; a caller needing separate image addresses must split it
         * on commas itself.
         */
        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
