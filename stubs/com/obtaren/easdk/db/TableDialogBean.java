/*
 * Stand-in for the Obtaren analytics SDK's in-app dialog (com.obtaren.easdk.db.TableDialogBean), a row of its
 * local DBFlow database; TableDialogBean_Table maps it to its table.
 */
package com.obtaren.easdk.db;

public class TableDialogBean {

    private String id;
    private int style;
    private int type;
    private int count;
    private String preEvents;
    private String picture;
    private String h5Url;
    private String startTime;
    private String endTime;
    private String clickEvent;
    private String title;
    private String content;
    private String buttonLeft;
    private String buttonMiddle;
    private String buttonRight;
    private int closeDialogType;
    private String dialogRule;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getPreEvents() {
        return preEvents;
    }

    public void setPreEvents(String preEvents) {
        this.preEvents = preEvents;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getClickEvent() {
        return clickEvent;
    }

    public void setClickEvent(String clickEvent) {
        this.clickEvent = clickEvent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getButtonLeft() {
        return buttonLeft;
    }

    public void setButtonLeft(String buttonLeft) {
        this.buttonLeft = buttonLeft;
    }

    public String getButtonMiddle() {
        return buttonMiddle;
    }

    public void setButtonMiddle(String buttonMiddle) {
        this.buttonMiddle = buttonMiddle;
    }

    public String getButtonRight() {
        return buttonRight;
    }

    public void setButtonRight(String buttonRight) {
        this.buttonRight = buttonRight;
    }

    public int getCloseDialogType() {
        return closeDialogType;
    }

    public void setCloseDialogType(int closeDialogType) {
        this.closeDialogType = closeDialogType;
    }

    public String getDialogRule() {
        return dialogRule;
    }

    public void setDialogRule(String dialogRule) {
        this.dialogRule = dialogRule;
    }
}
