/*
 * Read-only holder for a user id and a user name; nothing here sets them, so they stay null unless
 * filled from outside.
 */
package com.zalbelia.homedoapp.main.model;

/**
 * 启动时取的用户信息：用户 id 和用户名
 */
public class UserInfoResult {
    private String userId;
    private String userName;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
