/*
 * Holds one engineering project record as plain Serializable fields with getters and setters and
 * no logic. The numeric Status, its StatusName and orderStatus are three separate fields, and no
 * setter derives one from another. A caller that changes one therefore has to set the others to
 * keep them in step.
 */
package com.zalbelia.homedoapp.user_page.bean;

import java.io.Serializable;

public class UserEngineeringData implements Serializable {

    private String Id;
    private boolean IsUsedService;
    private String ProjectName;
    private String ProjectTypePhotoPath;
    /**
     * Defaults to 0 until setStatus runs; the setter accepts any int without checking it.
     */
    private int Status;
    private String StatusName;
    private String ButtonList;
    private String Amount;
    private String InsertTime;

    /**
     * Starts null and stays so unless setOrderStatus is called; nothing here fills it in from
     * Status or StatusName.
     */
    private EUserOrderStatus orderStatus;

    public EUserOrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(EUserOrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getInsertTime() {
        return InsertTime;
    }

    public void setInsertTime(String insertTime) {
        InsertTime = insertTime;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getButtonList() {
        return ButtonList;
    }

    public void setButtonList(String buttonList) {
        ButtonList = buttonList;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public boolean isUsedService() {
        return IsUsedService;
    }

    public void setIsUsedService(boolean IsUsedService) {
        this.IsUsedService = IsUsedService;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String ProjectName) {
        this.ProjectName = ProjectName;
    }

    public String getProjectTypePhotoPath() {
        return ProjectTypePhotoPath;
    }

    public void setProjectTypePhotoPath(String ProjectTypePhotoPath) {
        this.ProjectTypePhotoPath = ProjectTypePhotoPath;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String StatusName) {
        this.StatusName = StatusName;
    }
}
