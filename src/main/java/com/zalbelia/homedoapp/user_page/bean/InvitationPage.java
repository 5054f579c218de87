package com.zalbelia.homedoapp.user_page.bean;

import java.util.List;

/**
 * 邀请记录的一页：已邀请的用户
 */
public class InvitationPage {
    private List<Invitation> list;

    public List<Invitation> getList() {
        return list;
    }

    public void setList(List<Invitation> list) {
        this.list = list;
    }

    public static class Invitation {
        // 被邀请人名称
        private String userName;
        // 被邀请人手机号
        private String mobile;
        // 注册时间
        private String registerTime;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }
    }
}
