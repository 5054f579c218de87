/*
 * Plain holder for eleven display and identity values, with one getter and one setter per field
 * and no logic, so every getter returns exactly what was last set.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

/**
 * @Title: LiveReceiveBean
 * @Description: 接收点播相关数据
 */
public class LiveReceiveBean {
    private String btnText;  // 上方文字
    private String numText; // 下方文字
    private String liveid; // 活动id
    private String newstype; // 活动类型
    private String nbId; // nb id
    private String desc; // 底部描述
    private String title; // 底部标题
    /**
     * A string with no constraint; any value, including null, is stored and returned unchanged.
     */
    private String shareType;
    private String bannerIcon; // 底部背景
    /**
     * This and state are primitive ints that default to 0 when never set, so a reader cannot tell
     * an unset value from an explicit 0.
     */
    private int type; // 页面类型
    private int state; // 状态类型

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public String getNumText() {
        return numText;
    }

    public void setNumText(String numText) {
        this.numText = numText;
    }

    public String getLiveid() {
        return liveid;
    }

    public void setLiveid(String liveid) {
        this.liveid = liveid;
    }

    public String getNewstype() {
        return newstype;
    }

    public void setNewstype(String newstype) {
        this.newstype = newstype;
    }

    public String getNbId() {
        return nbId;
    }

    public void setNbId(String nbId) {
        this.nbId = nbId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBannerIcon() {
        return bannerIcon;
    }

    public void setBannerIcon(String bannerIcon) {
        this.bannerIcon = bannerIcon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
