/*
 * One logistics progress entry: a process description and its upload time, both strings. The class
 * is Serializable, so it can be serialized inside List_LogisticOrderInfos.
 */
package com.zalbelia.homedoapp.user_page.bean;

import java.io.Serializable;

/**
 * 物流 vo层
 */
public class List_ET_LogisticProcessInfos implements Serializable{
    private String ProcessInfo;
    private String Upload_Time;

    public String getProcessInfo() {
        return ProcessInfo;
    }

    public void setProcessInfo(String processInfo) {
        ProcessInfo = processInfo;
    }

    public String getUpload_Time() {
        return Upload_Time;
    }

    public void setUpload_Time(String upload_Time) {
        Upload_Time = upload_Time;
    }
}
