/*
 * Carries an update-check response on top of the inherited BaseHttpResult members: a date string,
 * an ip string, a permission flag and a nested data object. The update details sit two levels
 * down, in data.android. Reading them means calling getData() and then getAndroid(), and both can
 * return null until set. Every method here only reads or writes one field.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

public class UpdateJavaResult extends BaseHttpResult {
    /**
     * Null until setData runs. Callers must check it before calling getAndroid, or they get a
     * NullPointerException.
     */
    private DataBean data;
    private String date;
    private String ip;
    /**
     * A primitive boolean, so it reads false when never set.
     */
    private boolean permission;

    public DataBean getData() {
        return data;
    }

    public String getDate() {
        return date;
    }

    public String getIp() {
        return ip;
    }

    public boolean isPermission() {
        return permission;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPermission(boolean permission) {
        this.permission = permission;
    }

    /**
     * Only wraps the android entry. Its getter returns null until setAndroid is called.
     */
    public static class DataBean {
        private AndroidBean android;

        public AndroidBean getAndroid() {
            return android;
        }

        public void setAndroid(AndroidBean android) {
            this.android = android;
        }

        /**
         * Update details as the response supplies them. Most are strings stored without parsing,
         * including the version in v and the date in pubdate, so any comparison or formatting is
         * left to the caller.
         */
        public static class AndroidBean {
            private String cancel;
            private String contentTitle;
            private String domain;
            private String pubdate;
            private String title;
            private String update;
            private String updateContent;
            /**
             * An unset style reads 0, the same as a real 0.
             */
            private int updateStyle;
            /**
             * Typed as Object, so it may hold any value or null. Callers must check its runtime
             * type before casting.
             */
            private Object url;
            private String v;

            public String getCancel() {
                return cancel;
            }

            public String getContentTitle() {
                return contentTitle;
            }

            public String getDomain() {
                return domain;
            }

            public String getPubdate() {
                return pubdate;
            }

            public String getTitle() {
                return title;
            }

            public String getUpdate() {
                return update;
            }

            public String getUpdateContent() {
                return updateContent;
            }

            public int getUpdateStyle() {
                return updateStyle;
            }

            /**
             * Returns the stored Object unchanged; no conversion to a string or link happens here.
             */
            public Object getUrl() {
                return url;
            }

            public String getV() {
                return v;
            }

            public void setCancel(String cancel) {
                this.cancel = cancel;
            }

            public void setContentTitle(String contentTitle) {
                this.contentTitle = contentTitle;
            }

            public void setDomain(String domain) {
                this.domain = domain;
            }

            public void setPubdate(String pubdate) {
                this.pubdate = pubdate;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUpdate(String update) {
                this.update = update;
            }

            public void setUpdateContent(String updateContent) {
                this.updateContent = updateContent;
            }

            public void setUpdateStyle(int updateStyle) {
                this.updateStyle = updateStyle;
            }

            /**
             * Accepts any object, including null, and stores the reference as given.
             */
            public void setUrl(Object url) {
                this.url = url;
            }

            public void setV(String v) {
                this.v = v;
            }
        }
    }
}
