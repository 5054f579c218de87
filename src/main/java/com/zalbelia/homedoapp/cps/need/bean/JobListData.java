/*
 * Job list of a need. JobAdapter shows the taskName, statusName, submitter and submitDate of each
 * JobBean, and reports its taskId on tap. All fields are strings held as received, with no
 * defaults, so any of them may be null.
 */
package com.zalbelia.homedoapp.cps.need.bean;

import java.util.List;

/**
 * 作业清单
 */
public class JobListData {
    /**
     * 作业
     */
    private List<JobBean> list;

    /**
     * Stays null until set; JobAdapter.setData accepts a null list and then shows no rows.
     */
    public List<JobBean> getList() {
        return list;
    }

    public void setList(List<JobBean> list) {
        this.list = list;
    }

    /**
     * 一份作业
     */
    public static class JobBean {
        /**
         * 作业id
         */
        private String taskId;
        /**
         * 作业名称
         */
        private String taskName;
        /**
         * 提交人
         */
        private String submitter;
        /**
         * 提交日期
         */
        private String submitDate;
        /**
         * 审核状态
         */
        private String statusName;

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        /**
         * JobAdapter shows a null submitter as empty text rather than "null".
         */
        public String getSubmitter() {
            return submitter;
        }

        public void setSubmitter(String submitter) {
            this.submitter = submitter;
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
    }
}
