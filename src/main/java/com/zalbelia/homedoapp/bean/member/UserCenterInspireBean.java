/*
 * Mutable record of one user-center entry: title, description, icon and link strings plus two int
 * codes, with a getter and a setter for each field. Unset strings read as null and unset status
 * and type read as 0, so a 0 cannot be told apart from a value that was never set.
 */
package com.zalbelia.homedoapp.bean.member;

public class UserCenterInspireBean {
    private String title;
    private String desc;
    private String iconUrl;
    private String linkUrl;
    private int status;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
