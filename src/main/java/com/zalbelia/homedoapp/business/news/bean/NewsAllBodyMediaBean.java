/*
 * Response for one page of media accounts. DataBean carries the page's list plus a separate count,
 * and each ListBean holds follow, name, title, icon and mid strings for one account. count comes
 * alongside the list, not from list.size(). All nested types are Serializable holders that do no
 * checking.
 */
package com.zalbelia.homedoapp.business.news.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * 按类型分页的媒体列表
 */
public class NewsAllBodyMediaBean extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<DataBean.ListBean> list;
        /**
         * Nothing ties count to the list. A page of 10 items could arrive with count 37, and both
         * values are kept as given.
         */
        private int count;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<DataBean.ListBean> list) {
            this.list = list;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public static class ListBean implements Serializable {

            /**
             * follow is a string, not a boolean, and its values are not interpreted here.
             */
            private String follow;
            private String name;
            private String title;
            private String icon;
            private String mid;

            public String getFollow() {
                return follow;
            }

            public void setFollow(String follow) {
                this.follow = follow;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getMid() {
                return mid;
            }

            public void setMid(String mid) {
                this.mid = mid;
            }
        }
    }
}
