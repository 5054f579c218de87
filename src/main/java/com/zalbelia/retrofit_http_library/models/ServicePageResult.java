/*
 * Response model for the service page columns. data is a list of column groups, and each group has
 * a column id and a list of entries. Each entry carries id, title, pic and link as strings.
 * Nothing here turns a null list into an empty one, so data or columnList can be null and code
 * that iterates them has to allow for that.
 */
package com.zalbelia.retrofit_http_library.models;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * 服务页栏目
 */
public class ServicePageResult extends BaseHttpResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String columnid;
        /**
         * Entries keep the order of the list they were set with, which is also the order callers
         * read them back.
         */
        private List<ColumnListBean> columnList;

        public String getColumnid() {
            return columnid;
        }

        public void setColumnid(String columnid) {
            this.columnid = columnid;
        }

        public List<ColumnListBean> getColumnList() {
            return columnList;
        }

        public void setColumnList(List<ColumnListBean> columnList) {
            this.columnList = columnList;
        }

        /**
         * All four values are plain strings; pic and link are neither checked nor resolved here.
         */
        public static class ColumnListBean implements Serializable {
            private String id;
            private String title;
            private String pic;
            private String link;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }
    }
}
