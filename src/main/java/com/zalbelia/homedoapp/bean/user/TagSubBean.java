/*
 * Holds data with two link slots plus a list of entries. Each slot has a link URL, an isNative
 * flag, a params string and a picture URL, and the second slot's field names end in 2. Each entry
 * has a nick name, a picture, a category id and level, and a long subId.
 */
package com.zalbelia.homedoapp.bean.user;

import java.util.List;

public class TagSubBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String linkUrl;
        /**
         * Both native flags default to false when absent, so a missing value reads the same as an
         * explicit false.
         */
        private boolean isNative;
        private String paramsValue;
        private String linkUrl2;
        private boolean isNative2;
        private String paramsValue2;
        private List<DataBean.ListBean> list;
        private String picUrl;
        private String picUrl2;

        public String getLinkUrl() {
            return linkUrl;
        }

        public boolean isIsNative() {
            return isNative;
        }

        public String getParamsValue() {
            return paramsValue;
        }

        public String getLinkUrl2() {
            return linkUrl2;
        }

        public boolean isIsNative2() {
            return isNative2;
        }

        public String getParamsValue2() {
            return paramsValue2;
        }

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getPicUrl2() {
            return picUrl2;
        }

        public static class ListBean {
            private String nickName;
            private String picUrl;
            private String categoryId;
            private String categoryLevel;
            /**
             * subId is a long, unlike the string ids beside it, and reads 0 when absent.
             */
            private long subId;

            public String getNickName() {
                return nickName;
            }

            /**
             * nickName is the only entry field with a setter, so it alone can be changed after the
             * entry is filled.
             */
            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public String getCategoryLevel() {
                return categoryLevel;
            }

            public long getSubId() {
                return subId;
            }
        }
    }
}
