/*
 * Holds one submitted task's details: ids for the task and its requirement, names, the submitter
 * and submission date, and the task's picture addresses packed into one comma-separated String.
 * All fields are Strings kept as received.
 */
package com.zalbelia.homedoapp.cps.net.bean;

/**
 * 作业详情
 */
public class TaskInfo {
    /**
     * 作业id
     */
    private String taskId;
    /**
     * 作业名称
     */
    private String taskName;
    /**
     * 需求名称
     */
    private String projectName;
    /**
     * 需求id
     */
    private String pid;
    /**
     * 提交人
     */
    private String submitter;
    /**
     * 提交日期
     */
    private String submitDate;
    /**
     * 作业图片地址，以逗号分隔
     */
    private String picPath;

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

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getSubmitter() {
        return submitter;
    }

    public void setSubmitter(String submitter) {
        this.submitter = submitter;
    }

    /**
     * submitDate is text as received, so parse it before comparing dates.
     */
    public String getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    /**
     * Split before use: "a.jpg,b.jpg".split(",") gives two addresses. Check for null first. An
     * empty string splits into one empty entry.
     */
    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
