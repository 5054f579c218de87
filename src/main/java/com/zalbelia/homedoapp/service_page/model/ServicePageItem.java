/*
 * Plain data holder for one entry in the service grid. Its flags tell the grid whether the entry
 * is a group header, an empty spacer, the start of the default group or a customizable service,
 * and they track whether it is selected or checked. ServicePageView reads isGroup to make headers
 * span a whole row.
 */
package com.zalbelia.homedoapp.service_page.model;

/**
 * 服务馆的一项：分组标题、分隔或一个服务
 */
public class ServicePageItem {
    private String id;
    private String title;
    private String picUrl;
    /**
     * Java sets int fields to 0, so an item that never had setIconRes called holds 0 here.
     */
    private int iconRes;
    private String link;
    /** 分组标题 */
    private boolean group;
    /** 分隔（没有内容） */
    private boolean spacer;
    /** 默认分组的起点 */
    private boolean isDefault;
    /** 用户定制的服务 */
    private boolean addable;
    /** 已选中（显示可移除或已添加） */
    private boolean selected;
    /** 在“我的定制服务”中 */
    private boolean checked;
    /**
     * editable and locked have getters but no setter in this class, so through the shown methods
     * they keep their default of false.
     */
    private boolean editable;
    private boolean locked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public void setSpacer(boolean spacer) {
        this.spacer = spacer;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setAddable(boolean addable) {
        this.addable = addable;
    }

    /**
     * Returns the selected flag written by setSelected.
     */
    public boolean isSelectable() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isLocked() {
        return locked;
    }
}
