/*
 * Carries the list of per-user application entries that UpdateMyAppListRequest reads when it
 * builds its request. Each entry holds an application id, a sort number and a user id.
 */
package com.zalbelia.homedoapp.activity.newhome.net;

import java.util.List;

public class UpdateAppListParamHolder {

    private List<ApplicationUserListBean> applicationUserList;

    public List<ApplicationUserListBean> getApplicationUserList() {
        return applicationUserList;
    }

    public void setApplicationUserList(List<ApplicationUserListBean> applicationUserList) {
        this.applicationUserList = applicationUserList;
    }

    public static class ApplicationUserListBean {
        private int applicationId;
        private int sortNum;
        /**
         * Boxed Integer so it can stay null when no user is set, while the two int fields default
         * to 0.
         */
        private Integer userId;

        public int getApplicationId() {
            return applicationId;
        }

        public int getSortNum() {
            return sortNum;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setApplicationId(int applicationId) {
            this.applicationId = applicationId;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }
    }
}
