/*
 * Holds one order complaint: an order id, a problem description, a contact name and phone, and
 * pictures given both as a single path string and as a list of paths. The two picture fields are
 * independent, so setting one does not update the other.
 */
package com.zalbelia.homedoapp.bean.member;

import java.util.List;

public class OrderComplainData {

    private String orderId;
    private String problemDesc;
    private String picPath;// 图片路径
    private String contacts;// 联系人
    private String contactsMoble;// 联系人电话
    /**
     * Null until setPicPathList is called; the getter hands back the same list object, so changes
     * made by a caller show through here.
     */
    private List<String> picPathList;



    public String getContacts() {
        return contacts;
    }
    public String getContactsMoble() {
        return contactsMoble;
    }

    public String getOrderId() {
        return orderId;
    }
    public String getPicPath() {
        return picPath;
    }
    public List<String> getPicPathList() {
        return picPathList;
    }
    public String getProblemDesc() {
        return problemDesc;
    }
    public void setContacts(String contacts) {
        this.contacts = contacts;
    }
    public void setContactsMoble(String contactsMoble) {
        this.contactsMoble = contactsMoble;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
    public void setPicPathList(List<String> picPathList) {
        this.picPathList = picPathList;
    }
    public void setProblemDesc(String problemDesc) {
        this.problemDesc = problemDesc;
    }

    @Override
    public String toString() {
        // Built from the getters and includes only orderId, problemDesc and picPath, so contacts,
        // contact phone and the path list never appear in its text.
        return "orderId = "+getOrderId()+",problendesc = "+getProblemDesc()+",picPath = "+getPicPath();
    }
}
