/*
 * Carries what the user centre shows about an account: profile text, counters, money amounts, and
 * the logged-in user's profile in a nested UserInfo. It is a plain mutable bean with no
 * validation, so each field stays null or zero until set.
 */
package com.zalbelia.homedoapp.user_page.bean;

/**
 * 用户中心的账户信息
 */
public class AccountInfoBean {
    private String avatarUrl;// 头像地址
    private String title;// 用户称谓
    private String certificationStatus;// 认证状态
    private String certificationText;// 认证状态文字
    /**
     * Plain ints, so an unset bean shows zero rights and zero red packets rather than null.
     */
    private int rightsCount;// 权益次数
    private int redPackageCount;// 红包个数
    /**
     * The money amounts are doubles and carry binary rounding, so display code has to format them
     * rather than print the raw value.
     */
    private double balance;// 余额
    private double credit;// 信用额度
    private double zalbeliaMoney;// 河币
    /**
     * Unlike the other counters, the three point-exchange counts are strings, so they are shown as
     * given and can be null.
     */
    private String waitHandleCount;// 积分兑换 待处理
    private String hasSendCount;// 积分兑换 已发货
    private String allCount;// 积分兑换 全部
    /**
     * Null until set, so reading the user id or name through it needs a check first.
     */
    private UserInfo userInfo;// 登录用户资料

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCertificationStatus() {
        return certificationStatus;
    }

    public void setCertificationStatus(String certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public String getCertificationText() {
        return certificationText;
    }

    public void setCertificationText(String certificationText) {
        this.certificationText = certificationText;
    }

    public int getRightsCount() {
        return rightsCount;
    }

    public void setRightsCount(int rightsCount) {
        this.rightsCount = rightsCount;
    }

    public int getRedPackageCount() {
        return redPackageCount;
    }

    public void setRedPackageCount(int redPackageCount) {
        this.redPackageCount = redPackageCount;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getCredit() {
        return credit;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    public double getZalbeliaMoney() {
        return zalbeliaMoney;
    }

    public void setZalbeliaMoney(double zalbeliaMoney) {
        this.zalbeliaMoney = zalbeliaMoney;
    }

    public String getWaitHandleCount() {
        return waitHandleCount;
    }

    public void setWaitHandleCount(String waitHandleCount) {
        this.waitHandleCount = waitHandleCount;
    }

    public String getHasSendCount() {
        return hasSendCount;
    }

    public void setHasSendCount(String hasSendCount) {
        this.hasSendCount = hasSendCount;
    }

    public String getAllCount() {
        return allCount;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * 登录用户资料
     */
    public static class UserInfo {
        /**
         * All three values are strings here, including the account id, which AccountInfo holds as
         * an int.
         */
        private String userId;// 用户id
        private String userName;// 用户名
        private String account;// 账户id

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }
}
