/*
 * Response wrapper whose data holds a list of ListBean entries, each pairing an id with a small
 * image URL and a poster URL.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

public class LiveBillConfigReuslt extends NewBaseHttpResult {

    /**
     * Null until set; callers must check it before calling getList.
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
         * Null if never set; callers iterating it must guard against that, and the getter hands
         * back the stored list itself.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            private String id;
            /**
             * Has a getter but no setter, so within this class it can only be read; it stays null
             * unless it is filled by means outside these accessors.
             */
            private String smallUrl;
            /**
             * Poster URL kept as a plain string with no format check.
             */
            private String posterUrl;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSmallUrl() {
                return smallUrl;
            }

            public String getPosterUrl() {
                return posterUrl;
            }

            public void setPosterUrl(String posterUrl) {
                this.posterUrl = posterUrl;
            }
        }
    }
}
