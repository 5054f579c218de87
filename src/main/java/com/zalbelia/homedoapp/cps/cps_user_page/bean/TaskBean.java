/*
 * Holds the task id returned after a task upload.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.bean;

/**
 * 上传作业的返回结果
 */
public class TaskBean {
    /**
     * 作业id
     */
    private String taskId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
