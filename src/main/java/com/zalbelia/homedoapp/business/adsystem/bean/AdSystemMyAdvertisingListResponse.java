/*
 * Holds one page of a list of advertisements. The outer result wraps a DataBean that carries
 * paging numbers and a list of ItemsBean rows. A caller reads getData, then getItems, and handles
 * each row in turn. The beans only store and return values, with no checks or conversion.
 */
package com.zalbelia.homedoapp.business.adsystem.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class AdSystemMyAdvertisingListResponse extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * page, size and count are stored as given and are never checked against each other or
         * against the length of items.
         */
        private int page;
        private int size;
        private int count;
        /**
         * Stays null unless set; getItems returns this same list object rather than a copy, so
         * changes a caller makes to it are seen by every later reader.
         */
        private List<ItemsBean> items;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            /**
             * id is text and is not checked for null or uniqueness here.
             */
            private String id;
            /**
             * state and startUsing are int codes that nothing here interprets; both read 0 when
             * unset, the same as a 0 that was actually set.
             */
            private int state;
            /**
             * lastModifiedTime and launchTime are kept as text and are not parsed into dates.
             */
            private String lastModifiedTime;
            /**
             * rebutReason stays null unless it is set, so any code that shows it must handle null.
             */
            private String rebutReason;
            private String fileUrl;
            private String adName;
            private String launchTime;
            private int startUsing;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getLastModifiedTime() {
                return lastModifiedTime;
            }

            public void setLastModifiedTime(String lastModifiedTime) {
                this.lastModifiedTime = lastModifiedTime;
            }

            public String getRebutReason() {
                return rebutReason;
            }

            public void setRebutReason(String rebutReason) {
                this.rebutReason = rebutReason;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public String getAdName() {
                return adName;
            }

            public void setAdName(String adName) {
                this.adName = adName;
            }

            public String getLaunchTime() {
                return launchTime;
            }

            public void setLaunchTime(String launchTime) {
                this.launchTime = launchTime;
            }

            public int getStartUsing() {
                return startUsing;
            }

            public void setStartUsing(int startUsing) {
                this.startUsing = startUsing;
            }
        }
    }
}
