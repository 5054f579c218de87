/*
 * One page of invitation records as parsed from a response, each record giving an invited user's
 * name, icon and that user's own invitation count.
 */
package com.zalbelia.homedoapp.user_page.bean;

import java.util.List;

/**
 * 邀请记录的一页：已邀请的用户
 */
public class InvitationPage {
    /**
     * list has no initializer, so it stays null until it is set or parsed.
     */
    private List<Invitation> list;

    public List<Invitation> getList() {
        return list;
    }

    public void setList(List<Invitation> list) {
        this.list = list;
    }

    /**
     * invitedNumber is held as a String, so it must be parsed before it is used as a number.
     */
    public static class Invitation {
        // 被邀请人名称
        private String userName;
        // 头像
        private String userIcon;
        // 他邀请的人数
        private String invitedNumber;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public String getInvitedNumber() {
            return invitedNumber;
        }

        public void setInvitedNumber(String invitedNumber) {
            this.invitedNumber = invitedNumber;
        }
    }
}
