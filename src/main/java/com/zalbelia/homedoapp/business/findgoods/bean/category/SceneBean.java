/*
 * Serializable scene result: a file name plus a list of entries, each giving a category id and
 * name, an image URL, and position and size values stored as strings. The top-level field is named
 * date and is read through getDate.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.category;

import java.io.Serializable;
import java.util.List;

public class SceneBean implements Serializable {
    private DataBean date;

    public DataBean getDate() {
        return date;
    }

    public static class DataBean implements Serializable {
        private String fileName;
        private java.util.List<SceneBean.DataBean.CoordinateList> list;

        public String getFileName() {
            return fileName;
        }

        public java.util.List<SceneBean.DataBean.CoordinateList> getList() {
            return list;
        }

        public static class CoordinateList implements Serializable {
            private String categoryId;
            private String categoryName;
            private String imgUrl;
            /**
             * Position and size stay strings, so callers must parse them before doing any
             * arithmetic, for example "12" into 12.
             */
            private String length;
            private String width;
            private String x;
            private String y;

            public String getCategoryId() {
                return categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getLength() {
                return length;
            }

            public String getWidth() {
                return width;
            }

            public String getX() {
                return x;
            }

            public String getY() {
                return y;
            }

            /**
             * Only the category id and name can change after creation; the other fields have
             * getters only.
             */
            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }
        }
    }
}
