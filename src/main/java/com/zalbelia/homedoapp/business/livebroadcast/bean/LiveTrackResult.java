package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * Response model for a tracking query: the base result type plus a data block holding a total and
 * a list of per-participant records. Nothing is derived here; each value is exactly what was set,
 * and any field left unset stays null, or 0 for the platform.
 */
public class LiveTrackResult extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The total is kept as a String, not a number, so callers must parse it themselves; lists
     * stays null until it is set.
     */
    public static class DataBean {

        private String total;
        private List<ListsBean> lists;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        /**
         * One record in lists. Field names and accessors keep their underscores (getStart_time,
         * getThird_user_id), so renaming a field also changes the name that any reflection-based
         * mapping sees. Start time, end time and duration are held as raw Strings, so no time
         * format or unit is enforced here.
         */
        public static class ListsBean {

            private String duration;
            private String email;
            private String end_time;
            private String ip;
            private String join_id;
            private String name;
            /**
             * The only numeric field in the record; it reads as 0 when never set.
             */
            private int platform;
            private String start_time;
            private String third_user_id;

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getIp() {
                return ip;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            public String getJoin_id() {
                return join_id;
            }

            public void setJoin_id(String join_id) {
                this.join_id = join_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPlatform() {
                return platform;
            }

            public void setPlatform(int platform) {
                this.platform = platform;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getThird_user_id() {
                return third_user_id;
            }

            public void setThird_user_id(String third_user_id) {
                this.third_user_id = third_user_id;
            }
        }
    }
}
