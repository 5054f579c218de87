/*
 * Holds one engineering-order record as plain mutable state: each getter returns the field as last
 * set by its setter, and nothing is computed or checked. The class is Serializable but declares no
 * serialVersionUID, so the runtime derives that ID from the class shape, and adding or renaming
 * fields changes it for serialized copies.
 */
package com.zalbelia.homedoapp.bean.member;

import java.io.Serializable;

public class UserEngineeringData implements Serializable
{
    private String ProjectTypePhotoPath;
    /**
     * Stored apart from Status and StatusName. No setter derives one from another, so nothing in
     * this class keeps the three in step.
     */
    private EUserOrderStatus orderStatus;

    private String Id;
    private String ProjectName;
    private String Amount;
    private String InsertTime;
    private int Status;
    private String StatusName;
    private String ButtonList;
    private boolean IsUsedService;

    public String getAmount()
    {
        return Amount;
    }

    public String getButtonList()
    {
        return ButtonList;
    }

    public String getId()
    {
        return Id;
    }

    public String getInsertTime()
    {
        return InsertTime;
    }

    public EUserOrderStatus getOrderStatus()
    {
        return orderStatus;
    }

    public String getProjectName()
    {
        return ProjectName;
    }

    public String getProjectTypePhotoPath()
    {
        return ProjectTypePhotoPath;
    }

    public int getStatus()
    {
        return Status;
    }

    public String getStatusName()
    {
        return StatusName;
    }

    /**
     * By JavaBeans naming, this getter exposes a property named usedService, while
     * setIsUsedService exposes one named isUsedService. Introspection therefore sees two separate
     * properties rather than one read-write pair.
     */
    public boolean isUsedService()
    {
        return IsUsedService;
    }

    public void setAmount(String amount)
    {
        Amount = amount;
    }

    public void setButtonList(String buttonList)
    {
        ButtonList = buttonList;
    }

    public void setId(String id)
    {
        Id = id;
    }

    public void setInsertTime(String insertTime)
    {
        InsertTime = insertTime;
    }

    public void setIsUsedService(boolean isUsedService)
    {
        IsUsedService = isUsedService;
    }

    public void setOrderStatus(EUserOrderStatus orderStatus)
    {
        this.orderStatus = orderStatus;
    }

    public void setProjectName(String projectName)
    {
        ProjectName = projectName;
    }

    public void setProjectTypePhotoPath(String projectTypePhotoPath)
    {
        ProjectTypePhotoPath = projectTypePhotoPath;
    }

    public void setStatus(int status)
    {
        Status = status;
    }

    public void setStatusName(String statusName)
    {
        StatusName = statusName;
    }

}
