/*
 * Response wrapper for invite ranking. DataBean carries two status flags, a config string, a total
 * count, an integer ranking and a list of users. Each ItemsBean holds a user id, course id,
 * invited number, display name and icon. The flags, config, ranking and invited number have
 * getters only, so within this class they are read-only.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * 查看用户间邀请排名
 */
public class LiveInviteRankResult extends NewBaseHttpResult {

    /**
     * Null until set; getData returns the same object, so changes made through it reach this
     * result.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Both flags are primitive booleans with no setters, so they read false unless filled from
         * outside the shown accessors.
         */
        private boolean invitationStatus;
        private boolean invitationRuleStatus;
        /**
         * Raw config string; no parsing happens here.
         */
        private String config;
        /**
         * count and ranking are primitive ints, so both read 0 when absent; a response with no
         * ranking gives 0, which looks the same as an actual 0.
         */
        private int count;
        private int ranking;
        /**
         * May be null or empty; count is stored separately, and nothing here ties it to
         * items.size().
         */
        private List<ItemsBean> items;

        public boolean isInvitationStatus() {
            return invitationStatus;
        }

        public boolean isInvitationRuleStatus() {
            return invitationRuleStatus;
        }

        public String getConfig() {
            return config;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getRanking() {
            return ranking;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One ranked user; every field is a string, so ids and counts need conversion before
         * numeric use.
         */
        public static class ItemsBean implements Serializable {

            private String userId;
            private String courseId;
            /**
             * Invited number as text with no setter; compare numerically only after parsing.
             */
            private String invitedNumber;
            private String userIcon;
            private String userName;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            /**
             * Returns the raw string unchanged, which may be null.
             */
            public String getInvitedNumber() {
                return invitedNumber;
            }

            public String getUserIcon() {
                return userIcon;
            }

            public void setUserIcon(String userIcon) {
                this.userIcon = userIcon;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
