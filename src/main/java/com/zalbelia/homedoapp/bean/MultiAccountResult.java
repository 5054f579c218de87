/*
 * Holds a list of account entries. The top object carries one DataBean, which wraps a list of
 * MultiAccountDetailRespListBean records. Each record stores an account id, expiry date and
 * status, a file name, a current-user marker, a login date, contact and name texts, and a ticket
 * string, with getters and setters only. Dates stay as Strings, and the status and current-user
 * values stay as ints, so any parsing or decoding lies with the callers.
 */
package com.zalbelia.homedoapp.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class MultiAccountResult extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set. The getter returns this list itself, so changes made through it change
         * the bean.
         */
        private List<MultiAccountDetailRespListBean> multiAccountDetailRespList;

        public List<MultiAccountDetailRespListBean> getMultiAccountDetailRespList() {
            return multiAccountDetailRespList;
        }

        public void setMultiAccountDetailRespList(List<MultiAccountDetailRespListBean> multiAccountDetailRespList) {
            this.multiAccountDetailRespList = multiAccountDetailRespList;
        }

        /**
         * Nested inside DataBean rather than the outer class, so its full name is
         * MultiAccountResult.DataBean.MultiAccountDetailRespListBean.
         */
        public static class MultiAccountDetailRespListBean {

            private int accountId;
            private String expiryDate;
            /**
             * An int code kept as received, and no check ties it to expiryDate.
             */
            private int expiryStatus;
            private String fileName;
            /**
             * An int, not a boolean. This class attaches no meaning to its values, and it reads 0
             * when never set.
             */
            private int isCurrentUser;
            private String loginDate;
            private String mobile;
            private String name;
            private String realName;
            private String ticket;

            public int getAccountId() {
                return accountId;
            }

            public String getExpiryDate() {
                return expiryDate;
            }

            public int getExpiryStatus() {
                return expiryStatus;
            }

            public String getFileName() {
                return fileName;
            }

            public int getIsCurrentUser() {
                return isCurrentUser;
            }

            public String getLoginDate() {
                return loginDate;
            }

            public String getMobile() {
                return mobile;
            }

            public String getName() {
                return name;
            }

            public String getRealName() {
                return realName;
            }

            public String getTicket() {
                return ticket;
            }

            public void setAccountId(int accountId) {
                this.accountId = accountId;
            }

            public void setExpiryDate(String expiryDate) {
                this.expiryDate = expiryDate;
            }

            public void setExpiryStatus(int expiryStatus) {
                this.expiryStatus = expiryStatus;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public void setIsCurrentUser(int isCurrentUser) {
                this.isCurrentUser = isCurrentUser;
            }

            public void setLoginDate(String loginDate) {
                this.loginDate = loginDate;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setTicket(String ticket) {
                this.ticket = ticket;
            }
        }
    }
}
