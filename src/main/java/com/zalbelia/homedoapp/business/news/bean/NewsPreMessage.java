/*
 * Serializable pair of a head image URL and a user name. Both are strings stored and returned
 * unchanged, with no checking or default.
 */
package com.zalbelia.homedoapp.business.news.bean;

import java.io.Serializable;

public class NewsPreMessage implements Serializable {

    private String headUrl;
    private String userName;

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
