/*
 * Holds one message: the receiving account, id, picture, content, type, date and title, all as
 * strings with pass-through accessors. Being Serializable, it can be written whole by Java
 * serialization. toString lists every field.
 */
package com.zalbelia.homedoapp.user_page.bean;

import java.io.Serializable;

/**
 * 消息的数据类
 */

public class MessageItemData implements Serializable {
    private String informAccoutId;//消息接收人账户
    private String informId;//消息ID
    private String informPic;//消息所展示图片
    private String informContent;//消息展示内容
    /**
     * informType is a free string; no set of allowed values is checked here.
     */
    private String informType;//消息类型
    /**
     * informDate is kept as received; nothing here parses it or checks it as a date.
     */
    private String informDate;//消息时间
    private String informTitle;//消息标题

    public String getInformAccoutId() {
        return informAccoutId;
    }

    public void setInformAccoutId(String informAccoutId) {
        this.informAccoutId = informAccoutId;
    }

    public String getInformId() {
        return informId;
    }

    public void setInformId(String informId) {
        this.informId = informId;
    }

    public String getInformPic() {
        return informPic;
    }

    public void setInformPic(String informPic) {
        this.informPic = informPic;
    }

    public String getInformContent() {
        return informContent;
    }

    public void setInformContent(String informContent) {
        this.informContent = informContent;
    }

    public String getInformType() {
        return informType;
    }

    public void setInformType(String informType) {
        this.informType = informType;
    }

    public String getInformDate() {
        return informDate;
    }

    public void setInformDate(String informDate) {
        this.informDate = informDate;
    }

    public String getInformTitle() {
        return informTitle;
    }

    public void setInformTitle(String informTitle) {
        this.informTitle = informTitle;
    }
    @Override
    public String toString() {
        // The fields are printed in a different order from their declarations, with picture and
        // title first.
        return "MessageItemData{" +
                "informPic='" + informPic + '\'' +
                ", informTitle='" + informTitle + '\'' +
                ", informDate='" + informDate + '\'' +
                ", informType='" + informType + '\'' +
                ", informContent='" + informContent + '\'' +
                ", informAccoutId='" + informAccoutId + '\'' +
                ", informId='" + informId + '\'' +
                '}';
    }
}
