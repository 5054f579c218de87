/*
 * Holds the values for the top block of a news or video details page: icon, name, title and date
 * strings, an origin id, and three boolean flags, with no logic beyond getters and setters.
 */
package com.zalbelia.homedoapp.business.news.bean;

/**
 * 功能：新闻详情页，或者视频详情页的顶部
 */

public class NewsDetailsTopBean {

    /**
     * 作者icon
     */
    private String iconUrl;

    /**
     * 作者名称
     */
    private String mediaName;

    /**
     * 新闻标题
     */
    private String title;

    /**
     * 标题后面创建时间
     */
    private String date;

    /**
     * 是否是我自己的新闻
     */
    private boolean isMy;
    /**
     * 原创号id
     */
    private String originId;
    /**
     * 是否关注
     */
    private boolean isFollow;

    /**
     * 是否是预览模式
     */
    private boolean isPre;

    public String getDate() {
        return date;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getOriginId() {
        return originId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The three boolean fields are named with an is prefix, but their setters are setFollow, setMy
     * and setPre, so JavaBeans tooling sees the properties as follow, my and pre. All three read
     * false until set.
     */
    public boolean isFollow() {
        return isFollow;
    }

    public boolean isMy() {
        return isMy;
    }

    public boolean isPre() {
        return isPre;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    /**
     * Assigns the field directly without this, which works because the parameter name my differs
     * from the field name isMy.
     */
    public void setMy(boolean my) {
        isMy = my;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    public void setPre(boolean pre) {
        isPre = pre;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
