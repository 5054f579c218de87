/*
 * Models a paged response listing the user's activities for one state. NewBaseHttpResult is
 * extended with a data field whose DataBean carries the total item count and the items of one
 * page. ActivityMyFragment reads count to work out how many pages exist. It then uses items either
 * to replace its list or to extend it.
 */
package com.zalbelia.homedoapp.business.activitymodule.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class MyAllActivityByStateBean extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Total across all pages, not the size of items; the fragment divides it by its page size
         * to get the page count.
         */
        private int count;
        /**
         * Holds one page only and may be null, which the fragment checks before using it.
         */
        private List<MyActivityRespsBean> items;

        public int getCount() {
            return count;
        }

        public List<MyActivityRespsBean> getItems() {
            return items;
        }

        /**
         * Fields are read-only except activityStatus, title, imageUrl and id, which have setters.
         * Here activityStatus is an int, unlike the String form in the ticket detail bean.
         */
        public static class MyActivityRespsBean {
            private String accountId;
            private String activityId;
            private long endTime;
            private String ticketsId;
            private int activityStatus;
            private String title;
            private String imageUrl;
            private long id;
            private long startTime;

            public String getAccountId() {
                return accountId;
            }

            public String getActivityId() {
                return activityId;
            }

            public long getEndTime() {
                return endTime;
            }

            public String getTicketsId() {
                return ticketsId;
            }

            public int getActivityStatus() {
                return activityStatus;
            }

            public String getTitle() {
                return title;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public long getId() {
                return id;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setActivityStatus(int activityStatus) {
                this.activityStatus = activityStatus;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setId(long id) {
                this.id = id;
            }
        }
    }
}
