/*
 * Carries the detail of one project order as plain fields behind getters and setters, with no
 * logic of its own. A caller fills it through the setters, partly with lists whose element types
 * come from the HTTP library's ProjectOrderDetailResult.DataBean, and reads it back the same way.
 * Being Serializable lets the whole object, lists included, be written as one unit. Each list
 * setter stores the reference it is given, so a list passed in stays shared with the caller.
 */
package com.zalbelia.homedoapp.user_page.bean;

import com.zalbelia.retrofit_http_library.http.project_order.project_order_list.project_order_detail.ProjectOrderDetailResult;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and data written before that change then fails to read back with an
 * InvalidClassException.
 */
public class ProjectOrderDetailData implements Serializable {

    private String orderId;
    private String ordertypename;
    private String name;
    /**
     * Amount, area and the other figures are kept as text; nothing here parses or checks them, so
     * their format is whatever the setter received, empty or null included.
     */
    private String amount;
    private String linkman;
    /**
     * Defaults to false, so an object whose setIsusedservice was never called reads as false.
     */
    private boolean isusedservice;
    private String linkmobile;
    private String projectname;
    private String address;
    private String linkemail;
    private String projecttypename;
    private String buildingsquare;
    private String projectphase;
    private String realname;
    /**
     * Held as one String rather than a list; this class neither splits nor interprets it.
     */
    private String buttonlist;
    private List<String> designcontentlist;
    /**
     * Java serialization of this object also writes every element of these three lists and of the
     * String list above, so each element class has to be Serializable or writeObject throws
     * NotSerializableException.
     */
    private List<ProjectOrderDetailResult.DataBean.DesignResultListBean> DesignResultList;
    private List<ProjectOrderDetailResult.DataBean.MainInvitationSystemListBean> MainInvitationSystemList;
    private List<ProjectOrderDetailResult.DataBean.FileInformationListBean> FileInformationList;

    /**
     * Returns the stored list itself, not a copy, so a caller that adds to it changes this
     * object's contents.
     */
    public List<ProjectOrderDetailResult.DataBean.DesignResultListBean> getDesignResultList() {
        return DesignResultList;
    }

    /**
     * Assigns the caller's list without copying, so later changes to that list show through
     * getDesignResultList; null is stored as given.
     */
    public void setDesignResultList(List<ProjectOrderDetailResult.DataBean.DesignResultListBean> designResultList) {
        DesignResultList = designResultList;
    }

    public String getButtonlist() {
        return buttonlist;
    }

    public void setButtonlist(String buttonlist) {
        this.buttonlist = buttonlist;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrdertypename() {
        return ordertypename;
    }

    public void setOrdertypename(String ordertypename) {
        this.ordertypename = ordertypename;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public boolean isusedservice() {
        return isusedservice;
    }

    public void setIsusedservice(boolean isusedservice) {
        this.isusedservice = isusedservice;
    }

    public String getLinkmobile() {
        return linkmobile;
    }

    public void setLinkmobile(String linkmobile) {
        this.linkmobile = linkmobile;
    }

    public String getProjectname() {
        return projectname;
    }

    public void setProjectname(String projectname) {
        this.projectname = projectname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLinkemail() {
        return linkemail;
    }

    public void setLinkemail(String linkemail) {
        this.linkemail = linkemail;
    }

    public String getProjecttypename() {
        return projecttypename;
    }

    public void setProjecttypename(String projecttypename) {
        this.projecttypename = projecttypename;
    }

    public String getBuildingsquare() {
        return buildingsquare;
    }

    public void setBuildingsquare(String buildingsquare) {
        this.buildingsquare = buildingsquare;
    }

    /**
     * Returns the live list; it is null until setDesigncontentlist runs, since the field has no
     * initializer.
     */
    public List<String> getDesigncontentlist() {
        return designcontentlist;
    }

    public void setDesigncontentlist(List<String> designcontentlist) {
        this.designcontentlist = designcontentlist;
    }

    public String getProjectphase() {
        return projectphase;
    }

    public void setProjectphase(String projectphase) {
        this.projectphase = projectphase;
    }

    public List<ProjectOrderDetailResult.DataBean.MainInvitationSystemListBean> getMainInvitationSystemList() {
        return MainInvitationSystemList;
    }

    /**
     * Like the other list setters, this keeps the given reference. The field name starts in
     * uppercase, so no this. is needed to tell it from the parameter.
     */
    public void setMainInvitationSystemList(List<ProjectOrderDetailResult.DataBean.MainInvitationSystemListBean> mainInvitationSystemList) {
        MainInvitationSystemList = mainInvitationSystemList;
    }

    public List<ProjectOrderDetailResult.DataBean.FileInformationListBean> getFileInformationList() {
        return FileInformationList;
    }

    public void setFileInformationList(List<ProjectOrderDetailResult.DataBean.FileInformationListBean> fileInformationList) {
        FileInformationList = fileInformationList;
    }
}
